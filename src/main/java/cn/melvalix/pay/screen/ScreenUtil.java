/*
 * Turns a fraction of the screen height into pixels; for example, 0.5 of 1920 gives 960.
 */
package cn.melvalix.pay.screen;

import android.content.Context;

public class ScreenUtil {

	/**
	 * The given share of the screen height, in pixels.
	 */
	public static float scaleByScreenHeight(Context context, float ratio) {
		return context.getResources().getDisplayMetrics().heightPixels * ratio;
	}
}
