/*
 * Links NormalFragment to its layout. The constructor finds each bound id in the inflated view and
 * writes it into the fragment's package-private fields, and unbind sets them back to null.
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

public class NormalFragment_ViewBinding<T extends NormalFragment> implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  protected T target;

  /**
   * Every view is required: a missing id or the wrong view type throws here, naming the field.
   * viewDate is bound as a plain View, so view_date may be any view type.
   */
  public NormalFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.sivAddr = Utils.findRequiredViewAsType(source, R.id.siv_addr, "field 'sivAddr'", SettingItemView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_date_desc, "field 'tvDateDesc'", TextView.class);
    target.viewDate = Utils.findRequiredView(source, R.id.view_date, "field 'viewDate'");
    target.tvDateRight = Utils.findRequiredViewAsType(source, R.id.tv_date_right, "field 'tvDateRight'", TextView.class);
    target.tvDateDescRight = Utils.findRequiredViewAsType(source, R.id.tv_date_desc_right, "field 'tvDateDescRight'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the fragment's references to the old view tree, so the fragment
    // can outlive its views without holding them.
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

    this.target = null;
  }
}
