/*
 * A RecyclerView item decoration that puts a divider after each item, below it in a vertical list
 * and to its right in a horizontal one. The divider drawable is read from the theme's listDivider
 * attribute. getItemOffsets reserves the gap and onDraw paints the drawable into it, and both pick
 * their branch from mOrientation, which setOrientation restricts to 0 or 1.
 */
package com.teltevik.sharehotel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;
    /**
     * Single theme attribute read in the constructor; index 0 of the styled array refers to it.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;
    private int mOrientation;
    /**
     * Inset subtracted from both the left and the right end of each vertical divider.
     */
    private int padding = 0;

    /**
     * 分割线的宽度，整个列表项之间有统一的分割线
     */
    private int dividerWidth = 0;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The styled array is recycled once the drawable has been taken out of it.
        a.recycle();
        // Validating here makes an orientation other than 0 or 1 throw at construction.
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            // A dividerWidth of 0 means the drawable's own size is used; e.g. dividerWidth 0 with
            // an intrinsic height of 2 reserves 2 pixels under each item.
            if (dividerWidth == 0) {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, 0, dividerWidth);
            }
        } else {
            if (dividerWidth == 0) {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            } else {
                outRect.set(0, 0, dividerWidth, 0);
            }
        }
    }

    /**
     * Changes only the reserved gap; onDraw still sizes the drawable from its intrinsic height or
     * width.
     */
    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Dividers span the list's inner width: e.g. width 1080 with 16 padding on each side gives
        // left 16 and right 1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Only attached children are visited, so dividers are drawn for the items on screen,
        // including after the last one.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Starts below the child's margin: a child ending at 200 with bottomMargin 10 and a
            // 2-pixel drawable gets bounds from 210 to 212.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left + padding, top, right - padding, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The same placement turned sideways: the divider starts right of the child's right
            // margin and spans the list's padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
