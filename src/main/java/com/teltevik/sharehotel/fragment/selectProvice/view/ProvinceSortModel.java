/*
 * Plain data holder for one city entry. All three values start null and are filled only through
 * the setters.
 */
package com.teltevik.sharehotel.fragment.selectProvice.view;

import java.io.Serializable;

/**
 * One city in the province list: its name, its region (the city id sent with hotel queries) and
 * the first pinyin letter it is sorted and indexed by. Serializable, as it travels as an extra.
 */
public class ProvinceSortModel implements Serializable {

    /**
     * Display name. Nothing here keeps sortLetters in step with it, so whoever sets the name must
     * also set the letter.
     */
    private String name;
    private String region;
    /**
     * Stays null until setSortLetters runs; the getter returns it unchanged.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
