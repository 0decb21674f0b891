/*
 * Creates Baidu LocationClient instances bound to the application context.
 */
package com.teltevik.sharehotel.widget;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * Builds the Baidu location client the home screen listens on.
 */
public class BaiduMapUtil {

    /**
     * The context passed here is not kept; init takes its own context.
     */
    public BaiduMapUtil(Context context) {
    }

    public LocationClient init(Context context) {
        // Returns a new client on every call, tied to the application context rather than the
        // caller's activity.
        return new LocationClient(context.getApplicationContext());
    }
}
