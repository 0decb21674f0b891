/*
 * Runs an Alipay payment for the given sign data and turns Alipay's answer into a map of pay way
 * and state for PayController.notifyResult.
 */
package cn.melvalix.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import cn.melvalix.pay.PayCallback;
import cn.melvalix.pay.PayController;

/**
 * Hands the sign data to Alipay and reports its answer through PayController.notifyResult.
 */
public class AlipayHelper {
	private Activity activity;

	public AlipayHelper(Activity activity) {
		this.activity = activity;
	}

	public void pay(String signData) {
		// PayTask.pay returns only once Alipay has answered, so the calling thread waits through
		// the whole payment.
		String result = new PayTask(activity).pay(signData, true);
		Map data = new HashMap();
		data.put("payWay", "alipay");
		// Any result that does not begin with this exact prefix is reported as FAIL.
		data.put("state", result.startsWith("resultStatus={9000}") ? PayCallback.SUCCESS : PayCallback.FAIL);
		PayController.notifyResult(data);
	}
}
