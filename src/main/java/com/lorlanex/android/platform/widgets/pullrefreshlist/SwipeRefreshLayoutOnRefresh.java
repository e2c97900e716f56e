/*
 * Connects the SwipeRefreshLayout pull gesture to its owning PullLoadMoreRecyclerView by
 * forwarding each refresh callback to triggerRefresh, which calls the host's onRefresh.
 */
package com.lorlanex.android.platform.widgets.pullrefreshlist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshLayoutOnRefresh implements SwipeRefreshLayout.OnRefreshListener {

    private PullLoadMoreRecyclerView recyclerLayout;

    public SwipeRefreshLayoutOnRefresh(PullLoadMoreRecyclerView recyclerLayout) {
        this.recyclerLayout = recyclerLayout;
    }

    @Override
    public void onRefresh() {
        recyclerLayout.triggerRefresh();
    }
}
