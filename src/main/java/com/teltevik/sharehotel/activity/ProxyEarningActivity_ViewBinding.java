/*
 * Binds ProxyEarningActivity's list and its two total text views by id, and routes debounced
 * commit-button clicks to onViewClicked, which opens the dialog. unbind undoes this once; a second
 * call throws.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ProxyEarningActivity_ViewBinding<T extends ProxyEarningActivity> implements Unbinder {
  protected T target;

  private View viewBtnCommit;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public ProxyEarningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.tvProfits = Utils.findRequiredViewAsType(source, R.id.tv_profits, "field 'tvProfits'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    viewBtnCommit = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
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

    target.recyclerview = null;
    target.tvProfits = null;
    target.tvBalance = null;

    // The listener is removed before the field is nulled, since viewBtnCommit is this binding's
    // only reference to the button.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    this.target = null;
  }
}
