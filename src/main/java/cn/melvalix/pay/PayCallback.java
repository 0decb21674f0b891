/*
 * Base class that callers extend. callback receives a JSON string whose state field holds one of
 * the three codes below.
 */
package cn.melvalix.pay;

import android.os.Handler;

public abstract class PayCallback extends Handler {

	public static final String SUCCESS = "00";
	public static final String FAIL = "01";
	public static final String CANCEL = "02";

	/**
	 * 
	 * @param data
	 *            {payWay支付方式；state支付结果：00 成功， 01 失败 ， 02 取消}
	 */
	public abstract void callback(String data);
}
