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
    private DataModel mParams;
    private DatePickerController mListener;
    private CalendarDay mFirst;
    private CalendarDay mLast;

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMonths = new LinearLayout(context);
        mMonths.setOrientation(LinearLayout.VERTICAL);
        addView(mMonths);
    }

    /**
     * Shows params.monthCount months from the first day params.yearStart/monthStart/dayStart,
     * params.selectedDays picked, picks to listener.
     */
    public void setParameter(DataModel params, DatePickerController listener) {
        mParams = params;
        mListener = listener;
        mFirst = params.selectedDays == null ? null : params.selectedDays.first;
        mLast = params.selectedDays == null ? null : params.selectedDays.last;
        mMonths.removeAllViews();
        mCells.clear();
        Calendar first = new GregorianCalendar(params.yearStart, params.monthStart, params.dayStart);
        Calendar month = new GregorianCalendar(params.yearStart, params.monthStart, 1);
        for (int m = 0; m < params.monthCount; m++) {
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
                    final CalendarDay calendarDay = new CalendarDay(day);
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
    private void pick(CalendarDay day) {
        if (mFirst == null || mLast != null || !day.getDate().after(mFirst.getDate())) {
            mFirst = day;
            mLast = null;
            mListener.onDayOfMonthSelected(day);
        } else {
            int days = (int) Math.round((day.getDate().getTime() - mFirst.getDate().getTime()) / 86400000.0) + 1;
            if (days < mParams.leastDaysNum || days > mParams.mostDaysNum) {
                mListener.alertSelectedFail(days < mParams.leastDaysNum
                        ? DatePickerController.FailReason.TOO_FEW_DAYS : DatePickerController.FailReason.TOO_MANY_DAYS);
                return;
            }
            mLast = day;
            List<CalendarDay> range = new ArrayList<>();
            Calendar c = Calendar.getInstance();
            c.setTime(mFirst.getDate());
            for (int i = 0; i < days; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                range.add(new CalendarDay(c));
            }
            mListener.onDateRangeSelected(range);
        }
        paint();
    }

    /** Colours the first and last day strongly, the days between lightly, past days grey. */
    private void paint() {
        long first = mFirst == null ? -1 : mFirst.getDate().getTime();
        long last = mLast == null ? -1 : mLast.getDate().getTime();
        for (TextView cell : mCells) {
            long t = ((CalendarDay) cell.getTag()).getDate().getTime();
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
    public static class DataModel {
        /** Year, month (0-based) and day of the first day that can be picked; months start at its month. */
        public int yearStart, monthStart, dayStart;
        /** Number of months shown. */
        public int monthCount;
        /** Least and most days a range may span, both ends counted. */
        public int leastDaysNum, mostDaysNum;
        /** Label text; the stand-in shows none. */
        public String defTag;
        /** The range picked at the start. */
        public SelectedDays<CalendarDay> selectedDays;
    }
}
