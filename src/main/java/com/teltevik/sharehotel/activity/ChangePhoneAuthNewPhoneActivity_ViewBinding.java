/*
 * Butter Knife binding for ChangePhoneAuthNewPhoneActivity. It finds the two inputs, the phone
 * label, the input container and both buttons in the source view and assigns them to the
 * activity's fields. The send and submit buttons are each cast to Button and also get a debouncing
 * click listener that calls onViewClicked. unbind clears every field and removes both listeners,
 * and throws if called twice.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class ChangePhoneAuthNewPhoneActivity_ViewBinding<T extends ChangePhoneAuthNewPhoneActivity>
    implements Unbinder {
  protected T target;

  private View btnSendVerifycodeView;

  private View btnRegistView;

  public ChangePhoneAuthNewPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    View view;
    // Each required lookup throws when the id is absent from the view tree, naming the field and
    // method in its message.
    view = Utils.findRequiredView(source, R.id.btn_send_verifycode, "field 'btnSendVerifycode' and method 'onViewClicked'");
    // Throws if the found view is not a Button.
    target.btnSendVerifycode = Utils.castView(view, R.id.btn_send_verifycode, "field 'btnSendVerifycode'", Button.class);
    btnSendVerifycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
                target.onViewClicked(p0);      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    btnRegistView = view;
    // The same debounced handler serves both buttons; onViewClicked tells them apart by id.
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

    target.phoneEt = null;
    target.codeEt = null;
    target.phone = null;
    target.btnSendVerifycode = null;
    target.llInput = null;
    target.btnRegist = null;

    // Listeners come off through the kept views, because the activity's button fields were nulled
    // just above.
    btnSendVerifycodeView.setOnClickListener(null);
    btnSendVerifycodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;

    this.target = null;
  }
}
