/*
 * Binds ShareFragment's annotated view fields to its layout. The constructor looks up each
 * required view by id in the given root and assigns it, casting to the field's type where needed.
 * unbind nulls those same fields and then drops the target, so the binder serves one bind followed
 * by at most one unbind. Any field added to the fragment must be added in both places, or it will
 * not be set or will outlive its view.
 */
package com.teltevik.sharehotel.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.library.view.SettingItemView;
import com.teltevik.sharehotel.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShareFragment_ViewBinding<T extends ShareFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup passes a description of the field, which the binding library uses to name the view
   * when it cannot be found.
   */
  public ShareFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.sivAddr = Utils.findRequiredViewAsType(source, R.id.siv_addr, "field 'sivAddr'", SettingItemView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_date_desc, "field 'tvDateDesc'", TextView.class);
    // viewDate is a plain View, so it needs no type check.
    target.viewDate = Utils.findRequiredView(source, R.id.view_date, "field 'viewDate'");
    target.tvDateRight = Utils.findRequiredViewAsType(source, R.id.tv_date_right, "field 'tvDateRight'", TextView.class);
    target.tvDateDescRight = Utils.findRequiredViewAsType(source, R.id.tv_date_desc_right, "field 'tvDateDescRight'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.scrollView = null;
    target.sivAddr = null;
    target.etKeyword = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.tvDateDesc = null;
    target.viewDate = null;
    target.tvDateRight = null;
    target.tvDateDescRight = null;
    target.btnCommit = null;
    target.vpImage = null;

    // Dropping the target releases the fragment and marks these bindings as cleared.
    this.target = null;
  }
}
