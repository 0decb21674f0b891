/*
 * Window-flag helper for bringing the status bar back.
 */
package com.comm.library.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar helpers.
 */
public class StatusBarCompat {

    /**
     * Shows the status bar again over a full-screen window (the splash theme).
     */
    public static void setStatusBarVisiable(Activity activity) {
        // Only this activity's window changes; other activities keep their own flags.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
