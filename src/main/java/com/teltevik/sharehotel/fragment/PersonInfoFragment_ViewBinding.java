/*
 * Wires PersonInfoFragment's ButterKnife annotations by hand. The constructor looks up each
 * required view in the inflated layout, stores seven of them in the fragment's fields and hangs a
 * debouncing click listener on sixteen views. Fifteen listeners pass the tapped view to
 * onViewClicked(View); the login button calls the no-argument onViewClicked(). The clicked views
 * are also kept in private fields, so unbind can remove every listener, null the fragment's fields
 * and then drop the target. A lookup that finds no view, or a view of the wrong type, throws, and
 * the quoted description names the field or method that needed it.
 */
package com.teltevik.sharehotel.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class PersonInfoFragment_ViewBinding<T extends PersonInfoFragment> implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private view field keeps a clicked view only so unbind can clear its listener; the two
   * proxy rows are also stored in the fragment's own fields.
   */
  private View rlProxyIncomeView;

  private View rlProxyHotelView;

  private View sivOrderView;

  private View rlOrderView;

  private View sivBalanceView;

  private View rlBalanceView;

  private View sivEditView;

  private View rlEditView;

  private View sivShareView;

  private View rlShareView;

  private View sivProxyIncomeView;

  private View sivProxyHotelView;

  private View sivAboutView;

  private View rlAboutView;

  private View llShareView;

  private View btnLoginView;

  /**
   * target is final so the anonymous listeners can call back into it; source is the root view
   * whose subtree holds every id looked up below.
   */
  public PersonInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain fields with no click handler are found and cast in one step.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvShareBeans = Utils.findRequiredViewAsType(source, R.id.tv_shareBeans, "field 'tvShareBeans'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Views that are both a field and a click target are first found untyped, so the same View can
    // be cast for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.rl_proxy_income, "field 'rlProxyIncome' and method 'onViewClicked'");
    target.rlProxyIncome = Utils.castView(view, R.id.rl_proxy_income, "field 'rlProxyIncome'", RelativeLayout.class);
    rlProxyIncomeView = view;
    // The debouncing listener drops further taps until the current one has been handled, which
    // keeps a quick double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_proxy_hotel, "field 'rlProxyHotel' and method 'onViewClicked'");
    target.rlProxyHotel = Utils.castView(view, R.id.rl_proxy_hotel, "field 'rlProxyHotel'", RelativeLayout.class);
    rlProxyHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two containers the fragment toggles between the signed-in and signed-out states; they
    // need no listener.
    target.viewLogin = Utils.findRequiredViewAsType(source, R.id.view_login, "field 'viewLogin'", RelativeLayout.class);
    target.viewInfo = Utils.findRequiredViewAsType(source, R.id.view_info, "field 'viewInfo'", RelativeLayout.class);
    // From here on each view is only a click target, so it is kept untyped in its private field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.siv_order, "method 'onViewClicked'");
    sivOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_balance, "method 'onViewClicked'");
    sivBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onViewClicked'");
    rlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_edit, "method 'onViewClicked'");
    sivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "method 'onViewClicked'");
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_share, "method 'onViewClicked'");
    sivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_proxy_income, "method 'onViewClicked'");
    sivProxyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_proxy_hotel, "method 'onViewClicked'");
    sivProxyHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_about, "method 'onViewClicked'");
    sivAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike the others, this handler passes no view, matching the fragment's second onViewClicked
    // overload.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing below use one reference.
    T target = this.target;
    // Calling unbind twice throws here instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields stops them pointing at views of a destroyed layout after
    // onDestroyView.
    target.tvUserName = null;
    target.tvShareBeans = null;
    target.tvPhone = null;
    target.rlProxyIncome = null;
    target.rlProxyHotel = null;
    target.viewLogin = null;
    target.viewInfo = null;

    // Each listener is removed before its reference is dropped, since the listener holds the
    // fragment as its target.
    rlProxyIncomeView.setOnClickListener(null);
    rlProxyIncomeView = null;
    rlProxyHotelView.setOnClickListener(null);
    rlProxyHotelView = null;
    sivOrderView.setOnClickListener(null);
    sivOrderView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    sivBalanceView.setOnClickListener(null);
    sivBalanceView = null;
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
    sivEditView.setOnClickListener(null);
    sivEditView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    sivShareView.setOnClickListener(null);
    sivShareView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    sivProxyIncomeView.setOnClickListener(null);
    sivProxyIncomeView = null;
    sivProxyHotelView.setOnClickListener(null);
    sivProxyHotelView = null;
    sivAboutView.setOnClickListener(null);
    sivAboutView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    // Cleared last, so a later unbind call hits the check above.
    this.target = null;
  }
}
