/*
 * Runs a shared-hotel search screen. initUIViews sets a date range of today to tomorrow and the
 * stored located city, then routes the address, date, price and search controls to one click
 * listener, and sets up the banner pager and the paged hotel list. Each filter control only
 * updates its field and its label. getHotelList reads those fields and the keyword box to build
 * every request, and uses mPage to decide whether a response replaces or appends rows. Pull
 * refresh, load more, the search button and initAddress all lead to getHotelList.
 */
package com.teltevik.sharehotel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.comm.library.ui.AppContext;
import com.comm.library.ui.BaseFragment;
import com.comm.library.util.Logger;
import com.comm.library.util.SpUtils;
import com.comm.library.view.SettingItemView;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.activity.HotelDetailActivity;
import com.teltevik.sharehotel.activity.SelectProvinceActivity;
import com.teltevik.sharehotel.adapter.HotelListAdapter;
import com.teltevik.sharehotel.fragment.selectProvice.view.ProvinceSortModel;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.request.GetHotelListEntity;
import com.teltevik.sharehotel.net.response.GetHotelListResp;
import com.teltevik.sharehotel.net.response.QueryBannerResp;
import com.teltevik.sharehotel.widget.DividerItemDecoration;
import com.teltevik.sharehotel.widget.RecyclerViewListner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.Subscriber;

/**
 * Hotel search screen for shared hotels. Every list request carries the share flag "true" and
 * filters by the city in mProvince, the stay dates in mDateValue, the keyword field and the chosen
 * star and price range. A banner pager sits above the list.
 */
public class ShareFragment extends BaseFragment {

