/*
 * Exercises the screens reached from PersonInfoFragment: balance and recharge, the bean-gift
 * dialog, the share QR code, agent earnings with cash-out, and the agent hotel list. tap logs in,
 * hosts the fragment in a bare FragmentActivity and clicks one row. next then takes the intent
 * that screen recorded and builds the started activity from it, so screens are chained by hand.
 * click idles the main looper after each tap, while network answers are waited for with untilText
 * and untilToast. The Alipay and WeChat paid answers are set through static calls on PayTask and
 * WXAPIFactory, so tearDown sets both back to unpaid.
 */
package com.teltevik.sharehotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teltevik.sharehotel.Backend;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.fragment.PersonInfoFragment;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.request.SubmitOrderMsgEntity;
import com.teltevik.sharehotel.widget.UserManager;
import com.teltevik.sharehotel.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * The wallet, sharing and agent screens the personal page opens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAgentTest {
    /**
     * Set by tap; tests that build their screen another way leave page and host unset.
     */
    private ActivityController<FragmentActivity> page;
    private FragmentActivity host;

    @Before
    public void setUp() {
        Backend.reset();
    }

    @After
    public void tearDown() {
        PayTask.answerPaid(false);
        WXAPIFactory.answerPaid(false);
    }

    /** Logs in, shows the personal page as MainActivity's fourth page and taps one of its rows. */
    private void tap(String phone, int row) throws Exception {
        Backend.login(phone, "123456");
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = page.get();
        // commitNow attaches the fragment at once, so its views exist for the click that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonInfoFragment()).commitNow();
        click(host, row);
    }

    /** Starts the screen that a opened last, checking which one it is. */
    private static <T extends Activity> ActivityController<T> next(Activity a, Class<T> c) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once. Building from that intent carries its extras into the new activity.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper before the caller reads toasts or
        // dialogs. Answers from the network may still need untilText or untilToast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void untilText(final Activity a, final int id, final String s) throws Exception {
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return s.equals(text(a, id));
            }
        });
    }

    private static void untilToast(final String s) throws Exception {
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return s.equals(Backend.toast());
            }
        });
    }

    /** Row texts of a list, laid out. */
    private static String row(Activity a, int pos, int id) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        // Measuring and laying the list out at 720 by 2000 creates holders for the visible
        // positions. findViewHolderForAdapterPosition gives null for a position not laid out, and
        // this line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceShowsTheServersFigureAndOpensRecharge() throws Exception {
        tap("13800000001", R.id.rl_balance);
        // Withdrawing 100 directly takes the server's figure from 1500.00 to 1400.00, so the
        // screen passes only if it asks the server rather than showing the figure held since
        // login.
        Backend.await(NetServer.getInstance().doAgentForWithdrawals("100")); // the cached 1500.00 goes out of date
        BalanceActivity balance = next(host, BalanceActivity.class).get();
        untilText(balance, R.id.tv_balance, "￥1400.00");
        click(balance, R.id.btn_commit);
        assertEquals("提现功能尚未开通", Backend.toast());
        click(balance, R.id.btn_Recharge);
        next(balance, RechargeMoneyActivity.class);
    }

    @Test
    public void rechargePaidByAlipayIsCreditedOnceTheServerHearsOfIt() throws Exception {
        // This user starts with 200.00.
        tap("13800000002", R.id.rl_balance);
        ActivityController<BalanceActivity> balance = next(host, BalanceActivity.class);
        untilText(balance.get(), R.id.tv_balance, "￥200.00");
        click(balance.get(), R.id.btn_Recharge);
        RechargeMoneyActivity recharge = next(balance.get(), RechargeMoneyActivity.class).get();
        click(recharge, R.id.btn_commit);
        assertEquals("请输入充值金额", Backend.toast());
        type(recharge, R.id.et_recharge_money, "500");
        click(recharge, R.id.btn_commit);
        // 500 is refused and the field is set to the minimum, 998.
        assertEquals("充值金额不能小于998", Backend.toast());
        assertEquals("998", text(recharge, R.id.et_recharge_money));
        type(recharge, R.id.et_recharge_money, "1千");
        click(recharge, R.id.btn_commit); // not a number: refused, no record made
        assertEquals(null, Backend.SERVER.lastRecharge("10002"));

        type(recharge, R.id.et_recharge_money, "1000");
        click(recharge, R.id.btn_commit); // Alipay (checked first) answers unpaid
        untilToast("支付失败");
        assertFalse(recharge.isFinishing());
        // From now on Alipay answers paid, so the same tap reports success and finishes the
        // screen.
        PayTask.answerPaid(true);
        click(recharge, R.id.btn_commit);
        untilToast("充值成功");
        assertTrue(recharge.isFinishing());

        // The server confirms user 10002's last recorded recharge. On resume the balance screen
        // reloads: 200.00 plus 1000 gives 1200.00.
        assertTrue(Backend.SERVER.confirmPayment(Backend.SERVER.lastRecharge("10002")));
        balance.pause().resume();
        untilText(balance.get(), R.id.tv_balance, "￥1200.00");
    }

    @Test
    public void weChatAnswersPaidThroughItsEntryScreen() throws Exception {
        Backend.login("13800000002", "123456");
        ActivityController<RechargeMoneyActivity> recharge = Robolectric.buildActivity(RechargeMoneyActivity.class).setup();
        // 998, the minimum, is accepted.
        type(recharge.get(), R.id.et_recharge_money, "998");
        click(recharge.get(), R.id.rb_wechatpay);
        WXAPIFactory.answerPaid(true);
        click(recharge.get(), R.id.btn_commit);
        // peek leaves the intent in place for next to take.
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(recharge.get()).peekNextStartedActivity() != null;
            }
        });
        // WXPayEntryActivity finishes during setup. The recharge screen reports success only after
        // it is resumed.
        assertTrue(next(recharge.get(), WXPayEntryActivity.class).get().isFinishing());
        recharge.pause().resume();
        assertEquals("充值成功", Backend.toast());
        assertTrue(recharge.get().isFinishing());
    }

    @Test
    public void givenBeansMoveToTheOtherUserAndThePageRefreshes() throws Exception {
        // User 1 gives 50 of 800 beans to 13800000002, leaving 750, and the receiver's 120 becomes
        // 170.
        tap("13800000001", R.id.ll_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_et)).setText("13800000002");
        ((EditText) dialog.findViewById(R.id.et_beans)).setText("50");
        dialog.findViewById(R.id.btn_commit).performClick();
        untilToast("赠送成功");
        // A successful gift closes the dialog; a refused one leaves it open, as the last gift test
        // shows.
        assertFalse(dialog.isShowing());
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "750".equals(UserManager.getInstance().getUserInfo().getDatas().getShareBeans());
            }
        });
        page.pause().resume(); // back in front, the page shows the refreshed count
        assertEquals("750", text(host, R.id.tv_shareBeans));

        // Logging in as the receiver reloads that user's info, where the new count is read.
        Backend.login("13800000002", "123456");
        assertEquals("170", UserManager.getInstance().getUserInfo().getDatas().getShareBeans());
    }

    @Test
    public void shareCodeEncodesTheRegistrationUrlWithTheUsersId() throws Exception {
        tap("13800000001", R.id.rl_share);
        AdActivity ad = next(host, AdActivity.class).get();
        Bitmap code = ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.tv_code)).getDrawable()).getBitmap();
        // The code is expected to be drawn square at the y350 dimension, so its pixels can be read
        // back as a size-by-size grid.
        int size = (int) ad.getResources().getDimension(R.dimen.y350);
        assertEquals(size, code.getWidth());
        int[] pixels = new int[size * size];
        code.getPixels(pixels, 0, size, 0, 0, size, size);
        // ZXing turns the pixels back into the encoded text, which must end with the registration
        // path carrying the id 10001 of the user who tapped.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)))).getText();
        assertTrue(url, url.endsWith("/toWebRegister.htm?recommenderId=10001"));
    }

    @Test
    public void agentEarningsShowTheServersFiguresAndCashOutLowersTheBalance() throws Exception {
        Backend.login("13800000002", "123456"); // a guest completes a stay at the agent's hotel 102
        SubmitOrderMsgEntity order = new SubmitOrderMsgEntity();
        order.setHotelId("102");
        order.setRoomId("1003");
        order.setReserveCheckInTime(java.time.LocalDate.now().toString());
        order.setReserveCheckOutTime(java.time.LocalDate.now().plusDays(1).toString());
        order.setCheckInUserName("李小明");
        order.setCheckInUserPhone("13800000002");
        order.setRoomCount("1");
        // Status "4" completes the stay. The agent of hotel 102 is then expected to earn 8.40 from
        // it.
        Backend.SERVER.setOrderStatus(Backend.await(NetServer.getInstance().submitOrder(order)).getOnNextEvents().get(0).getDatas().getOrderId(), "4");

        tap("13800000001", R.id.rl_proxy_income);
        ProxyEarningActivity earning = next(host, ProxyEarningActivity.class).get();
        // 1500.00 plus the 8.40 profit gives 1508.40, while the profits line shows the 8.40 alone.
        untilText(earning, R.id.tv_balance, "￥1508.40");
        assertEquals("￥8.40", text(earning, R.id.tv_profits));
        assertEquals("后海舒适客栈", row(earning, 1, R.id.tv_name));
        assertEquals("￥8.40", row(earning, 1, R.id.tv_profit));

        click(earning, R.id.btn_commit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the available amount without a trailing zero, 1508.4.
        assertEquals("可提现 ￥1508.4", ((TextView) dialog.findViewById(R.id.tv_balance)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("500");
        dialog.findViewById(R.id.btn_commit).performClick();
        // Cashing out 500 leaves 1008.40, and the profits line stays at 8.40.
        untilText(earning, R.id.tv_balance, "￥1008.40");
        assertEquals("提现申请已提交", Backend.toast());
        assertEquals("￥8.40", text(earning, R.id.tv_profits));
    }

    @Test
    public void refusedGiftsAndCashOutsLeaveDialogAndFiguresAsTheyWere() throws Exception {
        tap("13800000001", R.id.ll_share);
        Dialog share = ShadowDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.phone_et)).setText("13999999999");
        ((EditText) share.findViewById(R.id.et_beans)).setText("50");
        share.findViewById(R.id.btn_commit).performClick();
        // The receiver is not registered, so the gift is refused and the dialog stays open.
        untilToast("受赠用户未注册");
        assertTrue(share.isShowing());

        click(host, R.id.rl_proxy_income);
        ProxyEarningActivity earning = next(host, ProxyEarningActivity.class).get();
        untilText(earning, R.id.tv_balance, "￥1500.00");
        click(earning, R.id.btn_commit);
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(R.id.et_amount)).setText("1500.01");
        cash.findViewById(R.id.btn_commit).performClick();
        untilToast("余额不足");
        assertTrue(cash.isShowing());
        assertEquals("800", Backend.await(NetServer.getInstance().getCurrentUserMsg()).getOnNextEvents().get(0).getDatas().getShareBeans());
        assertEquals("￥1500.00", text(earning, R.id.tv_balance));
    }

    @Test
    public void agentHotelsListsTheAgentsHotelsAndTheirCount() throws Exception {
        tap("13800000001", R.id.rl_proxy_hotel);
        ProxyHotelsActivity hotels = next(host, ProxyHotelsActivity.class).get();
        // The count appears once the agent's hotels have arrived. Rows 0 and 2 are then read after
        // laying the list out.
        untilText(hotels, R.id.tv_count, "3");
        assertEquals("京华共享酒店", row(hotels, 0, R.id.tv_name));
        assertEquals("上海市黄浦区中山东一路18号", row(hotels, 2, R.id.tv_addr));
    }
}
