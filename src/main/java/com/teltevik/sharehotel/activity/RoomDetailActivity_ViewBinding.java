/*
 * Binds the views of a room-detail layout to fields of a RoomDetailActivity, sends clicks on three
 * of those views to its onViewClicked, and undoes all of that in unbind. The constructor finds
 * each view by id under the source root, casts it to the field's type and stores it on the target.
 * The three clickable views are also kept in this object so that unbind can detach their
 * listeners. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.teltevik.sharehotel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class RoomDetailActivity_ViewBinding<T extends RoomDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnCommitView;

  private View viewDateView;

  private View ivBackView;

  /**
   * target is final because the anonymous listeners capture it. Each lookup throws an exception
   * naming the field if the id is missing under source or the view has another type, so a layout
   * that drops or retypes one of these views fails here rather than later.
   */
  public RoomDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and cast separately, because the uncast view is also stored for
    // removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // This listener ignores a click that comes too soon after another one. All three clickable
    // views call the same onViewClicked, so that method must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
    // Stored uncast, so the field's declared type must accept a plain View.
    target.tvOrderInfo = Utils.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo'");
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    target.cbBeans = Utils.findRequiredViewAsType(source, R.id.cb_bean, "field 'cbBeans'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechatpay = Utils.findRequiredViewAsType(source, R.id.rb_wechatpay, "field 'rbWechatpay'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.tvFinalDiscount = Utils.findRequiredViewAsType(source, R.id.tv_final_discount, "field 'tvFinalDiscount'", TextView.class);
    target.tvNet = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tvNet'", TextView.class);
    target.tvBed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'tvBed'", TextView.class);
    target.tvWindow = Utils.findRequiredViewAsType(source, R.id.tv_window, "field 'tvWindow'", TextView.class);
    target.tvBathroom = Utils.findRequiredViewAsType(source, R.id.tv_bathroom, "field 'tvBathroom'", TextView.class);
    target.tvBedCount = Utils.findRequiredViewAsType(source, R.id.tv_bed_count, "field 'tvBedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_date, "field 'viewDate' and method 'onViewClicked'");
    target.viewDate = Utils.castView(view, R.id.view_date, "field 'viewDate'", LinearLayout.class);
    viewDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNameSign = Utils.findRequiredViewAsType(source, R.id.iv_name_sign, "field 'ivNameSign'", ImageView.class);
    // The back view is bound only for its click and sets no field on the target, so unbind clears
    // only its listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references keeps the activity from holding on to its view tree after
    // unbinding.
    target.btnCommit = null;
    target.vpImage = null;
    target.tvOrderInfo = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.cbBalance = null;
    target.cbBeans = null;
    target.scrollView = null;
    target.tvArrive = null;
    target.tvLeave = null;
    target.tvInfo = null;
    target.tvName = null;
    target.tvPhotoCount = null;
    target.rbAlipay = null;
    target.rbWechatpay = null;
    target.radioGroup = null;
    target.tvFinalPrice = null;
    target.tvFinalDiscount = null;
    target.tvNet = null;
    target.tvBed = null;
    target.tvWindow = null;
    target.tvBathroom = null;
    target.tvBedCount = null;
    target.viewDate = null;
    target.ivNameSign = null;

    // Listeners are removed first, so the views stop calling into the target, and then the
    // references are dropped.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    viewDateView.setOnClickListener(null);
    viewDateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Cleared last, so any later unbind call throws at the guard above.
    this.target = null;
  }
}
