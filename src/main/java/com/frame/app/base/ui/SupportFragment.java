/*
 * Does the same lifecycle publishing as SupportActivity, driven by the fragment's own callbacks
 * and using SupportActivity's constants and CORRESPONDING mapping.
 */
package com.frame.app.base.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lannolin.binding.LifecycleBinder;
import com.lannolin.binding.LifecycleTransformer;

import rx.subjects.BehaviorSubject;

/**
 * Support Fragment whose lifecycle events end the streams bound to it, as SupportActivity's do.
 */
public class SupportFragment extends Fragment {

    /**
     * Each fragment has its own subject, so its streams end on the fragment's events, not on the
     * host activity's.
     */
    private final BehaviorSubject<Integer> lifecycle = BehaviorSubject.create();

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return LifecycleBinder.bindUntilCorrespondingEvent(lifecycle, SupportActivity.CORRESPONDING);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(SupportActivity.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(SupportActivity.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(SupportActivity.RESUME);
    }

    @Override
    public void onPause() {
        // Sent before super.onPause so bound streams end first; stop and destroy follow the same
        // order.
        lifecycle.onNext(SupportActivity.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onNext(SupportActivity.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(SupportActivity.DESTROY);
        super.onDestroy();
    }
}
