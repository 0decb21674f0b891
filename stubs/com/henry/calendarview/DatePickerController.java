package com.henry.calendarview;

import java.util.List;

/**
 * Stand-in for henry calendarview's selection listener (the library is not served).
 */
public interface DatePickerController {
    /** A refused range: fewer days than the least or more than the most allowed. */
    enum FailReason { TOO_FEW_DAYS, TOO_MANY_DAYS }

    /** A range was refused; the first day stays picked. */
    void alertSelectedFail(FailReason failSelectedType);

    /** A range was picked: every day from its first to its last. */
    void onDateRangeSelected(List<CalendarDay> selectedDays);

    /** A first day was picked. */
    void onDayOfMonthSelected(CalendarDay calendarDay);
}
