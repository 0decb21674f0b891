/*
 * Binds the room row holder's name and price views from its inflated row and clears them on
 * unbind; the holder's constructor creates it through ButterKnife.bind.
 */
package com.teltevik.sharehotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

/**
 * Fills the room row holder's fields from the item layout. unbind() clears them and works only
 * once.
 */
public class RoomListAdapter$RoomViewHolder_ViewBinding<T extends RoomListAdapter.RoomViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind(), so a second unbind() throws instead of
   * running again.
   */
  protected T target;

  public RoomListAdapter$RoomViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or is not a TextView; the string names the field in
    // the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing both fields stops the holder from keeping the row views alive.
    target.tvName = null;
    target.tvPrice = null;
    this.target = null;
  }
}
