/*
 * Runs the hotel search screen. The top is a banner pager. Below it is a form for city, stay
 * dates, a price and star filter and a keyword, and then a paged hotel list. initUIViews sets the
 * stay to today and the next day and restores the stored location; when a location is stored, it
 * fetches page 1 at once. The city, date and price pickers only change fields (mProvince,
 * mDateValue, mStar, mMinPrice, mMaxPrice). getHotelList reads those fields when it builds each
 * request, so a new choice takes effect on the next search or page load. Tapping a hotel opens its
 * detail screen with the dates currently shown.
 */
package com.teltevik.sharehotel.fragment;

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

public class NormalFragment extends BaseFragment {
    /**
     * Held by newInstance, so one instance and its field values outlive any single view; cleared
     * in onDestroy, so a destroyed activity's fragment is not handed to the next one.
     */
    static NormalFragment fragment;

    /**
     * Filled by ButterKnife.bind in onCreateView through NormalFragment_ViewBinding; each id must
     * exist in the layout or binding throws.
     */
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

    private HotelListAdapter mAdapter;
    /**
     * The city being searched; its region is sent as the city id. Starts as a fresh model in
     * initUIViews and is replaced whole by a stored location or a picker result.
     */
    private ProvinceSortModel mProvince;
    /**
     * Check-in (start) and check-out (end) dates, set only through setDateString. Must be non-null
     * before getHotelList runs, since both dates are formatted there, and it is also handed to the
     * detail screen.
     */
    private DatePickerDialogFragment.DateValue mDateValue;
    //报价信息过滤
    private String mStar, mMinPrice, mMaxPrice;

    /**
     * Page to request next, counting from 1. Each successful response overwrites it with the
     * server's page number.
     */
    private int mPage = 1;
    /**
     * Taken from the last response; once mPage reaches it, load more is switched off.
     */
    private int mTotalPage = 1;

    PagerAdapter mViewPagerAdapter;
    /**
     * Banner image names that the pager adapter reads directly; each change must be followed by
     * notifyDataSetChanged.
     */
    List<String> pageList;

    public NormalFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the cached instance and creates it when there is none (first call, or the last one
     * was destroyed).
     */
    public static NormalFragment newInstance() {
        if (fragment == null) {
            fragment = new NormalFragment();
        }
        return fragment;
    }

    Unbinder unbinder;

    @Override
    public int getContentLayout() {
        return R.layout.frag_share;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache only while it still points at this instance, so destroying an older
        // instance never drops a newer one.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void initUIViews() {
        mProvince = new ProvinceSortModel();
        // The default stay is one night: start is now and end is the same clock time on the next
        // day.
        DatePickerDialogFragment.DateValue dateValue = new DatePickerDialogFragment.DateValue();
        Calendar calendar = Calendar.getInstance();
        dateValue.start = calendar.getTime();
        calendar.add(Calendar.DATE, 1);
        dateValue.end = calendar.getTime();
        // Must run before initAddress, which may call getHotelList and format mDateValue.
        setDateString(dateValue);
        initAddress();
        sivAddr.setOnClickListener(mOnClickListner);
        viewDate.setOnClickListener(mOnClickListner);
        tvPrice.setOnClickListener(mOnClickListner);
        btnCommit.setOnClickListener(mOnClickListner);
        // initBanner creates pageList and the adapter before getBanners can fill them.
        initBanner();
        initHotelList();
        getBanners();
    }

