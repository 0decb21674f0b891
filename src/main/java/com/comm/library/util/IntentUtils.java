/*
 * Builds intents that open the home screen or view a URL.
 */
package com.comm.library.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Ready-made intents for leaving the app: to the home screen, or to a web page.
 */
public class IntentUtils {

    public static Intent getHomeIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getUrlIntent(String url) {
        // If no app can open the URI, startActivity throws ActivityNotFoundException.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
