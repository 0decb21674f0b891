/*
 * Binds ProxyHotelsActivity's count text view and hotel list by id. unbind nulls both and clears
 * the target, so a second unbind throws IllegalStateException.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ProxyHotelsActivity_ViewBinding<T extends ProxyHotelsActivity> implements Unbinder {
  protected T target;

  public ProxyHotelsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The list must be an XRecyclerView; findRequiredViewAsType fails if the view at that id is of
    // another class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCount = null;
    target.recyclerview = null;

    this.target = null;
  }
}
