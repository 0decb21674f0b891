/*
 * Reads this app's own version code and version name from the package manager. A failed package
 * lookup is printed and gives 0 or an empty string.
 */
package com.comm.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static int getVersionCode(Context context) {
        int code = 0;
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;

        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            code = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return code;
    }

    public static String getVersionName(Context context) {
        String name = "";
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;

        try {
            // Only versionName is read from the result, although GET_ACTIVITIES also loads the
            // activity list.
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            name = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }
}
