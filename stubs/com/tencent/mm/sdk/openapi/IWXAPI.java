package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the Tencent WeChat SDK's API handle (the SDK is not served).
 */
public interface IWXAPI {
    /** Hands the request to the WeChat app; true when it was sent. */
    boolean sendReq(PayReq req);
}