    /**
     * Once set, newInstance hands out this same object for every later call, until onDestroy
     * clears it, so a destroyed activity's fragment is not handed to the next one.
     */
    static ShareFragment fragment;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.siv_addr)
    SettingItemView sivAddr;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_desc)
    TextView tvDateDesc;
    @BindView(R.id.view_date)
    View viewDate;
    @BindView(R.id.tv_date_right)
    TextView tvDateRight;
    @BindView(R.id.tv_date_desc_right)
    TextView tvDateDescRight;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    List<String> pageList;
    Unbinder unbinder;
    private HotelListAdapter mAdapter;
    /**
     * Page counter starting at 1. Pull refresh and a new search reset it, load more increments it
     * (a failed one steps it back), and each list response overwrites it with the server's pageNow.
     */
    private int mPage = 1;
    /**
     * Total page count from the last list response. When mPage reaches it, load more is switched
     * off.
     */
    private int mTotalPage = 1;
    private PagerAdapter mViewPagerAdapter;
    /**
     * Stay dates shared by the request, the date labels and the detail screen. getHotelList
     * dereferences it, so setDateString must run before any request.
     */
    private DatePickerDialogFragment.DateValue mDateValue;
    /**
     * City filter. getHotelList sends its region as the city id. The province picker replaces it,
     * and the new city applies only on the next request.
     */
    private ProvinceSortModel mProvince;
    /**
     * Star and price filters. They stay null until the price dialog is first opened and are sent
     * as-is on every request.
     */
    private String mStar;
    private String mMinPrice;
    private String mMaxPrice;
    /**
     * Handles every filter control. The address, date and price branches only change state and
     * labels, and only the search button starts a request.
     */
    View.OnClickListener mOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Observer listener;
            switch (v.getId()) {
                case R.id.siv_addr:
                    Intent intent = new Intent(getActivity(),
                            SelectProvinceActivity.class);
                    // The picker receives the stored located city name, with the current province
                    // name as the fallback argument. Request code 101 is the one onActivityResult
                    // checks.
                    intent.putExtra("cur_province", (String) SpUtils.get(AppContext.getInstance(), "LocationCityName", mProvince.getName()));
                    startActivityForResult(intent, 101);
                    break;
                case R.id.view_date:
                    // The date dialog reports its choice through onNext. Completion and errors are
                    // ignored, so the old dates stay unless a value arrives.
                    listener = new Observer<DatePickerDialogFragment.DateValue>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(DatePickerDialogFragment.DateValue o) {
                            setDateString(o);
                        }
                    };
                    getFragmentManager().beginTransaction()
                            .add(DatePickerDialogFragment.getInstance(listener), "date").commit();
                    break;
                case R.id.tv_price:
                    listener = new Observer<PriceDialogFragment.PriceSelected>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(PriceDialogFragment.PriceSelected priceSelected) {
                            // The label shows "star;min-max", or just "min-max" when no star is
                            // checked. For example, an empty star with 100 and 300 shows
                            // "100-300".
                            mStar = priceSelected.mRadioButtonCheck;
                            mMinPrice = priceSelected.mRangeStart;
                            mMaxPrice = priceSelected.mRangeEnd;
                            if (TextUtils.isEmpty(mStar)) {
                                tvPrice.setText(mMinPrice + "-" + mMaxPrice);
                            } else {
                                tvPrice.setText(mStar + ";" + mMinPrice + "-" + mMaxPrice);
                            }
                        }
                    };
                    // Opening the dialog clears the previous star and price. The next search goes
                    // without them unless the dialog reports a new choice.
                    mStar = "";
                    mMinPrice = "";
                    mMaxPrice = "";
                    tvPrice.setText("");
                    getFragmentManager().beginTransaction()
                            .add(PriceDialogFragment.getInstance(listener), "price").commit();
                    break;
                case R.id.btn_commit:
                    // A new search starts from page 1, so its response replaces the shown rows
                    // instead of appending.
                    mPage = 1;
                    getHotelList();
                    break;
            }
        }
    };

    /**
     * Replaces pageList with the image paths from the banner response and tells the pager to
     * rebuild. It needs initBanner to have created pageList and the adapter first, and a failed
     * query leaves the banners unchanged.
     */
    private void getBanners() {
        NetServer.getInstance().queryBanner("1")
                .subscribe(new Subscriber<QueryBannerResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QueryBannerResp resp) {
                        // Clearing first keeps a repeated query from duplicating banners.
                        pageList.clear();
                        for (QueryBannerResp.DatasBean bean : resp.getDatas()) {
                            pageList.add(bean.getAdvertImageUrl());
                        }
                        mViewPagerAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initBanner() {
        pageList = new ArrayList<>();

        mViewPagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is inflated without a parent, then added to the container by hand. The
                // view itself is returned as the page key, which isViewFromObject and destroyItem
                // rely on.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_image, null, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
                // pageList holds paths relative to the server folder, and the full image address
                // is built by prefixing them.
                Glide.with(getActivity())
                        .load("http://www.app-server.example/ShareHotel/" + pageList.get(position))
                        .into(imageView);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view.equals(object);
            }
        };
        vpImage.setAdapter(mViewPagerAdapter);
    }

    /**
     * 初始化酒店列表
     */
    private void initHotelList() {
        // The adapter starts empty and is filled by getHotelList responses.
        mAdapter = new HotelListAdapter(getActivity(), new ArrayList<>(), HotelListAdapter.Type_Share);
        mAdapter.setOnItemClickListener(new RecyclerViewListner.OnItemClickListener() {
            @Override
            public void OnClick(int pos, View view) {
                Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
                // The detail screen gets the tapped hotel's id, the currently selected dates and
                // the share flag, so it shows the same stay as the search.
                intent.putExtra("HotelId", mAdapter.getHotelId(pos));
                intent.putExtra("DateValue", mDateValue);
                intent.putExtra("ShareFlag", "true");
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(mAdapter);
        // Nested scrolling is off because the list sits inside scrollView.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingMoreEnabled(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDividerWidth((int) getResources().getDimension(R.dimen.y1));
        recyclerview.addItemDecoration(decoration);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page, and onNext appends it. If the request fails, onError
                // steps the counter back.
                mPage++;
                getHotelList();
            }

            @Override
            public void onRefresh() {
                // Refresh asks for page 1 again, which replaces the list.
                mPage = 1;
                getHotelList();
            }
        });
    }

    public static ShareFragment newInstance() {
        if (fragment == null) {
            fragment = new ShareFragment();
        }
        return fragment;
    }

    /**
     * Stores the range and writes the month/day labels for both ends. The start gets a fixed label
     * when its day of year equals today's and a weekday name otherwise, and the end always gets a
     * weekday name. weekString is indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to
     * 7 for Saturday, so a Monday start reads index 2.
     */
    private void setDateString(DatePickerDialogFragment.DateValue dateValue) {
        mDateValue = dateValue;
        SimpleDateFormat simpleFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.setTime(dateValue.start);
        tvDate.setText(simpleFormat.format(dateValue.start));
        if (today.get(Calendar.DAY_OF_YEAR) == start.get(Calendar.DAY_OF_YEAR)) {
            tvDateDesc.setText("今天");
        } else {
            tvDateDesc.setText(getResources().getStringArray(R.array.weekString)[start.get(Calendar.DAY_OF_WEEK)]);
        }
        // The same Calendar is reused for the end date so its weekday can be read.
        start.setTime(dateValue.end);
        tvDateRight.setText(simpleFormat.format(dateValue.end));
        tvDateDescRight.setText(getResources().getStringArray(R.array.weekString)[start.get(Calendar.DAY_OF_WEEK)]);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_share;
    }

    /**
     * 获取分享的酒店列表
     */
    public void getHotelList() {
        Logger.info("getHotelList");
        // Dates go to the server as yyyy-MM-dd. For example, a start on the 5th of March is sent
        // as the year followed by -03-05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        GetHotelListEntity getHotelListEntity = new GetHotelListEntity();
        getHotelListEntity.setPageNow(String.valueOf(mPage));
        getHotelListEntity.setBeginOnSaleTime(sdf.format(mDateValue.start));
        getHotelListEntity.setEndOnSaleTime(sdf.format(mDateValue.end));
        getHotelListEntity.setCityId(mProvince.getRegion());
        // The keyword is trimmed, so a box holding only spaces sends an empty keyword.
        getHotelListEntity.setKeyWord(etKeyword.getText().toString().trim());
        getHotelListEntity.setShareFlag("true");
        getHotelListEntity.setMinPrice(mMinPrice);
        getHotelListEntity.setMaxPrice(mMaxPrice);
        getHotelListEntity.setStar(mStar);

        NetServer.getInstance().getHotelList(getHotelListEntity)
                .subscribe(new Subscriber<GetHotelListResp>() {
                    @Override
                    public void onCompleted() {
                        // Both spinners are stopped because the request may have come from either
                        // pull refresh or load more.
                        recyclerview.refreshComplete();
                        recyclerview.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list stays as it was; a failed load more is asked for again on the
                        // next one.
                        if (mPage > 1) {
                            mPage--;
                        }
                        recyclerview.refreshComplete();
                        recyclerview.loadMoreComplete();
                    }

                    @Override
                    public void onNext(GetHotelListResp resp) {
                        if (resp != null) {
                            // mPage takes the server's page number rather than the requested one.
                            // For example, with 3 total pages, a response for page 3 turns load
                            // more off.
                            mTotalPage = resp.getTotalPage();
                            mPage = resp.getPageNow();
                            if (mPage >= mTotalPage) {
                                recyclerview.noMoreLoading();
                                recyclerview.loadMoreComplete();
                            }
                            // A later page is appended below the rows shown; page 1 replaces them,
                            // so a search that matches nothing empties the list. Only a null
                            // response hides it.
                            if (mPage > 1) {
                                mAdapter.addList(resp.getDatas());
                            } else {
                                mAdapter.setList(resp.getDatas());
                            }
                            recyclerview.setVisibility(View.VISIBLE);
                        } else {
                            // A null response clears the rows and hides the list.
                            mAdapter.setList(new ArrayList<>());
                            recyclerview.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Applies the stored located city only when both its name and id are present, then runs a
     * page-1 search. Otherwise mProvince keeps whatever it held.
     */
    public void initAddress() {
        String locationCityName = (String) SpUtils.get(AppContext.getInstance(), "LocationCityName", "");
        String locationCityId = (String) SpUtils.get(AppContext.getInstance(), "LocationCityId", "");
        if (!TextUtils.isEmpty(locationCityName) && !TextUtils.isEmpty(locationCityId)) {
            mProvince.setName(locationCityName);
            mProvince.setRegion(locationCityId);
            sivAddr.setSubTitle(mProvince.getName());
            mPage = 1;
            getHotelList();
        }
    }

    @Override
    public void initUIViews() {
        // Order matters here. mProvince and the default dates must exist before initAddress,
        // because initAddress may call getHotelList, which reads both.
        mProvince = new ProvinceSortModel();
        DatePickerDialogFragment.DateValue date = new DatePickerDialogFragment.DateValue();
        Calendar instance = Calendar.getInstance();
        date.start = instance.getTime();
        // Calendar.add rolls the month and year, so a start on the 31st of December gives an end
        // on the 1st of January.
        instance.add(Calendar.DATE, 1);
        date.end = instance.getTime();
        setDateString(date);
        initAddress();
        sivAddr.setOnClickListener(mOnClickListner);
        viewDate.setOnClickListener(mOnClickListner);
        tvPrice.setOnClickListener(mOnClickListner);
        btnCommit.setOnClickListener(mOnClickListner);
        // initBanner creates pageList and the pager adapter, and must come before getBanners,
        // whose response fills them.
        initBanner();
        initHotelList();
        getBanners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (data != null) {
                    ProvinceSortModel province = (ProvinceSortModel) data.getSerializableExtra("select_province");
                    if (province != null) {
                        // Only a non-null province from the picker replaces the filter. A
                        // cancelled pick or missing extra keeps the old city, and no request is
                        // sent here.
                        mProvince = province;
                        sivAddr.setSubTitle(mProvince.getName());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the layout the base class inflated. Every handler
        // above relies on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance is cleared only when it is this object, so a newer instance stored
        // since then is kept.
        if (fragment == this) {
            fragment = null;
        }
    }
}
