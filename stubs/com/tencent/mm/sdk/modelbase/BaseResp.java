package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the Tencent WeChat SDK's response (the SDK is not served): what WeChat answers to a
 * request.
 */
public class BaseResp {
    /** 0 when done (paid), else the failure. */
    public int errCode;
}
