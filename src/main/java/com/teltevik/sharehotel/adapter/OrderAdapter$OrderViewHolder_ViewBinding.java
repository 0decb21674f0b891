/*
 * Binds the five TextViews of an order row into OrderViewHolder's fields and clears them on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name, OrderAdapter$OrderViewHolder, with _ViewBinding appended, so renaming either class means
 * keeping both names in step.
 */
package com.teltevik.sharehotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

/**
 * Fills the order row holder's fields from the item layout. unbind() clears them and works only
 * once.
 */
public class OrderAdapter$OrderViewHolder_ViewBinding<T extends OrderAdapter.OrderViewHolder> implements Unbinder {
  protected T target;

  public OrderAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if item_list_order lacks the id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvRoomName = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvStatus = null;
    // Nulling target makes a second unbind throw.
    this.target = null;
  }
}
