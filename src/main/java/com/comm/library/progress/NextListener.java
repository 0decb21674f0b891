/*
 * Receives each item ProgressSubscriber emits, before its SubscriberCallback gets it.
 */
package com.comm.library.progress;

public interface NextListener<T> {
    void onNext(T t);
}
