/*
 * Base for screens with a title bar. setContentView shows the back button and runs ButterKnife
 * binding; showBack, showClose and showNext toggle the bar's views by id. One shared listener
 * sends clicks on action_right_iv to sure() and clicks on action_left_iv to cancel(), which
 * finishes the activity unless a subclass overrides it. Every lookup tolerates layouts that lack
 * the view.
 */
package com.teltevik.sharehotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.comm.library.ui.BaseActivity;
import com.teltevik.sharehotel.R;

public class NativeBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * super runs first so the layout's views exist before showBack looks them up; each subclass
     * screen thus starts with the back button shown.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        showBack(true);
        ButterKnife.bind(this);
    }

    /**
     * 是否显示返回按钮
     *
     * @param isShowBack
     */
    protected void showBack(boolean isShowBack) {
        ImageView actionLeftIV = (ImageView) findViewById(R.id.action_left_iv);
        TextView actionRightTV = (TextView) findViewById(R.id.action_right_tv);

        if (actionLeftIV != null) {
            if (isShowBack) {
                actionLeftIV.setVisibility(View.VISIBLE);
                actionLeftIV.setOnClickListener(mClickListner);
                // action_right_tv, where the layout has one, is shown and hidden with the back button.
                if (actionRightTV != null) actionRightTV.setVisibility(View.VISIBLE);
            } else {
                actionLeftIV.setVisibility(View.GONE);
                actionLeftIV.setOnClickListener(null);
                if (actionRightTV != null) actionRightTV.setVisibility(View.GONE);
            }
        }
        // Runs even when the layout has no action_left_iv, so the title padding still follows
        // isShowBack.
        setTitlePadding(isShowBack);
    }

    /**
     * 是否显示关闭按钮
     *
     * @param isShowClose
     */
    protected void showClose(boolean isShowClose) {
        ImageView actionLeftIV = (ImageView) findViewById(R.id.action_left_iv);
        if (actionLeftIV != null) {
            if (isShowClose) {
                // Swaps the left icon to ic_close. Hiding it later leaves that image in place.
                actionLeftIV.setImageResource(R.drawable.ic_close);
                actionLeftIV.setVisibility(View.VISIBLE);
                actionLeftIV.setOnClickListener(mClickListner);
            } else {
                actionLeftIV.setVisibility(View.GONE);
                actionLeftIV.setOnClickListener(null);
            }
        }
        setTitlePadding(isShowClose);
    }

    /**
     * 是否显示下一步
     *
     * @param isShowNext
     */
    protected void showNext(boolean isShowNext) {
        ImageView actionRightIV = (ImageView) findViewById(R.id.action_right_iv);
        if (actionRightIV != null) {
            actionRightIV.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
            // The listener is set whether the icon is shown or hidden.
            actionRightIV.setOnClickListener(mClickListner);
        }
    }

    /**
     * Shared by the title-bar icons; clicks on any other view id do nothing.
     */
    View.OnClickListener mClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.action_right_iv:
                    sure();
                    break;
                case R.id.action_left_iv:
                    cancel();
                    break;
            }

        }
    };

    /**
     * Shows and wires both icons. Unlike showBack, it leaves the title padding and action_right_tv
     * unchanged.
     */
    protected void initToolbar() {
        ImageView actionLeftIV = (ImageView) findViewById(R.id.action_left_iv);
        ImageView actionRightIV = (ImageView) findViewById(R.id.action_right_iv);
        if (actionLeftIV != null) {
            actionLeftIV.setVisibility(View.VISIBLE);
            actionLeftIV.setOnClickListener(mClickListner);
        }
        if (actionRightIV != null) {
            actionRightIV.setVisibility(View.VISIBLE);
            actionRightIV.setOnClickListener(mClickListner);
        }
    }

    /**
     * With a left button the title has no left padding; without one it gets R.dimen.x30 on the
     * left.
     */
    private void setTitlePadding(boolean isShowBack) {
        TextView title = (TextView) findViewById(R.id.title);
        if (title != null) {
            if (isShowBack) {
                title.setPadding(0, 0, 0, 0);
            } else {
                title.setPadding((int) getResources().getDimension(R.dimen.x30), 0, 0, 0);
            }
        }
    }

    protected void cancel() {
        finish();
    }

    /**
     * Does nothing unless a subclass overrides it, so the right icon has no effect by default.
     */
    protected void sure() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
