/*
 * Mirrors the source until the shared lifecycle reaches the event that correspondingEvents pairs
 * with its first event, as computed by LifecycleUtils.compareCorrespondingEvents. equals, hashCode
 * and toString all use the same two fields, so two instances match only when both the lifecycle
 * and the function are equal.
 */
package com.lannolin.binding;

import rx.Observable;
import rx.functions.Func1;

final class UntilCorrespondingEventTransformer<T, R> implements LifecycleTransformer<T> {
    final Observable<R> sharedLifecycle;
    final Func1<R, R> correspondingEvents;

    public UntilCorrespondingEventTransformer(Observable<R> sharedLifecycle, Func1<R, R> correspondingEvents) {
        this.sharedLifecycle = sharedLifecycle;
        this.correspondingEvents = correspondingEvents;
    }

    public Observable<T> takeUntilCorresponding(Observable<T> sourceObservable) {
        // Built anew for each source, so every bound stream compares against the first lifecycle
        // event that its own subscription sees.
        return sourceObservable.takeUntil(LifecycleUtils.compareCorrespondingEvents(sharedLifecycle, correspondingEvents));
    }

    @Override
    public Observable<T> call(Observable<T> tObservable) {
        return takeUntilCorresponding(tObservable);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o != null && getClass() == o.getClass()) {
            UntilCorrespondingEventTransformer<?, ?> that = (UntilCorrespondingEventTransformer<?, ?>) o;
            if (sharedLifecycle.equals(that.sharedLifecycle)) {
                result = correspondingEvents.equals(that.correspondingEvents);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = sharedLifecycle.hashCode();
        result = 31 * result + correspondingEvents.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UntilCorrespondingEventObservableTransformer{sharedLifecycle=" + sharedLifecycle + ", correspondingEvents=" + correspondingEvents + "}";
    }

}
