/*
 * Lets the user top up a balance: they enter an amount, pick Alipay or WeChat, the server creates
 * a recharge record, and the payment data it returns goes to the matching payment helper.
 * judgeData checks the amount and records the chosen method in the payWay field, which the server
 * callback reads again to pick the helper. Either helper's success shows a toast and closes the
 * page. onResume also closes it when the shared NativeApplication.paySuccess flag has been set
 * elsewhere.
 */
package com.teltevik.sharehotel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melvalix.pay.PaySdk;

import com.teltevik.sharehotel.NativeApplication;
import com.teltevik.sharehotel.R;
import com.teltevik.sharehotel.net.NetServer;
import com.teltevik.sharehotel.net.response.PayForOrderResp;
import com.comm.library.util.Logger;
import com.teltevik.sharehotel.widget.AlipayUtil;
import com.teltevik.sharehotel.widget.ToastUtil;
import com.teltevik.sharehotel.widget.WechatPayUtil;

import rx.Observer;
import rx.Subscriber;

/**
 * 充值
 */
public class RechargeMoneyActivity extends NativeBaseActivity {
    /**
     * These codes are sent to createRechargeRecord as the payment method and are matched again in
     * onNext to choose the helper.
     */
    public static final String PAYTYPE_WECHAT = "2";//微信
    public static final String PAYTYPE_ALIPAY = "1";//支付宝

    @BindView(R.id.et_recharge_money)
    TextView etRechargeMoney;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * If neither radio button is checked, judgeData leaves this unchanged. The request then
     * carries the earlier choice or the empty string, and onNext starts no payment because neither
     * code matches.
     */
    private String payWay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_money);
        ButterKnife.bind(this);
        setToolbarTitle("充值");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the toast so that a later resume does not report the same
        // payment twice.
        if (NativeApplication.paySuccess) {
            NativeApplication.paySuccess = false;
            ToastUtil.show("充值成功");
            finish();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit://充值
                judgeData();
                break;
        }
    }

    // 判断数据
    private void judgeData() {
        try {
            String rechargeMoney = etRechargeMoney.getText().toString().trim();
            if (TextUtils.isEmpty(rechargeMoney)) {
                ToastUtil.show("请输入充值金额");
                return;
            }

            // Non-numeric input, or input beyond int range, throws here. The catch below logs it
            // and asks for a proper amount.
            int imoney = Integer.parseInt(rechargeMoney);
            // For example, "1000" passes this check. "500" is rejected, and the field is reset to
            // 998 so that the next tap submits the minimum. The trimmed text, not the parsed int,
            // is what gets sent to the server.
            if (imoney < 998) {
                ToastUtil.show("充值金额不能小于998");
                etRechargeMoney.setText("998");
                return;
            }

            //勾选支付方式
            int checkedId = radioGroup.getCheckedRadioButtonId();
            // Only two button ids are mapped; any other result, including -1 for no selection,
            // falls through with payWay untouched.
            switch (checkedId) {
                case R.id.rb_alipay://支付宝
                    payWay = PAYTYPE_ALIPAY;
                    break;
                case R.id.rb_wechatpay://微信
                    payWay = PAYTYPE_WECHAT;
                    break;
            }

            // 创建充值记录
            NetServer
                    .getInstance()
                    .createRechargeRecord(payWay, rechargeMoney)
                    .subscribe(new Subscriber<PayForOrderResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        public void onNext(PayForOrderResp payForOrderResp) {
                            Logger.info("createRechargeRecord", "payForOrderResp=" + payForOrderResp.toString());
                            // An empty payment payload means there is nothing to hand to a payment
                            // helper, so the user is asked to retry.
                            if (!TextUtils.isEmpty(payForOrderResp.getDatas())) {
                                // This reads the field at callback time, so it uses the method
                                // chosen when the request was made, unless judgeData ran again in
                                // between.
                                switch (payWay) {
                                    case PAYTYPE_ALIPAY:
                                        alipay(payForOrderResp);
                                        break;
                                    case PAYTYPE_WECHAT:
                                        wechatPay(payForOrderResp);
                                        break;
                                }

                            } else {
                                ToastUtil.show("获取数据出错，请稍后重试");
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.info("createRechargeRecord", "Exception=" + e.getMessage());
            ToastUtil.show("请输入正确的充值金额");
        }
    }

    // 支付成功后提示并关闭页面
    private void startPaySuccess() {
        // Both the Alipay and WeChat observers call this from onNext, so success handling is the
        // same for either method.
        ToastUtil.show("充值成功");
        finish();
    }

    // 启动微信支付
    private void wechatPay(PayForOrderResp payForOrderResp) {
        // WeChat receives the payload after PaySdk.parseQuery splits it as a query string, while
        // Alipay below receives the raw string.
        new WechatPayUtil(RechargeMoneyActivity.this).pay(PaySdk.parseQuery(payForOrderResp.getDatas()), new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a payment error only the message is shown and the page stays open, so the
                // user can submit again.
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                startPaySuccess();
            }
        });
    }

    // 启动支付宝支付
    private void alipay(PayForOrderResp payForOrderResp) {
        new AlipayUtil(RechargeMoneyActivity.this).pay(payForOrderResp.getDatas(), new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                startPaySuccess();
            }
        });
    }

}
