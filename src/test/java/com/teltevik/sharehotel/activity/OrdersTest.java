/*
 * Drives the orders tab of MainActivity, OrderHistoryActivity and OrderDetailActivity under
 * Robolectric, against orders created straight through NetServer. Each test resets Backend, logs
 * in, books orders with book (paying from the balance or not), builds the screen and then waits
 * with Backend.until for rows to appear before asserting. The helpers firstRow,
 * loadMoreAfterAFailure and openedDetail carry the shared steps: wait for a row, page on past one
 * failed request, and check that a tapped row starts OrderDetailActivity with the order under the
 * OrderDetail extra. The MainActivity controller is kept in a field so tearDown can end it.
 */
package com.teltevik.sharehotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teltevik.sharehotel.Backend;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.fragment.OrderListFragment;
import com.teltevik.sharehotel.fragment.PersonInfoFragment;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.request.QueryOrdersEntity;
import com.teltevik.sharehotel.net.request.SubmitOrderMsgEntity;
import com.teltevik.sharehotel.net.response.QueryOrdersResp;
import com.teltevik.sharehotel.widget.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * The orders tab, the order history and the order detail, over orders booked as the room screen
 * books them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Set only by ordersTab and historyListsTheOrdersAndOpensOne, so it stays null in tests that
     * never build MainActivity, which tearDown checks for.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Runs before every test because each test books its own orders, changes statuses and logs
        // in by itself.
        Backend.reset();
    }

    /** The tabs' fragments are kept in statics: ending MainActivity lets the next one take them afresh. */
    @After
    public void tearDown() {
        // The controller takes the activity through pause, stop and destroy in lifecycle order.
        if (main != null) main.pause().stop().destroy();
    }

    /** Books a room of 京华共享酒店 for one night from 2030-01-day, as RoomDetailActivity does; pays from the balance. */
    private static String book(String room, int day, boolean pay) throws Exception {
        SubmitOrderMsgEntity e = new SubmitOrderMsgEntity();
        e.setHotelId("101");
        e.setRoomId(room);
        e.setCheckInUserName("王五");
        e.setCheckInUserPhone("13900000009");
        // %02d pads the day, so day 3 gives check-in 2030-01-03 and check-out 2030-01-04, the form
        // the list rows show.
        e.setReserveCheckInTime(String.format("2030-01-%02d", day));
        e.setReserveCheckOutTime(String.format("2030-01-%02d", day + 1));
        e.setRoomCount("1");
        e.setDiscountType("0");
        // The new order's id comes from the first response the submit call emitted; get(0) throws
        // if it emitted none.
        String id = Backend.await(NetServer.getInstance().submitOrder(e)).getOnNextEvents().get(0).getDatas().getOrderId();
        // Without payment the order keeps the created status that the list shows as 已创建.
        if (pay) Backend.await(NetServer.getInstance().payForOrder("0", id));
        return id;
    }

    /**
     * Looks the order up the way the list screens ask for it: page "1", agent type "0". Returns
     * null when the id is not on that page, so an empty id always gives null.
     */
    private static QueryOrdersResp.DatasBean order(String id) throws Exception {
        QueryOrdersEntity e = new QueryOrdersEntity();
        e.setAgentType("0");
        e.setPageNow("1");
        for (QueryOrdersResp.DatasBean b : Backend.await(NetServer.getInstance().queryOrders(e)).getOnNextEvents().get(0).getDatas())
            if (b.getOrderId().equals(id)) return b;
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the list's first child shows the hotel name and status joined by one space, for
     * example "京华共享酒店 已支付", then returns that child, so callers never read rows before the answer
     * has arrived.
     */
    private static View firstRow(final RecyclerView list, final String hotelAndStatus) throws Exception {
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() > 0 && hotelAndStatus.equals(text(list.getChildAt(0), R.id.tv_name) + " " + text(list.getChildAt(0), R.id.tv_status));
            }
        });
        return list.getChildAt(0);
    }

    /**
     * The returned Intent is what the tests read the OrderDetail extra from.
     */
    private static Intent openedDetail(Activity a, View row) {
        row.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Load more at the end fails once (the session has lapsed, 用户未登录), then, tried again, brings the list to count rows. */
    private static void loadMoreAfterAFailure(final RecyclerView list, final int count) throws Exception {
        // The result is thrown away, since an empty id matches no order; only the round trip
        // matters.
        order(""); // the server answers in turn: the screen's own requests have landed before this one
        String token = UserManager.getInstance().getToken();
        // The real token is kept aside, and the lapsed one makes the load-more request started by
        // the scroll fail.
        UserManager.getInstance().saveToken("lapsed");
        // Scrolling far past the end is what starts load more.
        list.scrollBy(0, 100000);
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "用户未登录".equals(Backend.toast());
            }
        });
        // With the token back, a small scroll up and down again starts load more a second time.
        // The wait ends when the adapter holds count items, for example 11 after a first page of
        // 10.
        UserManager.getInstance().saveToken(token);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** MainActivity on its third page, the orders tab; gives the tab's list. */
    private RecyclerView ordersTab() {
        // Kept in the field so tearDown destroys it; index 2 of the pager is the orders tab.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.vp_horizontal_ntb)).setCurrentItem(2);
        // Relies on newInstance handing back the same fragment the pager shows, as the tearDown
        // comment explains.
        return (RecyclerView) OrderListFragment.newInstance().getView().findViewById(R.id.recyclerview);
    }

    /**
     * Eleven orders: days 1 to 10 unpaid, day 11 paid. Page 1 shows ten with the day-11 order on
     * top. Page 2 then adds the one left, the day-1 order, which ends up last and is the one
     * opened.
     */
    @Test
    public void ordersTabPagesTheBookedOrdersAndOpensOne() throws Exception {
        Backend.login("13800000001", "123456");
        String oldest = book("1001", 1, false);
        for (int day = 2; day <= 10; day++) book("1001", day, false);
        book("1001", 11, true); // the newest, first on page 1
        final RecyclerView list = ordersTab();
        View row = firstRow(list, "京华共享酒店 已支付");
        assertEquals("2030-01-11 ~ 2030-01-12", text(row, R.id.tv_date));
        // A first page of ten leaves exactly one order for page 2, which is why
        // loadMoreAfterAFailure expects 11.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMoreAfterAFailure(list, 11); // page 2, the last one, below page 1
        list.scrollBy(0, 100000);
        row = list.getChildAt(list.getChildCount() - 1);
        // Name, status and date are joined as in firstRow. The date reads check-in ~ check-out.
        assertEquals("京华共享酒店 已创建 2030-01-01 ~ 2030-01-02", text(row, R.id.tv_name) + " " + text(row, R.id.tv_status) + " " + text(row, R.id.tv_date));
        Intent detail = openedDetail((Activity) list.getContext(), row);
        assertEquals(oldest, ((QueryOrdersResp.DatasBean) detail.getSerializableExtra("OrderDetail")).getOrderId());
    }

    @Test
    public void ordersTabShowsTheEmptyViewForAUserWithoutOrders() throws Exception {
        Backend.login("13800000002", "123456");
        // The empty view sits in the list's parent, not in the list, and this user has no orders.
        final View empty = ((View) ordersTab().getParent()).findViewById(R.id.empty_content);
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void historyListsTheOrdersAndOpensOne() throws Exception {
        Backend.login("13800000001", "123456");
        String id = book("1001", 3, true);
        // After status "3" the history row is expected to show 使用中.
        Backend.SERVER.setOrderStatus(id, "3");
        main = Robolectric.buildActivity(MainActivity.class).setup(); // the personal page's order entry opens it
        // The tap only records the intent. The test builds OrderHistoryActivity from that intent
        // itself.
        PersonInfoFragment.newInstance().getView().findViewById(R.id.rl_order).performClick();
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        View row = firstRow(history.recyclerview, "京华共享酒店 使用中");
        assertEquals("高级大床房", text(row, R.id.tv_room_name));
        assertEquals(id, ((QueryOrdersResp.DatasBean) openedDetail(history, row).getSerializableExtra("OrderDetail")).getOrderId());
    }

    @Test
    public void historyPagesOnBelowTheFirstPage() throws Exception {
        Backend.login("13800000001", "123456");
        // Eleven unpaid orders, one more than the first page holds.
        for (int day = 1; day <= 11; day++) book("1001", day, false);
        final OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        firstRow(history.recyclerview, "京华共享酒店 已创建");
        assertEquals(10, history.recyclerview.getAdapter().getItemCount());
        loadMoreAfterAFailure(history.recyclerview, 11);
    }

    @Test
    public void detailShowsTheOrderAndWhatItsStateHas() throws Exception {
        Backend.login("13800000001", "123456");
        String id = book("1001", 3, true);
        Backend.SERVER.setOrderStatus(id, "3");
        // The order passes through "3" and then "4", after which the check-in, check-out and beans
        // fields are expected to be filled.
        Backend.SERVER.setOrderStatus(id, "4");
        QueryOrdersResp.DatasBean o = order(id);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("OrderDetail", o)).setup().get();
        assertEquals("高级大床房", detail.tvRoomName.getText().toString());
        // The sign is matched by the drawable resource it was created from: room 1001 gets the
        // normal sign, 1002 below the share sign.
        assertEquals(R.drawable.ic_normal_sign_text, shadowOf(detail.ivNameSign.getDrawable()).getCreatedFromResId());
        // The fields are joined into one string so that a single mismatch shows all of them at
        // once.
        assertEquals("2030-01-03 2030-01-04 王五 13900000009 " + id + " " + o.getCreateTime(), detail.tvArrive.getText() + " "
                + detail.tvLeave.getText() + " " + detail.tvConnectName.getText() + " " + detail.tvConnectPhone.getText() + " "
                + detail.tvOrderId.getText() + " " + detail.tvCreateTime.getText());
        // complete: the hotel's check-in time, the booked check-out date and the beans earned
        assertTrue((detail.tvCheckin.getText() + " " + detail.tvCheckout.getText() + " " + detail.tvBeans.getText())
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d 2030-01-04 38"));
        // a paid share room not yet checked in: the share sign, and nothing to show there
        OrderDetailActivity paid = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("OrderDetail", order(book("1002", 5, true)))).setup().get();
        assertEquals(R.drawable.ic_share_sign_text, shadowOf(paid.ivNameSign.getDrawable()).getCreatedFromResId());
        assertEquals("-- -- --", paid.tvCheckin.getText() + " " + paid.tvCheckout.getText() + " " + paid.tvBeans.getText());
    }
}
