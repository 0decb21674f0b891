/*
 * Shows a payment-method panel and starts the chosen payment. onCreate inflates the layout, reads
 * the signed order string from the SIGN_DATA extra, slides the container in, and attaches one
 * click listener to both icons. The Alipay icon passes signData to PayController.startAlipay. The
 * WeChat icon calls startWechatPay; when that returns false, it posts a message that the handler
 * shows as a toast. Back and closePanel report a CANCEL result through PayController.notifyResult,
 * which also finishes this activity as its FinishListener.
 */
package cn.melvalix.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import cn.melvalix.pay.PayCallbacks.FinishListener;
import cn.melvalix.pay.PayResources.Id;
import cn.melvalix.pay.PayResources.Layout;
import cn.melvalix.pay.animation.AnimationCallback;
import cn.melvalix.pay.animation.AnimationHelper;
import cn.melvalix.pay.screen.ScreenUtil;

public class PayActivity extends Activity implements FinishListener {
	/**
	 * Static, so one flag applies to every instance. When it is false, the panel opens and closes
	 * without the slide, and the cancel is reported at once.
	 */
	private static boolean animate = true;

	private void readScreenMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
	}

	ImageView alipayIcon;

	ImageView wechatIcon;

	/**
	 * This handler is created during construction, so it runs on the main thread and can show the
	 * toast. msg.obj must be non-null because its toString is called.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Dispatches on the clicked view's id. Views with any other id do nothing.
	 */
	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == Id.iv_alipay) {
				payController.startAlipay(PayActivity.this, signData);
			} else if (viewId == Id.iv_wechat) {
				boolean flag = payController.startWechatPay(PayActivity.this, signData);
				if (!flag) {
					messageHandler.sendMessage(messageHandler.obtainMessage(1, "调取微信支付异常，请重新发起支付"));
				}
			}
		}
	};
	private PayController payController;

	private String signData;
	private View container;

	/**
	 * Sends an empty payWay with the CANCEL code "02". notifyResult turns this map into JSON for
	 * the PaySdk callback and then finishes this activity.
	 */
	private void reportCancel() {
		Map data = new HashMap();
		data.put("payWay", "");
		data.put("state", PayCallback.CANCEL);

		PayController.notifyResult(data);
	}

	@Override
	public void onFinish() {
		this.finish();
	}

	public void showPayPanel() {

		container.setVisibility(View.VISIBLE);
		if (animate) {
			float height = ScreenUtil.scaleByScreenHeight(this, PaySdk.getRatio());
			AnimationHelper.translateView(container, height, 0, null);
		}
	}

	public void closePanel() {
		if (!animate) {
			this.reportCancel();
			this.finish();
		} else {
			// The cancel is reported only after the slide-out animation calls back, so the
			// caller's callback waits until the panel is off screen.
			AnimationHelper.translateView(container, 0, ScreenUtil.scaleByScreenHeight(this, PaySdk.getRatio()), new AnimationCallback() {

				@Override
				public void onFinish() {
					PayActivity.this.reportCancel();
					PayActivity.this.finish();
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		this.closePanel();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layout.layout_payment);
		// Passing this makes the activity the static listener that notifyResult finishes,
		// replacing any earlier one.
		payController = new PayController(this);

		Intent intent = getIntent();
		payController.readSignData(intent);
		signData = intent.getStringExtra("SIGN_DATA");

		readScreenMetrics();

		container = this.findViewById(Id.rl_container);
		alipayIcon = (ImageView) this.findViewById(Id.iv_alipay);
		wechatIcon = (ImageView) this.findViewById(Id.iv_wechat);

		this.showPayPanel();

		alipayIcon.setOnClickListener(clickListener);
		wechatIcon.setOnClickListener(clickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes on to super, whose onBackPressed reports the cancel once the panel has slid out.
		return super.onKeyDown(keyCode, event);
	}
}
