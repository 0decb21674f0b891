/*
 * Runs an Alipay payment through the SDK's PayTask for the activity it was built with, and reports
 * the outcome to an Rx Observer.
 */
package com.teltevik.sharehotel.widget;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import rx.Observer;

/**
 * 支付宝支付工具类
 */
public class AlipayUtil {

    private Activity mActivity;

    public AlipayUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Hands the order string to Alipay: onNext("支付成功") when paid, onError otherwise.
     */
    public void pay(String orderInfo, Observer<String> callback) {
        String result = new PayTask(mActivity).pay(orderInfo, true);
        // Only a result string starting with status 9000 counts as paid; any other status goes to
        // onError. The callback runs on the calling thread once PayTask.pay has returned, and
        // onCompleted is never called.
        if (result.startsWith("resultStatus={9000}")) {
            callback.onNext("支付成功");
        } else {
            callback.onError(new Exception("支付失败"));
        }
    }
}
