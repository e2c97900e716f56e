package com.lorlanex.android.account.ui.letter.adapter;

/**
 * One row of the letter list: a name and the upper-case letter it is sorted under ("#" for names
 * that start with no letter).
 */
public class SortModel {

    private String name;
    private String sortLetter;

    /**
     * Both values are kept as given. The letter is worked out by the caller
     * (LetterFilterListView.letterOf).
     */
    public SortModel(String name, String sortLetter) {
        this.name = name;
        this.sortLetter = sortLetter;
    }

    public String getName() {
        return name;
    }

    public String getSortLetter() {
        return sortLetter;
    }
}
