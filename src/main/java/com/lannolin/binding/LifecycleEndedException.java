/*
 * Unchecked exception for binding after DESTROY; because it is unchecked, CORRESPONDING can throw
 * it from inside a Func1 call.
 */
package com.lannolin.binding;

/**
 * Thrown when a stream is bound after the lifecycle has already ended.
 */
public class LifecycleEndedException extends RuntimeException {

    public LifecycleEndedException(String message) {
        super(message);
    }
}
