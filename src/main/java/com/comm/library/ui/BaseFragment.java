/*
 * Abstract fragment base that inflates the layout from getContentLayout in onCreateView and keeps
 * the root view for toolbar lookups. It calls initUIViews once the host activity is created, so
 * subclasses can reach their views there. The toolbar helpers attach the left and right action
 * images to one shared listener that routes to cancel and sure, which subclasses may override.
 */
package com.comm.library.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.library.R;
import com.frame.app.base.ui.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    protected Context mContext;
    private boolean firstStart;
    private String ARG_IS_HIDDEN = "arg_is_hidden";
    private View rootView;
    /**
     * Dispatches by view id: the right action image calls sure and the left one calls cancel;
     * clicks from any other view do nothing.
     */
    View.OnClickListener mClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.action_right_iv) {
                sure();
            } else if (id == R.id.action_left_iv) {
                cancel();
            }
        }
    };

    /**
     * The default back or close action finishes the host activity; getActivity returns null while
     * the fragment is not attached.
     */
    protected void cancel() {
        getActivity().finish();
    }

    public abstract int getContentLayout();

    /**
     * 初始化设置视图显示内容
     */
    public abstract void initUIViews();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUIViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstStart = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getContentLayout(), container, false);
        mContext = getContext();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the hidden state into the saved bundle before the superclass stores its own
        // state.
        outState.putBoolean(ARG_IS_HIDDEN, isHidden());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void setRightTextView(String right, View.OnClickListener clickListener) {
        // Reads rootView, which is set in onCreateView, so this must be called after the view has
        // been created.
        TextView actionRight = rootView.findViewById(R.id.action_right_tv);
        if (actionRight != null) {
            actionRight.setText(right);
            actionRight.setOnClickListener(clickListener);
        }
    }

    protected void setToolbarTitle(int titleId) {
        TextView titleTv = rootView.findViewById(R.id.title);
        if (titleTv != null) {
            titleTv.setText(getString(titleId));
        }
    }

    protected void showBack(boolean isShow) {
        // getView is null before onCreateView and after the view is destroyed, so the show helpers
        // only work while the view exists.
        ImageView actionLeft = getView().findViewById(R.id.action_left_iv);
        if (actionLeft != null) {
            actionLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
            actionLeft.setOnClickListener(mClickListner);
        }
    }

    protected void showClose(boolean isShow) {
        ImageView actionLeft = getView().findViewById(R.id.action_left_iv);
        if (actionLeft != null) {
            actionLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                // The close icon is set only when showing; hiding leaves the current image in
                // place.
                actionLeft.setImageResource(R.drawable.ic_close);
            }
            actionLeft.setOnClickListener(mClickListner);
        }
    }

    protected void showNext(boolean isShow) {
        ImageView actionRight = getView().findViewById(R.id.action_right_iv);
        if (actionRight != null) {
            actionRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
            actionRight.setOnClickListener(mClickListner);
        }
    }

    /**
     * Handles the right action image; it does nothing unless a subclass overrides it.
     */
    protected void sure() {

    }
}
