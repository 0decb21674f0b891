package com.henry.calendarview;

/**
 * Stand-in for henry calendarview's selected-days holder (the library is not served): the first
 * and last day of a range.
 */
public class SelectedDays<K> {
    /** The first day, or null. */
    public K first;
    /** The last day, or null. */
    public K last;

    /** Sets the first day. */
    public void setFirst(K day) {
        first = day;
    }

    /** Sets the last day. */
    public void setLast(K day) {
        last = day;
    }
}
