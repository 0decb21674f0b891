/*
 * Unlike the library's bar, which draws its tabs itself with a pointer in the model colour that
 * slides as the pager scrolls, this uses one TextView per tab, always shows titles, and colours
 * only the selected tab's background once a page is selected.
 */
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for devlight's NavigationTabBar (not served): a row of tabs (icon over title) bound to
 * a ViewPager. Tapping a tab shows its page; moving to a page selects its tab.
 */
public class NavigationTabBar extends LinearLayout {
    private List<Model> mModels = new ArrayList<>();
    private float mTitleSize;
    private ViewPager mViewPager;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Makes one tab per model, in order. */
    public void setModels(ArrayList<Model> models) {
        mModels = models;
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(models.get(i).mTitle);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, models.get(i).mIcon, null, null);
            if (mTitleSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The models given to setModels. */
    public List<Model> getModels() {
        return mModels;
    }

    /** Title text size in pixels. */
    public void setTitleSize(float size) {
        mTitleSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /** Hiding the bar on scroll needs a CoordinatorLayout, which the app has not; nothing to do. */
    public void setBehaviorEnabled(boolean enabled) {
    }

    /** Binds the bar to viewPager and shows page index. */
    public void setViewPager(ViewPager viewPager, int index) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        viewPager.setCurrentItem(index, false);
        select(index);
    }

    /** Marks tab index selected (its model's colour behind it) and the others not. */
    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setBackgroundColor(i == index ? mModels.get(i).mColor : Color.TRANSPARENT);
        }
    }

    /** One tab: icon, colour and title. */
    public static class Model {
        private final Drawable mIcon;
        private final int mColor;
        private final String mTitle;

        Model(Builder builder) {
            mIcon = builder.mIcon;
            mColor = builder.mColor;
            mTitle = builder.mTitle;
        }

        /** Shows the tab's badge; the stand-in draws none. */
        public void showBadge() {
        }

        /** Builds a Model. */
        public static class Builder {
            private final Drawable mIcon;
            private final int mColor;
            private String mTitle;

            /** A tab with this icon and this colour (shown behind the selected tab). */
            public Builder(Drawable icon, int color) {
                mIcon = icon;
                mColor = color;
            }

            /** Sets the tab's title. */
            public Builder title(String title) {
                mTitle = title;
                return this;
            }

            /** The model. */
            public Model build() {
                return new Model(this);
            }
        }
    }
}
