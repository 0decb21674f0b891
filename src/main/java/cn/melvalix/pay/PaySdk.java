/*
 * Entry point for callers. pay stores the callback statically and launches PayActivity in a new
 * task, with the data as the SIGN_DATA extra. dispatchCallback later turns a result map into JSON
 * for that callback.
 */
package cn.melvalix.pay;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaySdk {

	private static PaySdk instance;
	private static PayCallback callback;
	private static float ratio = 0.63f;

	private PaySdk() {

	}

	public static float getRatio() {
		return ratio;
	}

	public static Map<String, String> parseQuery(String query) {
		Map resultMap = new HashMap();
		if (query != null && !query.isEmpty()) {
			// For example, "a=1&b=x=y" gives {a=1, b=x=y}, because each pair splits at its first
			// '='. "&" splits to an empty array and returns null, and a later duplicate key
			// overwrites the earlier one. Each non-empty segment needs an '=', since substring(0,
			// -1) throws.
			String[] queryes = query.split("&");
			if (queryes != null && queryes.length > 0) {
				for (String q : queryes) {
					if (q != null && !q.isEmpty()) {
						resultMap.put(q.substring(0, q.indexOf("=")), q.substring(q.indexOf("=") + 1, q.length()));
					}
				}
			} else {
				resultMap = null;
			}
		} else {
			resultMap = null;
		}
		return resultMap;
	}

	public static PaySdk getInstance() {
		if (PaySdk.instance == null) {
			PaySdk.instance = new PaySdk();
		}
		return PaySdk.instance;
	}

	public void pay(Context context, String data, PayCallback cb) {
		PaySdk.callback = cb;
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra("SIGN_DATA", data);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

	}

	/**
	 * With no callback set, the result is dropped.
	 */
	void dispatchCallback(Map data) {
		if (PaySdk.callback != null) {
			JSONObject json = new JSONObject(data);
			PaySdk.callback.callback(json.toString());
		}
	}

}
