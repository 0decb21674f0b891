/*
 * Shared RxJava 1 functions for the lifecycle binding code. errorToBoolean turns a
 * LifecycleEndedException into true and rethrows any other throwable through Exceptions.propagate.
 * booleanIdentity lets takeFirst pick the first true, and cancellationError maps any value to an
 * Observable that fails with a new CancellationException.
 */
package com.lannolin.binding;

import java.util.concurrent.CancellationException;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

final class BindingFunctions {
    static final Func1<Throwable, Boolean> errorToBoolean = new Func1<Throwable, Boolean>() {
        @Override
        public Boolean call(Throwable throwable) {
            Boolean result;
            if (throwable instanceof LifecycleEndedException) {
                result = true;
            } else {
                // Any other throwable goes to Exceptions.propagate and gives false.
                Exceptions.propagate(throwable);
                result = false;
            }

            return result;
        }
    };
    /**
     * Used as a takeFirst predicate: false values are skipped, and the first true ends the stream.
     */
    static final Func1<Boolean, Boolean> booleanIdentity = new Func1<Boolean, Boolean>() {
        @Override
        public Boolean call(Boolean value) {
            return value;
        }
    };
    static final Func1<Object, Observable<Object>> cancellationError = new Func1<Object, Observable<Object>>() {
        @Override
        public Observable<Object> call(Object ignore) {
            return Observable.error(new CancellationException());
        }
    };
}
