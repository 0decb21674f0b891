/*
 * Base activity that adds itself to the AppContext registry on create and removes itself on
 * destroy. It also offers helpers that style a shared toolbar layout. Each helper looks up its
 * view by id and does nothing when the current layout lacks that view.
 */
package com.comm.library.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.library.R;
import com.frame.app.base.ui.SupportActivity;

public class BaseActivity extends SupportActivity {

    ImageView mActionLeftImageView;
    ImageView mActionRightImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.addActivityContral(this);
    }

    @Override
    protected void onDestroy() {
        AppContext.removeActivityContral(this);
        super.onDestroy();
    }

    protected void setBottomLineVisibleEnable(boolean isVisible) {
        View view = findViewById(R.id.line_bottom);
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setIconColor(int color) {
        ImageView imageView = findViewById(R.id.action_right_iv);
        if (imageView != null) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views that share the same drawable resource.
            imageView.setImageDrawable(tintDrawable(imageView.getDrawable().mutate(), ColorStateList.valueOf(color)));
        }
        ImageView backImg = findViewById(R.id.action_left_iv);
        if (backImg != null) {
            backImg.setImageDrawable(tintDrawable(backImg.getDrawable().mutate(), ColorStateList.valueOf(color)));
        }
    }

    protected void setToolbarBG(Drawable drawable) {
        View view = findViewById(R.id.toolbar);
        if (view != null) {
            // setBackground exists only from API 16 (Jelly Bean); older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    protected void setToolbarTitle(int titleId) {
        TextView titleTv = findViewById(R.id.title);
        if (titleTv != null) {
            titleTv.setText(getString(titleId));
        }
    }

    protected void setToolbarTitle(String title) {
        TextView titleTv = findViewById(R.id.title);
        // A null or empty title leaves the current text as it is, unlike the resource-id overload,
        // which sets text whenever the view exists.
        if (titleTv != null && !TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }

    protected void setToolbarTitleColor(int color) {
        TextView titleTv = findViewById(R.id.title);
        if (titleTv != null) {
            titleTv.setTextColor(color);
        }
    }

    /**
     * Wrapping with DrawableCompat lets the tint list take effect on platform versions without
     * native tinting. Callers must use the returned drawable, not the one passed in.
     */
    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

}
