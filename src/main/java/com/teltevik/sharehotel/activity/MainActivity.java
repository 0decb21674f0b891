/*
 * Hosts the four-page main screen and finds which listed hotel city the user is in. getCitis
 * fetches the hotel city list and caches it as JSON. A Baidu LocationClient reports the current
 * city name. Each callback stores its result in a field and calls updateLocationCity, which
 * compares the two once both are set. onCreate starts both requests before initUI builds the pager
 * and tab bar, so either result may come back before or after the fragments have views.
 */
package com.teltevik.sharehotel.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.comm.library.ui.AppContext;
import com.comm.library.util.IntentUtils;
import com.comm.library.util.Logger;
import com.comm.library.util.SpUtils;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.adapter.MainAdapter;
import com.teltevik.sharehotel.fragment.NormalFragment;
import com.teltevik.sharehotel.fragment.OrderListFragment;
import com.teltevik.sharehotel.fragment.PersonInfoFragment;
import com.teltevik.sharehotel.fragment.ShareFragment;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.GetHotelCitisResp;
import com.teltevik.sharehotel.widget.BaiduMapUtil;
import com.teltevik.sharehotel.widget.ToastUtil;
import com.teltevik.sharehotel.widget.UserManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func2;
import rx.Subscriber;

public class MainActivity extends FragmentActivity {
    private LocationClient mLocationClient;
    private Gson mGson;
    private ShareFragment mShareFragment;
    private NormalFragment mNormalFragment;
    /**
     * Last city list from getCitis; it stays null until a response arrives, and updateLocationCity
     * waits for it.
     */
    private GetHotelCitisResp mGetHotelCitisResp;

    private Observable<GetHotelCitisResp> mSubCitis;
    private Observable<String> mSubLocation;
    /**
     * Located city name with everything from the first 市 removed; it must equal a list entry's
     * getCityName() exactly to match.
     */
    private String mLocationCityName;

