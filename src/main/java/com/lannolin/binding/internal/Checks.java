/*
 * Throws NullPointerException with the given message when the value is null, and otherwise does
 * nothing.
 */
package com.lannolin.binding.internal;

public final class Checks {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
