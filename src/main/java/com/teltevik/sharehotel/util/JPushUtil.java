/*
 * Eager singleton that sets the device's push alias through JPush, always against the application
 * context.
 */
package com.teltevik.sharehotel.util;

import com.teltevik.sharehotel.NativeApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * Push registration: the user's id is the device's push alias.
 */
public class JPushUtil {
    private static final JPushUtil INSTANCE = new JPushUtil();

    public static JPushUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Using the application context lets any screen call this without the call holding on to an
     * activity.
     */
    public void setAlias(String alias) {
        JPushInterface.setAlias(NativeApplication.getInstance(), alias);
    }
}
