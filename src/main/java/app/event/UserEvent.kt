/*
 * Statistics event with source 1 and a caller-given type, stamped with the current time when
 * created. The companion builds a type-24 event from a channel response. A null response gives a
 * bare timestamped event, and a failed one adds only resCode. A successful one also adds the
 * channel, timing and proxy details, with fallbacks for missing values.
 */
package app.event

import app.room.proto.ChannelInfo2
import app.sdk.common.utils.NetworkUtils2

/**
 * User Actions
 */
class UserEvent(val type: Int) : StatEvent(1) {

    companion object {

        fun create(
            res: ChannelInfo2?,
            elapsedTime: Long,
            isPkCall: Boolean
        ): StatEvent {

            val event = UserEvent(24)

            if (res == null) {
                return event
            }

            event.put("resCode", res.resCode)
            if (res.isSuccess()) {
                event.put("uid", res.uid)
                event.put("channelName", res.channelName)
                event.put("sid", res.sid)
                event.put("elapsedTime", elapsedTime)
                event.put("appId", res.appId)
                event.put("serverTs", res.serverTs)
                event.put("tokenRemainSeconds", res.tokenRemainSeconds)
                event.put("msIp", res.mediaProxyInfo)
                event.put("vsIp", res.videoProxyInfo)
                event.put("ispk", isPkCall)
                // A zero or negative interval is replaced by the Byte 3.
                event.put(
                    "reportInterval",
                    if (res.reportInterval <= 0) 3.toByte() else res.reportInterval
                )
                // A zero or negative creation stamp is replaced by createTime times 1000, so
                // createTime 1700 becomes 1700000. Positive values pass through unchanged.
                event.put(
                    "createChannelTs",
                    if (res.createChannelTs <= 0) {
                        res.createTime * 1000L
                    } else {
                        res.createChannelTs
                    }
                )
                // In the same way, joinChannelTs falls back to serverTs times 1000 when it is zero
                // or negative.
                event.put(
                    "joinChannelTs",
                    if (res.joinChannelTs <= 0) {
                        res.serverTs * 1000L
                    } else {
                        res.joinChannelTs
                    }
                )
            }
            return event
        }
    }

    init {
        put("time", NetworkUtils2.getCurrentTimeMillis())
    }

    override fun toString(): String {
        return "UserEvent(type=$type)${super.toString()}"
    }
}
