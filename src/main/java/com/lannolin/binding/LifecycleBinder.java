/*
 * Public entry points that pass their arguments through Checks.checkNotNull and return a
 * LifecycleTransformer that ends a stream at one given lifecycle event, or at the event that
 * correspondingEvents pairs with the first event seen. The corresponding-event path shares the
 * lifecycle, so the take(1) and skip(1) subscriptions in LifecycleUtils run on one upstream
 * subscription.
 */
package com.lannolin.binding;

import com.lannolin.binding.internal.Checks;

import rx.Observable;
import rx.functions.Func1;

public class LifecycleBinder {

    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, final R event) {
        Checks.checkNotNull(lifecycle, "lifecycle == null");
        Checks.checkNotNull(event, "event == null");
        return new UntilEventTransformer<>(lifecycle, event);
    }

    public static <T, R> LifecycleTransformer<T> bindUntilCorrespondingEvent(Observable<R> lifecycle, Func1<R, R> correspondingEvents) {
        Checks.checkNotNull(lifecycle, "lifecycle == null");
        Checks.checkNotNull(correspondingEvents, "correspondingEvents == null");
        // Passes lifecycle.share(), not lifecycle itself, to the transformer.
        return new UntilCorrespondingEventTransformer<>(lifecycle.share(), correspondingEvents);
    }
}
