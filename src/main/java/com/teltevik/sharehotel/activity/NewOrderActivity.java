/*
 * Order form screen. onCreate reads the room, hotel and stay from the starting intent. The commit
 * button checks the contact fields, builds a SubmitOrderMsgEntity and posts it through NetServer.
 * On success the response's describe text is toasted, and the response is handed on to
 * PayInfoActivity as OrderInfo.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.comm.library.util.Constants;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.fragment.DatePickerDialogFragment;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.request.SubmitOrderMsgEntity;
import com.teltevik.sharehotel.net.response.SubmitOrderMsgResp;
import com.teltevik.sharehotel.widget.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Collects a contact name and phone for one room and submits the order. RoomID and HotelID come
 * from the starting intent and stay null if it lacks them; the stay comes from its DateValue, or is
 * tonight, one night, as the hotel lists start, if it lacks one.
 */
public class NewOrderActivity extends NativeBaseActivity {

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.checkBox2)
    CheckBox checkBox2;

    private String roomId;
    private String hotelId;
    /**
     * Never null after onCreate: it is read from DateValue or built as a default.
     */
    private DatePickerDialogFragment.DateValue mDateValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getStringExtra("RoomID");
            hotelId = intent.getStringExtra("HotelID");
            mDateValue = (DatePickerDialogFragment.DateValue) intent.getSerializableExtra("DateValue");
        }
        if (mDateValue == null) {
            mDateValue = new DatePickerDialogFragment.DateValue();
            // Both default dates keep the current time of day, but only their yyyy-MM-dd part is
            // sent.
            Calendar calendar = Calendar.getInstance();
            mDateValue.start = calendar.getTime();
            calendar.add(Calendar.DATE, 1);
            mDateValue.end = calendar.getTime();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        submitOrder();
    }

    /**
     * The name is checked before the phone, so with both fields empty only the name toast shows.
     * Nothing is sent until both are non-empty after trimming.
     */
    private void submitOrder() {
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请填写联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请填写联系人电话");
            return;
        }
        SubmitOrderMsgEntity entity = new SubmitOrderMsgEntity();
        entity.setHotelId(hotelId);
        entity.setRoomId(roomId);
        entity.setCheckInUserName(name);
        entity.setCheckInUserPhone(phone);
        // Uses the device's default locale for the date text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        entity.setReserveCheckInTime(format.format(mDateValue.start));
        entity.setReserveCheckOutTime(format.format(mDateValue.end));
        // Room count "1" and discount type "0" are fixed for every order sent from this screen.
        entity.setRoomCount("1");
        entity.setDiscountType("0");
        // throttleFirst passes the first item and drops any others emitted within
        // Constants.throttleMillis of it.
        NetServer.getInstance()
                .submitOrder(entity)
                .throttleFirst(Constants.throttleMillis, TimeUnit.MILLISECONDS)
                .subscribe(new ProgressSubscriber(this, true, new SubscriberCallback<SubmitOrderMsgResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Nothing is done here on failure, and the form keeps its input.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SubmitOrderMsgResp submitOrderMsgResp) {
                        // This activity stays on the back stack beneath PayInfoActivity.
                        ToastUtil.show(submitOrderMsgResp.getDescribe());
                        Intent intent = new Intent(NewOrderActivity.this, PayInfoActivity.class);
                        intent.putExtra("OrderInfo", submitOrderMsgResp);
                        startActivity(intent);
                    }
                }));
    }
}
