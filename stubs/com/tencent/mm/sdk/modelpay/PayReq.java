package com.tencent.mm.sdk.modelpay;

/**
 * Stand-in for the Tencent WeChat SDK's pay request (the SDK is not served): the fields WechatPayUtil
 * and the pay library's WechatClient fill in from the server's sign data (extData: the app's own tag).
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
