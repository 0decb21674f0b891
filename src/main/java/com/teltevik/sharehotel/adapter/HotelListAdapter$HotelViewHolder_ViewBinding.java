/*
 * Fills the eight view fields of a HotelListAdapter.HotelViewHolder from one row layout, and
 * clears them again in unbind. Each lookup finds a view by id under source and throws an exception
 * naming the field if the view is missing or has another type. unbind nulls the fields and the
 * target, and throws IllegalStateException if it is called a second time. No listeners are set
 * here.
 */
package com.teltevik.sharehotel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class HotelListAdapter$HotelViewHolder_ViewBinding<T extends HotelListAdapter.HotelViewHolder> implements Unbinder {
  protected T target;

  public HotelListAdapter$HotelViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr1 = Utils.findRequiredViewAsType(source, R.id.tv_addr1, "field 'tvAddr1'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAddr1 = null;
    target.tvAddr = null;
    target.tvPrice = null;
    target.ivImage = null;
    target.ivSign = null;
    target.tvBeans = null;
    target.tvDiscount = null;
    // Cleared last, so a later unbind call is caught by the guard.
    this.target = null;
  }
}
