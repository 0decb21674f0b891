package com.lannolin.binding;

import rx.e_2;

/**
 * Adds no methods; both type arguments of e_2.c are T.
 */
public interface LifecycleTransformer<T> extends e_2.c<T, T> {
}
