// Stand-in for the JPush push SDK (a push service that can't be had here): it only keeps the
// alias the app gives it.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Only kept here; JPush sends the alias to its servers.
 */
public class JPushInterface {
    private static String alias = "";

    /** Binds this device to an alias, so pushes can address the user. */
    public static void setAlias(Context context, String alias) {
        JPushInterface.alias = alias;
    }
}
