/*
 * A vertical index strip that draws the 27 entries of letters, A to Z then #, in equal bands and
 * reports which one the finger is over. dispatchTouchEvent maps the touch Y to a band index. Only
 * when that index changes does it notify the listener and the optional hint TextView, then store
 * the index in selectedIndex. onDraw reads selectedIndex to paint that entry in red bold. On
 * release the selection resets to -1, the background clears and the hint hides.
 */
package com.comm.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.teltevik.sharehotel.R;

/**
 * 快速导航栏
 */
public class SideBar extends View {

    /**
     * 触摸事件
     */
    private OnTouchingLetterChangedListener listener;

    public static String[] letters =
            new String[]{"A", "B", "C", "D", "E", "F", "G",
                    "H", "I", "J", "K", "L", "M", "N", "O",
                    "P", "Q", "R", "S", "T",
                    "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * -1 means nothing is selected; a value from 0 to letters.length - 1 highlights that entry.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView hintView;
    private int textSize;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Pixel size from font_size1, applied to the paint on every entry in onDraw.
        textSize = getResources().getDimensionPixelSize(R.dimen.font_size1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener changedListener = listener;
        // Scales Y to a band; on a 540 px tall strip, Y = 110 gives (int)(110 / 540 × 27) =
        // (int)5.5 = 5, the letter F. Y at or past the bottom edge gives 27 or more, which the
        // range check below skips.
        final int newIndex = ((int) (y / getHeight() * letters.length));
        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0));
                selectedIndex = -1;
                invalidate();
                if (hintView != null) hintView.setVisibility(View.INVISIBLE);
                break;
            // Down, move and every action other than up show the pressed background; the listener
            // fires only when the finger enters a different band, so moving inside one band
            // reports once.
            default:
                setBackgroundResource(R.drawable.sidebar_background);
                if (oldSelectedIndex != newIndex) {
                    if (newIndex >= 0 && newIndex < letters.length) {
                        if (changedListener != null) {
                            changedListener.onTouchingLetterChanged(letters[newIndex]);
                        }
                        if (hintView != null) {
                            hintView.setText(letters[newIndex]);
                            hintView.setVisibility(View.VISIBLE);
                        }
                        selectedIndex = newIndex;
                        invalidate();
                    }
                }
        }
        // Returns true for every event, so the rest of the gesture keeps coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int viewHeight = getHeight();
        final int viewWidth = getWidth();
        final float singleHeight = viewHeight * 1f / letters.length;
        // Baseline step is (height - singleHeight / 2) / count; with height 540 and 27 entries,
        // singleHeight is 20 and drawY is 530 / 27 ≈ 19.63, putting the last baseline at 530.
        final float drawY = (viewHeight * 1f - singleHeight / 2f) / letters.length;
        for (int i = 0; i < letters.length; i++) {
            // Color, antialiasing and size are set again on each pass because reset at the end of
            // the loop clears them.
            paint.setColor(Color.parseColor("#FF404040"));
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            // 选中的状态
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#c60000"));
                paint.setFakeBoldText(true);
            }
            // Centers each entry horizontally using its measured text width.
            float x = (viewWidth / 2 - paint.measureText(letters[i]) / 2);
            float y = i * drawY + drawY;
            canvas.drawText(letters[i], x, y, paint);
            // Clears the red color and bold so the next entry starts plain.
            paint.reset();
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; while it is null, touches only update the strip and the listener.
     */
    public void setTextView(TextView textView) {
        hintView = textView;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
