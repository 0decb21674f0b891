/*
 * Keeps only a code and a city, unlike Baidu's BDLocation, which also carries coordinates and an
 * address.
 */
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (the SDK is not served): one location result,
 * its code and its city.
 */
public class BDLocation {
    private final int mLocType;
    private final String mCity;

    /** A result with its code and city (null when none was found). */
    BDLocation(int locType, String city) {
        mLocType = locType;
        mCity = city;
    }

    /** The city name, or null when none was found. */
    public String getCity() {
        return mCity;
    }

    /** The result code: 61 when a city was found, 62 when no location was. */
    public int getLocType() {
        return mLocType;
    }
}
