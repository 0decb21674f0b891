/*
 * Binds OrderHistoryActivity's recyclerview field to the XRecyclerView with id recyclerview and
 * clears it on unbind.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the order list. unbind clears it and may run only once.
 */
public class OrderHistoryActivity_ViewBinding<T extends OrderHistoryActivity> implements Unbinder {
  protected T target;

  public OrderHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not an XRecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A nulled target marks a finished unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
