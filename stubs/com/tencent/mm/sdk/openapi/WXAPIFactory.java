package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Billing stand-in for the Tencent WeChat SDK (the SDK is not served). There is no WeChat app here, so
 * every pay request answers unpaid: sendReq returns false (it cannot be sent). Only a test's own
 * call to answerPaid(true) makes it accept the request and answer paid, as WeChat does after paying:
 * by opening the app's wxapi.WXPayEntryActivity, whose handleIntent gets errCode 0.
 */
public class WXAPIFactory {
    private static boolean paid;

    /** For tests only: whether sendReq accepts the request. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** An API handle for the app id; its sendReq gives the current answer. */
    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                // Unlike the SDK, where the WeChat app takes the request and answers after the
                // user pays, this ignores req and at once opens WXPayEntryActivity with errCode 0.
                if (paid) context.startActivity(new Intent().setClassName(context,
                        context.getPackageName() + ".wxapi.WXPayEntryActivity").putExtra("errCode", 0));
                return paid;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("errCode", -2);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
