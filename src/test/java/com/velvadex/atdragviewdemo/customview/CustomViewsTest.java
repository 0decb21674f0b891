/*
 * Robolectric tests that build the demo's custom views from attribute sets and lay them out at
 * fixed sizes. They then send the views synthetic touches and read drawn pixel colours back.
 * Native graphics mode lets draw() paint real pixels for getPixel to read. Colours are kept
 * distinct so one pixel shows which part was painted: red for balls and thumbs, blue or green for
 * track, range and switch states. Callbacks append to reports, and assertions compare the whole
 * list in order.
 */
package com.velvadex.atdragviewdemo.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevik.sharehotel.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own set-up activity and an
     * empty reports list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> reports = new ArrayList<>();

    /**
     * Each event has downTime, eventTime and metaState 0. It goes straight to the view through
     * dispatchTouchEvent, with no window involved.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * The view is drawn into a new ARGB bitmap of its laid-out size. A view that has not been laid
     * out has size 0, and createBitmap throws on that.
     */
    private static int pixel(View v, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /**
     * EXACTLY specs force the size, and layout places the view at the origin. The same view is
     * returned so calls can be chained.
     */
    private static <V extends View> V laidOut(V v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        return v;
    }

    /**
     * A green track, a blue range and a red ball on a 1080 by 375 view with five labels. The
     * listener logs each report as "from-to".
     */
    private ATDragView slider() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.seek_bg_color, "#00FF00")
                .addAttribute(R.attr.seek_pb_color, "#0000FF").addAttribute(R.attr.seek_ball_solid_color, "#FF0000").build();
        ATDragView slider = laidOut(new ATDragView(activity, attrs), 1080, 375);
        slider.setData(Arrays.asList("0", "1", "2", "3", "4"), new ATDragView.DragListener() {
            @Override
            public void dragFinished(int from, int to) {
                reports.add(from + "-" + to);
            }
        });
        return slider;
    }

    private SwitchView switchView() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.switch_bg_close_color, "#0000FF")
                .addAttribute(R.attr.switch_bg_open_color, "#00FF00").addAttribute(R.attr.switch_ball_color, "#FF0000").build();
        SwitchView switchView = new SwitchView(activity, attrs);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the switch picks its own size, which
        // is 120 wide per the later assertion.
        switchView.measure(0, 0);
        switchView.layout(0, 0, switchView.getMeasuredWidth(), switchView.getMeasuredHeight());
        return switchView;
    }

    private CountDownCircleView countDown() {
        CountDownCircleView countDown = new CountDownCircleView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.circle_pb_color, "#FF0000").build());
        countDown.measure(0, 0);
        countDown.layout(0, 0, countDown.getMeasuredWidth(), countDown.getMeasuredHeight());
        // The countdown starts at build time, so its work is already queued on the main looper
        // before any test idles it.
        countDown.start(new CountDownCircleView.FinishListener() {
            @Override
            public void onFinish() {
                reports.add("finished");
            }
        });
        return countDown;
    }

    @Test
    public void viewsTakeTheirAttributesDrawAndAnswerTouch() {
        ATDragView slider = slider();
        touch(slider, MotionEvent.ACTION_DOWN, 500, 208);
        touch(slider, MotionEvent.ACTION_UP, 500, 208);
        assertEquals(Arrays.asList("2-4"), reports);
        assertEquals(Color.RED, pixel(slider, 540, 208));   // left thumb snapped to step 2
        // 800 lies between the thumbs at 510 and 970, and 300 lies left of the left thumb.
        assertEquals(Color.BLUE, pixel(slider, 800, 208));  // range between the thumbs
        assertEquals(Color.GREEN, pixel(slider, 300, 208)); // track outside the range

        SwitchView switchView = switchView();
        assertEquals(120, switchView.getWidth());
        // Lifting at x = 100 of the 120-pixel width is in the right half, so the switch opens: the
        // ball is red at 90 and the open colour, green, fills the left side.
        touch(switchView, MotionEvent.ACTION_DOWN, 100, 30);
        touch(switchView, MotionEvent.ACTION_UP, 100, 30);
        assertEquals(Color.RED, pixel(switchView, 90, 30));
        assertEquals(Color.GREEN, pixel(switchView, 40, 30));

        CountDownCircleView countDown = countDown();
        // The ring's top is sampled before idling. The test needs it to be not yet red then and
        // red afterwards.
        int ringTop = pixel(countDown, 30, 3);
        ShadowLooper.idleMainLooper(); // runs the three seconds of frames
        // The countdown listener fires only during the idle, so "finished" comes after the
        // slider's report.
        assertEquals(Arrays.asList("2-4", "finished"), reports);
        assertTrue(ringTop != Color.RED && pixel(countDown, 30, 3) == Color.RED);

        AndTextViewLayout marquee = laidOut(new AndTextViewLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.and_text_desc, "Hot deal").addAttribute(R.attr.and_text_anim_left, "true").build()), 400, 100);
        TextView label = (TextView) marquee.getChildAt(0);
        assertEquals("Hot deal", label.getText().toString());
        // A left-running marquee starts its label one layout width, 400, to the right and ends one
        // width, 400, to the left.
        assertEquals(400, label.getTranslationX(), 0);
        ShadowLooper.idleMainLooper();
        assertEquals(-400, label.getTranslationX(), 0); // ran right to left

        MyElongVerticalTextView vertical = new MyElongVerticalTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "ab").build());
        // Every character, the last one included, is followed by a newline.
        assertEquals("a\nb\n", vertical.getText().toString());
    }

    @Test
    public void sliderThumbStopsAtTheTrackEnd() {
        ATDragView slider = slider();
        // Pressing and moving at 1075 leaves the thumb on the last step at 970. 1000 falls inside
        // the ball, while 1070 reads as the white background.
        touch(slider, MotionEvent.ACTION_DOWN, 1075, 208);
        touch(slider, MotionEvent.ACTION_MOVE, 1075, 208);
        assertEquals(Color.RED, pixel(slider, 1000, 208));
        assertEquals(Color.WHITE, pixel(slider, 1070, 208));
    }

    @Test
    public void switchStateFollowsTheHalfWhereTheFingerLifts() {
        SwitchView switchView = switchView();
        touch(switchView, MotionEvent.ACTION_DOWN, 100, 30);
        touch(switchView, MotionEvent.ACTION_MOVE, 110, 30);
        // A move to 110 drags the ball without changing the state. Only the lift decides it, at
        // 50, in the left half, which closes the switch.
        assertEquals(Color.RED, pixel(switchView, 90, 30));  // the ball follows, still closed
        touch(switchView, MotionEvent.ACTION_UP, 50, 30);
        assertEquals(Color.RED, pixel(switchView, 30, 30));
        assertEquals(Color.BLUE, pixel(switchView, 90, 30));
    }

    @Test
    public void tapSkipsTheCountdownAndReportsOnce() {
        CountDownCircleView countDown = countDown();
        touch(countDown, MotionEvent.ACTION_DOWN, 30, 30);
        touch(countDown, MotionEvent.ACTION_UP, 30, 30);
        // The second up event must not report again, so "finished" appears once.
        touch(countDown, MotionEvent.ACTION_UP, 30, 30); // a second tap
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("finished"), reports);
    }

    @Test
    public void sliderReportsTheStepItsThumbStopsOn() {
        ATDragView slider = slider();
        touch(slider, MotionEvent.ACTION_DOWN, 1075, 208);
        // Lifting past the view's end leaves the right thumb on step 4, giving "0-4". 600 is
        // nearest step 2 at 510, giving "0-2". The left thumb dragged to 900 stops on the right
        // thumb, giving "2-2". Lifting at -300 clamps it to step 0, giving "0-2".
        touch(slider, MotionEvent.ACTION_UP, 1160, 208);   // lifted past the view's end
        touch(slider, MotionEvent.ACTION_DOWN, 600, 208);
        touch(slider, MotionEvent.ACTION_UP, 600, 208);    // right thumb on step 2
        touch(slider, MotionEvent.ACTION_DOWN, 100, 208);
        touch(slider, MotionEvent.ACTION_MOVE, 900, 208);
        touch(slider, MotionEvent.ACTION_UP, 900, 208);    // left thumb held on the right one
        touch(slider, MotionEvent.ACTION_DOWN, 100, 208);
        touch(slider, MotionEvent.ACTION_UP, -300, 208);   // lifted left of the view
        assertEquals(Arrays.asList("0-4", "0-2", "2-2", "0-2"), reports);

        // With a single label there is one step, at x = 50. The ball covers 80, and a tap anywhere
        // reports "0-0" as the fifth entry.
        slider.setData(Arrays.asList("0"), new ATDragView.DragListener() {
            @Override
            public void dragFinished(int from, int to) {
                reports.add(from + "-" + to);
            }
        });
        assertEquals(Color.RED, pixel(slider, 80, 208));  // one label draws
        touch(slider, MotionEvent.ACTION_DOWN, 1000, 208);
        touch(slider, MotionEvent.ACTION_UP, 1000, 208);
        assertEquals("0-0", reports.get(4));
    }

    @Test
    public void sliderLabelIsCentredOnItsStep() {
        ATDragView slider = slider();
        // A null listener is accepted here because no touch is made before drawing.
        slider.setData(Arrays.asList("0", "150", "300", "450", "∞"), null);
        Bitmap bitmap = Bitmap.createBitmap(1080, 375, Bitmap.Config.ARGB_8888);
        slider.draw(new Canvas(bitmap));
        // The bounds start crossed, so the first non-white pixel in the 450 to 570 by 60 to 110
        // box sets both. The ink's midpoint is then compared with step 2 at 510.
        int left = 570, right = 450;
        for (int x = 450; x < 570; x++) {
            for (int y = 60; y < 110; y++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        assertEquals(50 + 2 * 230, (left + right) / 2f, 2); // "300" on step 2
    }

    @Test
    public void switchRedrawsAStateSetInCodeAtEverySize() {
        SwitchView switchView = switchView();
        // Drawing once first clears the dirty flag, so the next assertion shows that setOpenState
        // itself asks for a redraw.
        pixel(switchView, 30, 30);
        switchView.setOpenState(true);
        assertTrue(switchView.isDirty());            // asks to be drawn again
        // Laid out at 160 by 60 without measuring. The open state has to carry over: the ball is
        // red near the new right end at 130, and green shows at 40.
        switchView.layout(0, 0, 160, 60);           // resized while open
        assertEquals(Color.RED, pixel(switchView, 130, 30));
        assertEquals(Color.GREEN, pixel(switchView, 40, 30));
    }

    @Test
    public void marqueeRunsItsWayAndOnlyWhileShown() {
        View label = laidOut(new AndTextViewLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.and_text_anim_up, "true").build()), 400, 100).getChildAt(0);
        // Running upward, the label starts one height, 100, below and ends one height, 100, above.
        assertEquals(100, label.getTranslationY(), 0);
        ShadowLooper.idleMainLooper();
        assertEquals(-100, label.getTranslationY(), 0); // ran bottom to top
        // Null attributes must still construct and lay out without throwing.
        laidOut(new AndTextViewLayout(activity, null), 400, 100); // no direction: stands still

        AndTextViewLayout marquee = new AndTextViewLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.and_text_anim_left, "true").build());
        activity.addContentView(marquee, new ViewGroup.LayoutParams(400, 100));
        laidOut(laidOut(marquee, 400, 100), 600, 100);     // resized
        ((ViewGroup) marquee.getParent()).removeView(marquee);
        label = marquee.getChildAt(0);
        // After the marquee is resized and then removed from its parent, a translation of 123 set
        // by hand survives a second of idling. This shows no animator is running while the marquee
        // is detached.
        label.setTranslationX(123);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(123, label.getTranslationX(), 0);  // no animator runs once it is gone
        activity.addContentView(marquee, new ViewGroup.LayoutParams(600, 100));
        ShadowLooper.idleMainLooper();
        // Once re-added at width 600, the animation runs again to the new width, -600.
        assertEquals(-600, label.getTranslationX(), 0); // and it runs again when back
    }
}
