/*
 * Base for dialog fragments: the subclass names a layout and fills it in initUIViews.
 */
package com.comm.library.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base dialog fragment that inflates getContentLayout(), as BaseFragment does for pages, and calls
 * initUIViews() once the subclasses' onCreateView and onViewCreated have run.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getContentLayout();

    /**
     * 初始化设置视图显示内容
     */
    public abstract void initUIViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated, when the inflated views and the host activity both
        // exist.
        initUIViews();
    }
}
