/*
 * Butter Knife binding for BalanceActivity. It finds tv_balance and the two buttons in the source
 * view, assigns the label field, and routes both buttons' clicks to onViewClicked. The button
 * views are kept in fields so unbind can remove their listeners. unbind then clears all references
 * and throws if called twice.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity>
    implements Unbinder {
  protected T target;

  private View btnCommitView;

  private View btnRechargeView;

  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    // The debouncing listener keeps a quick second click from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
                target.onViewClicked(p0);      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Recharge, "method 'onViewClicked'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
                target.onViewClicked(p0);      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalance = null;

    // Listeners come off through the kept views, since the activity has no field for either
    // button.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;

    this.target = null;
  }
}
