package com.lannolin.binding;

import com.lannolin.binding.internal.Checks;

import rx.e_2;

public class LifecycleBinder {

    public static <T, R> LifecycleTransformer<T> bindUntilEvent(e_2<R> lifecycle, final R event) {
        // Arguments are checked here, so a null fails at bind time instead of when the stream is
        // used.
        Checks.checkNotNull(lifecycle, "lifecycle == null");
        Checks.checkNotNull(event, "event == null");
        return new UntilEventTransformer<>(lifecycle, event);
    }

    public static <T, R> LifecycleTransformer<T> bindUntilCorrespondingEvent(e_2<R> lifecycle, rx.c.e<R, R> correspondingEvents) {
        Checks.checkNotNull(lifecycle, "lifecycle == null");
        Checks.checkNotNull(correspondingEvents, "correspondingEvents == null");
        // Passes lifecycle.f(), not lifecycle itself, to the transformer.
        return new UntilCorrespondingEventTransformer<>(lifecycle.f(), correspondingEvents);
    }
}