    private void initBanner() {
        pageList = new ArrayList<>();
        mViewPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so a key matches only
                // its own view.
                return view.equals(object);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent and then added to the container by hand. The stored
                // image name is appended to a fixed base path and loaded with Glide.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_image, null, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
                Glide.with(getActivity()).load("http://www.lodging.example/files/" + pageList.get(position)).into(imageView);
                container.addView(view);
                return view;
            }
        };
        vpImage.setAdapter(mViewPagerAdapter);
    }

    public void initAddress() {
        // Both the stored name and region must be non-empty; otherwise the address row is left
        // unchanged and nothing is fetched.
        String name = (String) SpUtils.get(AppContext.getInstance(), "LocationCityName", "");
        String region = (String) SpUtils.get(AppContext.getInstance(), "LocationCityId", "");
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(region)) {
            mProvince.setName(name);
            mProvince.setRegion(region);
            sivAddr.setSubTitle(mProvince.getName());
            // A new city always starts from the first page.
            mPage = 1;
            getHotelList();
        }
    }

    private void initHotelList() {
        // Starts empty; rows come only from getHotelList.
        mAdapter = new HotelListAdapter(getActivity(), new ArrayList<>(), HotelListAdapter.Type_Normal);
        mAdapter.setOnItemClickListener(new RecyclerViewListner.OnItemClickListener() {
            @Override
            public void OnClick(int position, View view) {
                Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
                intent.putExtra("HotelId", mAdapter.getHotelId(position));
                intent.putExtra("ShareFlag", "false");
                // Sends the dates currently shown, so the detail screen uses the same stay.
                intent.putExtra("DateValue", mDateValue);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(mAdapter);
        recyclerview.setNestedScrollingEnabled(false);
        // With pull refresh off, paging runs through load more, which raises mPage before each
        // fetch.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST);
        divider.setDividerWidth((int) getResources().getDimension(R.dimen.y1));
        recyclerview.addItemDecoration(divider);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getHotelList();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; getHotelList's error path steps it back.
                mPage++;
                getHotelList();
            }
        });
    }

    View.OnClickListener mOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.siv_addr:
                    Intent intent = new Intent(getActivity(), SelectProvinceActivity.class);
                    // Sends the stored city name, with mProvince's name as the fallback value.
                    intent.putExtra("cur_province", (String) SpUtils.get(AppContext.getInstance(), "LocationCityName", mProvince.getName()));
                    // Request code 101 is matched in onActivityResult.
                    startActivityForResult(intent, 101);
                    break;
                case R.id.view_date:
                    Observer<DatePickerDialogFragment.DateValue> dateSubscriber = new Observer<DatePickerDialogFragment.DateValue>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(DatePickerDialogFragment.DateValue dateValue) {
                            // Updates the labels and mDateValue only; the list is fetched again
                            // only on the next search or page load.
                            setDateString(dateValue);
                        }
                    };
                    getFragmentManager().beginTransaction().
                            add(DatePickerDialogFragment.getInstance(dateSubscriber), "date").
                            commit();
                    break;
                case R.id.tv_price:
                    Observer<PriceDialogFragment.PriceSelected> priceSubscriber = new Observer<PriceDialogFragment.PriceSelected>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(PriceDialogFragment.PriceSelected priceSelected) {
                            // Label example: no star with min 100 and max 300 shows 100-300; star
                            // 5 with the same range shows 5;100-300.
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
                    // Filters are cleared before the dialog opens. Closing it without a choice
                    // leaves no price or star filter and an empty label.
                    mStar = "";
                    mMinPrice = "";
                    mMaxPrice = "";
                    tvPrice.setText("");
                    getFragmentManager().beginTransaction().
                            add(PriceDialogFragment.getInstance(priceSubscriber), "price").
                            commit();
                    break;
                case R.id.btn_commit:
                    // A new search starts again from page 1.
                    mPage = 1;
                    getHotelList();
                    break;
            }
        }
    };

    private void setDateString(DatePickerDialogFragment.DateValue dateValue) {
        mDateValue = dateValue;
        // Month and day only, for display; requests use a separate yyyy-MM-dd format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(dateValue.start);
        tvDate.setText(dateFormat.format(dateValue.start));
        // When start falls on the current day of the year, it shows a fixed label instead of a
        // weekday name.
        if (calendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR)) {
            tvDateDesc.setText("今天");
        } else {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is used as the index directly,
            // so weekString needs entries through index 7.
            tvDateDesc.setText(getResources().getStringArray(R.array.weekString)[dateCalendar.get(Calendar.DAY_OF_WEEK)]);
        }
        dateCalendar.setTime(dateValue.end);
        tvDateRight.setText(dateFormat.format(dateValue.end));
        // The end date always shows its weekday, never the fixed label.
        tvDateDescRight.setText(getResources().getStringArray(R.array.weekString)[dateCalendar.get(Calendar.DAY_OF_WEEK)]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (data != null) {
                    // Replaces the whole model and updates only the subtitle; the list waits for
                    // the search button. With no result data, the old city stays.
                    mProvince = (ProvinceSortModel) data.getSerializableExtra("select_province");
                    sivAddr.setSubTitle(mProvince.getName());
                }
                break;
        }
    }

    public void getHotelList() {
        // The server takes yyyy-MM-dd dates, unlike the month-day display format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        GetHotelListEntity entity = new GetHotelListEntity();
        entity.setPageNow(String.valueOf(mPage));
        entity.setBeginOnSaleTime(dateFormat.format(mDateValue.start));
        entity.setEndOnSaleTime(dateFormat.format(mDateValue.end));
        entity.setCityId(mProvince.getRegion());
        // The keyword is read from the field when the request is built, trimmed.
        entity.setKeyWord(etKeyword.getText().toString().trim());
        entity.setShareFlag("false");
        entity.setMinPrice(mMinPrice);
        entity.setMaxPrice(mMaxPrice);
        entity.setStar(mStar);
        // A failed request leaves the list as it was; a failed load more is asked for again on the
        // next one.
        NetServer.getInstance().getHotelList(entity).subscribe(new Subscriber<GetHotelListResp>() {
            @Override
            public void onCompleted() {
                recyclerview.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                if (mPage > 1) {
                    mPage--;
                }
                recyclerview.loadMoreComplete();
            }

            @Override
            public void onNext(GetHotelListResp getHotelListResp) {
                if (getHotelListResp != null) {
                    // The page number follows the server. For example, asking for page 3 of 3
                    // gives pageNow 3, which is at least totalPage 3, so load more is turned off.
                    mTotalPage = getHotelListResp.getTotalPage();
                    mPage = getHotelListResp.getPageNow();
                    if (mPage >= mTotalPage) {
                        //加载全部
                        recyclerview.noMoreLoading();
                        recyclerview.loadMoreComplete();
                    }
                    // A later page is appended below the rows shown; page 1 replaces them, so a
                    // search that matches nothing empties the list. Only a null response hides it.
                    if (mPage > 1) {
                        mAdapter.addList(getHotelListResp.getDatas());
                    } else {
                        mAdapter.setList(getHotelListResp.getDatas());
                    }
                    recyclerview.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.setList(new ArrayList<>());
                    recyclerview.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getBanners() {
        NetServer.getInstance().queryBanner("0").subscribe(new Subscriber<QueryBannerResp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(QueryBannerResp queryBannerResp) {
                // Replaces the banners wholesale. Errors are ignored, so a failed request keeps
                // the old banners.
                pageList.clear();
                for (QueryBannerResp.DatasBean bean :
                        queryBannerResp.getDatas()) {
                    pageList.add(bean.getAdvertImageUrl());
                }
                mViewPagerAdapter.notifyDataSetChanged();
            }
        });
    }
}
