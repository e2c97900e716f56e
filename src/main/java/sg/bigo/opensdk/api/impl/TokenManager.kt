/*
 * Schedules two one-shot runnables on the RTM timer handler from a token's lifetime: the renew
 * timer fires 30 seconds before expiry and the expire timer fires at expiry. Only
 * setTokenWithExpiry posts them, and every entry point cancels both first, so at most one of each
 * is ever queued.
 */
package sg.bigo.opensdk.api.impl

import app.event.StatEvent
import app.event.UserEvent
import app.sdk.common.utils.HandlerThreads
import sg.bigo.opensdk.api.ITokenManager

class TokenManager(var avContext: AVContext) : ITokenManager {
    val renewTimer: TokenTimer
    val expireTimer: TokenTimer

    init {
        renewTimer = TokenTimer(true, "", avContext)
        expireTimer = TokenTimer(false, "", avContext)
    }

    override fun setToken(token: String?) {
        // Cancelling before swapping the token stops an older schedule from firing with the new
        // value. Nothing is reposted here, so neither timer fires until setTokenWithExpiry is
        // called.
        HandlerThreads.getRtmTimerHandler().removeCallbacks(renewTimer)
        HandlerThreads.getRtmTimerHandler().removeCallbacks(expireTimer)
        renewTimer.setToken(token)
        expireTimer.setToken(token)
    }

    override fun clearToken() {
        HandlerThreads.getRtmTimerHandler().removeCallbacks(renewTimer)
        HandlerThreads.getRtmTimerHandler().removeCallbacks(expireTimer)
    }

    override fun setTokenWithExpiry(token: String?, expiry: Int) {
        HandlerThreads.getRtmTimerHandler().removeCallbacks(renewTimer)
        HandlerThreads.getRtmTimerHandler().removeCallbacks(expireTimer)
        expireTimer.setToken(token)
        renewTimer.setToken(token)
        // Expiry is in seconds. With expiry 120, the renew timer runs after 90000 ms and the
        // expire timer runs after 120000 ms.
        HandlerThreads.getRtmTimerHandler()
            .postDelayed(renewTimer,
                ((expiry - 30) * 1000).toLong()
            )
        HandlerThreads.getRtmTimerHandler()
            .postDelayed(expireTimer,
                (expiry * 1000).toLong()
            )
    }

    class TokenTimer(
        var renew: Boolean,
        private var token: String?,
        var avContext: AVContext
    ) : Runnable {
        fun setToken(newToken: String?) {
            token = newToken
        }

        /**
         * The renew branch passes the token to onMessage and logs event 26 with tokenType 3 and 30
         * seconds left. The expire branch signals reconnecting, logs tokenType 2 with 0 left, and
         * then leaves the channel.
         */
        override fun run() {
            if (renew) {
                avContext.callbackWrapper.onMessage(token)
                val event: StatEvent = UserEvent(26)
                event.put("token", token ?: "")
                event.put("tokenType", 3.toShort())
                event.put("tokenLeftTs", 30)
                avContext.statisticsManager.recordStat(event)
            } else {
                avContext.callbackWrapper.onReconnecting()
                val event: StatEvent = UserEvent(26)
                event.put("token", token ?: "")
                event.put("tokenType", 2.toShort())
                event.put("tokenLeftTs", 0)
                avContext.statisticsManager.recordStat(event)
                avContext.channelManager.leaveChannel2()
            }
        }
    }

    companion object {
        const val REFRESH_LEAD_SECONDS: Int = 30
    }
}
