/*
 * Runs StartUpActivity, GuideActivity and MainActivity under Robolectric against Backend.SERVER,
 * which is reset before each test. The splash tests set the server's version answer, then use next
 * to wait for either a started activity or a dialog, and check the update dialog's texts and
 * buttons. Within one test, the first splash goes to the guide and a later one goes straight to
 * MainActivity. The home tests grant location permission, set a last known GPS fix or leave it out
 * under the AppLauncher.CityGeocoder shadow, and check the four tabs, the saved city and the city
 * each hotel page searches in.
 */
package com.teltevik.sharehotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.comm.library.util.SpUtils;
import com.teltevik.sharehotel.AppLauncher;
import com.teltevik.sharehotel.Backend;
import com.teltevik.sharehotel.NativeApplication;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.adapter.MainAdapter;
import com.teltevik.sharehotel.fragment.NormalFragment;
import com.teltevik.sharehotel.fragment.OrderListFragment;
import com.teltevik.sharehotel.fragment.PersonInfoFragment;
import com.teltevik.sharehotel.fragment.ShareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The start as Android runs it: the splash with its update check, the first-run guide, and the
 * home screen with its four tabs and the located city.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    @Before
    public void setUp() {
        // Each test sets its own version answer, login and server state on top of this reset.
        Backend.reset();
    }

    /** What the splash leads to: the next activity started, or null when a dialog opened. */
    private static String next(final Activity splash) throws Exception {
        // A one-element array lets the anonymous Callable keep the intent it found, since captured
        // locals must be final.
        final Intent[] started = new Intent[1];
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity takes the intent off Robolectric's list, so it is stored
                // as it is found rather than asked for again. A dialog ends the wait with
                // started[0] still null.
                return (started[0] = shadowOf(splash).getNextStartedActivity()) != null || ShadowDialog.getLatestDialog() != null;
            }
        });
        return started[0] == null ? null : started[0].getComponent().getClassName();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The texts on screen under view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // AppLauncher.texts adds the texts under view to the list, which the tab-strip check
        // compares in order.
        AppLauncher.texts(view, texts);
        return texts;
    }

    /** The city a hotel page searches in. */
    private static String city(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.tv_subtitle)).getText().toString();
    }

    private static int hotels(Fragment page) {
        // Counts adapter items, not laid-out children, so hotels that are not on screen count too.
        return ((RecyclerView) page.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void aNewerVersionAsksToUpdateAndAForcedOneOnlyLetsTheUserLeave() throws Exception {
        // The second argument decides the dialog: with "0" cancel reads 取消 and goes on to the next
        // screen, with "1" it reads 退出 and only closes the splash.
        Backend.SERVER.setVersion("2", "0");
        StartUpActivity splash = Robolectric.setupActivity(StartUpActivity.class);
        // Null from next means a dialog opened instead of an activity.
        assertNull(next(splash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("更新提示", text(dialog, R.id.tv_dialog_title));
        assertEquals("首个版本", text(dialog, R.id.tv_dialog_msg));
        assertEquals("取消", text(dialog, R.id.btn_dialog_cancel));
        // Confirming starts an ACTION_VIEW intent. The screen that follows is checked only after
        // cancel.
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.btn_dialog_cancel).performClick(); // a first open: on to the guide
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Clears the first dialog so that getLatestDialog and next see only the second splash's
        // dialog.
        ShadowDialog.reset();
        Backend.SERVER.setVersion("2", "1");
        splash = Robolectric.setupActivity(StartUpActivity.class);
        assertNull(next(splash));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出", text(dialog, R.id.btn_dialog_cancel));
        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Leaving after a forced update starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aFailedUpdateCheckGoesOnAsWithoutAnUpdate() throws Exception {
        Backend.SERVER.setVersion("1.1", "0"); // no whole number
        assertEquals(GuideActivity.class.getName(), next(Robolectric.setupActivity(StartUpActivity.class)));
        // This second splash comes after the first one went to the guide, so it leads to
        // MainActivity instead.
        Backend.SERVER.stop(); // no answer at all
        assertEquals(MainActivity.class.getName(), next(Robolectric.setupActivity(StartUpActivity.class)));
    }

    @Test
    public void theFirstOpenShowsTheGuideAndLaterOnesTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NativeApplication);
        // The launch intent for the package must point at the splash, the same way in that Android
        // uses.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartUpActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(), next(Robolectric.setupActivity(StartUpActivity.class)));
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        // Commit starts MainActivity and finishes the guide. The splash after it goes straight to
        // MainActivity.
        guide.findViewById(R.id.btn_commit).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), next(Robolectric.setupActivity(StartUpActivity.class)));
    }

    @Test
    @Config(shadows = AppLauncher.CityGeocoder.class)
    public void theHomeScreenShowsFourTabsAndLoadsTheLocatedCity() throws Exception {
        Backend.login("13800000002", "123456"); // no "用户未登录" toast from the pages' requests
        // Permission is granted, but no last known location is set yet, so this first home screen
        // cannot locate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> unlocated = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits half a second, then idles the main looper so that anything posted meanwhile runs
        // before the toast is read.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败", Backend.toast());
        // the pages are single instances: they can join the next home screen once this one is gone
        unlocated.pause().stop().destroy();

        // A fix with no coordinates set; the test expects it to resolve under the CityGeocoder
        // shadow to city id "1", named 北京.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityController<MainActivity> located = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = located.get();
        assertEquals(Arrays.asList("存时房", "共享房", "订单", "个人"), texts(main.findViewById(R.id.ntb_horizontal)));
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_horizontal_ntb);
        MainAdapter pages = (MainAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount());
        // Pages run in tab order: 0 and 1 are the two hotel pages, 2 the orders list, 3 the
        // personal page.
        assertTrue(pages.getItem(0) instanceof NormalFragment && pages.getItem(1) instanceof ShareFragment
                && pages.getItem(2) instanceof OrderListFragment && pages.getItem(3) instanceof PersonInfoFragment);
        assertTrue(texts(pages.getItem(0).getView()).contains("城市"));
        // The city id is saved under LocationCityId, with "" as the default when absent. Waiting
        // for "1" there means the lookup is done before the name and the two pages' subtitles are
        // read.
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(SpUtils.get(RuntimeEnvironment.getApplication(), "LocationCityId", ""));
            }
        });
        assertEquals("北京", SpUtils.get(RuntimeEnvironment.getApplication(), "LocationCityName", ""));
        assertEquals("北京", city(pages.getItem(0)));
        assertEquals("北京", city(pages.getItem(1)));
        ((ViewGroup) main.findViewById(R.id.ntb_horizontal)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Back is consumed and starts a HOME intent, so MainActivity keeps running instead of
        // finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
        located.pause().stop().destroy();
    }

    /** A fast cold start: the city list and the location both arrive before the pager makes its pages. */
    @Test
    @Config(shadows = AppLauncher.CityGeocoder.class)
    public void aFastStartLeavesTheCityToPagesNotYetMade() throws Exception {
        Backend.login("13800000002", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        // Only create() runs, so the pager's pages have no views yet when the city arrives; start,
        // resume and visible follow after the wait.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).create();
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(SpUtils.get(RuntimeEnvironment.getApplication(), "LocationCityId", ""));
            }
        });
        final MainAdapter pages = (MainAdapter) ((ViewPager) start.get().findViewById(R.id.vp_horizontal_ntb)).getAdapter();
        // The share page still has no view here, which is the case under test: the city must reach
        // it once it is made.
        assertNull(pages.getItem(1).getView());
        start.start().resume().visible();
        Backend.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both pages having hotels means each made its view and searched. Their subtitles
                // must then show the city that arrived before they existed.
                return hotels(pages.getItem(0)) > 0 && hotels(pages.getItem(1)) > 0;
            }
        });
        assertEquals("北京", city(pages.getItem(0)));
        assertEquals("北京", city(pages.getItem(1)));
        start.pause().stop().destroy();
    }
}
