/*
 * Receives the events ProgressSubscriber forwards, including a user cancel reported as onError.
 */
package com.comm.library.progress;

/**
 * 订阅回调接口
 */
public interface SubscriberCallback<T> {

    void onError(Throwable e);

    void onCompleted();

    void onNext(T t);

}
