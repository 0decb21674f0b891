/*
 * Binds PayInfoActivity's two text views and two radio buttons from a layout and routes clicks on
 * the commit button to onViewClicked. unbind reverses both, and the binding keeps the button so it
 * can remove the listener.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class PayInfoActivity_ViewBinding<T extends PayInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the button.
   */
  private View viewBtnCommit;

  public PayInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechatpay = Utils.findRequiredViewAsType(source, R.id.rb_wechatpay, "field 'rbWechatpay'", RadioButton.class);
    viewBtnCommit = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // calls onViewClicked once.
    viewBtnCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRemainTime = null;
    target.tvPrice = null;
    target.rbAlipay = null;
    target.rbWechatpay = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    this.target = null;
  }
}
