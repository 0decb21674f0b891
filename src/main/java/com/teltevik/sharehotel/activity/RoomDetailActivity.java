/*
 * Shows a hotel room's photos, facilities and price for a chosen stay, lets the user offset the
 * price with account balance and beans, then submits the order and starts payment. onCreate reads
 * the room, hotel, dates and bean rate from the launching Intent and starts loading the room with
 * getRoomInfo; onResume refreshes the user's holdings with getUserInfo. Those loads, date picks
 * and checkbox toggles all end in updatePriceDisplay, which recomputes every price label from the
 * shared fields mPriceOneDay, mBookDays, mBeansOneDay, mTotalBalance and mTotalBeans. submitOrder
 * chains order creation into a payment request, then either opens PayStatusActivity directly or
 * runs Alipay or WeChat Pay first.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melvalix.pay.PaySdk;

import com.bumptech.glide.Glide;
import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.comm.library.util.Constants;
import com.comm.library.util.SpUtils;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.fragment.DatePickerDialogFragment;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.request.SubmitOrderMsgEntity;
import com.teltevik.sharehotel.net.response.GetCurrentUserMsgResp;
import com.teltevik.sharehotel.net.response.GetHotelRoomMsgResp;
import com.teltevik.sharehotel.net.response.PayForOrderResp;
import com.teltevik.sharehotel.net.response.SubmitOrderMsgResp;
import com.teltevik.sharehotel.widget.AlipayUtil;
import com.teltevik.sharehotel.widget.ToastUtil;
import com.teltevik.sharehotel.widget.UserManager;
import com.teltevik.sharehotel.widget.WechatPayUtil;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

public class RoomDetailActivity extends NativeBaseActivity {

    /**
     * Pay type codes sent as payWay to payForOrder; balance stays in effect when neither radio
     * button is checked.
     */
    public static final String PAYTYPE_BALANCE = "0";
    public static final String PAYTYPE_ALIPAY = "1";
    public static final String PAYTYPE_WECHAT = "2";
    /**
     * The discount type built in submitOrder takes the same values 0 to 3: balance adds 1 and
     * beans add 2.
     */
    public static final String PayOnlineOnly = "0";
    public static final String PayWithBalance = "1";
    public static final String PayWithBeans = "2";
    public static final String PayBalanceAndBeans = "3";

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_name_sign)
    ImageView ivNameSign;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;

    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.view_date)
    LinearLayout viewDate;
    @BindView(R.id.tv_bed_count)
    TextView tvBedCount;
    @BindView(R.id.tv_net)
    TextView tvNet;
    @BindView(R.id.tv_bathroom)
    TextView tvBathroom;
    @BindView(R.id.tv_bed)
    TextView tvBed;
    @BindView(R.id.tv_window)
    TextView tvWindow;

    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Scroll target used by submitOrder when the contact name or phone fails validation.
     */
    @BindView(R.id.tv_order_info)
    View tvOrderInfo;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.cb_bean)
    CheckBox cbBeans;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechatpay)
    RadioButton rbWechatpay;

    @BindView(R.id.tv_final_discount)
    TextView tvFinalDiscount;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Image file names from the room response; the pager adapter appends each one to a fixed base
     * path.
     */
    private List<String> pageList;
    private String hotelId;
    private String roomId;
    private PagerAdapter mViewPagerAdapter;

    // 支付方式 支付宝/微信
    private String payWay = PAYTYPE_BALANCE;
    /**
     * Stay dates; must be non-null before setDateString, dateDiff or submitOrder dereference start
     * and end.
     */
    private DatePickerDialogFragment.DateValue mDateValue;
    // 我拥有的余额和共享豆
    private long mTotalBalance = 0;
    /**
     * Beans already converted to yuan: the raw bean count divided by shareBeansEnlargeMultiple, so
     * 125 beans at 10 per yuan give 12.
     */
    private long mTotalBeans = 0;

    /*一天可抵扣的共享豆*/
    private long mBeansOneDay = 0;
    // hotel一晚不打折的价格
    private long mPriceOneDay = 0;
    // 下了几天的订单
    private int mBookDays = 1;
    /**
     * Beans per yuan; keeps 10 unless both rate extras arrive in the Intent, and a value of 0
     * makes mTotalBeans 0.
     */
    private int shareBeansEnlargeMultiple = 10;
    /**
     * Kept from the flatMap step so the payment callbacks and startPaySuccess can reach the
     * created order.
     */
    private SubmitOrderMsgResp mSubmitOrderMsgResp;

    @OnClick({R.id.btn_commit, R.id.view_date, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submitOrder();
                break;
            case R.id.view_date:
                // The picker reports its choice through onNext, which replaces the dates and
                // recomputes the price; errors and completion are ignored.
                Observer<DatePickerDialogFragment.DateValue> listener = new Observer<DatePickerDialogFragment.DateValue>() {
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
                // A new picker fragment tagged "date" is added on every tap of the date row.
                getSupportFragmentManager().beginTransaction().add(DatePickerDialogFragment.getInstance(listener), "date").commit();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Shared by both checkboxes, so toggling either one recomputes the deduction and final price.
     */
    CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            updatePriceDisplay();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detail);
        ButterKnife.bind(this);

        setToolbarTitle("个人");

        // Focus moves to the button and off both text fields so neither field starts focused.
        btnCommit.requestFocus();
        nameEt.clearFocus();
        phoneEt.clearFocus();

        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getStringExtra("RoomID");
            hotelId = intent.getStringExtra("HotelID");
            // These two extras are read but their values are discarded.
            intent.getStringExtra("OneHourShareBeans");
            intent.getStringExtra("DiscountMaxHours");
            String beansOneDayString = intent.getStringExtra("offFee");
            String enlargeMultipleString = intent.getStringExtra("ShareBeansEnlargeMultiple");
            // offFee is the most yuan beans take off a night, ShareBeansEnlargeMultiple the beans to a
            // yuan. Both values are taken only when both extras are present; otherwise the defaults
            // stay at 10 and 0. The float parse followed by an int cast drops any fraction, so "12.5"
            // becomes 12.
            if (!TextUtils.isEmpty(enlargeMultipleString) && !TextUtils.isEmpty(beansOneDayString)) {
                shareBeansEnlargeMultiple = (int) Float.parseFloat(enlargeMultipleString);
                mBeansOneDay = (int) Float.parseFloat(beansOneDayString);
            }
            // setDateString dereferences this value at once, so the DateValue extra is required.
            mDateValue = (DatePickerDialogFragment.DateValue) intent.getSerializableExtra("DateValue");
            setDateString(mDateValue);
            getRoomInfo();
        }

        pageList = new ArrayList<>();
        // Each page inflates its own image view and loads one pageList entry into it; the count
        // follows pageList.
        mViewPagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object returned by instantiateItem is the inflated view itself, so
                // identity is plain equality.
                return view.equals(object);
            }

            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View item = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_image, null, false);
                ImageView ivImage = (ImageView) item.findViewById(R.id.iv_image);
                Glide.with(getBaseContext()).load("http://www.hotel-server.example/images/" + pageList.get(position)).into(ivImage);
                container.addView(item);
                return item;
            }
        };

        vpImage.setAdapter(mViewPagerAdapter);

        // Does nothing on change; the chosen pay method is read from the group only when the order
        // is submitted.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            }
        });

        // Fills holdings from the cached user before the onResume refresh. AccountBalance "58.9"
        // becomes 58; ShareBeans "125" is cast to 125 before dividing by 10, giving 12.
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getDatas() != null) {
            GetCurrentUserMsgResp.DatasBean datasBean = UserManager.getInstance().getUserInfo().getDatas();
            mTotalBalance = (int) Float.parseFloat(datasBean.getAccountBalance());
            if (shareBeansEnlargeMultiple == 0) {
                mTotalBeans = 0;
            } else {
                mTotalBeans = (long) Float.parseFloat(datasBean.getShareBeans()) / shareBeansEnlargeMultiple;
            }
            updatePriceDisplay();
        }

        // Attached after the first price display, so only user toggles from here on trigger
        // recalculation.
        cbBalance.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbBeans.setOnCheckedChangeListener(mOnCheckedChangeListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after a payment app closes, so balance and
        // beans stay current.
        getUserInfo();

    }

    private void getRoomInfo() {
        // Network errors are ignored and the screen keeps whatever it showed before.
        NetServer.getInstance().getHotelRoomMsg(roomId).subscribe(new Subscriber<GetHotelRoomMsgResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }


            @Override
            public void onNext(GetHotelRoomMsgResp getHotelRoomMsgResp) {
                if (getHotelRoomMsgResp == null || getHotelRoomMsgResp.getDatas() == null) {
                    return;
                }

                // The image list is replaced only when the response has images; otherwise earlier
                // pages stay.
                if (!getHotelRoomMsgResp.getImageDatas().isEmpty()) {
                    pageList.clear();
                    pageList.addAll(getHotelRoomMsgResp.getImageDatas());
                    mViewPagerAdapter.notifyDataSetChanged();
                    tvPhotoCount.setText(getHotelRoomMsgResp.getImageDatas().size() + "张");
                }

                tvName.setText(getHotelRoomMsgResp.getDatas().getRoomName());
                // Only rooms flagged "1" show the beans checkbox; for others it is hidden, though
                // its checked state still feeds the totals.
                if (getHotelRoomMsgResp.getDatas().getIsShare().equals("1")) {
                    cbBeans.setVisibility(View.VISIBLE);
                    ivNameSign.setImageResource(R.drawable.ic_share_sign_text);
                } else {
                    cbBeans.setVisibility(View.GONE);
                    ivNameSign.setImageResource(R.drawable.ic_normal_sign_text);
                }

                // Nightly price truncated to whole yuan, matching the integer totals in
                // updatePriceDisplay.
                mPriceOneDay = (int) getHotelRoomMsgResp.getDatas().getRoomPrice();
                if (!TextUtils.isEmpty(getHotelRoomMsgResp.getDatas().getNetworkType())) {
                    tvNet.setText(getHotelRoomMsgResp.getDatas().getNetworkType());
                }
                if (!TextUtils.isEmpty(getHotelRoomMsgResp.getDatas().getBathroom())) {
                    tvBathroom.setText(getHotelRoomMsgResp.getDatas().getBathroom());
                }
                if (!TextUtils.isEmpty(getHotelRoomMsgResp.getDatas().getBedType())) {
                    tvBed.setText(getHotelRoomMsgResp.getDatas().getBedType());
                }
                if (!TextUtils.isEmpty(getHotelRoomMsgResp.getDatas().getIfWindow())) {
                    tvWindow.setText(getHotelRoomMsgResp.getDatas().getIfWindow());
                }
                if (!TextUtils.isEmpty(getHotelRoomMsgResp.getDatas().getRoomDetail())) {
                    tvInfo.setText(getHotelRoomMsgResp.getDatas().getRoomDetail());
                }
                updatePriceDisplay();
            }
        });
    }

    private void setDateString(DatePickerDialogFragment.DateValue dateValue) {
        mDateValue = dateValue;
        // Dates are shown in a year-month-day pattern for the device locale; submitOrder formats
        // them again as yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateValue.start);
        tvArrive.setText(format.format(dateValue.start));
        calendar.setTime(dateValue.end);
        tvLeave.setText(format.format(dateValue.end));
        dateDiff();
        updatePriceDisplay();
    }

    /**
     * Counts whole 24-hour spans, truncating: start to end 2 days 23 hours apart gives 2, and a
     * span under 24 hours gives 0, which makes the price 0.
     */
    public void dateDiff() {
        long diff = mDateValue.end.getTime() - mDateValue.start.getTime();
        mBookDays = (int) (diff / (24 * 60 * 60 * 1000));
    }

    /**
     * Example: 200 a night for 2 nights is 400; balance 300 gives usableBalance 300; 50 beans a
     * night gives 100, capped by holdings 80 to 80. With both boxes checked the deduction is 380
     * and the final price 20.
     */
    private void updatePriceDisplay() {
        long originalPrice = mPriceOneDay * mBookDays;
        long usableBalance = originalPrice < mTotalBalance ? originalPrice : mTotalBalance;

        long roomBeans = mBeansOneDay * mBookDays;
        roomBeans = roomBeans > mTotalBeans ? mTotalBeans : roomBeans;
        roomBeans = roomBeans > originalPrice ? originalPrice : roomBeans;
        cbBeans.setText(getResources().getString(R.string.str_cb_beans_more, roomBeans,
                mTotalBeans));

        // When balance plus beans exceed the total and beans are checked, the balance label shows
        // only what the beans leave: balance 350 and beans 80 on 400 show 320.
        if (usableBalance + roomBeans > originalPrice) {
            if (cbBeans.isChecked()) {
                cbBalance.setText(getResources().getString(R.string.str_cb_balance,
                        originalPrice - roomBeans, mTotalBalance));
            } else {
                cbBalance.setText(getResources().getString(R.string.str_cb_balance,
                        usableBalance, mTotalBalance));
            }
        } else {
            cbBalance.setText(getResources().getString(R.string.str_cb_balance,
                    usableBalance, mTotalBalance));
        }

        // The sum is capped at the total: 350 plus 80 on 400 becomes 400, so the final price never
        // goes below 0.
        long deduction = 0;
        if (cbBalance.isChecked()) {
            deduction = deduction + usableBalance;
        }
        if (cbBeans.isChecked()) {
            deduction = deduction + roomBeans;
        }
        deduction = deduction < originalPrice ? deduction : originalPrice;
        // With no deduction only the currency unit is shown instead of the discount breakdown.
        if (deduction == 0) {
            tvFinalDiscount.setText("元");
        } else {
            tvFinalDiscount.setText(getResources().getString(R.string.str_final_price_discount,
                    originalPrice, deduction));
        }
        tvFinalPrice.setText(originalPrice - deduction + "");
        btnCommit.setText(getResources().getString(R.string.str_submit_price,
                originalPrice - deduction));
    }

    /**
     * Validates the contact fields, encodes the chosen discounts, builds the order request and
     * starts the submit-then-pay chain.
     */
    private void submitOrder() {
        String nameString = nameEt.getText().toString().trim();
        String phoneString = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(nameString)) {
            ToastUtil.show("请填写联系人姓名");
            nameEt.requestFocus();
            scrollView.smoothScrollTo((int) tvOrderInfo.getX(), (int) tvOrderInfo.getY());
            return;
        }
        // The phone needs at least 11 characters after trimming; the characters themselves are not
        // checked.
        if (TextUtils.isEmpty(phoneString) || phoneString.length() < 11) {
            ToastUtil.show("请填写联系人电话");
            phoneEt.requestFocus();
            scrollView.smoothScrollTo((int) tvOrderInfo.getX(), (int) tvOrderInfo.getY());
            return;
        }
        // A checked box adds its bit only when the user holds some of it: balance 1, beans 2, both
        // 3.
        int discount = 0;
        if (cbBalance.isChecked() && mTotalBalance != 0) {
            discount = discount + 1;
        }
        if (cbBeans.isChecked() && mTotalBeans != 0) {
            discount = discount + 2;
        }

        // payWay changes only for a checked radio button; otherwise it keeps its previous value.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_alipay:
                payWay = PAYTYPE_ALIPAY;
                break;
            case R.id.rb_wechatpay:
                payWay = PAYTYPE_WECHAT;
                break;
            default:
                break;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SubmitOrderMsgEntity submitOrderMsgEntity = new SubmitOrderMsgEntity();
        submitOrderMsgEntity.setHotelId(hotelId);
        submitOrderMsgEntity.setRoomId(roomId);
        submitOrderMsgEntity.setCheckInUserName(nameString);
        submitOrderMsgEntity.setCheckInUserPhone(phoneString);
        submitOrderMsgEntity.setReserveCheckInTime(format.format(mDateValue.start));
        submitOrderMsgEntity.setReserveCheckOutTime(format.format(mDateValue.end));
        // Every order books a single room.
        submitOrderMsgEntity.setRoomCount("1");
        submitOrderMsgEntity.setDiscountType(String.valueOf(discount));

        // throttleFirst passes the first response and drops any others within the throttle window;
        // flatMap stores the order and requests payment for its id with payWay; ProgressSubscriber
        // shows progress while this runs.
        NetServer.getInstance().
                submitOrder(submitOrderMsgEntity).
                throttleFirst(Constants.throttleMillis, TimeUnit.MILLISECONDS).
                flatMap(new Func1<SubmitOrderMsgResp, Observable<PayForOrderResp>>() {
                    @Override
                    public Observable<PayForOrderResp> call(SubmitOrderMsgResp submitOrderMsgResp) {
                        mSubmitOrderMsgResp = submitOrderMsgResp;
                        return NetServer.getInstance().
                                payForOrder(payWay,
                                        submitOrderMsgResp.getDatas().getOrderId());
                    }
                }).
                subscribe(new ProgressSubscriber<PayForOrderResp>(this, true,
                        new SubscriberCallback<PayForOrderResp>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(PayForOrderResp payForOrderResp) {
                                // An empty payment payload means no third-party payment step: the
                                // status screen opens with the order and both date labels as
                                // extras.
                                if (TextUtils.isEmpty(payForOrderResp.getDatas())) {
                                    Intent intent = new Intent(RoomDetailActivity.this, PayStatusActivity.class);
                                    intent.putExtra("Order", mSubmitOrderMsgResp);
                                    intent.putExtra("CheckIn", tvArrive.getText().toString());
                                    intent.putExtra("CheckOut", tvLeave.getText().toString());
                                    startActivity(intent);
                                    finish();
                                    return;
                                }
                                // With balance as payWay a non-empty payload matches no case, so
                                // nothing further happens.
                                switch (payWay) {
                                    case PAYTYPE_ALIPAY:
                                        alipay(payForOrderResp);
                                        break;
                                    case PAYTYPE_WECHAT:
                                        wechatPay(payForOrderResp);
                                        break;
                                }
                            }
                        }));
    }

    /**
     * Stamps the displayed room name onto the order, stores it as JSON under "SubmitOrderMsgResp"
     * in preferences, and opens the status screen with no extras, unlike the empty-payload path.
     */
    private void startPaySuccess() {
        mSubmitOrderMsgResp.getDatas().setRoomName(tvName.getText().toString());
        SpUtils.put(this, "SubmitOrderMsgResp", new GsonBuilder().create().toJson (mSubmitOrderMsgResp));
        Intent intent = new Intent(RoomDetailActivity.this, PayStatusActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The WeChat payload is parsed as a query string into parameters; failure shows the error and
     * refreshes holdings through getUserInfo, success goes to startPaySuccess.
     */
    private void wechatPay(PayForOrderResp payForOrderResp) {
        WechatPayUtil payUtil = new WechatPayUtil (this);
        payUtil.pay(PaySdk.parseQuery(payForOrderResp.getDatas()),
                new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show (e.getMessage());
                        RoomDetailActivity.this.getUserInfo();
                    }

                    @Override
                    public void onNext(String s) {
                        ToastUtil.show (s);
                        startPaySuccess();
                    }
                });
    }

    /**
     * Alipay receives the payload string unchanged; callbacks match the WeChat path.
     */
    private void alipay(PayForOrderResp payForOrderResp) {
        AlipayUtil payUtil = new AlipayUtil(this);
        payUtil.pay(payForOrderResp.getDatas(), new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show (e.getMessage());
                RoomDetailActivity.this.getUserInfo();
            }

            @Override
            public void onNext(String s) {
                ToastUtil.show (s);
                startPaySuccess();
            }
        });
    }

    /**
     * Saves the fresh user into UserManager, converts holdings the same way as onCreate, and
     * recomputes prices even when the response has no user data.
     */
    public void getUserInfo() {
        NetServer.getInstance().getCurrentUserMsg().subscribe(new Subscriber<GetCurrentUserMsgResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetCurrentUserMsgResp getCurrentUserMsgResp) {
                UserManager.getInstance().saveUserInfo(getCurrentUserMsgResp);
                if (getCurrentUserMsgResp.getDatas() != null) {
                    mTotalBalance = (int) Float.parseFloat(getCurrentUserMsgResp.getDatas().getAccountBalance());
                    mTotalBeans = shareBeansEnlargeMultiple == 0 ? 0
                            : (long) Float.parseFloat(getCurrentUserMsgResp.getDatas().getShareBeans()) / shareBeansEnlargeMultiple;
                }
                updatePriceDisplay();
            }
        });
    }
}
