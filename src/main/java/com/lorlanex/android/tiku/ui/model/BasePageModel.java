/*
 * Ordered list of page sections, each pairing an Integer with a list of items. It starts as an
 * empty list of capacity 4. setPageItems replaces that list, and later add or insert calls change
 * whichever list was set.
 */
package com.lorlanex.android.tiku.ui.model;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class BasePageModel {
    protected List<Pair<Integer, List<?>>> pageItems;

    public BasePageModel () {
        pageItems = new ArrayList<>(4);
    }

    public List<Pair<Integer, List<?>>> getPageItems() {
        return pageItems;
    }

    public void setPageItems(List<Pair<Integer, List<?>>> pageItems) {
        this.pageItems = pageItems;
    }

    public void addPageItem(Pair<Integer, List<?>> item) {
        pageItems.add(item);
    }

    public void insertPageItem(int index, Pair<Integer, List<?>> item) {
        pageItems.add(index, item);
    }
}
