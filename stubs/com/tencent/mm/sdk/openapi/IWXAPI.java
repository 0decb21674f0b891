package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the Tencent WeChat SDK's API handle (the SDK is not served).
 */
public interface IWXAPI {
    /** Hands the request to the WeChat app; true when it was sent. */
    boolean sendReq(PayReq req);

    /** Hands WeChat's answer, carried by the intent it opened the app's entry screen with, to handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
