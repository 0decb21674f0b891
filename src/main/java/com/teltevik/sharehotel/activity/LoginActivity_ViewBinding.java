/*
 * Binds LoginActivity's two EditText fields and connects three clickable views (regist, forgetpw,
 * btn_commit) to its onViewClicked(View). unbind undoes all of this. The constructor must run
 * first, and unbind may run only once: it nulls target, and a second call throws
 * IllegalStateException.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach this view's click listener, as are forgetpwView and btnCommitView.
     */
    private View registView;

    private View forgetpwView;

    private View btnCommitView;

    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.pwEt = Utils.findRequiredViewAsType(source, R.id.pw_et, "field 'pwEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.regist, "method 'onViewClicked'");
        registView = view;
        // The same onViewClicked(View) handles all three views and receives the clicked one as v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetpw, "method 'onViewClicked'");
        forgetpwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommitView = view;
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
        // target is nulled at the end of unbind, so this check stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phoneEt = null;
        target.pwEt = null;

        // Removing the listeners matters because each anonymous listener holds target, so the
        // views would otherwise still reach the activity.
        registView.setOnClickListener(null);
        registView = null;
        forgetpwView.setOnClickListener(null);
        forgetpwView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        this.target = null;
    }

}
