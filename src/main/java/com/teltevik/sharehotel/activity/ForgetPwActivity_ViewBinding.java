/*
 * Binds both EditTexts and puts one debounced listener on each button, each passing the clicked
 * view to onViewClicked. unbind detaches both listeners and drops every reference.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

/**
 * Binds the phone and code fields and routes both buttons to onViewClicked, which switches on the
 * view id.
 */
public class ForgetPwActivity_ViewBinding<T extends ForgetPwActivity> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept so unbind can remove their listeners, which hold target.
   */
  private View btnSendVerifycodeView;

  private View btnCommitView;

  public ForgetPwActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_verifycode, "method 'onViewClicked'");
    btnSendVerifycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable; btnCommitView keeps the second button for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.codeEt = null;

    btnSendVerifycodeView.setOnClickListener(null);
    btnSendVerifycodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
