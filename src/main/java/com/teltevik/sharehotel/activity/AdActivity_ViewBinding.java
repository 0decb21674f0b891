/*
 * Binds AdActivity's tvCode ImageView from the source view and clears it again on unbind.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

/**
 * Binds the QR code image (id tv_code, an ImageView). unbind clears it and may run only once.
 */
public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder {
  protected T target;

  public AdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_code is missing or is not an ImageView, naming the field in the message.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;

    // Nulling target marks the binding as spent, so a second unbind hits the check above.
    this.target = null;
  }
}
