/*
 * Model for one filter group row: an id, a display name, its option items, the last clicked index
 * and the count text shown in its header.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import androidx.annotation.Nullable;

import com.lorlanex.android.platform.model.Visitable;

import java.util.List;

public class ListGroup implements Visitable {

    /**
     * The view type returned by type(); it is separate from the TYPE_* ids, even though
     * TYPE_EXERCISE has the same value.
     */
    public static final int ITEM_TYPE = 1;

    /**
     * Ids compared against getId(); TYPE_EXERCISE_COUNT marks the group whose header shows the
     * count text.
     */
    public final static int TYPE_EXERCISE = 1;
    public final static int TYPE_EXERCISE_MODE = 2;
    public final static int TYPE_EXERCISE_COUNT = 3;
    private int id;
    private String name;
    private List<ListGroupItem> items;
    /**
     * Set by the adapter's single-choice click handling to the clicked item's index among all of
     * the group's items, hidden ones included.
     */
    private int currentSelectedIndex;

    private String screenQuestionCountString;


    public ListGroup() {

    }


    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ListGroup) {
            return ((ListGroup) obj).getId() == getId();
        }
        return super.equals(obj);
    }

    public int getCurrentSelectedIndex() {
        return currentSelectedIndex;
    }

    public int getId() {
        return id;
    }



    public List<ListGroupItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public String getScreenQuestionCountString() {
        return screenQuestionCountString;
    }

    public void setCurrentSelectedIndex(int currentSelectedIndex) {
        this.currentSelectedIndex = currentSelectedIndex;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setItems(List<ListGroupItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScreenQuestionCountString(String screenQuestionCountString) {
        this.screenQuestionCountString = screenQuestionCountString;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }

}
