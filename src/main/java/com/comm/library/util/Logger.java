/*
 * Thin wrapper over android.util.Log that drops debug and info messages while enabled is false;
 * the one-argument forms use a fixed default tag.
 */
package com.comm.library.util;

import android.util.Log;

public class Logger {

    public static boolean enabled = true;
    private static String tag = "ShareHotel";

    public static void debug(String message) {
        debug(tag, message);
    }

    public static void debug(String tag, String message) {
        if (enabled)
            Log.d(tag, message);
    }


    public static void info(String message) {
        info(tag, message);
    }

    public static void info(String tag, String message) {
        if (enabled)
            Log.i(tag, message);
    }


}
