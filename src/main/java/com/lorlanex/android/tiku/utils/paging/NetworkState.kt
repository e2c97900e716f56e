/*
 * Pairs a Status with an optional message; the private constructor leaves only LOADED, LOADING and
 * error(msg) as ways to build one.
 */
package com.lorlanex.android.tiku.utils.paging

data class NetworkState private constructor(
        val status: Status,
        val msg: String? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)

        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
