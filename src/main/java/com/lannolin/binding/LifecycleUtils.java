/*
 * Builds the trigger observables that the transformers hand to takeUntil.
 */
package com.lannolin.binding;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

final class LifecycleUtils {

    /**
     * filterByEvent 过滤
     */

    static <T> Observable<T> filterByEvent(Observable<T> lifecycle, final T event) {
        return lifecycle.takeFirst(new Func1<T, Boolean>() {
            @Override
            public Boolean call(T activityEvent) {
                return activityEvent.equals(event);
            }
        });
    }

    /**
     * The first event, mapped by correspondingEvents, is held by combineLatest and compared with
     * each later event. If A comes first and maps to B, later events C then B give false then
     * true, and only that true passes takeFirst.
     */
    static <T> Observable<Boolean> compareCorrespondingEvents(Observable<T> lifecycle, Func1<T, T> correspondingEvents) {
        return Observable.combineLatest(lifecycle.take(1).map(correspondingEvents), lifecycle.skip(1), new Func2<T, T, Boolean>() {
            @Override
            public Boolean call(T pre, T cur) {
                return cur.equals(pre);
            }
        }).onErrorReturn(BindingFunctions.errorToBoolean).takeFirst(BindingFunctions.booleanIdentity);
    }
}
