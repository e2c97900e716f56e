// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), a library no registry serves:
// written from the project's callers. A footer, which also shows when there is no more data to load.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns whether the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
