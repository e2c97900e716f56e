package com.lorlanex.android.account.ui.letter.widget;

import com.lorlanex.android.account.ui.letter.adapter.SortModel;

import java.util.ArrayList;

/**
 * A list grouped under letters, as the letter bar of LetterFilterListView reads it.
 */
public interface LetterSection {

    String getSectionLetter(int position);

    int getSectionForPosition(int position);

    /**
     * The first row under the letter, or -1.
     */
    int getPositionForSection(String letter);

    /**
     * LetterFilterListView passes a new list on every call, so an implementation may keep the one
     * it is given.
     */
    void refreshData(ArrayList<SortModel> dataLists);
}
