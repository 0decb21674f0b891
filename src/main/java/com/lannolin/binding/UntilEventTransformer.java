package com.lannolin.binding;

import rx.e_2;

/**
 * Equal lifecycle and event give equal transformers, so bindUntilEvent results can be compared.
 */
final class UntilEventTransformer<T, R> implements LifecycleTransformer<T> {
    final e_2<R> lifecycle;
    final R event;

    public UntilEventTransformer(e_2<R> lifecycle, R event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    public e_2<T> takeUntilEvent(e_2<T> sourceObservable) {
        return sourceObservable.b(LifecycleUtils.filterByEvent(lifecycle, event));
    }

    @Override
    public e_2<T> call(e_2<T> tObservable) {
        return takeUntilEvent(tObservable);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o != null && getClass() == o.getClass()) {
            UntilEventTransformer<?, ?> that = (UntilEventTransformer<?, ?>) o;
            // Both fields are assumed non-null, as LifecycleBinder checks them.
            if (lifecycle.equals(that.lifecycle)) {
                result = event.equals(that.event);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Matches equals, e.g. hashes 2 and 7 give 31*2+7 = 69.
        int result = lifecycle.hashCode();
        result = 31 * result + event.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UntilEventObservableTransformer{lifecycle=" + lifecycle + ", event=" + event + "}";
    }

}
