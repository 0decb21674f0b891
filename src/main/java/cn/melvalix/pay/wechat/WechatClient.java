/*
 * Builds a WeChat PayReq from a map of sign fields and sends it through the WeChat API. A thrown
 * exception is logged and reported to PayController as a failure instead.
 */
package cn.melvalix.pay.wechat;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import cn.melvalix.pay.PayController;
import cn.melvalix.pay.screen.LogUtil;

/**
 * Sends the parsed sign data to WeChat as a pay request; false when it cannot be sent.
 */
public class WechatClient {
	private Activity activity;

	public WechatClient(Activity activity) {
		this.activity = activity;
	}

	public boolean pay(Map<String, String> data) {
		try {
			PayReq req = new PayReq();
			// Keys are read as given; a missing key leaves its field null rather than throwing.
			req.appId = data.get("appid");
			req.partnerId = data.get("partnerid");
			req.prepayId = data.get("prepayid");
			req.nonceStr = data.get("noncestr");
			req.timeStamp = data.get("timestamp");
			req.packageValue = data.get("package");
			req.sign = data.get("sign");
			// When sendReq returns false, nothing goes to PayController here; only the caller sees
			// the false.
			return WXAPIFactory.createWXAPI(activity, req.appId).sendReq(req);
		} catch (Exception e) {
			// No sign data: failure is reported as WechatPayUtil.pay(PayReq) reports it.
			LogUtil.log("WechatClient", "Exception: " + e.toString());
			// A null data map also ends up here, through the NullPointerException from data.get.
			Map params = new HashMap();
			params.put("payWay", "9021");
			params.put("state", "01");
			PayController.notifyResult(params);
			return false;
		}
	}
}
