package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

/**
 * Binds LoginActivity's two EditText fields and routes clicks on the regist, forgetpw and
 * btn_commit views to target.onViewClicked(View). That method tells the clicks apart by the view
 * passed in. The three views are kept so unbind can detach their listeners.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View view2131230984;

    private View view2131230858;

    private View view2131230789;

    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or is not an
        // EditText.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.pwEt = Utils.findRequiredViewAsType(source, R.id.pw_et, "field 'pwEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.regist, "method 'onViewClicked'");
        view2131230984 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetpw, "method 'onViewClicked'");
        view2131230858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view2131230789 = view;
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
        // unbind may run only once, because target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phoneEt = null;
        target.pwEt = null;

        // Clearing the listeners drops each view's reference to target.
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
        view2131230858.setOnClickListener(null);
        view2131230858 = null;
        view2131230789.setOnClickListener(null);
        view2131230789 = null;

        this.target = null;
    }

}
