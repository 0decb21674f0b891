/*
 * Orders city models by sort letter, "@" first and "#" last, otherwise alphabetically, keeping
 * each letter's entries adjacent for the list's section lookup.
 */
package com.teltevik.sharehotel.fragment.selectProvice.view;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ProvinceSortModel> {
    @Override
    public int compare(ProvinceSortModel o1, ProvinceSortModel o2) {
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
