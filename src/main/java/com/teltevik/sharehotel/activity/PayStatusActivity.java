/*
 * onCreate binds the views before calling initData, because initData writes straight into them.
 * The order is taken from the intent or rebuilt from JSON held in preferences. The reservation
 * dates are reduced to year-month-day, and the commit button clears the task and starts
 * MainActivity.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.library.util.SpUtils;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.response.SubmitOrderMsgResp;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Shows the booked order, from the intent or read back from preferences, and returns to the main screen on commit.
 */
public class PayStatusActivity extends NativeBaseActivity {

    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_connect_name)
    TextView tvConnectName;
    @BindView(R.id.tv_connect_phone)
    TextView tvConnectPhone;

    private SubmitOrderMsgResp mSubmitOrderMsgResp;

    private void initData() {
        // The order comes in the "Order" extra when nothing was left to pay online; after an app
        // payment it is read back from the JSON stored under "SubmitOrderMsgResp".
        mSubmitOrderMsgResp = (SubmitOrderMsgResp) getIntent().getSerializableExtra("Order");
        // Gson's fromJson returns null for an empty string, so when nothing is stored the guard
        // below skips filling the views.
        if (mSubmitOrderMsgResp == null) mSubmitOrderMsgResp = new GsonBuilder().create().fromJson(
                SpUtils.get(this, "SubmitOrderMsgResp", ""), SubmitOrderMsgResp.class);
        if (mSubmitOrderMsgResp != null && mSubmitOrderMsgResp.getDatas() != null) {
            tvRoomName.setText(mSubmitOrderMsgResp.getDatas().getRoomName());
            tvConnectName.setText(mSubmitOrderMsgResp.getDatas().getCheckInUserName());
            tvConnectPhone.setText(mSubmitOrderMsgResp.getDatas().getCheckInUserPhone());
            // parse with yyyy-MM-dd reads only the leading date and ignores any time text after
            // it, and format writes it back in the same pattern, so a value that has a time of day
            // shows as the date alone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                String arriveStr = sdf.format(sdf.parse(mSubmitOrderMsgResp.getDatas().getReserveCheckInTime()));
                String leaveStr = sdf.format(sdf.parse(mSubmitOrderMsgResp.getDatas().getReserveCheckOutTime()));
                tvArrive.setText(arriveStr);
                tvLeave.setText(leaveStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paystatus);
        ButterKnife.bind(this);
        initData();

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        Intent intent = new Intent(this,MainActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, this one
        // included, so Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
