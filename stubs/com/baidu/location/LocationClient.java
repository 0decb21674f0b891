/*
 * Reads only cached last-known fixes and geocodes one per start, where Baidu's client takes fresh
 * fixes through its own service.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's LocationClient (the SDK is not served). It reports the
 * device's location through Android's LocationManager (the last known fix of the enabled
 * providers) and Geocoder, with the locality as the city; with none it reports code 62.
 */
public class LocationClient {
    private final Context mContext;
    private BDAbstractLocationListener mListener;
    private boolean mStarted;

    /** A client locating for the given context. */
    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Registers the listener that receives the location. */
    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListener = listener;
    }

    /** Starts locating; the result reaches the listener on the main thread. */
    public void start() {
        mStarted = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mStarted && mListener != null) {
                    mListener.onReceiveLocation(locate());
                }
            }
        });
    }

    /** Stops locating; a result not yet delivered is dropped. */
    public void stop() {
        mStarted = false;
    }

    /** The city of the first provider's last fix that the Geocoder can name, else code 62. */
    private BDLocation locate() {
        try {
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null) {
                    List<Address> list = new Geocoder(mContext, Locale.getDefault())
                            .getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                    if (list != null && !list.isEmpty() && list.get(0).getLocality() != null) {
                        // Always 61 here, Baidu's code for a GPS fix, whatever the provider; Baidu
                        // answers 161 for network fixes.
                        return new BDLocation(61, list.get(0).getLocality());
                    }
                }
            }
        } catch (Exception e) {
            // no location permission or no geocoder: reported as a failure below
        }
        return new BDLocation(62, null);
    }
}
