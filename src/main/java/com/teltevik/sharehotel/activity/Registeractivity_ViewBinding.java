/*
 * Butter Knife view binding for the registration screen: it assigns the three input fields and
 * both buttons to the activity. Both buttons forward debounced clicks to the activity's single
 * onViewClicked, which tells them apart by view id. unbind nulls every reference and removes both
 * listeners; the activity reference is cleared last and acts as the marker that makes a second
 * call throw.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class Registeractivity_ViewBinding<T extends Registeractivity> implements Unbinder {
  protected T target;

  private View btnSendVerifycodeView;

  private View btnRegistView;

  public Registeractivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.pwEt = Utils.findRequiredViewAsType(source, R.id.pw_et, "field 'pwEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // Each button is first found as a plain View and then cast, because it is both a typed field
    // on the activity and a click target kept here.
    view = Utils.findRequiredView(source, R.id.btn_send_verifycode, "field 'btnSendVerifycode' and method 'onViewClicked'");
    target.btnSendVerifycode = Utils.castView(view, R.id.btn_send_verifycode, "field 'btnSendVerifycode'", Button.class);
    // The binding keeps its own references to both buttons so that unbind can remove their
    // listeners after the activity's fields have been cleared.
    btnSendVerifycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.pwEt = null;
    target.codeEt = null;
    target.btnSendVerifycode = null;
    target.btnRegist = null;

    // The listeners capture target, so removing them stops clicks from reaching the activity after
    // unbind.
    btnSendVerifycodeView.setOnClickListener(null);
    btnSendVerifycodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;

    this.target = null;
  }
}
