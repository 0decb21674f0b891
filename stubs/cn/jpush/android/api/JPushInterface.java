package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (push service, not served): it keeps the alias it is given in the
 * "jpush" preferences under "alias"; no push message ever arrives.
 */
public class JPushInterface {

    /** Starts the push service; the stand-in has none to start. */
    public static void init(Context context) {
    }

    /** Sets the alias pushes to this device are addressed to ("" for none). */
    public static void setAlias(Context context, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}
