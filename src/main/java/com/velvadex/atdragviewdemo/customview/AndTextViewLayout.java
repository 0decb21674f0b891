/*
 * A LinearLayout holding one TextView, built from styled attributes, that slides endlessly across
 * or along the layout. The first true flag, in the order right, left, up, down, picks the axis and
 * direction of an ObjectAnimator on the label's translation. The animator is built when the size
 * is known, because its range uses the layout and label sizes. It is started again on attach and
 * cancelled on detach.
 */
package com.velvadex.atdragviewdemo.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.atdragviewdemo.R;

/**
 * Customize view
 */
public class AndTextViewLayout extends LinearLayout {

    /**
     * textSize is a plain number applied as sp. animDurationMs is the attribute in seconds times
     * 1000.
     */
    private int textColor, textSize, backgroundColor, animDurationMs;
    private boolean animUp, animDown, animLeft, animRight;
    private String text;
    private TextView label;
    private ObjectAnimator animator;

    public AndTextViewLayout(Context context) {
        this(context, null);
    }

    public AndTextViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AndTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.AndTextViewLayout,
                defStyleAttr,
                R.style.def_and_text_layout);
        // Only attributes that hold a value are visited. Any other field stays 0, false or null
        // unless def_and_text_layout supplies it.
        int n = typedArray.getIndexCount();
        int val;

        for (int i = 0; i < n; ++i) {
            val = typedArray.getIndex(i);

            if (val == R.styleable.AndTextViewLayout_and_text_color) {
                textColor = typedArray.getColor(val, 0);
            } else if (val == R.styleable.AndTextViewLayout_and_text_size) {
                // Read as an integer, not a dimension, and later applied as sp, so 14 means 14 sp.
                textSize = typedArray.getInteger(val, 0);
            } else if (val == R.styleable.AndTextViewLayout_and_text_background_color) {
                backgroundColor = typedArray.getColor(val, 0);
            } else if (val == R.styleable.AndTextViewLayout_and_text_anim_duration_second) {
                // Seconds to milliseconds, so 5 gives 5000. With no value the duration is 0.
                animDurationMs = typedArray.getInteger(val, 0) * 1000;
            } else if (val == R.styleable.AndTextViewLayout_and_text_anim_up) {
                animUp = typedArray.getBoolean(val, false);
            } else if (val == R.styleable.AndTextViewLayout_and_text_anim_down) {
                animDown = typedArray.getBoolean(val, false);
            } else if (val == R.styleable.AndTextViewLayout_and_text_anim_left) {
                animLeft = typedArray.getBoolean(val, false);
            } else if (val == R.styleable.AndTextViewLayout_and_text_anim_right) {
                animRight = typedArray.getBoolean(val, true);
            } else if (val == R.styleable.AndTextViewLayout_and_text_desc) {
                text = typedArray.getString(val);
            }
        }
        typedArray.recycle();

        createLabel();
    }

    private void createLabel() {
        label = new TextView(getContext());
        // The label wraps its text and is centred vertically in the layout.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        label.setTextColor(textColor);
        label.setText(text);
        label.setBackgroundColor(backgroundColor);
        params.gravity = Gravity.CENTER_VERTICAL;
        label.setLayoutParams(params);

        addView(label);
    }

    /**
     * 动画生成器
     */
    private ObjectAnimator createAnimator() {
        ObjectAnimator animator = null;

        if (animRight) {
            // Translation is relative to the label's laid-out spot. Example: a layout 1000 wide
            // with a label 200 wide runs from -1000 to 1200, entering from the left and leaving on
            // the right.
            animator = ObjectAnimator.ofFloat(label, "translationX", -getWidth(), getWidth() + label.getWidth());
        } else if (animLeft) {
            animator = ObjectAnimator.ofFloat(label, "translationX", getWidth() + label.getWidth(), -getWidth());
        } else if (animUp) {
            // Upward: from below the bottom edge to above the top. The down case below reverses
            // this range.
            animator = ObjectAnimator.ofFloat(label, "translationY", getHeight() + label.getHeight(), -getHeight());
        } else if (animDown) {
            animator = ObjectAnimator.ofFloat(label, "translationY", -getHeight(), getHeight() + label.getHeight());
        }
        // Null when no direction flag is true; the label then stands still.
        return animator;
    }

    /**
     * 开启动画
     */
    public void startAnimation() {
        if (animator != null) {
            // Cancels the old animator before a new one replaces it, so two never drive the label
            // at once.
            animator.cancel();
        }
        animator = createAnimator();
        if (animator == null) {
            return;
        }
        // A linear interpolator with infinite repeats moves the label at a steady speed and jumps
        // back to the start value on each loop.
        animator.setDuration(animDurationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Started here because the translation range uses getWidth() and getHeight(), which are 0
        // before the first layout. Each size change replaces the running animator.
        startAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs again when a view that was detached comes back.
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator while the view is off the window; onAttachedToWindow starts it again.
        if (animator != null) {
            animator.cancel();
        }
    }
}
