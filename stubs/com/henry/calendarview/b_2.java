package com.henry.calendarview;

import java.util.List;

/**
 * Stand-in for henry calendarview's selection listener (the library is not served).
 */
public interface b_2 {
    /** A refused range: fewer days than the least or more than the most allowed. */
    enum a_2 { TOO_FEW_DAYS, TOO_MANY_DAYS }

    /** A range was refused; the first day stays picked. */
    void alertSelectedFail(a_2 failSelectedType);

    /** A range was picked: every day from its first to its last. */
    void onDateRangeSelected(List<com.henry.calendarview.d.a_2> selectedDays);

    /** A first day was picked. */
    void onDayOfMonthSelected(com.henry.calendarview.d.a_2 calendarDay);
}
