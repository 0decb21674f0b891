/*
 * Robolectric tests that call PaymentControl.payment with a sign string and build the PayActivity
 * from the intent it started. They check the panel's slide-in, what each of two clickable views
 * answers, the back-key slide-out with its single cancel report, and how PaySdk.parseQuery splits
 * a query. pay must run before create() or setup(), because it reads the activity from the intent
 * already recorded. slide advances the paused main looper by one second, which these assertions
 * treat as enough for the panel to finish moving.
 */
package com.teltevik.sharehotel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.teltevik.sharehotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.melvalix.pay.PayActivity;
import cn.melvalix.pay.PaySdk;

@RunWith(RobolectricTestRunner.class)
public class PaymentControlTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each payment call is matched with
     * its own activity. The controller comes back not yet created, so each test chooses between
     * create() and the full setup().
     */
    private static ActivityController<PayActivity> pay(String sign) {
        Application app = RuntimeEnvironment.getApplication();
        PaymentControl.payment(app, sign);
        return Robolectric.buildActivity(PayActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * idleFor moves the main looper's clock forward one second and runs every task that falls due
     * within it.
     */
    private static void slide() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads the text from the msg_tv view inside the latest toast's custom view. It fails with a
     * NullPointerException if no toast has been shown or that view is missing.
     */
    private static String appToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg_tv)).getText().toString();
    }

    @Test
    public void paymentOpensThePanelOnThePinnedLayout() {
        // Only create() runs here, so the panel can be checked at its starting offset before the
        // looper is idled.
        PayActivity activity = pay("appid=wx1").create().get();
        View panel = activity.findViewById(0x7f080111);
        float height = activity.getResources().getDisplayMetrics().heightPixels;
        // The panel starts pushed down by the screen height times PaySdk.getRatio(), with one
        // pixel of tolerance. For example, a height of 800 and a ratio of 0.5 give 400.
        assertEquals(height * PaySdk.getRatio(), panel.getTranslationY(), 1);
        slide();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0, panel.getTranslationY(), 0);
        // The two views clicked in the later tests are direct children of this panel.
        assertSame(panel, activity.findViewById(0x7f0800a5).getParent());
        assertSame(panel, activity.findViewById(0x7f0800b3).getParent());
    }

    @Test
    public void alipayAnswersUnpaidAndClosesThePanel() {
        PayActivity activity = pay("partner=1&out_trade_no=7").setup().get();
        // The toast and the finish are checked with no looper idle in between, so both happen
        // inside the click itself.
        activity.findViewById(0x7f0800a5).performClick();
        assertEquals("支付失败", appToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatThatCannotBeSentToastsAndKeepsThePanel() {
        PayActivity activity = pay("appid=wx1&prepayid=p1&package=Sign=WXPay&sign=s").setup().get();
        activity.findViewById(0x7f0800b3).performClick();
        // Unlike the previous click, this toast only shows up once the queued main-looper tasks
        // have run. It is read as plain toast text, not through msg_tv.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("调取微信支付异常，请重新发起支付", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backSlidesOutThenReportsCancelOnce() {
        PayActivity activity = pay("appid=wx1").setup().get();
        slide();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key first starts the slide-out, so the activity is not finishing yet.
        assertFalse(activity.isFinishing());
        slide();
        assertEquals("支付取消", appToast());
        // Exactly one toast means the key-down and key-up pair reported the cancel only once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void parseQueryCutsAtTheFirstEqualsAndLaterKeysWin() {
        Map<String, String> expected = new HashMap<>();
        expected.put("a", "2");
        expected.put("package", "Sign=WXPay");
        // The empty pair between "&&" is skipped. A value is everything after the first '=', which
        // gives "Sign=WXPay". The repeated key a keeps its last value, 2.
        assertEquals(expected, PaySdk.parseQuery("a=1&&package=Sign=WXPay&a=2"));
        // An empty query gives null, not an empty map.
        assertNull(PaySdk.parseQuery(""));
    }
}
