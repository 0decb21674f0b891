/*
 * Shows one order passed in the intent as OrderDetail. It picks a share or normal sign, fills the
 * room, dates, contact, order id and creation time, then fills check-in, check-out and beans
 * according to the order status. With no OrderDetail extra, initData does nothing and the views
 * keep their layout text.
 */
package com.teltevik.sharehotel.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.response.QueryOrdersResp;

public class OrderDetailActivity extends NativeBaseActivity {

    @BindView(R.id.iv_name_sign)
    ImageView ivNameSign;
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
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_checkin)
    TextView tvCheckin;
    @BindView(R.id.tv_checkout)
    TextView tvCheckout;
    @BindView(R.id.tv_beans)
    TextView tvBeans;

    QueryOrdersResp.DatasBean mDatasBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            mDatasBean = (QueryOrdersResp.DatasBean) getIntent().getSerializableExtra("OrderDetail");
            initData();
        }
    }

    private void initData() {
        if (mDatasBean != null) {
            // "0" selects the normal sign; any other value selects the share sign.
            if (mDatasBean.getIsShare().equals("0")) {
                ivNameSign.setImageResource(R.drawable.ic_normal_sign_text);
            } else {
                ivNameSign.setImageResource(R.drawable.ic_share_sign_text);
            }
            tvRoomName.setText(mDatasBean.getRoomName());

            // Keeps the first 10 characters, such as yyyy-MM-dd from a longer timestamp, so the
            // value must be at least 10 characters long.
            tvArrive.setText(mDatasBean.getReserveCheckInTime().substring(0, 10));
            tvLeave.setText(mDatasBean.getReserveCheckOutTime().substring(0, 10));

            tvConnectName.setText(mDatasBean.getCheckInUserName());
            tvConnectPhone.setText(mDatasBean.getCheckInUserPhone());

            tvOrderId.setText(mDatasBean.getOrderId());
            tvCreateTime.setText(mDatasBean.getCreateTime());

            // map the order status to the display case below
            int statusIndex = -1;
            // "3" maps to 5 and "4" to 6, while "5" and "6" map to 3 and 4, so only statuses "3"
            // and "4" show confirmed data. An unknown status leaves -1, which matches no case
            // below, so those three views keep their layout text.
            switch (mDatasBean.getOrderStatus()) {
                case "0":
                    statusIndex = 0;
                    break;
                case "1":
                    statusIndex = 1;
                    break;
                case "2":
                    statusIndex = 2;
                    break;
                case "3":
                    statusIndex = 5;
                    break;
                case "4":
                    statusIndex = 6;
                    break;
                case "5":
                    statusIndex = 3;
                    break;
                case "6":
                    statusIndex = 4;
                    break;
            }

            switch (statusIndex) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    tvCheckin.setText("--");
                    tvCheckout.setText("--");
                    tvBeans.setText("--");
                    break;
                // Status "3": the hotel-confirmed check-in time is shown, and check-out and beans
                // are not yet filled.
                case 5:
                    tvCheckin.setText(mDatasBean.getHotelConfirmCheckInTime());
                    tvCheckout.setText("--");
                    tvBeans.setText("--");
                    break;
                // Status "4": check-out shows the full reserved check-out value, not the
                // 10-character form in tvLeave, next to the confirmed check-in time and the share
                // beans.
                case 6:
                    tvCheckin.setText(mDatasBean.getHotelConfirmCheckInTime());
                    tvCheckout.setText(mDatasBean.getReserveCheckOutTime());
                    tvBeans.setText(mDatasBean.getShareBeans());
                    break;
            }

        }
    }
}
