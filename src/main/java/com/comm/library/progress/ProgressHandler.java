/*
 * Shows and hides a "please wait" ProgressDialog in response to messages. Message 1 shows it if
 * the Activity is still alive, and message 2 dismisses it. Handler's no-argument constructor binds
 * to the creating thread's Looper, so the dialog work runs on that thread whatever thread sent the
 * message. When cancelable is set, cancelling the dialog with the back key calls the Cancellable.
 */
package com.comm.library.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public class ProgressHandler extends Handler {
    private Context context;
    /**
     * Created lazily in show and set to null in dismiss, so the next show builds a fresh dialog.
     */
    private ProgressDialog dialog;//加载框可自己定义
    private Cancellable listener;
    private boolean cancelable;//返回键是否能取消

    public ProgressHandler(Context context, Cancellable listener, boolean cancelable) {
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    /**
     * 显示dialog
     */
    public void show() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("请稍候...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelable);
            if (cancelable) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                });
            }
        }
        // Guards against calling show on a dialog that is already visible when message 1 arrives
        // twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Activity是否存活
     */
    public boolean isActivityAlive() {
        // context is cast to Activity, so it must be an Activity or this throws
        // ClassCastException. isDestroyed exists only from API 17, so older versions check
        // isFinishing alone.
        boolean tag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tag = !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
        } else {
            tag = !((Activity) context).isFinishing();
        }
        return tag;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Skips showing when the Activity is finishing or destroyed, so the dialog is
                // never attached to a window that is going away.
                if (isActivityAlive()) {
                    show();
                }
                break;
            case 2:
                dismiss();
                break;
        }
    }
}
