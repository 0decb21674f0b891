package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Billing stand-in for the Tencent WeChat SDK (the SDK is not served). There is no WeChat app here, so
 * every pay request answers unpaid: sendReq returns false (it cannot be sent). Only a test's own
 * call to answerPaid(true) makes it accept the request.
 */
public class WXAPIFactory {
    private static boolean paid;

    /** For tests only: whether sendReq accepts the request. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** An API handle for the app id; its sendReq gives the current answer. */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                return paid;
            }
        };
    }
}
