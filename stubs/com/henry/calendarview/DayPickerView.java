package com.henry.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Stand-in for henry calendarview's DayPickerView (the library is not served): a scrolling list
 * of months of days from a first day on. A tap picks the first day of a range, the next tap on a
 * later day its last day; a range with too few or too many days is refused. Each day cell has
 * its date (yyyy-MM-dd) as content description.
 */
public class DayPickerView extends ScrollView {
    private final LinearLayout mMonths;
    private final List<TextView> mCells = new ArrayList<>();
    private a_2 mParams;
    private b_2 mListener;
    private com.henry.calendarview.d.a_2 mFirst;
    private com.henry.calendarview.d.a_2 mLast;

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMonths = new LinearLayout(context);
        mMonths.setOrientation(LinearLayout.VERTICAL);
        addView(mMonths);
    }

    /** Shows params.d months from the first day params.a/b/c, params.g picked, picks to listener. */
    public void a(a_2 params, b_2 listener) {
        mParams = params;
        mListener = listener;
        mFirst = params.g == null ? null : params.g.first;
        mLast = params.g == null ? null : params.g.last;
        mMonths.removeAllViews();
        mCells.clear();
        Calendar first = new GregorianCalendar(params.a, params.b, params.c);
        Calendar month = new GregorianCalendar(params.a, params.b, 1);
        for (int m = 0; m < params.d; m++) {
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            mMonths.addView(title);
            LinearLayout row = row();
            for (String weekDay : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
                cell(row).setText(weekDay);
            }
            int lead = month.get(Calendar.DAY_OF_WEEK) - 1;
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar day = (Calendar) month.clone();
            for (int i = 0; i < (lead + days + 6) / 7 * 7; i++) {
                if (i % 7 == 0) {
                    row = row();
                }
                TextView cell = cell(row);
                if (i >= lead && i < lead + days) {
                    day.set(Calendar.DAY_OF_MONTH, i - lead + 1);
                    final com.henry.calendarview.d.a_2 calendarDay = new com.henry.calendarview.d.a_2(day);
                    cell.setText(String.valueOf(i - lead + 1));
                    cell.setContentDescription(calendarDay.toString());
                    cell.setTag(calendarDay);
                    if (day.before(first)) {
                        cell.setEnabled(false);
                    } else {
                        cell.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pick(calendarDay);
                            }
                        });
                    }
                    mCells.add(cell);
                }
            }
            month.add(Calendar.MONTH, 1);
        }
        paint();
    }

    /** A tap on day: starts a range, or ends the one started when day is later. */
    private void pick(com.henry.calendarview.d.a_2 day) {
        if (mFirst == null || mLast != null || !day.a().after(mFirst.a())) {
            mFirst = day;
            mLast = null;
            mListener.onDayOfMonthSelected(day);
        } else {
            int days = (int) Math.round((day.a().getTime() - mFirst.a().getTime()) / 86400000.0) + 1;
            if (days < mParams.h || days > mParams.i) {
                mListener.alertSelectedFail(days < mParams.h ? b_2.a_2.TOO_FEW_DAYS : b_2.a_2.TOO_MANY_DAYS);
                return;
            }
            mLast = day;
            List<com.henry.calendarview.d.a_2> range = new ArrayList<>();
            Calendar c = Calendar.getInstance();
            c.setTime(mFirst.a());
            for (int i = 0; i < days; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                range.add(new com.henry.calendarview.d.a_2(c));
            }
            mListener.onDateRangeSelected(range);
        }
        paint();
    }

    /** Colours the first and last day strongly, the days between lightly, past days grey. */
    private void paint() {
        long first = mFirst == null ? -1 : mFirst.a().getTime();
        long last = mLast == null ? -1 : mLast.a().getTime();
        for (TextView cell : mCells) {
            long t = ((com.henry.calendarview.d.a_2) cell.getTag()).a().getTime();
            boolean end = t == first || t == last;
            boolean between = t > first && t < last;
            cell.setSelected(end || between);
            cell.setBackgroundColor(end ? 0xff3f8ef0 : between ? 0xffcfe3fb : Color.TRANSPARENT);
            cell.setTextColor(!cell.isEnabled() ? Color.LTGRAY : end ? Color.WHITE : Color.BLACK);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        mMonths.addView(row);
        return row;
    }

    private TextView cell(LinearLayout row) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    /** The picker's settings. */
    public static class a_2 {
        /** Year, month (0-based) and day of the first day that can be picked; months start at its month. */
        public int a, b, c;
        /** Number of months shown. */
        public int d;
        /** Least and most days a range may span, both ends counted. */
        public int h, i;
        /** Label text; the stand-in shows none. */
        public String k;
        /** The range picked at the start. */
        public com.henry.calendarview.d.b_2<com.henry.calendarview.d.a_2> g;
    }
}
