/*
 * Shows the time and price of an order passed in from the previous screen, and sends a payment
 * request for it when the commit button is clicked. onCreate reads a SubmitOrderMsgResp from the
 * "OrderInfo" extra and fills the two text views. The button handler calls pay, which sends the
 * order id to payForOrder and shows a toast when a response arrives.
 */
package com.teltevik.sharehotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.library.progress.ProgressSubscriber;
import com.comm.library.progress.SubscriberCallback;
import com.comm.library.util.Constants;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.Response;
import com.teltevik.sharehotel.net.response.SubmitOrderMsgResp;
import com.teltevik.sharehotel.widget.ToastUtil;

import java.util.concurrent.TimeUnit;

public class PayInfoActivity extends NativeBaseActivity {

    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechatpay)
    RadioButton rbWechatpay;

    /**
     * Null when the intent carries no "OrderInfo" extra; initView then leaves the views as the
     * layout defines them.
     */
    SubmitOrderMsgResp mOrderInfo;

    private void pay( ) {
        // throttleFirst passes only the first item within each Constants.throttleMillis window, so
        // items emitted close together reach onNext once.
        NetServer.getInstance().payForOrder("1",mOrderInfo.getDatas().getOrderId()).throttleFirst(Constants.throttleMillis,
                TimeUnit.MILLISECONDS).subscribe(new ProgressSubscriber<Response>(this,true,new SubscriberCallback<Response>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response response) {
                ToastUtil.show("支付系统待接入");
            }
        }));
    }


    protected void initView() {
        if (mOrderInfo != null) {
            // The remaining-time view is filled with the order's create time as the server
            // returned it.
            tvRemainTime.setText(mOrderInfo.getDatas().getCreateTime());
            tvPrice.setText(mOrderInfo.getDatas().getPrices());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payinfo);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (null != intent) {
            mOrderInfo = (SubmitOrderMsgResp) intent.getSerializableExtra("OrderInfo");
            initView();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        pay();
    }
}
