/*
 * Tests the booking path from the hotel screen to a room, its order and payment, the pay status
 * screen, and the new-order and pay-info pair, against the seed data of a fresh backend. hotel
 * builds the detail screen from the extras the list would send, keeps its controller in a static
 * field, and waits until the facts and rooms have arrived. room logs in first, taps the first row,
 * and builds the room screen from the captured intent. Payment tests set static switches on
 * PayTask and WechatPayUtil, so any that change them must restore them. Balances and beans are
 * read back from the server after each booking to check what was actually charged.
 */
package com.teltevik.sharehotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import com.teltevik.sharehotel.Backend;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.fragment.DatePickerDialogFragment;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.GetCurrentUserMsgResp;
import com.teltevik.sharehotel.widget.UserManager;
import com.teltevik.sharehotel.widget.WechatPayUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * From a hotel of the list to its rooms, one room's booking and its payment, the pay status
 * screen, and the new-order / pay-info pair, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingTest {
    /**
     * Milliseconds in a day; used to build stays and to work out the expected dates.
     */
    private static final long DAY = 86400000L;
    /**
     * Static so the recreation test can drive the controller that hotel() built.
     */
    private static ActivityController<HotelDetailActivity> shown; // the last hotel() opened

    @Before
    public void setUp() {
        Backend.reset();
        UserManager.getInstance().clearLogin(); // the singleton outlives a test
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the whole window from the decor view, so any id in the activity's layout is
        // found.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Same consuming wait as elsewhere: the intent is removed from the queue when found, so it is
     * returned rather than read again.
     */
    private static Intent next(final Activity a) throws Exception {
        final Intent[] started = new Intent[1];
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return (started[0] = shadowOf(a).getNextStartedActivity()) != null;
            }
        });
        return started[0];
    }

    /** A stay from today. */
    private static DatePickerDialogFragment.DateValue stay(int nights) {
        DatePickerDialogFragment.DateValue dates = new DatePickerDialogFragment.DateValue();
        dates.start = new Date();
        // nights * DAY is long arithmetic; for two nights the end is 172800000 ms after the start.
        dates.end = new Date(dates.start.getTime() + nights * DAY);
        return dates;
    }

    /** Opens a hotel as the list does (stay: today, two nights) and waits for its facts and rooms. */
    private static HotelDetailActivity hotel(String id, String shareFlag) throws Exception {
        // Extra keys and values match what the hotel list sends; ShareFlag is a string, "true" or
        // "false".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelDetailActivity.class)
                .putExtra("HotelId", id).putExtra("ShareFlag", shareFlag).putExtra("DateValue", stay(2));
        shown = Robolectric.buildActivity(HotelDetailActivity.class, intent).setup();
        final HotelDetailActivity a = shown.get();
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                // Rooms and facts arrive in separate responses, so the wait requires both.
                return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0
                        && text(a, R.id.tv_name).length() > 0;
            }
        });
        return a;
    }

    /** Taps the hotel's first room row. */
    private static void tapRoom(HotelDetailActivity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        // RecyclerView creates row views only during layout; measuring and laying out at 1000 by
        // 1000 makes row 0 exist as child 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(0));
    }

    /** Logged in, opens the hotel's first room and waits for its facts. */
    private static RoomDetailActivity room(String hotelId, String shareFlag, String phone) throws Exception {
        // Both seed users used in these tests log in with 123456.
        Backend.login(phone, "123456");
        HotelDetailActivity a = hotel(hotelId, shareFlag);
        tapRoom(a);
        final RoomDetailActivity r = Robolectric.buildActivity(RoomDetailActivity.class, next(a)).setup().get();
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return text(r, R.id.tv_name).length() > 0;
            }
        });
        return r;
    }

    private static void guest(RoomDetailActivity r, String name, String phone) {
        ((TextView) r.findViewById(R.id.name_et)).setText(name);
        ((TextView) r.findViewById(R.id.phone_et)).setText(phone);
    }

    /**
     * Reads the balance from a new server request, not from the screen, so it shows what was
     * actually charged.
     */
    private static String balance() throws Exception {
        return Backend.await(NetServer.getInstance().getCurrentUserMsg())
                .getOnNextEvents().get(0).getDatas().getAccountBalance();
    }

    @Test
    public void hotelShowsItsFactsAndRoomsOpensMapCallDescriptionAndDatesAndARoomAfterLogin() throws Exception {
        HotelDetailActivity a = hotel("101", "false");
        // Joined into one string so a single mismatch shows every field at once.
        assertEquals("京华共享酒店 北京市东城区王府井大街88号 010-65120001 2012.05开业 2019.03装修 2张",
                text(a, R.id.tv_name) + " " + text(a, R.id.tv_addr) + " " + text(a, R.id.tv_phone) + " "
                        + text(a, R.id.tv_create_time) + " " + text(a, R.id.tv_update_time) + " " + text(a, R.id.tv_photo_count));
        assertEquals("今天", text(a, R.id.tv_date_desc));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount()); // the hotel's one plain room

        click(a, R.id.tv_hotel_desc);
        Dialog desc = ShadowDialog.getLatestDialog();
        assertEquals("免费WiFi，24小时热水，提供早餐", text(desc.getWindow().getDecorView(), R.id.tv_desc));
        desc.dismiss();

        // Only these two map apps are installed, so the Gaode icon shows, Baidu's is hidden, and
        // the no-map hint is hidden.
        for (String name : new String[]{"com.autonavi.minimap", "com.google.android.apps.maps"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            shadowOf(a.getPackageManager()).installPackage(app);
        }
        click(a, R.id.tv_address);
        DialogFragment map = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("map");
        View v = map.getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_gaode).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.iv_baidu).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tv_no_map).getVisibility());
        click(v.findViewById(R.id.iv_gaode));
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("lat=39.9150&lon=116.4103"));
        click(v.findViewById(R.id.iv_google));
        assertEquals("google.navigation:q=39.9150,116.4103", shadowOf(a).getNextStartedActivity().getDataString());
        click(v.findViewById(R.id.iv_baidu_web));
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("http://api.map.baidu.com/marker?location=39.9150,116.4103"));
        map.dismiss();

        click(a, R.id.tv_support);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("010-65120001", text(call.getWindow().getDecorView(), R.id.tv_dialog_msg));
        click(call.findViewById(R.id.btn_dialog_sure));
        // Confirming the call dialog starts a dial intent for the hotel's number.
        assertEquals("tel:010-65120001", shadowOf(a).getNextStartedActivity().getDataString());

        // the date picker's default stay (today, one night) replaces the list's two nights
        click(a, R.id.view_date);
        // Committing the picker unchanged applies its default one-night stay, so the right-hand
        // date becomes tomorrow.
        click(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("date")).getView().findViewById(R.id.btn_commit));
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis() + DAY)), text(a, R.id.tv_date_right));

        tapRoom(a);
        // Logged out, tapping a room opens login instead of the room.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Backend.login("13800000001", "123456");
        tapRoom(a);
        Intent room = shadowOf(a).getNextStartedActivity();
        assertEquals(RoomDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("1001 101", room.getStringExtra("RoomID") + " " + room.getStringExtra("HotelID"));
        DatePickerDialogFragment.DateValue dates = (DatePickerDialogFragment.DateValue) room.getSerializableExtra("DateValue");
        // Adding half a day before dividing rounds the length to whole nights despite clock
        // shifts; for example (86400000 + 43200000) / 86400000 = 1.
        assertEquals(1, (dates.end.getTime() - dates.start.getTime() + DAY / 2) / DAY);
    }

    /** The map and date dialogs open while the screen is recreated (a rotation): the map still opens, the date picker closes and opens anew. */
    @Test
    public void dialogsOpenThroughARecreationOfTheHotelScreen() throws Exception {
        hotel("101", "false");
        click(shown.get(), R.id.tv_address);
        click(shown.get(), R.id.view_date);
        // Recreation rebuilds the activity; idling lets the restored fragments attach before they
        // are looked up.
        HotelDetailActivity a = shown.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("map")).getView().findViewById(R.id.iv_baidu_web));
        // The restored map dialog still builds the web link from the hotel's location and title.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("http://api.map.baidu.com/marker?location=39.9150,116.4103&title=%E4%BA%AC"));
        // The date picker is not restored after recreation, but can be opened again below.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("date"));
        click(a, R.id.view_date);
        click(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("date")).getView().findViewById(R.id.btn_commit));
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis() + DAY)), text(a, R.id.tv_date_right));
    }

    @Test
    public void anotherHotelWithNoSuchRoomsEmptiesTheRoomList() throws Exception {
        final HotelDetailActivity a = hotel("101", "false"); // one plain room
        // The new intent carries only a hotel id; its room list must empty because that hotel has
        // no rooms of the requested kind.
        a.onNewIntent(new Intent().putExtra("HotelId", "302")); // share rooms only
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 0;
            }
        });
    }

    @Test
    public void roomIsBookedForTheGuestPaidFromTheBalanceAndTheOrderShown() throws Exception {
        final RoomDetailActivity r = room("101", "false", "13800000001");
        assertEquals("高级大床房 大床1.8米 有窗 独立卫浴 可住2人，提供洗漱用品", text(r, R.id.tv_name) + " " + text(r, R.id.tv_bed)
                + " " + text(r, R.id.tv_window) + " " + text(r, R.id.tv_bathroom) + " " + text(r, R.id.tv_info));
        // The share-bean option is hidden when ShareFlag is "false".
        assertEquals(View.GONE, r.findViewById(R.id.cb_bean).getVisibility());
        SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日");
        assertEquals(day.format(new Date()) + " " + day.format(new Date(System.currentTimeMillis() + 2 * DAY)),
                text(r, R.id.tv_arrive) + " " + text(r, R.id.tv_leave));
        // Two nights at 388 gives 776, which a balance of 1500 fully covers.
        assertEquals("776 元 余额抵扣776元（余额1500元）", text(r, R.id.tv_final_price) + " "
                + text(r, R.id.tv_final_discount) + " " + text(r, R.id.cb_balance)); // 388 a night, two nights
        click(r, R.id.cb_balance);
        assertEquals("0 元（原价776元，已抵扣776元） 提交订单 ￥0", text(r, R.id.tv_final_price) + " "
                + text(r, R.id.tv_final_discount) + " " + text(r, R.id.btn_commit));

        // A name of only a space is rejected as missing; a 10-digit phone number is rejected as
        // invalid.
        guest(r, " ", "13900000009");
        click(r, R.id.btn_commit);
        assertEquals("请填写联系人姓名", Backend.toast());
        guest(r, "王五", "1390000000");
        click(r, R.id.btn_commit);
        assertEquals("请填写联系人电话", Backend.toast());
        // Neither rejected attempt may start a screen.
        assertNull(shadowOf(r).getNextStartedActivity());

        guest(r, "王五", "13900000009");
        click(r, R.id.btn_commit);
        Intent status = next(r);
        // Submitting paid from the balance finishes the room screen and opens the status screen.
        assertTrue(r.isFinishing());
        PayStatusActivity s = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("高级大床房 " + iso.format(new Date()) + " " + iso.format(new Date(System.currentTimeMillis() + 2 * DAY))
                + " 王五 13900000009", text(s, R.id.tv_room_name) + " " + text(s, R.id.tv_arrive) + " "
                + text(s, R.id.tv_leave) + " " + text(s, R.id.tv_connect_name) + " " + text(s, R.id.tv_connect_phone));
        // 1500 - 776 leaves 724.00 on the account.
        assertEquals("724.00", balance());
    }

    @Test
    public void shareBeansAndBalanceAreTakenOffThePriceAsTickedAndTheServerTakesWhatTheScreenShowed() throws Exception {
        RoomDetailActivity r = room("101", "true", "13800000001"); // 298 a night, beans take off 30; 800 beans, 10 to a yuan
        assertEquals(View.VISIBLE, r.findViewById(R.id.cb_bean).getVisibility());
        // Two nights at 298 gives 596; the bean discount is 60 (30 a night), less than the 80 yuan
        // that 800 beans are worth.
        assertEquals("596 共享豆抵扣60元（共80个） 余额抵扣596元（余额1500元）", text(r, R.id.tv_final_price) + " "
                + text(r, R.id.cb_bean) + " " + text(r, R.id.cb_balance));
        click(r, R.id.cb_bean);
        assertEquals("536 元（原价596元，已抵扣60元） 余额抵扣536元（余额1500元）", text(r, R.id.tv_final_price) + " "
                + text(r, R.id.tv_final_discount) + " " + text(r, R.id.cb_balance));
        click(r, R.id.cb_balance);
        assertEquals("0 元（原价596元，已抵扣596元）", text(r, R.id.tv_final_price) + " " + text(r, R.id.tv_final_discount));
        guest(r, "王五", "13900000009");
        click(r, R.id.btn_commit);
        next(r); // nothing left to pay
        GetCurrentUserMsgResp.DatasBean me = Backend.await(NetServer.getInstance().getCurrentUserMsg()).getOnNextEvents().get(0).getDatas();
        assertEquals("964.00 200", me.getAccountBalance() + " " + me.getShareBeans()); // 1500 - 536; 800 - 60 * 10
    }

    @Test
    public void paidByAlipayTheStoredOrderIsShownAndItsButtonGoesHome() throws Exception {
        RoomDetailActivity r = room("101", "false", "13800000001");
        guest(r, "王五", "13900000009");
        ((RadioButton) r.findViewById(R.id.rb_alipay)).setChecked(true);
        // answerPaid is static, so it is set back to false in finally, whatever happens, before
        // other tests run.
        PayTask.answerPaid(true);
        try {
            click(r, R.id.btn_commit);
            Intent status = next(r);
            assertEquals("支付成功", Backend.toast());
            // The status intent has no extras, so the status screen shows the order it reads from
            // storage.
            assertNull(status.getExtras());
            PayStatusActivity s = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
            assertEquals("高级大床房 王五 13900000009", text(s, R.id.tv_room_name) + " " + text(s, R.id.tv_connect_name)
                    + " " + text(s, R.id.tv_connect_phone));
            click(s, R.id.btn_commit);
            Intent home = shadowOf(s).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // These flags start a new task and clear the old one, so the booking screens are
            // closed.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags()); // the booking screens go
        } finally {
            PayTask.answerPaid(false);
        }
    }

    @Test
    public void unpaidOrUnaffordableBookingsStayOnTheRoom() throws Exception {
        final RoomDetailActivity r = room("101", "false", "13800000002"); // 200.00 to spend, 776 due
        guest(r, "李四", "13900000008");
        click(r, R.id.btn_commit); // no app chosen: the balance pays
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "余额不足".equals(Backend.toast());
            }
        });
        ((RadioButton) r.findViewById(R.id.rb_alipay)).setChecked(true);
        click(r, R.id.btn_commit);
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "支付失败".equals(Backend.toast());
            }
        });
        // Cleared first so the wait below can see it set by this payment attempt.
        WechatPayUtil.APP_ID = "";
        ((RadioButton) r.findViewById(R.id.rb_wechatpay)).setChecked(true);
        click(r, R.id.btn_commit);
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return WechatPayUtil.APP_ID.equals("wxstub0000000000"); // handed to WeChat, which can't pay
            }
        });
        // None of the three attempts opens a screen or closes the room, and the balance of 200.00
        // is untouched.
        assertNull(shadowOf(r).getNextStartedActivity());
        assertFalse(r.isFinishing());
        assertEquals("200.00", balance());
    }

    @Test
    public void aFailedPaymentShowsTheBalanceTheOrderLeft() throws Exception {
        final RoomDetailActivity r = room("101", "false", "13800000002"); // 200.00 to spend, 776 due
        guest(r, "李四", "13900000008");
        // Ticking the balance puts the whole 200 toward the order; after the failed payment, the
        // screen shows the balance as 0.
        click(r, R.id.cb_balance);
        ((RadioButton) r.findViewById(R.id.rb_alipay)).setChecked(true);
        click(r, R.id.btn_commit); // the order holds the 200, Alipay answers unpaid
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "余额抵扣0元（余额0元）".equals(text(r, R.id.cb_balance));
            }
        });
    }

    @Test
    public void newOrderIsSubmittedForTheContactAndPayInfoShowsAndPaysIt() throws Exception {
        Backend.login("13800000002", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOrderActivity.class)
                .putExtra("RoomID", "1001").putExtra("HotelID", "101").putExtra("DateValue", stay(2));
        NewOrderActivity n = Robolectric.buildActivity(NewOrderActivity.class, intent).setup().get();
        ((TextView) n.findViewById(R.id.name_et)).setText("赵六");
        ((TextView) n.findViewById(R.id.phone_et)).setText("13900000007");
        // Submitting here only creates the order; payment happens on the pay-info screen it opens.
        click(n, R.id.btn_commit);
        Intent info = next(n);
        assertEquals("下单成功", Backend.toast());
        final PayInfoActivity p = Robolectric.buildActivity(PayInfoActivity.class, info).setup().get();
        // Two nights at 388 gives 776.00, since no beans or balance were applied.
        assertEquals("776.00", text(p, R.id.tv_price)); // two nights, nothing taken off
        assertTrue(text(p, R.id.tv_remain_time).length() > 0);
        click(p, R.id.btn_commit);
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                // Paying from this screen only shows a toast; no screen is started.
                return "支付系统待接入".equals(Backend.toast());
            }
        });
    }
}
