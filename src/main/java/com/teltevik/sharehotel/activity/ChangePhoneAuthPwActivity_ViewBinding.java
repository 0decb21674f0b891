/*
 * Binds the password EditText and puts a click listener on btn_commit that calls onViewClicked;
 * unbind undoes both.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

/**
 * Binds the password field and commit button. A missing id throws when binding.
 */
public class ChangePhoneAuthPwActivity_ViewBinding<T extends ChangePhoneAuthPwActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener, which holds target.
   */
  private View btnCommitView;

  public ChangePhoneAuthPwActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the first has been handled, so a
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
