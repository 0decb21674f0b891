/*
 * Builds one settings row by inflating a layout into this LinearLayout and styling its title,
 * subtitle, tip and arrow from XML attributes. Every constructor calls initViews, which inflates
 * and reads attributes only when an AttributeSet is present. A row built with the one-argument
 * constructor therefore has no children, and its four view fields stay null. The public setters
 * change text at runtime and check for null first, so on such a row they do nothing. setTip also
 * makes the tip visible, which initViews hides when no tip attribute was given.
 */
package com.comm.library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevik.sharehotel.R;

public class SettingItemView extends LinearLayout {

    private TextView tipView;
    private TextView titleView, subTitleView;
    private ImageView arrowView;

    public SettingItemView(Context context) {
        super(context);
        initViews(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SettingItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * Divides by screen density and rounds half up; for example 43 px at density 2 gives
     * (int)(21.5 + 0.5) = 22.
     */
    private int pxToDp(float px) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    private void setTitleAttributes(Context context, TypedArray typedArray) {
        String title = typedArray.getString(R.styleable.SettingItemView_text);
        int textColor = typedArray.getInt(R.styleable.SettingItemView_textColor, Color.GRAY);
        // Falls back to the text_size_tips dimension when the attribute is absent; getDimension
        // returns pixels, not the unit written in XML.
        float textSize = typedArray.getDimension(R.styleable.SettingItemView_textSize,
                context.getResources().getDimension(R.dimen.text_size_tips));
        // TextView.setTextSize(float) treats its argument as sp, so the pixel value from
        // getDimension passes through pxToDp first.
        textSize = pxToDp(textSize);
        // textPadding is one shared attribute, applied to all four sides of the title, subtitle
        // and tip alike.
        int padding = typedArray.getDimensionPixelOffset(R.styleable.SettingItemView_textPadding, 0);

        // A missing or empty title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        titleView.setTextColor(textColor);
        titleView.setTextSize(textSize);
        titleView.setPadding(padding, padding, padding, padding);
    }

    private void initViews(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
            // Inflation attaches the layout to this view itself, so the findViewById calls must
            // come after it and before the set*Attributes calls that use the fields.
            LayoutInflater.from(context).inflate(R.layout.layout_settingitme, this);
            titleView = (TextView) findViewById(R.id.tv_title);
            subTitleView = (TextView) findViewById(R.id.tv_subtitle);
            arrowView = (ImageView) findViewById(R.id.iv_arrow);
            tipView = (TextView) findViewById(R.id.tv_tip);
            setTitleAttributes(context, typedArray);
            setSubTitleAttributes(context, typedArray);
            setArrowAttributes(context, typedArray);
            setTipAttributes(context, typedArray);
            // Recycled only after all four readers have finished with the same TypedArray.
            typedArray.recycle();
        }
    }

    private void setSubTitleAttributes(Context context, TypedArray typedArray) {
        String subTitle = typedArray.getString(R.styleable.SettingItemView_subTitle);
        // The subtitle defaults to black and to the text_size_title dimension.
        int textColor = typedArray.getInt(R.styleable.SettingItemView_subTitleColor, Color.BLACK);
        float textSize = typedArray.getDimension(R.styleable.SettingItemView_subTitleSize,
                context.getResources().getDimension(R.dimen.text_size_title));
        textSize = pxToDp(textSize);
        int padding = typedArray.getDimensionPixelOffset(R.styleable.SettingItemView_textPadding, 0);

        if (!TextUtils.isEmpty(subTitle)) subTitleView.setText(subTitle);
        subTitleView.setTextColor(textColor);
        subTitleView.setTextSize(textSize);
        subTitleView.setPadding(padding, padding, padding, padding);
    }

    private void setTipAttributes(Context context, TypedArray typedArray) {
        String tip = typedArray.getString(R.styleable.SettingItemView_tip);
        // The tip reads the same textColor attribute as the title, so one attribute colors both;
        // only its size has a separate attribute.
        int textColor = typedArray.getInt(R.styleable.SettingItemView_textColor, Color.GRAY);
        float textSize = typedArray.getDimension(R.styleable.SettingItemView_tipSize,
                context.getResources().getDimension(R.dimen.text_size_normal));
        textSize = pxToDp(textSize);
        int padding = typedArray.getDimensionPixelOffset(R.styleable.SettingItemView_textPadding, 0);

        // The tip is shown only when the attribute holds non-empty text.
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
            tipView.setVisibility(VISIBLE);
        } else {
            tipView.setVisibility(GONE);
        }
        tipView.setTextColor(textColor);
        tipView.setTextSize(textSize);
        tipView.setPadding(padding, padding, padding, padding);
    }

    private void setArrowAttributes(Context context, TypedArray typedArray) {
        // The arrow stays visible unless arrowVisible is set to false.
        boolean visible = typedArray.getBoolean(R.styleable.SettingItemView_arrowVisible, true);
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSubTitle(String subTitle) {
        if (null != subTitleView) {
            subTitleView.setText(subTitle);
        }
    }

    public void setText(String text) {
        if (null != titleView) {
            titleView.setText(text);
        }
    }

    /**
     * Unlike the XML path, this shows the tip even for an empty string.
     */
    public void setTip(String tip) {
        if (null != tipView) {
            tipView.setText(tip);
            tipView.setVisibility(VISIBLE);
        }
    }

}
