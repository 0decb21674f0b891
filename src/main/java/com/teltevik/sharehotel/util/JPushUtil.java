package com.teltevik.sharehotel.util;

import com.comm.library.ui.AppContext;

import cn.jpush.android.api.JPushInterface;

/**
 * Push setup: the first getInstance() (on the splash) starts JPush; setAlias addresses pushes to
 * the logged-in user's id.
 */
public class JPushUtil {
    private static JPushUtil instance;

    private JPushUtil() {
        JPushInterface.init(AppContext.getInstance());
    }

    public static synchronized JPushUtil getInstance() {
        if (instance == null) {
            instance = new JPushUtil();
        }
        return instance;
    }

    /**
     * Pushes go to this alias (the user id); an empty one, on logout, stops them.
     */
    public void setAlias(String alias) {
        JPushInterface.setAlias(AppContext.getInstance(), alias);
    }
}
