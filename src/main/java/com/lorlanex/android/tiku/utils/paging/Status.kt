package com.lorlanex.android.tiku.utils.paging

/**
 * Status of a resource that is provided to the UI.
 */
enum class Status {
    /**
     * NetworkState.LOADING uses this value.
     */
    RUNNING,
    /**
     * NetworkState.LOADED uses this value.
     */
    SUCCESS,
    /**
     * NetworkState.error uses this value.
     */
    FAILED
}
