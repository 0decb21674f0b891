/*
 * Shows one hotel's detail screen: the hotel id, share flag and date range from the intent drive
 * two network requests. One request fills the image pager and the name, address, phone, opening
 * and renovation views. The other fills the bookable room list for that date range. The fields
 * mGetHotelMsgResp, pageList and mDateValue are shared between those callbacks and the click
 * handlers, so the address and description actions wait for the hotel response, and room taps use
 * whatever range mDateValue holds at that moment. Room taps require a stored user id and pass the
 * room's pricing fields and dates on to the room detail screen.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.comm.library.util.PhoneUtils;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.adapter.RoomListAdapter;
import com.teltevik.sharehotel.fragment.DatePickerDialogFragment;
import com.teltevik.sharehotel.fragment.MapDialogFragment;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.request.GetHotelRoomListEntity;
import com.teltevik.sharehotel.net.response.GetHotelMsgResp;
import com.teltevik.sharehotel.net.response.GetHotelRoomListResp;
import com.teltevik.sharehotel.widget.DialogUtil;
import com.teltevik.sharehotel.widget.DividerItemDecoration;
import com.teltevik.sharehotel.widget.RecyclerViewListner;
import com.teltevik.sharehotel.widget.UserManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.Subscriber;

public class HotelDetailActivity extends NativeBaseActivity {


    @BindView(R.id.vp_image)
    ViewPager vpImage;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_desc)
    TextView tvDateDesc;
    @BindView(R.id.tv_date_right)
    TextView tvDateRight;
    @BindView(R.id.tv_date_desc_right)
    TextView tvDateDescRight;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;

    // 酒店id
    String mHotelId;

    // 是否可分享
    String mShareFlag;

    // 酒店信息
    private GetHotelMsgResp mGetHotelMsgResp;

    // 入住日期
    DatePickerDialogFragment.DateValue mDateValue;

    //设置图片滚动的适配器
    private PagerAdapter mViewPagerAdapter;
    /**
     * Image paths relative to the server image folder. The pager reads its count and each page
     * from this list, so responses clear and refill it in place instead of replacing it.
     */
    List<String> pageList;

    // 可预订房间列表adapter
    private RoomListAdapter mRoomListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        ButterKnife.bind(this);
        // getHotelInfo reads mDateValue for the room query, so the DateValue extra is expected
        // alongside HotelId; setDateString then writes the same value back into mDateValue.
        Intent intent = getIntent();
        if (intent != null) {
            mHotelId = intent.getStringExtra("HotelId");
            mShareFlag = intent.getStringExtra("ShareFlag");
            mDateValue = (DatePickerDialogFragment.DateValue) intent.getSerializableExtra("DateValue");

            getHotelInfo();
            setDateString(mDateValue);

        }

        scrollView.smoothScrollTo(0,20);

        pageList = new ArrayList<>();
        // Each page inflates item_image and loads its picture from the fixed server prefix plus
        // the path at that position. The inflated view is both added to the container and returned
        // as the page key, which is why isViewFromObject compares by equality and destroyItem
        // removes that same view.
        mViewPagerAdapter=new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view.equals(object);
            }

            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view= LayoutInflater.from(HotelDetailActivity.this.getBaseContext()).inflate(R.layout.item_image,null,false);
                ImageView ivImage=(ImageView)view.findViewById(R.id.iv_image);
                Glide.with(HotelDetailActivity.this.getBaseContext()).load("http://www.hotel.example/ShareHotel/" + pageList.get(position)).into( ivImage);
                container.addView(view);
                return view;
            }
        };
        vpImage.setAdapter(mViewPagerAdapter);

        // 初始化可预订房间列表
        mRoomListAdapter = new RoomListAdapter(getApplicationContext(),new ArrayList<>());
        recyclerview.setAdapter(mRoomListAdapter);
        // Nested scrolling is off so the rows scroll together with the outer ScrollView rather
        // than separately inside it.
        recyclerview.setNestedScrollingEnabled(false);
        // 下拉刷新
        recyclerview.setPullRefreshEnabled(false);
        // 分割线
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL_LIST);
        // The divider thickness comes from the y1 dimension, truncated to whole pixels by the int
        // cast.
        dividerItemDecoration.setDividerWidth((int)getResources().getDimension(R.dimen.y1));
        recyclerview.addItemDecoration(dividerItemDecoration);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayout.VERTICAL,false));

        mRoomListAdapter.setOnItemClickListener(new RecyclerViewListner.OnItemClickListener() {
            @Override
            public void OnClick(int position, View view) {

                // checkLogin opens the login screen and returns false when no user id is stored,
                // so an anonymous tap leads to login and never to the room screen.
                if (checkLogin()){
                    // Every extra except the dates is read from the tapped row's item. The dates
                    // come from mDateValue, so a range picked on this screen travels with the
                    // room.
                    String hotelId = mRoomListAdapter.getItem(position).getHotelId();
                    String roomId = mRoomListAdapter.getItem(position).getId();
                    String oneHourShareBeans = mRoomListAdapter.getItem(position).getOneHourShareBeans();
                    String discountMaxHours = mRoomListAdapter.getItem(position).getDiscountMaxHours();
                    String offFee = mRoomListAdapter.getItem(position).getOffFee();
                    String shareBeansEnlargeMultiple = mRoomListAdapter.getItem(position).getShareBeansEnlargeMultiple();

                    Intent intent = new Intent(getApplicationContext(), RoomDetailActivity.class);
                    intent.putExtra("RoomID",roomId);
                    intent.putExtra("HotelID",hotelId);
                    intent.putExtra("OneHourShareBeans",oneHourShareBeans);
                    intent.putExtra("DiscountMaxHours",discountMaxHours);
                    intent.putExtra("offFee",offFee);
                    intent.putExtra("ShareBeansEnlargeMultiple",shareBeansEnlargeMultiple);
                    intent.putExtra("DateValue",mDateValue);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance replaces only the hotel id; the share flag and date range keep their
        // earlier values, and both requests run again with them.
        mHotelId = intent.getStringExtra("HotelId");
        getHotelInfo();
    }

    /**
     * 某些操作需要登陆之后才能进行
     */
    private boolean checkLogin(){
        boolean isLogin = true;
        // TextUtils.isEmpty treats both null and "" as logged out.
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())){
            isLogin = false;
            Intent intent = new Intent(HotelDetailActivity.this,LoginActivity.class);
            startActivity(intent);
        }
        return isLogin;
    }

    /**
     * 获取酒店信息
     */
    private void getHotelInfo() {
        // onNext refills the pager paths, updates the header views and keeps the response for the
        // address and description taps. onError and onCompleted do nothing, so a failed request
        // leaves the views as they were.
        NetServer.getInstance().getHotelMsg(mHotelId).subscribe(new Subscriber<GetHotelMsgResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetHotelMsgResp getHotelMsgResp) {

                mGetHotelMsgResp = getHotelMsgResp;

                pageList.clear();
                pageList.addAll(getHotelMsgResp.getImageDatas());

                mViewPagerAdapter.notifyDataSetChanged();
                // The label is the path count plus a suffix; three paths give "3" followed by 张.
                tvPhotoCount.setText(getHotelMsgResp.getImageDatas().size() + "张");
                tvName.setText(getHotelMsgResp.getDatas().getHotelName());
                tvAddr.setText(getHotelMsgResp.getDatas().getHotelAddress());
                tvPhone.setText(getHotelMsgResp.getDatas().getHotelPhone());

                // Both dates go through formatTime. An empty or missing time yields "", so only
                // the suffix is shown.
                tvCreateTime.setText(formatTime(mGetHotelMsgResp.getDatas().getHotelOpenTime()) + "开业");
                tvUpdateTime.setText(formatTime(mGetHotelMsgResp.getDatas().getHotelRenovationTime()) + "装修");

            }
        });

        // Room query dates are sent as yyyy-MM-dd, formatted with the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


        GetHotelRoomListEntity entity = new GetHotelRoomListEntity();

        // Only page "1" of rooms is requested; nothing in this screen asks for later pages.
        entity.setPageNow("1");
        entity.setBeginOnSaleTime( sdf.format(mDateValue.start));
        entity.setEndOnSaleTime( sdf.format(mDateValue.end));
        entity.setHotelId(mHotelId);
        entity.setShareFlag(mShareFlag);



        // The room list is replaced with each non-null response. onError does nothing, so the
        // previous rows stay on failure.
        NetServer.getInstance().getHotelRoomList(entity).subscribe(new Subscriber<GetHotelRoomListResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetHotelRoomListResp getHotelRoomListResp) {
                // A null response is dropped and the current rows remain.
                if (getHotelRoomListResp == null){
                    return;
                }
                // An empty room list empties the rows too, so no earlier hotel's rooms stay listed.
                if (getHotelRoomListResp.getDatas().isEmpty()){
                    mRoomListAdapter.setList(getHotelRoomListResp.getDatas());
                    return;
                }
                mRoomListAdapter.setList(getHotelRoomListResp.getDatas());
            }
        });
    }


    /**
     * 格式化时间
     */
    private String formatTime(String time){
        // Parses the time as year and month. If that fails, it falls back to the text before the
        // first space, and an empty or null input gives "".
        String result = "";
        if (TextUtils.isEmpty(time)){
            return result;
        }else{
            // DateFormat.parse(String) reads only the leading part, so a value shaped like
            // yyyy.MM.dd HH:mm comes back as yyyy.MM. Trailing text after the month is ignored.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM");
            try {
                result = sdf.format(sdf.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Reached when parsing threw. A value shaped like yyyy-MM-dd HH:mm:ss fails the
            // yyyy.MM pattern, so its yyyy-MM-dd part before the first space is returned, or the
            // whole string if it has no space.
            if (TextUtils.isEmpty(result)){
                time = time.indexOf(" ") < 0 ? time : time.substring(0,time.indexOf(" "));
                return time;
            }
            return result;

        }
    }


    /**
     * All five targets are wired through the generated binding's debouncing listener and
     * dispatched here by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_address, R.id.tv_support, R.id.view_date,R.id.tv_hotel_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address:
                if (mGetHotelMsgResp != null){
                    // HotelY goes first and HotelX second in the location array passed to the map
                    // dialog. Taps before the hotel response arrives are ignored.
                    String[] location = {mGetHotelMsgResp.getDatas().getHotelY(),mGetHotelMsgResp.getDatas().getHotelX()};
                    getSupportFragmentManager().beginTransaction().add(MapDialogFragment.getInstance(location,mGetHotelMsgResp.getDatas().getHotelName()),"map").commit();
                }
                break;
            case R.id.tv_support:
                // The number comes from tvPhone, so it holds the hotel phone only after the hotel
                // response has set that view.
                final String phone = tvPhone.getText().toString().trim();

                DialogUtil dialog = new DialogUtil(this);
                dialog.setTitle("拨打热线");
                dialog.setMessage(phone);
                dialog.setSureButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtils.dialPhone(HotelDetailActivity.this, phone);
                    }
                });
                dialog.setCancelButtonEnable(true);
                dialog.show();

                break;
            case R.id.view_date:
                // A picked range updates only mDateValue and the date labels. The room list keeps
                // its current rows, but later room taps carry the new range.
                Observer<DatePickerDialogFragment.DateValue> subscriber = new Observer<DatePickerDialogFragment.DateValue>() {
                    @Override
                    public void onCompleted() {
                        
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DatePickerDialogFragment.DateValue dateValue) {
                        setDateString(dateValue);
                    }
                };
                getSupportFragmentManager().beginTransaction().add(DatePickerDialogFragment.getInstance(subscriber),"date").commit();
                break;
            case R.id.tv_hotel_desc:
                if (mGetHotelMsgResp != null){
                    showHotelDesc();
                }
                break;
        }
    }


    /**
     * 设置日期相关
     */
    private void setDateString(DatePickerDialogFragment.DateValue dateValue){
        // Stored first so that room taps and later requests use this range.
        mDateValue = dateValue;
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        // 当前日期
        Calendar today = Calendar.getInstance();
        // 上方日期
        Calendar day = Calendar.getInstance();
        day.setTime(dateValue.start);

        tvDate.setText(sdf.format(dateValue.start));
        // Today is labelled 今天 when the start falls on the same day-of-year as now; any other day
        // gets its weekday name.
        if (today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)){
            tvDateDesc.setText("今天");
        }else{
            // The weekString array is indexed directly by Calendar.DAY_OF_WEEK, which runs from 1
            // (Sunday) to 7 (Saturday). Entry 0 is never read, so the array needs eight entries.
            tvDateDesc.setText(getResources().getStringArray(R.array.weekString)[day.get(Calendar.DAY_OF_WEEK)]);
        }

        day.setTime(dateValue.end);

        tvDateRight.setText(sdf.format(dateValue.end));
        // The end date always gets a weekday name and never the 今天 label.
        tvDateDescRight.setText(getResources().getStringArray(R.array.weekString)[day.get(Calendar.DAY_OF_WEEK)]);
    }

    private void showMap(){
    }

    /**
     * 查看酒店详情
     */
    private void showHotelDesc(){
        // Builds a dialog with no title and no confirm button; its single close button dismisses
        // it. Callers must ensure mGetHotelMsgResp is non-null, as onViewClicked does before
        // calling.
        final DialogUtil dialogUtil = new DialogUtil(this);
        dialogUtil.setTitleEnable(false);
        dialogUtil.setSureButtonEnable(false);
        dialogUtil.setCancelButtonEnable(true);
        dialogUtil.setCancelText("关闭");
        dialogUtil.setCancelButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtil.dismiss();
                    }
                });



        View view = LayoutInflater.from(this).inflate(R.layout.layout_hotel_desc,null);

        TextView tv_createTime = (TextView)view.findViewById(R.id.tv_create_time);
        TextView tv_updateTime = (TextView)view.findViewById(R.id.tv_update_time);
        TextView tv_desc = (TextView)view.findViewById(R.id.tv_desc);

        // These labels use the same formatTime conversion as the header, behind a label prefix.
        tv_createTime.setText("开业时间：" + formatTime(mGetHotelMsgResp.getDatas().getHotelOpenTime()));
        tv_updateTime.setText("装修时间：" + formatTime(mGetHotelMsgResp.getDatas().getHotelRenovationTime()));
        tv_desc.setText(mGetHotelMsgResp.getDatas().getHotelBaseInfo());

        dialogUtil.setContentView(view);
        dialogUtil.show();

    }

}
