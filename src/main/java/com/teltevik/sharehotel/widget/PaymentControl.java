/*
 * Hands an order payload string to PaySdk and turns the state field of its JSON reply into a
 * toast: 00 for success, 01 for failure, 02 for cancellation.
 */
package com.teltevik.sharehotel.widget;

import android.content.Context;

import cn.melvalix.pay.PayCallback;
import cn.melvalix.pay.PaySdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付控制类
 */
public class PaymentControl {
    public static void payment(final Context context, String datas) {
        PaySdk.getInstance().pay(context, datas, new PayCallback() {
            @Override
            public void callback(String data) {
                // Stays empty when the reply is not valid JSON or has no state key; that case and
                // any other code fall to default and show nothing.
                String state = "";
                try {
                    JSONObject object = new JSONObject(data);
                    state = (String) object.get("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (state) {
                    case "00":
                        ToastUtil.show("支付成功");
                        break;
                    case "01":
                        ToastUtil.show("支付失败");
                        break;
                    case "02":
                        ToastUtil.show("支付取消");
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
