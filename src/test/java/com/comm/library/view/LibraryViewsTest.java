/*
 * Robolectric tests of three library views built from attribute sets. ImageTextButton and
 * SettingItemView take their text, icon and visibility from those attributes. SideBar reports the
 * letter under a touch to its listener and to a hint TextView. Each test gets its own activity,
 * hint view and letters list, because JUnit makes a new instance per test.
 */
package com.comm.library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevik.sharehotel.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Every letter the listener reports, in order, so a repeated report of the same letter would
     * show up as a duplicate.
     */
    private final List<String> letters = new ArrayList<>();
    private final TextView hint = new TextView(activity);

    private SideBar sideBar() {
        SideBar sideBar = new SideBar(activity, Robolectric.buildAttributeSet().build());
        // Fixes the bar at 40 by 540 pixels, since no parent lays it out. The letters expected
        // below depend on this height.
        sideBar.layout(0, 0, 40, 540);
        sideBar.setTextView(hint);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                letters.add(letter);
            }
        });
        return sideBar;
    }

    private static void touch(View v, int action, float y) {
        // The MotionEvent.obtain arguments are down time, event time, action, x, y and meta state.
        // x is 10, inside the 40-pixel width.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void viewsTakeTheirAttributesAndAnswerTouch() {
        ImageTextButton button = new ImageTextButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itb_icon_position, "top").addAttribute(R.attr.itb_icon, "@drawable/ic_close")
                .addAttribute(R.attr.itb_text, "Version 1.0").build());
        assertEquals("Version 1.0", button.getButtonTextView().getText().toString());
        assertEquals(View.VISIBLE, button.getIconView().getVisibility());
        // With the icon placed on top, the inner area is laid out vertically.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) button.findViewById(R.id.area)).getOrientation());
        assertTrue(button.isClickable());

        SettingItemView row = new SettingItemView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text, "City").addAttribute(R.attr.subTitle, "Hangzhou")
                .addAttribute(R.attr.arrowVisible, "false").addAttribute(R.attr.tip, "新").build());
        assertEquals("City", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        TextView tip = row.findViewById(R.id.tv_tip);
        assertEquals("新", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        // arrowVisible false removes the arrow with GONE, not INVISIBLE.
        assertEquals(View.GONE, row.findViewById(R.id.iv_arrow).getVisibility());
        row.setSubTitle("Suzhou");
        assertEquals("Suzhou", ((TextView) row.findViewById(R.id.tv_subtitle)).getText().toString());

        SideBar sideBar = sideBar();
        // The expected letters match 27 equal bands of 20 pixels over the 540: 100 / 20 = 5 falls
        // in the sixth band, F.
        touch(sideBar, MotionEvent.ACTION_DOWN, 100);
        assertEquals(Arrays.asList("F"), letters);
        assertEquals("F", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        touch(sideBar, MotionEvent.ACTION_UP, 100);
        // Lifting the finger hides the hint with INVISIBLE.
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    @Test
    public void sideBarReportsEachLetterOnceAndIgnoresTouchesPastTheEnd() {
        SideBar sideBar = sideBar();
        touch(sideBar, MotionEvent.ACTION_DOWN, 0);
        touch(sideBar, MotionEvent.ACTION_MOVE, 15);   // still in the "A" band
        // 539 / 20 = 26.95 falls in the last band, #.
        touch(sideBar, MotionEvent.ACTION_MOVE, 539);  // "#"
        // Below the bar no letter is reported, and the hint keeps showing #.
        touch(sideBar, MotionEvent.ACTION_MOVE, 600);  // below the bar
        // The move to 15 stayed inside A and added nothing, so A appears once.
        assertEquals(Arrays.asList("A", "#"), letters);
        assertEquals("#", hint.getText().toString());
    }
}
