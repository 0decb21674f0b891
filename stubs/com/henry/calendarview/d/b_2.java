package com.henry.calendarview.d;

/**
 * Stand-in for henry calendarview's selected-days holder (the library is not served): the first
 * and last day of a range.
 */
public class b_2<K> {
    /** The first day, or null. */
    public K first;
    /** The last day, or null. */
    public K last;

    /** Sets the first day. */
    public void a(K day) {
        first = day;
    }

    /** Sets the last day. */
    public void b(K day) {
        last = day;
    }
}
