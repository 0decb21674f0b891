/*
 * Typed read and write helpers over a private SharedPreferences file. The overloads without a file
 * name use the static fileName, which callers may reassign. The runtime type of the default or
 * value argument picks which getter or setter runs.
 */
package com.comm.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SpUtils {
    public static String defaultFileName = ".share_cache_data";
    public static String fileName = defaultFileName;

    public static <T> T get(Context context, String key, T t) {
        return get(context, fileName, key, t);
    }

    /**
     * A null default or one of an unsupported type returns null. For example, get(ctx, "n", 5)
     * calls getInt and returns the stored int, or 5 when the key is absent.
     */
    public static <T> T get(Context context, String fileName, String key, T t) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        T res = null;
        if (t instanceof String) {
            res = (T) sp.getString(key, (String) t);
        } else if (t instanceof Integer) {
            res = (T) (Integer) sp.getInt(key, (Integer) t);
        } else if (t instanceof Float) {
            res = (T) (Float) sp.getFloat(key, (Float) t);
        } else if (t instanceof Long) {
            res = (T) (Long) sp.getLong(key, (Long) t);
        } else if (t instanceof Boolean) {
            res = (T) (Boolean) sp.getBoolean(key, (Boolean) t);
        } else if (t instanceof Set) {
            res = (T) sp.getStringSet(key, (Set<String>) t);
        }
        return res;
    }

    /**
     * Writes synchronously with commit, whereas put uses apply, which returns at once and writes
     * to disk in the background.
     */
    public static void putString(Context context, String key, String str) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, str);
        editor.commit();
    }

    public static <T> boolean put(Context context, String key, T t) {
        return put(context, fileName, key, t);
    }

    public static <T> boolean put(Context context, String fileName, String key, T t) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        boolean isSuccess = true;

        if (t instanceof String) {
            editor.putString(key, (String) t);
        } else if (t instanceof Integer) {
            editor.putInt(key, (Integer) t);
        } else if (t instanceof Float) {
            editor.putFloat(key, (Float) t);
        } else if (t instanceof Long) {
            editor.putLong(key, (Long) t);
        } else if (t instanceof Boolean) {
            editor.putBoolean(key, (Boolean) t);
        } else if (t instanceof Set) {
            editor.putStringSet(key, (Set<String>) t);
        } else {
            // Unsupported values, including null, write nothing and return false; true only means
            // the edit was queued, not that it has reached disk.
            isSuccess = false;
        }
        if (isSuccess) {
            editor.apply();
        }
        return isSuccess;
    }
}
