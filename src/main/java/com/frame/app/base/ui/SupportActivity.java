/*
 * Publishes each lifecycle callback of a FragmentActivity into a BehaviorSubject and lets streams
 * bind to it through LifecycleBinder with CORRESPONDING. For the latest event at bind time,
 * CORRESPONDING picks the event at which the stream ends. SupportFragment reuses the same
 * constants and mapping.
 */
package com.frame.app.base.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lannolin.binding.LifecycleBinder;
import com.lannolin.binding.LifecycleEndedException;
import com.lannolin.binding.LifecycleTransformer;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Support FragmentActivity whose lifecycle events end the streams bound to it.
 */
public class SupportActivity extends FragmentActivity {
    // Lifecycle events, in order; each one is ended by the event CORRESPONDING gives.
    static final int CREATE = 0, START = 1, RESUME = 2, PAUSE = 3, STOP = 4, DESTROY = 5;
    /**
     * Example: a stream bound while resumed sees RESUME and ends at PAUSE, and one bound in
     * onCreate ends at DESTROY. After DESTROY there is no end event, so binding throws.
     */
    static final Func1<Integer, Integer> CORRESPONDING = new Func1<Integer, Integer>() {
        @Override
        public Integer call(Integer event) {
            switch (event) {
                case CREATE:
                    return DESTROY;
                case START:
                    return STOP;
                case RESUME:
                    return PAUSE;
                case PAUSE:
                    return STOP;
                case STOP:
                    return DESTROY;
                default:
                    throw new LifecycleEndedException("Cannot bind to a lifecycle that has ended.");
            }
        }
    };

    /**
     * BehaviorSubject replays the latest event to each new subscriber; before onCreate it has
     * none.
     */
    private final BehaviorSubject<Integer> lifecycle = BehaviorSubject.create();

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return LifecycleBinder.bindUntilCorrespondingEvent(lifecycle, CORRESPONDING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start-side events are sent after super, so the activity is fully set up when they
        // arrive.
        lifecycle.onNext(CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown events go out before super, so bound streams end while the activity is still
        // intact.
        lifecycle.onNext(PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(DESTROY);
        super.onDestroy();
    }
}
