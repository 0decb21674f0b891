package com.lannolin.binding;

import rx.e_2;

final class LifecycleUtils {

    /**
     * filterByEvent 过滤
     */

    static <T> e_2<T> filterByEvent(e_2<T> lifecycle, final T event) {
        return lifecycle.f(new rx.c.e<T, Boolean>() {
            @Override
            public Boolean call(T activityEvent) {
                // Called on the emitted value, so a null event argument never matches.
                return activityEvent.equals(event);
            }
        });
    }

    static <T> e_2<Boolean> compareCorrespondingEvents(e_2<T> lifecycle, rx.c.e<T, T> correspondingEvents) {
        // pre comes from the first source and cur from the second. errorToBoolean turns
        // LifecycleEndedException into true.
        return e_2.a(lifecycle.b(1).d(correspondingEvents), lifecycle.a(1), new rx.c.f<T, T, Boolean>() {
            @Override
            public Boolean call(T pre, T cur) {
                return cur.equals(pre);
            }
        }).e(BindingFunctions.errorToBoolean).f(BindingFunctions.booleanIdentity);
    }
}
