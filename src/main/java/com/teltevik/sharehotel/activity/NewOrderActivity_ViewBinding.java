/*
 * Binds NewOrderActivity's two EditTexts and two CheckBoxes, and routes btn_commit clicks to
 * onViewClicked() through a debouncing listener. unbind clears those fields and the listener, and
 * may run only once: after it, target is null and a second call throws IllegalStateException.
 */
package com.teltevik.sharehotel.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevik.sharehotel.R;

public class NewOrderActivity_ViewBinding<T extends NewOrderActivity> implements Unbinder {
    protected T target;

    private View btnCommitView;

    public NewOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no view argument, so the clicked button is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameEt = null;
        target.phoneEt = null;
        target.checkBox = null;
        target.checkBox2 = null;

        // Removing the listener drops the anonymous listener's reference to target.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;

        this.target = null;
    }
}
