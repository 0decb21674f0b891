/*
 * Binds the agent hotel row holder's two text views from its inflated row and clears them again on
 * unbind; the holder's constructor creates it through ButterKnife.bind.
 */
package com.teltevik.sharehotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

/**
 * Fills the agent hotel row holder's fields from the item layout. unbind() clears them and works
 * only once.
 */
public class ProxyHotelsAdapter$ProxyHotelViewHolder_ViewBinding<T extends ProxyHotelsAdapter.ProxyHotelViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind() has run, and that null is how a second
   * unbind() is caught.
   */
  protected T target;

  public ProxyHotelsAdapter$ProxyHotelViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find the id in the row view with a TextView there, or it throws; the string
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references lets the row views be collected while the holder object lives on.
    target.tvName = null;
    target.tvAddr = null;
    this.target = null;
  }
}
