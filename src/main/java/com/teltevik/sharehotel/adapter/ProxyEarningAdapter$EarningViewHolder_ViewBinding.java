/*
 * Binds the name and profit TextViews of an earning row into EarningViewHolder and clears them on
 * unbind. ButterKnife.bind finds this class by the holder's binary name with _ViewBinding
 * appended.
 */
package com.teltevik.sharehotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

/**
 * Fills the earning row holder's fields from the item layout. unbind() clears them and works only
 * once.
 */
public class ProxyEarningAdapter$EarningViewHolder_ViewBinding<T extends ProxyEarningAdapter.EarningViewHolder> implements Unbinder {
  protected T target;

  public ProxyEarningAdapter$EarningViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when item_list_earning lacks either id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvProfit = null;
    // After this, a second unbind throws.
    this.target = null;
  }
}
