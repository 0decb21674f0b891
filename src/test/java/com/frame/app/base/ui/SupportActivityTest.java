/*
 * Robolectric tests of SupportActivity.bindToLifecycle. A stream bound after create must complete
 * at destroy, and one bound after resume must complete at pause. A stream bound after destroy must
 * complete at once. Observable.never() never ends on its own, so any completion comes from the
 * binding.
 */
package com.frame.app.base.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    @Test
    public void boundStreamEndsAtTheCorrespondingEvent() {
        ActivityController<SupportActivity> controller = Robolectric.buildActivity(SupportActivity.class).create();
        TestSubscriber<Object> fromCreate = new TestSubscriber<>();
        Observable.never().compose(controller.get().bindToLifecycle()).subscribe(fromCreate);
        // fromCreate was bound right after create, and fromResume is bound after resume.
        controller.start().resume();
        TestSubscriber<Object> fromResume = new TestSubscriber<>();
        Observable.never().compose(controller.get().bindToLifecycle()).subscribe(fromResume);

        controller.pause();
        fromResume.assertCompleted();
        // Pausing ends only the stream bound in resume; the one bound at create keeps running.
        assertFalse(fromCreate.isUnsubscribed());

        controller.stop().destroy();
        fromCreate.assertCompleted();
    }

    @Test
    public void streamBoundAfterDestroyEndsAtOnce() {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).create().destroy().get();
        TestSubscriber<Object> late = new TestSubscriber<>();
        Observable.never().compose(activity.bindToLifecycle()).subscribe(late);
        // The activity is already destroyed, so the binding ends the stream as soon as it
        // subscribes.
        late.assertCompleted();
        assertTrue(late.isUnsubscribed());
    }
}
