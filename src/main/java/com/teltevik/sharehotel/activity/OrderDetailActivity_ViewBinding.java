/*
 * Wires an OrderDetailActivity's view fields to the views of a given layout and clears them again.
 * The constructor finds ten text views and one image view by id and assigns each to the matching
 * field of the target. unbind nulls those same fields and drops the target, so it can run only
 * once per binding.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType fails when an id is missing from source or the view there is not
   * of the given class; the quoted field name is the text used in that failure.
   */
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tvConnectName'", TextView.class);
    target.tvConnectPhone = Utils.findRequiredViewAsType(source, R.id.tv_connect_phone, "field 'tvConnectPhone'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCheckin = Utils.findRequiredViewAsType(source, R.id.tv_checkin, "field 'tvCheckin'", TextView.class);
    target.tvCheckout = Utils.findRequiredViewAsType(source, R.id.tv_checkout, "field 'tvCheckout'", TextView.class);
    target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
    target.ivNameSign = Utils.findRequiredViewAsType(source, R.id.iv_name_sign, "field 'ivNameSign'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRoomName = null;
    target.tvArrive = null;
    target.tvLeave = null;
    target.tvConnectName = null;
    target.tvConnectPhone = null;
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvCheckin = null;
    target.tvCheckout = null;
    target.tvBeans = null;
    target.ivNameSign = null;

    this.target = null;
  }
}
