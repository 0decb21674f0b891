/*
 * Holds the listener that PayController calls to close the payment screen.
 */
package cn.melvalix.pay;

public class PayCallbacks {

	public interface FinishListener {
		void onFinish();

	}
}
