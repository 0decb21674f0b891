/*
 * Binds PayStatusActivity's five text views by id and sends debounced commit-button clicks to
 * onViewClicked. unbind nulls the fields, removes the click listener and clears the target, after
 * which a second call throws.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class PayStatusActivity_ViewBinding<T extends PayStatusActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it set on the commit button.
   */
  private View viewBtnCommit;

  public PayStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tvConnectName'", TextView.class);
    target.tvConnectPhone = Utils.findRequiredViewAsType(source, R.id.tv_connect_phone, "field 'tvConnectPhone'", TextView.class);
    // findRequiredView only checks that the id exists; the button is used as a plain View, so its
    // class does not matter.
    viewBtnCommit = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRoomName = null;
    target.tvArrive = null;
    target.tvLeave = null;
    target.tvConnectName = null;
    target.tvConnectPhone = null;

    // Removing the listener drops its reference to the target, so a view that outlives the
    // activity does not keep the activity reachable.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    this.target = null;
  }
}
