package com.lorlanex.android.account.ui.letter.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.entity.UserInfoDicItemBean;
import com.lorlanex.android.account.ui.letter.adapter.SortAdapter;
import com.lorlanex.android.account.ui.letter.adapter.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A list of names grouped under their first letter (of the pinyin for Chinese names), with a
 * letter bar on the right that jumps to a group, and a text filter.
 */
public class LetterFilterListView extends LinearLayout {

    /**
     * This order is the order of the groups and of the letter bar. "#" comes last, so names
     * without a letter sort after Z.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final SortAdapter sortAdapter;
    private final ArrayList<SortModel> allData = new ArrayList<>();
    private OnFilterItemClickListener listener;

    public interface OnFilterItemClickListener {
        void showMessage(String msg);
    }

    public LetterFilterListView(Context context) {
        this(context, null);
    }

    public LetterFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        sortAdapter = new SortAdapter(context, new ArrayList<SortModel>());
        recyclerView.setAdapter(sortAdapter);
        // Width 0 with weight 1 gives the list all the width the letter bar leaves free.
        addView(recyclerView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(createLetterBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private View createLetterBar(Context context) {
        final LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(VERTICAL);
        // This is 4dp in pixels; at density 3 it is 12px.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LETTERS.length(); i++) {
            TextView letterView = new TextView(context);
            letterView.setText(String.valueOf(LETTERS.charAt(i)));
            letterView.setTextColor(Color.GRAY);
            letterView.setGravity(Gravity.CENTER);
            letterView.setPadding(padding, 0, padding, 0);
            // Height 0 with weight 1 gives every letter an equal share of the bar's height, which
            // the touch mapping below depends on.
            bar.addView(letterView, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
        bar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch height is mapped onto the 27 letters. On a 540px bar, y = 100 gives
                // 100 / 540 × 27 = 5, which is "F". Indexes outside 0–26 are ignored.
                int index = (int) (event.getY() / v.getHeight() * LETTERS.length());
                if (index >= 0 && index < LETTERS.length()) {
                    int position = sortAdapter.getPositionForSection(String.valueOf(LETTERS.charAt(index)));
                    // A position of -1 means no row sits under that letter, and the list stays
                    // where it is.
                    if (position >= 0) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
                // Every event is consumed, so the bar keeps receiving the move events of a drag.
                return true;
            }
        });
        return bar;
    }

    public SortAdapter getSortAdapter() {
        return sortAdapter;
    }

    public void setOnItemClickListener(OnFilterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the entries sorted by letter, then by name.
     */
    public void setFilterData(List<UserInfoDicItemBean> data) {
        allData.clear();
        if (data != null) {
            for (UserInfoDicItemBean item : data) {
                // A null name is treated as empty, which puts it under "#".
                String name = item.getDicName() == null ? "" : item.getDicName();
                allData.add(new SortModel(name, letterOf(name)));
            }
        }
        Collections.sort(allData, new Comparator<SortModel>() {
            @Override
            public int compare(SortModel a, SortModel b) {
                // Indexes range from 0 to 26, so the difference cannot overflow. Within a letter,
                // names are ordered by String.compareTo, which compares UTF-16 code units, not
                // pinyin.
                int byLetter = LETTERS.indexOf(a.getSortLetter()) - LETTERS.indexOf(b.getSortLetter());
                return byLetter != 0 ? byLetter : a.getName().compareTo(b.getName());
            }
        });
        // The adapter gets a copy, so it never shares a list with allData.
        sortAdapter.refreshData(new ArrayList<>(allData));
    }

    /**
     * Keeps the entries whose name contains the text; an empty text shows all again.
     */
    public void filter(String text) {
        ArrayList<SortModel> result = new ArrayList<>();
        for (SortModel model : allData) {
            // Null or empty text keeps every row. Otherwise the match is a case-sensitive
            // substring test on the name.
            if (TextUtils.isEmpty(text) || model.getName().contains(text)) {
                result.add(model);
            }
        }
        // The message appears only when nothing matches and a listener is set. The adapter is
        // still refreshed with the empty list.
        if (result.isEmpty() && listener != null) {
            listener.showMessage("没有找到“" + text + "”");
        }
        sortAdapter.refreshData(result);
    }

    /**
     * The upper-case first letter of the name, read through its pinyin when it starts with a
     * Chinese character; "#" when there is none.
     */
    static String letterOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String latin = name.substring(0, 1);
        // Only a first character outside ASCII is transliterated; for example, 北 becomes "bei",
        // which gives "B". Any failure gives "#", including a missing android.icu below API 24.
        if (latin.charAt(0) > 0x7f) {
            try {
                latin = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(latin);
            } catch (Throwable e) {
                return "#";
            }
        }
        // Transliteration can return empty text. Digits, symbols and other non-A–Z results also
        // fall back to "#".
        String letter = latin.isEmpty() ? "#" : latin.substring(0, 1).toUpperCase(Locale.ROOT);
        return LETTERS.indexOf(letter) >= 0 ? letter : "#";
    }
}
