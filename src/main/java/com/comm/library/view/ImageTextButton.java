/*
 * RelativeLayout that builds an icon-and-text button from XML attributes. It reads
 * itb_icon_position to choose one of four layouts (icon left, top, right or bottom), inflates it
 * into itself, and finds the container, icon and text views inside. Padding, background, text and
 * icon are then applied from the same attribute array. The background is either the given
 * itb_bg_drawable or a state list of rounded color shapes for pressed, enabled and disabled
 * states. Built without attributes, nothing is inflated, so the getters return null and the
 * setters do nothing.
 */
package com.comm.library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.library.R;

public class ImageTextButton extends RelativeLayout {
    /**
     * Any value other than 0 to 3 falls back to the left layout, both in inflateLayout and in the
     * text margin switch.
     */
    private int iconPosition = 0;//0：左（默认），1：顶部，2：右，3：底部
    private LinearLayout container;
    private ImageView iconView;
    private TextView buttonTextView;

    public ImageTextButton(Context context) {
        super(context);
        // With null attrs, init returns before inflating, so a button created in code has no child
        // views.
        init(context, null);
    }


    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public ImageTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    //API 21
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    /**
     * inflate with a root attaches the layout to this view and returns the root, so the later
     * findViewById calls search the whole button.
     */
    private View inflateLayout(Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = null;
        switch (iconPosition) {
            case 0:
                inflate = mLayoutInflater.inflate(R.layout.layout_image_text_button_left, this);
                break;
            case 1:
                inflate = mLayoutInflater.inflate(R.layout.layout_image_text_button_top, this);
                break;
            case 2:
                inflate = mLayoutInflater.inflate(R.layout.layout_image_text_button_right, this);
                break;
            case 3:
                inflate = mLayoutInflater.inflate(R.layout.layout_image_text_button_bottom, this);
                break;
            default:
                inflate = mLayoutInflater.inflate(R.layout.layout_image_text_button_left, this);
                break;
        }
        return inflate;
    }

    private LinearLayout findContainer(View v) {
        LinearLayout r = null;
        if (v != null) {
            // The chosen layout must contain a LinearLayout with id area, or the cast fails.
            r = (LinearLayout) v.findViewById(R.id.area);
        }
        return r;
    }

    private TextView findButtonText(View v) {
        TextView r = null;
        if (v != null) {
            r = (TextView) v.findViewById(R.id.button_text);
        }
        return r;
    }


