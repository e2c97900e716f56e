package com.lorlanex.android.tiku.utils.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * Bundles one paged source for a screen: the list, its two load states and the refresh and retry
 * actions. Both states share NetworkState, so one Status check can handle either.
 */
data class Listing<T>(
        // the LiveData of paged lists for the UI to observe
        val pagedList: LiveData<PagedList<T>>,
        // represents the network request status to show to the user
        val networkState: LiveData<NetworkState>,
        // represents the refresh status to show to the user. Separate from networkState, this
        // value is importantly only when refresh is requested.
        val refreshState: LiveData<NetworkState>,
        // refreshes the whole data and fetches it from scratch.
        val refresh: () -> Unit,
        // retries any failed requests.
        val retry: () -> Unit
)
