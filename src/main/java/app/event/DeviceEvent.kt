/*
 * Statistics event with source 3 and a caller-given type, stamped with the current time when
 * created.
 */
package app.event

import app.sdk.common.utils.NetworkUtils2

class DeviceEvent(val type: Int) : StatEvent(3) {

    companion object {
    }

    init {
        put("time", NetworkUtils2.getCurrentTimeMillis())
    }

    override fun toString(): String {
        return "DeviceEvent(type=$type)${super.toString()}"
    }
}