    private ImageView findIconView(View v) {
        ImageView r = null;
        if (v != null) {
            r = (ImageView) v.findViewById(R.id.icon);
        }
        return r;
    }


    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // The attribute array is recycled at the end of init once every apply step has read from
        // it.
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButton);
        iconPosition = attrsArray.getInt(R.styleable.ImageTextButton_itb_icon_position, 0);
        View inflate = inflateLayout(context);
        container = findContainer(inflate);
        // The icon and text are looked up inside the container, so both must be its descendants.
        iconView = findIconView(container);
        buttonTextView = findButtonText(container);


        // If the layout lacks any of the three ids, no attributes are applied.
        if (container == null || iconView == null || buttonTextView == null) {
            return;
        }

        container.setGravity(Gravity.CENTER);

        applyPadding(attrsArray);
        applyBackground(attrsArray);
        applyText(attrsArray, buttonTextView);
        applyIcon(attrsArray, iconView);

        attrsArray.recycle();
    }


    private void applyPadding(TypedArray array) {
        // The default comes from a dimen resource. The padding goes on this RelativeLayout, not on
        // the container, and a value of 0 or less leaves the current padding unchanged.
        int padding = array.getDimensionPixelOffset(R.styleable.ImageTextButton_itb_padding,
                getResources().getDimensionPixelOffset(R.dimen.default_imagetextbutton_padding));
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        }
    }


    private void applyIcon(TypedArray attrsArray, ImageView iconView) {
        // With no icon the view is GONE, so it takes no space and the text alone is centered.
        Drawable icon = attrsArray.getDrawable(R.styleable.ImageTextButton_itb_icon);
        if (icon != null) {
            // One size is used for width and height, giving a square icon. An XML size is rounded
            // to pixels, while the default is read with getDimensionPixelOffset, which truncates.
            int size = attrsArray.getDimensionPixelSize(R.styleable.ImageTextButton_itb_icon_size,
                    getResources().getDimensionPixelOffset(R.dimen.default_icon_width));
            // Relies on the icon's layout params set by inflation.
            ViewGroup.LayoutParams lp = iconView.getLayoutParams();
            lp.height = size;
            lp.width = size;
            iconView.setLayoutParams(lp);
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }


    private void applyText(TypedArray attrsArray, TextView textView) {
        String text = attrsArray.getString(R.styleable.ImageTextButton_itb_text);
        int textSize = attrsArray.getDimensionPixelSize(R.styleable.ImageTextButton_itb_text_size,
                getResources().getDimensionPixelSize(R.dimen.default_text_size));
        // Empty or absent text hides the text view and returns early, so color, size and margin
        // are never set.
        if (TextUtils.isEmpty(text)) {
            // the text is not set, do not show it
            textView.setVisibility(View.GONE);
            return;
        } else {
            int textColor = attrsArray.getColor(R.styleable.ImageTextButton_itb_text_color,
                    getResources().getColor(R.color.default_text_color));
            textView.setTextColor(textColor);
            // COMPLEX_UNIT_PX because getDimensionPixelSize has already converted sp or dp to
            // pixels; any other unit would scale the size a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // The attribute name is used exactly as declared in the styleable.
        int margin = attrsArray.getDimensionPixelOffset(R.styleable.ImageTextButton_itb_icon_text_marggin,
                getResources().getDimensionPixelOffset(R.dimen.default_text_margin));

        // The cast holds because the text view's parent is the LinearLayout container, whose
        // params extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams textviewLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        // The margin goes on the side facing the icon. For example, margin 8px with position 1
        // gives setMargins(0, 8, 0, 0). It is applied even when the icon is hidden.
        switch (iconPosition) {
            case 0:
                textviewLayoutParams.setMargins(margin, 0, 0, 0);
                break;
            case 1:
                textviewLayoutParams.setMargins(0, margin, 0, 0);
                break;
            case 2:
                textviewLayoutParams.setMargins(0, 0, margin, 0);
                break;
            case 3:
                textviewLayoutParams.setMargins(0, 0, 0, margin);
                break;
            default:
                textviewLayoutParams.setMargins(margin, 0, 0, 0);
                break;
        }

        textView.setLayoutParams(textviewLayoutParams);
        textView.setText(text);

    }


    private void applyBackground(TypedArray attrsArray) {

        // A drawable background takes precedence, and the radius and color attributes are then
        // ignored.
        if (applyBackgroundDrawable(attrsArray)) {
            return;
        }

        int radius = attrsArray.getDimensionPixelOffset(R.styleable.ImageTextButton_itb_radius,
                getResources().getDimensionPixelOffset(R.dimen.default_radius));
        int colorNormal = attrsArray.getColor(R.styleable.ImageTextButton_itb_bg_color,
                getResources().getColor(R.color.default_bg));
        // -1 is the int value 0xFFFFFFFF (opaque white), so an itb_bg_pressed of opaque white is
        // treated as unset.
        int colorPressed = attrsArray.getColor(R.styleable.ImageTextButton_itb_bg_pressed, -1);
        if (colorPressed == -1) {
            int alpha = Color.alpha(colorNormal);
            int red = Color.red(colorNormal);
            int green = Color.green(colorNormal);
            int blue = Color.blue(colorNormal);
            // A translucent normal color gets a fully opaque pressed color, and an opaque one gets
            // alpha 0x90. For example, 0xFF3366CC gives 0x903366CC, and 0x803366CC gives
            // 0xFF3366CC.
            if (alpha < 255) {
                alpha = 255;
            } else {
                alpha = 0x90;
            }
            colorPressed = Color.argb(alpha, red, green, blue);
        }

        int colorDisable = attrsArray.getColor(R.styleable.ImageTextButton_itb_bg_disabled,
                getResources().getColor(R.color.default_bg_disabled));

        // Each state needs its own GradientDrawable because each holds its own color. A radius of
        // 0 or less keeps square corners.
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(colorNormal);
        if (radius > 0) {
            drawableNormal.setCornerRadius(radius);
        }

        GradientDrawable drawablePressed = new GradientDrawable();
        drawablePressed.setColor(colorPressed);
        if (radius > 0) {
            drawablePressed.setCornerRadius(radius);
        }

        GradientDrawable drawableDisable = new GradientDrawable();
        drawableDisable.setColor(colorDisable);
        if (radius > 0) {
            drawableDisable.setCornerRadius(radius);
        }


        // A StateListDrawable uses the first state that matches, so pressed must come before
        // enabled. Otherwise a pressed, enabled button would show the normal color.
        StateListDrawable drawableList = new StateListDrawable();
        drawableList.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        drawableList.addState(new int[]{android.R.attr.state_enabled}, drawableNormal);
        drawableList.addState(new int[]{-android.R.attr.state_enabled}, drawableDisable);

        setBackground(drawableList);
        // Being clickable lets touches set the pressed state that picks the pressed shape.
        setClickable(true);//因为设置了背景，所以该控件可点击

    }


    private boolean applyBackgroundDrawable(TypedArray attrsArray) {
        Drawable bgDrawable = attrsArray.getDrawable(R.styleable.ImageTextButton_itb_bg_drawable);
        if (bgDrawable != null) {
            setBackground(bgDrawable);
            setClickable(true);//因为设置了背景，所以该控件可点击
            return true;
        } else {
            return false;
        }
    }


    public TextView getButtonTextView() {
        return buttonTextView;
    }

    public ImageView getIconView() {
        return iconView;
    }


    @Override
    public void setBackground(Drawable background) {
        // View.setBackground exists from API 16, so older versions use setBackgroundDrawable. Both
        // apply methods also go through this override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackground(background);
        } else {
            super.setBackgroundDrawable(background);
        }
    }


    public void setButtonText(String text) {
        // buttonTextView is null when the button was built without attributes or its layout lacked
        // the ids.
        if (buttonTextView != null) {
            buttonTextView.setText(text);
        }
    }


    /**
     * id is a drawable resource id handed to ImageView.setImageResource.
     */
    public void setIcon(int id) {
        if (iconView != null) {
            iconView.setImageResource(id);
        }
    }


    public void setIcon(Drawable drawable) {
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
        }
    }

}
