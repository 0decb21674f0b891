/*
 * Starts a payment channel and routes the result back. startAlipay hands the sign string to
 * AlipayHelper. startWechatPay parses it as a query string for WechatClient and returns its
 * success flag. Static notifyResult passes a result map to the PaySdk callback, then finishes the
 * registered screen once.
 */
package cn.melvalix.pay;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import cn.melvalix.pay.alipay.AlipayHelper;
import cn.melvalix.pay.wechat.WechatClient;

public class PayController {

	public PayController(PayCallbacks.FinishListener lis) {
		this.listener = lis;
	}

	/**
	 * The listener is static, so each new controller replaces the listener that notifyResult
	 * finishes; notifyResult drops it once finished.
	 */
	private static PayCallbacks.FinishListener listener;
	private String signData;

	public static void notifyResult(Map data) {
		PaySdk.getInstance().dispatchCallback(data);
		if (listener != null) {
			listener.onFinish();
			listener = null;
		}
	}

	public void startAlipay(Activity activity, String signData) {
		AlipayHelper alipay = new AlipayHelper(activity);
		alipay.pay(signData);
	}

	public void readSignData(Intent intent) {
		this.signData = intent.getStringExtra("SIGN_DATA");
	}

	/**
	 * For null or empty signData, parseQuery returns null, and that null goes to client.pay.
	 */
	public boolean startWechatPay(Activity activity, String signData) {
		Map data = PaySdk.parseQuery(signData);
		WechatClient client = new WechatClient(activity);

		return client.pay(data);
	}
}
