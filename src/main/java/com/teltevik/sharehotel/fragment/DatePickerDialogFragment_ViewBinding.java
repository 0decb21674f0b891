/*
 * Connects DatePickerDialogFragment to its views. It finds the commit button and the close icon,
 * stores the button in the fragment and routes clicks on both to onViewClicked through
 * ButterKnife's debouncing listener, which ignores rapid repeat clicks. unbind removes the
 * listeners and clears every reference.
 */
package com.teltevik.sharehotel.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class DatePickerDialogFragment_ViewBinding<T extends DatePickerDialogFragment> implements Unbinder {
  protected T target;

  private View btnCommitView;

  private View ivCloseView;

  public DatePickerDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and its message names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
