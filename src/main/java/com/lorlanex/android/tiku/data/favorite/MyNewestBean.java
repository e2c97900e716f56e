/*
 * Holds recently favorited items along with a total count. total is set apart from the list, and
 * nothing ties it to the list's size.
 */
package com.lorlanex.android.tiku.data.favorite;

import java.util.List;

public class MyNewestBean {
    private int total;
    private List<NewestCommentBean> userCollectItems;

    public int getTotal() {
        return total;
    }

    public List<NewestCommentBean> getUserCollectItems() {
        return userCollectItems;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserCollectItems(List<NewestCommentBean> userCollectItems) {
        this.userCollectItems = userCollectItems;
    }
}
