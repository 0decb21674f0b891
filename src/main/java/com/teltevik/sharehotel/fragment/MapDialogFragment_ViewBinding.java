/*
 * Connects MapDialogFragment to its views. It finds four clickable views plus tvNoMap, stores the
 * three app icons and tvNoMap in the fragment, and routes clicks on all four clickable views to
 * onViewClicked through debouncing listeners that ignore rapid repeat clicks. It keeps its own
 * reference to each clickable view so that unbind can remove their listeners. unbind clears the
 * fragment's fields, then the listeners and its own references, then target.
 */
package com.teltevik.sharehotel.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class MapDialogFragment_ViewBinding<T extends MapDialogFragment> implements Unbinder {
  protected T target;

  private View ivBaiduView;

  private View ivGaodeView;

  private View ivGoogleView;

  private View ivBaiduWebView;

  public MapDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. Its message names both the
    // field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.iv_baidu, "field 'ivBaidu' and method 'onViewClicked'");
    target.ivBaidu = view;
    ivBaiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gaode, "field 'ivGaode' and method 'onViewClicked'");
    target.ivGaode = view;
    ivGaodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_google, "field 'ivGoogle' and method 'onViewClicked'");
    target.ivGoogle = view;
    ivGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNoMap gets no click listener, so no reference to it is kept here for unbind.
    target.tvNoMap = Utils.findRequiredViewAsType(source, R.id.tv_no_map, "field 'tvNoMap'", TextView.class);
    // iv_baidu_web is kept only so its listener can be removed. It is never stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_baidu_web, "method 'onViewClicked'");
    ivBaiduWebView = view;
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
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaidu = null;
    target.ivGaode = null;
    target.ivGoogle = null;
    target.tvNoMap = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment after unbind.
    ivBaiduView.setOnClickListener(null);
    ivBaiduView = null;
    ivGaodeView.setOnClickListener(null);
    ivGaodeView = null;
    ivGoogleView.setOnClickListener(null);
    ivGoogleView = null;
    ivBaiduWebView.setOnClickListener(null);
    ivBaiduWebView = null;

    this.target = null;
  }
}
