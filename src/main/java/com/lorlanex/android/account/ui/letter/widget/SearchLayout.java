package com.lorlanex.android.account.ui.letter.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A search box: one single-line text field filling the bar.
 */
public class SearchLayout extends LinearLayout {

    private final EditText searchET;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        searchET = new EditText(context);
        // Single line and IME_ACTION_SEARCH make the keyboard show a search key instead of
        // starting a new line.
        searchET.setSingleLine(true);
        searchET.setInputType(InputType.TYPE_CLASS_TEXT);
        searchET.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 lets the field fill the bar. Reacting to the search key is left to
        // whoever takes getSearchET.
        addView(searchET, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getSearchET() {
        return searchET;
    }
}
