package com.velvadex.atdragviewdemo.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 逐字竖排显示文字的TextView
 */
public class MyElongVerticalTextView extends TextView {

    public MyElongVerticalTextView(Context context) {
        super(context);
    }

    public MyElongVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyElongVerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 文字垂直排列
     *
     * @param text text
     * @return 竖排文字
     */
    private String stackCharacters(String text) {
        StringBuilder sb = new StringBuilder();
        char[] chars = text.toCharArray();
        for (char c : chars) {
            // A newline follows every char, including the last: "ab" becomes "a\nb\n".
            sb.append(c + "\n");
        }
        return sb.toString();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text set through this method is stacked before TextView stores it. toString() drops any
        // spans; null text clears it, as in TextView.
        super.setText(text == null ? null : stackCharacters(text.toString()), type);
    }
}
