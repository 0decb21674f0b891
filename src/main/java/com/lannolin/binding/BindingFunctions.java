package com.lannolin.binding;

import java.util.concurrent.CancellationException;

import rx.e_2;

final class BindingFunctions {
    static final rx.c.e<Throwable, Boolean> errorToBoolean = new rx.c.e<Throwable, Boolean>() {
        @Override
        public Boolean call(Throwable throwable) {
            Boolean result;
            // A LifecycleEndedException gives true.
            if (throwable instanceof LifecycleEndedException) {
                result = true;
            } else {
                // Any other throwable goes to rx.b.b_2.a and gives false.
                rx.b.b_2.a(throwable);
                result = false;
            }

            return result;
        }
    };
    static final rx.c.e<Boolean, Boolean> booleanIdentity = new rx.c.e<Boolean, Boolean>() {
        @Override
        public Boolean call(Boolean value) {
            return value;
        }
    };
    static final rx.c.e<Object, e_2<Object>> cancellationError = new rx.c.e<Object, e_2<Object>>() {
        @Override
        public e_2<Object> call(Object ignore) {
            // The input is ignored; a new exception is made on every call.
            return e_2.a(new CancellationException());
        }
    };
}
