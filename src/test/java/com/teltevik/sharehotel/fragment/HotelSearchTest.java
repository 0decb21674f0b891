/*
 * Drives MainActivity's two search tabs, the ordinary one and the share one, through the real
 * screens under Robolectric, with Backend.reset giving each test the same seed hotels. Each test
 * takes a tab's root view from the per-process fragment and fills its filters through the real
 * pickers. The city picker is a separate activity whose result is fed back by hand. Dates and
 * price are dialogs found by tag. The test then commits the query and polls the main looper with
 * shows until the list's hotel names match. Paging, pull-to-refresh and offline retries are driven
 * with scrolls and synthetic touch events.
 */
package com.teltevik.sharehotel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.comm.library.view.SideBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltevik.sharehotel.Backend;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.activity.HotelDetailActivity;
import com.teltevik.sharehotel.activity.MainActivity;
import com.teltevik.sharehotel.activity.SelectProvinceActivity;
import com.teltevik.sharehotel.adapter.HotelListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The two hotel search tabs of MainActivity and the city, date and price pickers they open,
 * against the backend replacement's seed hotels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HotelSearchTest {
    /** 广州's share hotels, page 1 and page 2 */
    private static final String GZ1 = "天河共享酒店 越秀共享酒店 海珠共享酒店 荔湾共享酒店 白云共享酒店 番禺共享酒店 黄埔共享酒店 花都共享酒店 南沙共享酒店 从化共享酒店";
    /**
     * The second page adds two rows to the ten of GZ1, so the unfiltered share search for 广州 ends
     * with twelve rows.
     */
    private static final String GZ2 = GZ1 + " 增城共享酒店 琶洲共享酒店";
    /**
     * A new controller is built in setUp and torn down in tearDown; a test that replaces it must
     * leave the new one in this field so tearDown destroys the live activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * The fragments' static instances outlive an activity, so they must be cleared before the
     * activity is built, or newInstance would hand back a tab from the previous test.
     */
    @Before
    public void setUp() throws Exception {
        // Backend is reset first so that the seed data and any verify codes are fresh before
        // MainActivity issues its first banner requests.
        Backend.reset();
        NormalFragment.fragment = null; // the tabs are kept per process; each test starts afresh
        ShareFragment.fragment = null;
        // setup() runs create, start and resume, so both tabs' views exist when the test body
        // starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Runs the full teardown so the activity and its fragments are destroyed before the next test
     * clears the statics.
     */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Idles the main looper after the click so that dialogs, fragment transactions and posted
     * callbacks settle before the caller looks at the screen.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Delegates to Backend.until, which by the doc of shows keeps running the main looper until
     * the condition returns true.
     */
    private static void until(Callable<Boolean> condition) throws Exception {
        Backend.until(condition);
    }

    /**
     * Uses newInstance as a lookup: after setUp it creates or returns the tab that MainActivity
     * already attached, and getView is its laid-out root.
     */
    private static View page(boolean share) {
        return (share ? ShareFragment.newInstance() : NormalFragment.newInstance()).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static HotelListAdapter hotels(View page) {
        return (HotelListAdapter) ((XRecyclerView) page.findViewById(R.id.recyclerview)).getAdapter();
    }

    /**
     * Joins the adapter's hotel names with single spaces; an empty adapter gives "", which is what
     * a search with no match is compared against.
     */
    private static String names(View page) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < hotels(page).getItemCount(); i++) names.append(hotels(page).getItem(i).getHotelName()).append(' ');
        return names.toString().trim();
    }

    /** Runs the main looper until the list shows these hotels. */
    private static void shows(final View page, final String names) throws Exception {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return names.equals(names(page));
            }
        });
    }

    /**
     * Counts the banner pages of the tab's ViewPager; the first test waits for both tabs to have
     * two, which shows their startup requests have come back.
     */
    private static int banners(View page) {
        return ((ViewPager) page.findViewById(R.id.vp_image)).getAdapter().getCount();
    }

    /**
     * Throws a NullPointerException if no fragment with this tag is shown, so callers must open
     * the dialog first.
     */
    private View dialog(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Returns the first match and throws IndexOutOfBoundsException when nothing carries the text,
     * so a missing day or star fails the test at once.
     */
    private static View find(View root, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, flags);
        return found.get(0);
    }

    /**
     * Formats today plus the offset as yyyy-MM-dd, the content description that the date dialog's
     * day cells are found by; Locale.US keeps the digits ASCII.
     */
    private static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** Opens the city picker from the page, returns the picker screen (its list loaded). */
    private SelectProvinceActivity openCities(View page) throws Exception {
        // The click only records an intent on the shadow activity; the picker is then built from
        // that peeked intent, which stays queued for choose to consume.
        click(page.findViewById(R.id.siv_addr));
        final SelectProvinceActivity picker = Robolectric.buildActivity(SelectProvinceActivity.class,
                shadowOf(main).peekNextStartedActivity()).setup().get();
        // The list is filled asynchronously, and the seed data has three cities, so a count of 3
        // means loading is done.
        until(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = picker.findViewById(R.id.list_view);
                return list.getAdapter() != null && list.getAdapter().getCount() == 3;
            }
        });
        return picker;
    }

    private void pickCity(View page, String city) throws Exception {
        choose(openCities(page), city);
    }

    /**
     * Clicks every row whose text equals the city; the picker must finish on that click, and its
     * result intent is then delivered to MainActivity as a RESULT_OK result for the intent it
     * started.
     */
    private void choose(SelectProvinceActivity picker, String city) {
        ListView list = picker.findViewById(R.id.list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (city.equals(cityAt(list, i))) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        // Fails here if no row matched, because nothing else would finish the picker.
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cityAt(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
    }

    /**
     * Opens the date dialog, taps the check-in and check-out cells by offset from today, then
     * confirms; from and to are day offsets such as 2 and 4.
     */
    private void pickDates(View page, int from, int to) throws Exception {
        click(page.findViewById(R.id.view_date));
        View dialog = dialog("date");
        click(find(dialog, day(from), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        click(find(dialog, day(to), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        click(dialog.findViewById(R.id.btn_commit));
    }

    /**
     * A down, move and up at a fixed y of 200 with zero timestamps, so the slider sees one
     * straight drag from one x to the other.
     */
    private static void drag(View v, float from, float to) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 200, 0));
    }

    /** Picks the star (when given) and drags the slider to the price steps from..to (0, 100, ... 500, 不限). */
    private void pickPrice(View page, String star, int from, int to) throws Exception {
        click(page.findViewById(R.id.tv_price));
        View dialog = dialog("price");
        if (star != null) click(find(dialog, star, View.FIND_VIEWS_WITH_TEXT));
        View slider = dialog.findViewById(R.id.at_dragView);
        // The width less 160 is split into six equal steps, and each drag ends mid-step; for
        // example a width of 760 gives a step of 100, so from=1 lands at 150 and to=3 at 350.
        int step = (slider.getWidth() - 160) / 6;
        // The first drag starts 80 pixels in from the left edge and the second 80 pixels in from
        // the right edge.
        drag(slider, 80, step * from + step / 2);
        drag(slider, slider.getWidth() - 80, step * to + step / 2);
        click(dialog.findViewById(R.id.btn_commit));
    }

    /** A finger's slow swipe up the part of the list on screen, from its bottom to its top. */
    private void swipeUp(View list) {
        // The visible rect is in window coordinates, which is what the decor view expects, so the
        // gesture goes through the whole view hierarchy as a real finger's would.
        Rect seen = new Rect();
        list.getGlobalVisibleRect(seen);
        View screen = main.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seen.centerX(), seen.bottom - 10, 0));
        // Ten moves 100 ms apart, each going up a tenth of (height − 20); a visible height of 620
        // gives 60 pixels per move, and the up comes at 3000 ms, so the swipe is slow.
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, seen.centerX(), seen.bottom - 10 - (seen.height() - 20) * i / 10, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, seen.centerX(), seen.top + 10, 0));
    }

    /** Whether this hotel's name, in its row of the list, is wholly on screen. */
    private static boolean inView(View list, String hotel) {
        // Matches by the name's text and checks only the first view found.
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, hotel, View.FIND_VIEWS_WITH_TEXT);
        Rect seen = new Rect();
        // A visible rect shorter than the view means that the row is clipped by the list's edge or
        // by the screen.
        return !found.isEmpty() && found.get(0).getGlobalVisibleRect(seen) && seen.height() == found.get(0).getHeight();
    }

    /**
     * Covers both tabs in one flow: filters set on each, the first share page, paging on scroll,
     * the detail intent of an appended row, and a search with no match.
     */
    @Test
    public void aCitysHotelsAreQueriedInBothTabsAndPagedOn() throws Exception {
        // Both views come from the fragments attached by setUp; the banners are awaited first so
        // that their responses don't arrive during the later steps.
        final View normal = page(false), share = page(true);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return banners(normal) == 2 && banners(share) == 2;
            }
        });
        pickCity(normal, "广州");
        pickCity(share, "广州");
        assertEquals("广州", text(share, R.id.tv_subtitle));
        pickDates(share, 2, 4);
        pickPrice(share, null, 1, 3);
        assertEquals("100-300", text(share, R.id.tv_price));

        // The normal tab carries only the city, yet it lists one hotel, while the share tab with
        // its dates and 100-300 price lists a full page of ten.
        click(normal.findViewById(R.id.btn_commit));
        shows(normal, "天河共享酒店");
        click(share.findViewById(R.id.btn_commit));
        shows(share, "天河共享酒店 越秀共享酒店 海珠共享酒店 荔湾共享酒店 白云共享酒店 番禺共享酒店 黄埔共享酒店 花都共享酒店 南沙共享酒店 从化共享酒店");

        // scrolling the share tab to its end loads page 2 (of 2), which the list appends
        ((ViewPager) main.findViewById(R.id.vp_horizontal_ntb)).setCurrentItem(1, false);
        ((XRecyclerView) share.findViewById(R.id.recyclerview)).scrollBy(0, 5000);
        // Only one row is appended here; the share tab's filters are still in force, unlike the
        // unfiltered GZ2.
        shows(share, GZ1 + " 增城共享酒店");

        ((XRecyclerView) share.findViewById(R.id.recyclerview)).scrollBy(0, 5000); // on to the row appended
        ((XRecyclerView) share.findViewById(R.id.recyclerview)).getLayoutManager().findViewByPosition(10).performClick();
        // The row at position 10 is the eleventh, the one appended from page 2, and its click
        // starts the detail activity with its id, the share flag and the chosen stay.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("311", detail.getStringExtra("HotelId"));
        assertEquals("true", detail.getStringExtra("ShareFlag"));
        // The DateValue extra carries the dates picked earlier, so both days are formatted and
        // compared as one string.
        DatePickerDialogFragment.DateValue dates = (DatePickerDialogFragment.DateValue) detail.getSerializableExtra("DateValue");
        assertEquals(day(2) + day(4), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dates.start) + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dates.end));

        // a keyword no hotel has: the empty answer empties the list
        ((TextView) normal.findViewById(R.id.et_keyword)).setText("不存在");
        // Reuses the normal tab; the keyword is the only thing changed, and the list must clear
        // rather than keep the earlier row.
        click(normal.findViewById(R.id.btn_commit));
        shows(normal, "");
    }

    /**
     * Keeps the tabs of the first activity, destroys it and builds another, then checks that
     * newInstance no longer returns those tabs.
     */
    @Test
    public void aNewHomeScreenGetsNewTabsNotTheDestroyedOnes() throws Exception {
        // Calls newInstance before the destroy so that these are the instances tied to the
        // activity from setUp.
        NormalFragment normal = NormalFragment.newInstance();
        ShareFragment share = ShareFragment.newInstance();
        // The destroy runs here, and the new controller replaces the field so that tearDown
        // destroys the live activity, not this dead one.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotSame(normal, NormalFragment.newInstance());
        assertNotSame(share, ShareFragment.newInstance());
    }

    @Test
    public void aSwipeBringsEveryRowOfTheShareListIntoViewAndItsEndLoadsTheNextPage() throws Exception {
        View share = guangzhouShareList();
        View list = share.findViewById(R.id.recyclerview);
        // Swipes at most 20 times, which bounds the loop if the row never comes fully into view.
        for (int i = 0; i < 20 && !inView(list, "从化共享酒店"); i++) swipeUp(list);
        assertTrue(inView(list, "从化共享酒店")); // the 10th row
        swipeUp(list); // on to the end
        shows(share, GZ2); // page 2 below page 1
    }

    /** The share tab, shown, with Guangzhou's first page listed. */
    private View guangzhouShareList() throws Exception {
        View share = page(true);
        pickCity(share, "广州");
        ((ViewPager) main.findViewById(R.id.vp_horizontal_ntb)).setCurrentItem(1, false);
        click(share.findViewById(R.id.btn_commit));
        shows(share, GZ1);
        return share;
    }

    /** A pull of 150dp down the list at its top. */
    private static void pull(XRecyclerView list) {
        list.scrollBy(0, -5000);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 310, 0));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndAPullOrANewSearchStartsAtPage1() throws Exception {
        View share = guangzhouShareList();
        XRecyclerView list = share.findViewById(R.id.recyclerview);
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the original NetworkInfo so that it can be put back after the offline step.
        NetworkInfo mobile = net.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        list.scrollBy(0, 5000); // offline: page 2 fails
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // Scrolls up a little and back down so that the list reaches its end afresh and asks for
        // more again.
        list.scrollBy(0, -100);
        list.scrollBy(0, 5000);
        shows(share, GZ2);
        // Each pull must drop page 2 and show only page 1, and scrolling afterwards must load page
        // 2 again, which shows the page counter is back at 1.
        for (int i = 0; i < 2; i++) { // each pull reloads page 1, and the list pages on again
            pull(list);
            shows(share, GZ1);
            list.scrollBy(0, 5000);
            shows(share, GZ2);
        }
        // A new search with the same filters also starts over at page 1.
        click(share.findViewById(R.id.btn_commit));
        shows(share, GZ1);
    }

    @Test
    public void thePickerListsTheCitiesByPinyinJumpsByLetterAndReturnsTheChoice() throws Exception {
        View normal = page(false);
        pickCity(normal, "上海");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // so the list shows where it jumped
        SelectProvinceActivity picker = openCities(normal);
        ListView list = picker.findViewById(R.id.list_view);
        // The three seed cities appear in pinyin order, not in the order their characters sort.
        assertEquals("北京 广州 上海", cityAt(list, 0) + " " + cityAt(list, 1) + " " + cityAt(list, 2));
        // The current-city view is the first child of fl_main's first child; its second child
        // holds the city's name.
        ViewGroup current = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.fl_main)).getChildAt(0)).getChildAt(0);
        assertEquals("上海", ((TextView) current.getChildAt(1)).getText().toString()); // the city chosen before

        SideBar bar = picker.findViewById(R.id.sidrbar);
        // 18.5 of 27 is the middle of the 19th of 27 equal slots down the bar's height, the slot
        // the existing comment names as S.
        float s = bar.getHeight() * 18.5f / 27; // "S"
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, s, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, s, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Without the touch-mode change above, a ListView in touch mode doesn't report a
        // selection, so this position could not be read.
        assertEquals(2, list.getSelectedItemPosition());

        choose(picker, "北京");
        assertEquals("北京", text(normal, R.id.tv_subtitle));
        click(normal.findViewById(R.id.btn_commit));
        shows(normal, "京华共享酒店 中关村商务酒店");
    }

    @Test
    public void aPickedStayShowsItsDayLabelsAndARefusedOneIsNotOffered() throws Exception {
        View normal = page(false);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is used directly as the index
        // into weekString.
        String[] week = main.getResources().getStringArray(R.array.weekString);
        SimpleDateFormat shown = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        // The check-in side shows today's month and day in the default locale, followed by 今天.
        assertEquals(shown.format(day.getTime()) + "今天", text(normal, R.id.tv_date) + text(normal, R.id.tv_date_desc));
        day.add(Calendar.DATE, 1);
        // After add(1) the day is tomorrow; the checkout side's label is its weekday.
        assertEquals(week[day.get(Calendar.DAY_OF_WEEK)], text(normal, R.id.tv_date_desc_right));

        click(normal.findViewById(R.id.view_date));
        View dialog = dialog("date"), commit = dialog.findViewById(R.id.btn_commit);
        // The default stay of tonight to tomorrow is already complete, so Commit is shown as soon
        // as the dialog opens.
        assertEquals(View.VISIBLE, commit.getVisibility()); // tonight to tomorrow, ready at once
        click(find(dialog, day(1), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        // Tapping a day starts a new stay with only check-in chosen, so Commit is hidden.
        assertEquals(View.GONE, commit.getVisibility());
        click(find(dialog, day(40), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)); // more than 30 days: refused
        assertEquals(View.GONE, commit.getVisibility());
        // After the refusal the first tap is still the check-in, so the next tap completes the
        // stay.
        assertTrue(find(dialog, day(1), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).isSelected()); // the first day stays
        click(find(dialog, day(3), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION));
        click(commit);
        // Commit dismisses the dialog, so the tag no longer finds a fragment.
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("date"));
        // The day was tomorrow, so adding 2 gives today+3, the checkout tapped; subtracting 2 then
        // gives today+1, the check-in.
        day.add(Calendar.DATE, 2);
        assertEquals(shown.format(day.getTime()) + week[day.get(Calendar.DAY_OF_WEEK)], text(normal, R.id.tv_date_right) + text(normal, R.id.tv_date_desc_right));
        day.add(Calendar.DATE, -2);
        assertEquals(shown.format(day.getTime()) + week[day.get(Calendar.DAY_OF_WEEK)], text(normal, R.id.tv_date) + text(normal, R.id.tv_date_desc));
    }

    @Test
    public void aStarAndPriceRangeAreShownAndBoundTheQueryUntilCleared() throws Exception {
        View share = page(true);
        pickCity(share, "北京");
        // Steps 0 to 6 span the whole slider, whose last step is shown as 不限 for no upper bound.
        pickPrice(share, "四星", 0, 6);
        assertEquals("四星;0-不限", text(share, R.id.tv_price));
        click(share.findViewById(R.id.btn_commit));
        shows(share, "京华共享酒店");
        pickPrice(share, "三星", 0, 6);
        click(share.findViewById(R.id.btn_commit));
        shows(share, "后海舒适客栈");
        // The query shows 京华 again even though 三星 was ticked last time, so opening the dialog must
        // have dropped the earlier star.
        pickPrice(share, null, 2, 3); // no star ticked this time: the range alone bounds the query
        assertEquals("200-300", text(share, R.id.tv_price));
        click(share.findViewById(R.id.btn_commit));
        shows(share, "京华共享酒店");

        // reopening clears the filter; leaving the dialog without a choice keeps it clear
        click(share.findViewById(R.id.tv_price));
        assertEquals("", text(share, R.id.tv_price));
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("price")).getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(share.findViewById(R.id.btn_commit));
        shows(share, "京华共享酒店 后海舒适客栈");

        // a star ticked, then the app left and come back to: the tick is gone, and so is the star
        click(share.findViewById(R.id.tv_price));
        click(find(dialog("price"), "四星", View.FIND_VIEWS_WITH_TEXT));
        controller.pause().resume();
        click(dialog("price").findViewById(R.id.btn_commit));
        assertEquals("0-不限", text(share, R.id.tv_price));
    }
}
