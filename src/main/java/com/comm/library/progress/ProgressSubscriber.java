/*
 * RxJava Subscriber that forwards stream events to a SubscriberCallback and can drive a progress
 * dialog through ProgressHandler. onStart posts the show message, and onCompleted or onError posts
 * the dismiss message. Because these are posted messages, the dialog work runs on the handler's
 * thread whichever thread emits. Cancelling the dialog calls cancel, which reports a Throwable
 * with message "cancel" to the callback and unsubscribes.
 */
package com.comm.library.progress;

import android.content.Context;
import android.util.Log;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements Cancellable {

    private SubscriberCallback<T> callback;
    private NextListener<T> nextListener;
    private ProgressHandler handler;
    private Context context;

    /**
     * @param context    用于初始化dialog
     * @param showDialog 是否显示dialog
     * @param callback   订阅回调
     */
    public ProgressSubscriber(Context context, boolean showDialog, SubscriberCallback<T> callback) {
        this.callback = callback;
        this.context = context;
        if (showDialog) {
            // The handler is built on the constructing thread, which needs a Looper. This instance
            // is passed as its Cancellable, and the dialog is always back-cancelable.
            handler = new ProgressHandler(context, this, true);
        }
    }

    /**
     * 显示dialog
     */
    private void showProgress() {
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 隐藏dialog
     */
    private void dismissProgress() {
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
            // Clearing the handler lets only the first terminal event post a dismiss; any later
            // showProgress or dismissProgress call does nothing.
            handler = null;
        }
    }

    @Override
    public void cancel() {
        if (callback != null) {
            // Calls the callback's onError directly, not this.onError, so callers see cancellation
            // as an error whose message is "cancel". Unsubscribing then stops further events.
            callback.onError(new Throwable("cancel"));
        }
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

    @Override
    public void onCompleted() {
        Log.w("ProgressSubscriber", "onCompleted: ");
        dismissProgress();
        if (callback != null) {
            callback.onCompleted();
        }
    }

    @Override
    public void onError(Throwable error) {
        Log.w("ProgressSubscriber", "onError: " + error.getMessage());
        dismissProgress();
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void onNext(T t) {
        Log.w("ProgressSubscriber", "onNext: ");
        if (nextListener != null) {
            nextListener.onNext(t);
        }
        if (callback != null) {
            callback.onNext(t);
        }
    }

    @Override
    public void onStart() {
        // onStart runs when subscription begins, before any item arrives.
        showProgress();
    }
}
