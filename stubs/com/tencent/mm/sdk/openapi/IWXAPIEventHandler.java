package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the Tencent WeChat SDK's handler (the SDK is not served) of what WeChat hands back.
 */
public interface IWXAPIEventHandler {
    /** WeChat's answer to a request sent with sendReq. */
    void onResp(BaseResp resp);
}
