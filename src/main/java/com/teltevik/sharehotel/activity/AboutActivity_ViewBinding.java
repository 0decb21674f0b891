/*
 * Butter Knife binding for AboutActivity. The constructor finds version_itb in the source view and
 * stores it in the activity's versionItb field. unbind clears that field and throws if it is
 * called a second time.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.library.view.ImageTextButton;
import com.teltevik.sharehotel.R;

public class AboutActivity_ViewBinding<T extends AboutActivity>
    implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.versionItb = Utils.findRequiredViewAsType(source, R.id.version_itb, "field 'versionItb'", ImageTextButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.versionItb = null;

    this.target = null;
  }
}
