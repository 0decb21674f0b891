/*
 * Connects HotelDetailActivity's layout views to its fields and routes taps on five views to its
 * onViewClicked, then undoes all of it in unbind. The constructor must run against the inflated
 * layout before the activity touches any bound field. unbind may run only once, and it uses the
 * stored click views to detach the listeners the constructor set.
 */
package com.teltevik.sharehotel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HotelDetailActivity_ViewBinding<T extends HotelDetailActivity> implements Unbinder {
  /**
   * Held so unbind can clear the target's fields; it is set to null at the end of unbind, which
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * These five views are kept only so unbind can remove their listeners. Only iv_back is also a
   * field on the target; the other four are click-only.
   */
  private View ivBackView;

  private View addressView;

  private View supportView;

  private View dateView;

  private View hotelDescView;

  public HotelDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in the message, if the id is
    // missing from the layout or the view has another type.
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    // iv_back is looked up once, then cast for the ivBack field and wired for clicks from that
    // same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each debouncing listener forwards to the single onViewClicked, which tells the five views
    // apart by id and filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_date_desc, "field 'tvDateDesc'", TextView.class);
    target.tvDateRight = Utils.findRequiredViewAsType(source, R.id.tv_date_right, "field 'tvDateRight'", TextView.class);
    target.tvDateDescRight = Utils.findRequiredViewAsType(source, R.id.tv_date_desc_right, "field 'tvDateDescRight'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support, "method 'onViewClicked'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_date, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel_desc, "method 'onViewClicked'");
    hotelDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpImage = null;
    target.recyclerview = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvAddr = null;
    target.tvPhone = null;
    target.tvPhotoCount = null;
    target.ivBack = null;
    target.tvDate = null;
    target.tvDateDesc = null;
    target.tvDateRight = null;
    target.tvDateDescRight = null;
    target.tvCreateTime = null;
    target.tvUpdateTime = null;

    // Clearing the listeners drops the views' references to the target through the click
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    hotelDescView.setOnClickListener(null);
    hotelDescView = null;

    this.target = null;
  }
}
