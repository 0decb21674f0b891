/*
 * Supplies an RxJava Transformer, applied with compose(), that moves a stream's subscription to
 * the I/O scheduler and its deliveries to the Android main thread.
 */
package com.teltevik.sharehotel.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests run on the I/O scheduler and deliver on Android's main thread.
 */
public class SchedulersCompat {

    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the upstream work and observeOn moves only the callbacks.
                // Without observeOn, subscribers would run off the main thread, where views cannot
                // be touched.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
