/*
 * Repeats an ITimerRunner's onTick every intervalMs on one Handler and corrects for late runs, so
 * ticks stay on the original schedule. Start and stop requests are posted to the handler too, so
 * lastTickTime changes only on that thread and requests apply in call order.
 */
package sg.bigo.opensdk.libreport.biz

import android.os.Handler
import android.os.SystemClock
import kotlin.math.max

/**
 * Description: 计时器必须运行在自己的handler线程上<br></br>
 */
class Timer(val intervalMs: Long, val runner: ITimerRunner?,
            val handler: Handler) {
    /** 计时开始的时间戳，在handler线程中变更  */
    var lastTickTime = SystemClock.elapsedRealtime()

    private val tickRunnable = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            // Lateness past the interval is carried into the next wait. With interval 1000, last
            // tick 0 and a run at 1050, delay is 50, lastTickTime becomes 1000, and the next post
            // waits 950.
            val delay = max(0L, now - lastTickTime - intervalMs)
            /** 计时器到时职责  */
            runner?.onTick()
            lastTickTime = now - delay
            handler.postDelayed(this, intervalMs - delay)
        }
    }

    /**
     * 立即开始计时
     */
    fun startNow() {
        handler.post(object : Runnable {
            override fun run() {
                lastTickTime = SystemClock.elapsedRealtime()
                handler.post(tickRunnable)
            }
        })
    }

    /**
     * 隔[intervalMs]后开始计时
     */
    fun startDelayed() {
        handler.post(object : Runnable {
            override fun run() {
                lastTickTime = SystemClock.elapsedRealtime()
                handler.postDelayed(tickRunnable, intervalMs)
            }
        })
    }

    fun stop() {
        handler.post(object : Runnable {
            override fun run() {
                handler.removeCallbacks(tickRunnable)
            }
        })
    }
}
