/*
 * Statistics event with source 2 and a caller-given type, stamped with the current time when
 * created.
 */
package app.event

import app.sdk.common.utils.NetworkUtils2

class MapStatEvent(val type: Int) : StatEvent(2) {

    companion object {
    }

    init {
        put("time", NetworkUtils2.getCurrentTimeMillis())
    }

    override fun toString(): String {
        return "SDKEvent(type=$type)${super.toString()}"
    }
}
