/*
 * A view that a group manager can rank, query, and show or hide.
 */
package com.zaltenex.edu.common.group;

public interface IGroupView {
    void setPriority(int priority);

    int getPriority();

    boolean isShown();

    void showView();

    void hideView();
}
