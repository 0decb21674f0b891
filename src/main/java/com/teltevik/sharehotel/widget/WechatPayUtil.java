/*
 * Sends WeChat payment requests through an IWXAPI created for the request's app id on each call.
 * One pay takes a ready PayReq and reports failure to PayController. The other builds the PayReq
 * from a result map and reports failure to the given Observer. Both return what sendReq returned,
 * or false after an exception.
 */
package com.teltevik.sharehotel.widget;

import android.content.Context;

import cn.melvalix.pay.PayController;
import cn.melvalix.pay.screen.LogUtil;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * 微信支付工具类
 */
public class WechatPayUtil {

    private Context mContext;
    public static String APP_ID = "";
    private static final String TAG = "WechatPayUtil";

    public WechatPayUtil(Context context) {
        this.mContext = context;
    }

    private IWXAPI regisitWeChat(String appId) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, appId);
        // Static, so it holds the app id of the latest payment attempt for the whole process.
        APP_ID = appId;
        return wxapi;
    }

    public boolean pay(PayReq req) {
        boolean result;
        try {
            IWXAPI wXPayApi = regisitWeChat(req.appId);
            result = wXPayApi.sendReq(req);
        } catch (Exception e) {
            LogUtil.log(TAG, "Exception: " + e.toString());
            // Failures are reported with fixed payWay and state values rather than the exception
            // itself.
            Map params = new HashMap<>();
            params.put("payWay", "9021");
            params.put("state", "01");
            PayController.notifyResult(params);
            result = false;
        }
        return result;
    }


    /**
     * 第三方支付，跳转时支付
     */
    public boolean pay(Map<String, String> resultMap, final Observer callback) {
        boolean result;
        try {
            PayReq request = new PayReq();
            // Fields come from the lower-case keys shown, and a missing key leaves its field null.
            // A null resultMap throws on this first get and ends in the catch.
            request.appId = resultMap.get("appid");
            request.partnerId = resultMap.get("partnerid");
            request.prepayId = resultMap.get("prepayid");
            request.nonceStr = resultMap.get("noncestr");
            request.timeStamp = resultMap.get("timestamp");
            request.packageValue = resultMap.get("package");
            request.sign = resultMap.get("sign");
            request.extData = "app data";
            IWXAPI wXPayApi = regisitWeChat(request.appId);
            result = wXPayApi.sendReq(request);

        } catch (Exception e) {
            LogUtil.log(TAG, "Exception: " + e.toString());
            // The callback hears only of exceptions; success shows only through the return value.
            callback.onError(e);
            result = false;
        }
        return result;
    }

}
