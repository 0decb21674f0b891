/*
 * Puts a debounced listener on btn_commit that calls GuideActivity.onViewClicked, and removes it
 * on unbind.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

/**
 * Routes the start button to onViewClicked. A missing id throws when binding.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View btnCommitView;

  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // No fields were set on target, so unbind only checks for a second call and detaches the
    // listener.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // Drops the binding's own reference; the listener, which also held target, was removed above.
    this.target = null;
  }
}
