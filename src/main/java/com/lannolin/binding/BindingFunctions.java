package com.lannolin.binding;

import java.util.concurrent.CancellationException;

import rx.Observable;

final class BindingFunctions {
    static final rx.functions.Func1<Throwable, Boolean> errorToBoolean = new rx.functions.Func1<Throwable, Boolean>() {
        @Override
        public Boolean call(Throwable throwable) {
            Boolean result;
            // A LifecycleEndedException gives true.
            if (throwable instanceof LifecycleEndedException) {
                result = true;
            } else {
                // Any other throwable goes to rx.exceptions.Exceptions.propagate and gives false.
                rx.exceptions.Exceptions.propagate(throwable);
                result = false;
            }

            return result;
        }
    };
    static final rx.functions.Func1<Boolean, Boolean> booleanIdentity = new rx.functions.Func1<Boolean, Boolean>() {
        @Override
        public Boolean call(Boolean value) {
            return value;
        }
    };
    static final rx.functions.Func1<Object, Observable<Object>> cancellationError = new rx.functions.Func1<Object, Observable<Object>>() {
        @Override
        public Observable<Object> call(Object ignore) {
            // The input is ignored; a new exception is made on every call.
            return Observable.error(new CancellationException());
        }
    };
}
