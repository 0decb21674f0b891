/*
 * A two-button dialog built from a custom layout instead of the platform's default dialog views.
 * Every constructor runs initView, which inflates the layout, fixes the width, shows a default
 * title and makes the cancel button dismiss the dialog. The public setters then change texts,
 * visibility and click handlers on the views found in that layout. Hiding one button gives the
 * remaining one a single-button background. The title and message setters read mContext and view,
 * so they only work once initView has run, which each constructor does first.
 */
package com.teltevik.sharehotel.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.teltevik.sharehotel.R;

/**
 * 自定义AlertDialog类
 */
public class DialogUtil extends Dialog {

	private Context mContext;
	private Button btnCancel;
	private Button btnSure;
	/**
	 * Inflated root of the layout; every setter looks its child views up in it, so it must be set
	 * before any of them runs.
	 */
	private View view;

	public DialogUtil(Context context) {
		// Uses the DialogUpgradeStyle theme; in this constructor and the three-argument one the
		// sure button has no click handler until setSureButtonListner is called.
		super(context,R.style.DialogUpgradeStyle);
		initView(context);
	}

	public DialogUtil(Context context, int theme) {
		super(context, theme);
		initView(context);
		// Replaces the default cancel handler with another dismiss and makes the sure button
		// finish mContext, so the context passed here must be an Activity or the cast fails on
		// click.
		setListner();
	}

	public DialogUtil(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initView(context);
	}

	/**
	 * 初始化View
	 */
	private void initView(Context context) {
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.layout_dialog, null);
		// The width comes from the x680 dimension resource; the height follows the content.
		int x680 = (int) context.getResources().getDimension(R.dimen.x680);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(x680,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(view, lp);

		// Must come after mContext and view are set, because setTitle(int) needs both; it also
		// makes the title view visible.
		setTitle(R.string.tip_tips);
		btnSure = (Button) view.findViewById(R.id.btn_dialog_sure);
		btnCancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
		// 默认点击取消按钮关闭对话框
		setCancelButtonListner(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void setListner() {
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) mContext).finish();
			}
		});
	}



	/**
	 * 设置是否显示取消按钮
	 * 
	 * @param enable
	 */
	public void setCancelButtonEnable(boolean enable) {
		// Hiding cancel restyles the sure button as a lone button; showing cancel again only makes
		// it visible and leaves the sure button's background as it is.
		if (enable) {
			btnCancel.setVisibility(View.VISIBLE);
		} else {
			btnCancel.setVisibility(View.GONE);
			btnSure.setBackgroundResource(R.drawable.drawable_dialog_sigle_button_seletor);
		}
	}

	/**
	 * 设置取消按钮事件
	 */
	public void setCancelButtonListner(View.OnClickListener listner) {
		btnCancel.setOnClickListener(listner);
	}

	/**
	 * 设置取消按钮文本
	 * 
	 * @param text
	 */
	public void setCancelText(String text) {
		btnCancel.setText(text);
	}

	/**
	 * 设置要显示的内容
	 * 
	 * @param strId
	 *            R.string.xxxx
	 */
	public void setMessage(int strId) {
		String content = mContext.getResources().getString(strId);
		TextView tv = (TextView) view.findViewById(R.id.tv_dialog_msg);
		tv.setText(content);
	}

	/**
	 * 设置要显示的内容
	 * 
	 * @param text
	 */
	public void setMessage(String text) {
		TextView tv = (TextView) view.findViewById(R.id.tv_dialog_msg);
		tv.setText(text);
	}

	/**
	 * 设置是否显示确定按钮
	 * 
	 * @param enable
	 */
	public void setSureButtonEnable(boolean enable) {
		// Mirror of setCancelButtonEnable: when sure is hidden, the cancel button takes the
		// single-button background.
		if (enable) {
			btnSure.setVisibility(View.VISIBLE);
		} else {
			btnSure.setVisibility(View.GONE);
			btnCancel.setBackgroundResource(R.drawable.drawable_dialog_sigle_button_seletor);
		}
	}

	/**
	 * 设置确定按钮事件
	 */
	public void setSureButtonListner(View.OnClickListener listner) {
		btnSure.setOnClickListener(listner);
	}

	/**
	 * 设置确定按钮文本
	 * 
	 * @param text
	 */
	public void setSureText(String text) {
		btnSure.setText(text);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            R.string.xxxx
	 */
	@Override
	public void setTitle(int title) {
		// Overrides the framework's resource-id title so the resolved string fills the custom
		// title view instead.
		String titleText = mContext.getResources().getString(title);
		setTitle(titleText);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		TextView tv = (TextView) view.findViewById(R.id.tv_dialog_title);
		// Making the view visible here means any later setTitle call undoes an earlier
		// setTitleEnable(false).
		setTitleEnable(true);
		tv.setText(title);
	}

	/**
	 * 设置是否现显示标题
	 * 
	 * @param enable
	 *            false 不显示
	 */
	public void setTitleEnable(boolean enable) {
		TextView tv = (TextView) view.findViewById(R.id.tv_dialog_title);
		if (enable) {
			tv.setVisibility(View.VISIBLE);
		} else {
			tv.setVisibility(View.GONE);
		}
	}

}
