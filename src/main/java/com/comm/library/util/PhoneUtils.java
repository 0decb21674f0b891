/*
 * Shows the number in the dialer through a tel: URI with ACTION_VIEW; NEW_TASK lets callers pass a
 * context that is not an activity.
 */
package com.comm.library.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
