package com.lannolin.binding;

import rx.Observable;

/**
 * Adds no methods; both type arguments of Observable.Transformer are T.
 */
public interface LifecycleTransformer<T> extends Observable.Transformer<T, T> {
}
