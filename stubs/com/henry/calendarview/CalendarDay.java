package com.henry.calendarview;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Stand-in for henry calendarview's calendar day (the library is not served): one day, at its
 * midnight.
 */
public class CalendarDay {
    private final Date mDate;

    /** The day the calendar is on (copied: later changes to the calendar do not move it). */
    public CalendarDay(Calendar calendar) {
        mDate = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).getTime();
    }

    /** The day as a Date (midnight). */
    public Date getDate() {
        return mDate;
    }

    /** The day as yyyy-MM-dd. */
    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(mDate);
    }
}