    /**
     * Reverse-geocodes l into at most one Address; returns null when l is null or the lookup
     * throws.
     */
    private List<Address> getAddress(Location l) {
        List<Address> result = null;
        if (l != null) {
            //获取位置信息
            try {
                Geocoder gc = new Geocoder(this, Locale.getDefault());
                result = gc.getFromLocation(l.getLatitude(), l.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Requests the list with argument "1". Each response is cached under GetHotelCitisResp and
     * then matched again. onError is empty, so after a failure the previous list, or null, stays
     * in place.
     */
    private void getCitis() {
        NetServer.getInstance().getCityMsgList("1").subscribe(new Subscriber<GetHotelCitisResp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(GetHotelCitisResp getHotelCitisResp) {
                // Uses mGson, which initUI creates; onCreate calls initUI right after starting
                // this request.
                SpUtils.put(MainActivity.this, "GetHotelCitisResp", mGson.toJson(getHotelCitisResp));
                mGetHotelCitisResp = getHotelCitisResp;
                updateLocationCity();
            }
        });
    }

    /**
     * The listener stops this client after the first non-empty city, so locating ends there.
     */
    private void getLocation() {
        mLocationClient = new BaiduMapUtil(this).init(this);

        mLocationClient.registerLocationListener(new MyLocationListener());

        mLocationClient.start();
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        mGson = new GsonBuilder().create();
        final ViewPager viewPager = (ViewPager) findViewById(R.id.vp_horizontal_ntb);
        // Page order must follow the tab models below: normal, share, orders, person.
        List<Fragment> list = new ArrayList<>();
        mShareFragment = ShareFragment.newInstance();
        mNormalFragment = NormalFragment.newInstance();
        list.add(mNormalFragment);
        list.add(mShareFragment);
        list.add(OrderListFragment.newInstance());
        list.add(PersonInfoFragment.newInstance());
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // A limit of 3 with four pages keeps every page alive, so fragment views survive tab
        // switches.
        viewPager.setOffscreenPageLimit(3);
        getResources().getStringArray(R.array.default_preview);

        final NavigationTabBar navigationTabBar = (NavigationTabBar) findViewById(R.id.ntb_horizontal);
        final ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_index_index),
                        0xffEDEDED)
                        .title("存时房")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_index_share),
                        0xffEDEDED)
                        .title("共享房")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_index_normal),
                        0xffEDEDED)
                        .title("订单")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_index_person),
                        0xffEDEDED)
                        .title("个人")
                        .build()
        );
        navigationTabBar.setModels(models);
        navigationTabBar.setTitleSize(getResources().getDimensionPixelSize(R.dimen.x25));
        navigationTabBar.setBehaviorEnabled(true);
        // Links the tabs to the pager and starts on page 0, the normal page.
        navigationTabBar.setViewPager(viewPager, 0);

        // After 500 ms, showBadge() is called on each model in turn, 100 ms apart; e.g. the fourth model
        // at 500 + 3 * 100 = 800 ms.
        navigationTabBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < navigationTabBar.getModels().size(); i++) {
                    final NavigationTabBar.Model model = navigationTabBar.getModels().get(i);
                    navigationTabBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            model.showBadge();
                        }
                    }, i * 100);
                }
            }
        }, 500);
    }

    /**
     * 定位的城市和城市列表中匹配
     */
    private void updateLocationCity() {
        // Does nothing until both the city list and the located name are set. On the first exact
        // match it stores the city name and id and asks both fragments whose views are made to
        // reload their address; a page made later reads the stored city in its initUIViews.
        // With no match, LocationCityId is not written.
        if (mGetHotelCitisResp != null && mGetHotelCitisResp.getDatas() != null) {
            if (!TextUtils.isEmpty(mLocationCityName)) {
                for (GetHotelCitisResp.DatasBean bean : mGetHotelCitisResp.getDatas()) {
                    // Compared by exact string equality, so a located name that still carries a
                    // suffix does not match.
                    if (bean.getCityName().equals(mLocationCityName)) {
                        SpUtils.put(AppContext.getInstance(), "LocationCityName", bean.getCityName());
                        SpUtils.put(AppContext.getInstance(), "LocationCityId", bean.getId());
                        Logger.info("SharedPreUtil : " + mLocationCityName);
                        if (mShareFragment != null && mShareFragment.getView() != null) {
                            Logger.info("mShareFragment.getHotelList()");
                            mShareFragment.initAddress();
                        }
                        if (mNormalFragment != null && mNormalFragment.getView() != null) {
                            mNormalFragment.initAddress();
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        UserManager.getInstance().queryUserInfo();
        Observable.zip(mSubLocation, mSubCitis, new Func2<String, GetHotelCitisResp, Object>() {
            @Override
            public Object call(String s, GetHotelCitisResp getHotelCitisResp) {
                Logger.info("Observable.zip(mSubLocation, mSubCitis)");
                return null;
            }
        }).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                Logger.info("onCompleted");

            }

            @Override
            public void onError(Throwable e) {
                Logger.info("Throwable");
            }

            @Override
            public void onNext(Object o) {
                Logger.info("onNext");
            }
        });

        // The requests start before initUI, so updateLocationCity checks both fragments and their
        // views for null.
        getCitis();
        getLocation();
        initUI();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and starts IntentUtils.getHomeIntent(), so this activity is not
        // finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(IntentUtils.getHomeIntent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives Baidu location results. A non-empty city ends locating and triggers the match, and
     * some loc types are reported as failures.
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            String cityName = bdLocation.getCity();
            Logger.info("cityName : " + cityName);
            if (!TextUtils.isEmpty(cityName)) {
                if (!TextUtils.isEmpty(cityName)) {
                    // Cuts at the first 市: 杭州市 becomes 杭州. When 市 is missing or comes first (index
                    // 0), the name is kept whole.
                    int cityIndex = cityName.indexOf("市");
                    if (cityIndex > 0) {

                        cityName = cityName.substring(0, cityIndex);
                    }

                    // Written before any match, so LocationCityName can hold a city that is not in
                    // the list.
                    SpUtils.put(AppContext.getInstance(), "LocationCityName", cityName);
                }
                // Stopping here means no later fixes arrive. A list that loads afterwards still
                // matches, because getCitis's callback runs updateLocationCity with the stored
                // name.
                mLocationClient.stop();
                mLocationCityName = cityName;
                updateLocationCity();
            }

            // The three listed loc types show 定位失败 and set mSubLocation. This check runs even when
            // a city was already handled in the same callback.
            switch (bdLocation.getLocType()) {
                case 62:
                case 63:
                case 167:
                    ToastUtil.show("定位失败");
                    mSubLocation = Observable.just("");
                    break;
            }
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {

        }
    }
}
