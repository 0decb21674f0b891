/*
 * Mirrors the source until the lifecycle first emits an item equal to event, using takeUntil on
 * LifecycleUtils.filterByEvent. equals and hashCode both use lifecycle and event, so equal
 * instances get equal hashes.
 */
package com.lannolin.binding;

import rx.Observable;

final class UntilEventTransformer<T, R> implements LifecycleTransformer<T> {
    final Observable<R> lifecycle;
    final R event;

    public UntilEventTransformer(Observable<R> lifecycle, R event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    public Observable<T> takeUntilEvent(Observable<T> sourceObservable) {
        // Because filterByEvent uses takeFirst, only the first matching event counts; the output
        // completes there, and earlier non-matching events have no effect.
        return sourceObservable.takeUntil(LifecycleUtils.filterByEvent(lifecycle, event));
    }

    @Override
    public Observable<T> call(Observable<T> tObservable) {
        return takeUntilEvent(tObservable);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o != null && getClass() == o.getClass()) {
            UntilEventTransformer<?, ?> that = (UntilEventTransformer<?, ?>) o;
            if (lifecycle.equals(that.lifecycle)) {
                result = event.equals(that.event);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = lifecycle.hashCode();
        result = 31 * result + event.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UntilEventObservableTransformer{lifecycle=" + lifecycle + ", event=" + event + "}";
    }

}
