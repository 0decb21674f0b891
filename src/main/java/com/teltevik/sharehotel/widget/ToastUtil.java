/*
 * Shows messages in a custom toast layout through one shared static Toast, which show creates
 * lazily or either init creates in advance. The overloads without a context use
 * NativeApplication.getInstance() as the context, and the resource-id overloads resolve the string
 * and then call the String version.
 */
package com.teltevik.sharehotel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.teltevik.sharehotel.NativeApplication;
import com.teltevik.sharehotel.R;

/**
 * 主要用来控制只有一个toast显示
 * 使用show方法来显示Toast
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(String message) {
        show(NativeApplication.getInstance(), message);
    }

    public static void show(int messageId) {
        show(NativeApplication.getInstance(), messageId);
    }

    @SuppressLint("ShowToast")
    public static void show(Context applicationContext, String message) {
        // A new view is inflated on every call and set on the shared toast in place of the
        // previous one.
        View layout = LayoutInflater.from(applicationContext).inflate(R.layout.layout_custom_toast, null);
        ((TextView) layout.findViewById(R.id.msg_tv)).setText(message);

        if (toast == null) {
            // Built on the application context, so the shared Toast holds that context rather than
            // the caller's.
            toast = new Toast(applicationContext.getApplicationContext());
        }
        int height = (int) applicationContext.getResources().getDimension(R.dimen.y150);
        // Centers the toast and lifts it by the y150 dimension, since a negative y offset moves it
        // upward.
        toast.setGravity(Gravity.CENTER, 0, -height);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public static void show(Context applicationContext, int messageId) {
        Resources resources = applicationContext.getResources();
        String message = resources.getString(messageId);
        show(applicationContext, message);
    }

    public static void init(Context context) {
        if (toast == null) {
            toast = new Toast(context);
        }
    }

    public static void init() {
        if (toast == null) {
            toast = new Toast(NativeApplication.getInstance());
        }
    }

}
