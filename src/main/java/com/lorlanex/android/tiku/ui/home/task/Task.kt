/*
 * Runs a task whose execute suspends the caller until a Runnable posted on the Activity's decor
 * view resumes it. When the post fires, run resumes only if the top activity is HomeActivity,
 * unless that check is off. detachCallbacks cancels the pending post, and onTaskComplete resets
 * the flags and notifies the listener.
 */
package com.lorlanex.android.tiku.ui.home.task

import android.app.Activity
import android.content.Context
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.yy.android.educommon.log.YLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Deferred
import rx.subscriptions.CompositeSubscription

abstract class Task(context: Context) : ITask, Runnable {

    override var notificationListener: TaskNotificationListener? = null
    override var deferred: Deferred<Any?>? = null
    var continuation: Continuation<Unit>? = null
    override var isStarted = false
    override var isShowing = false
    override var isDelayed = false
    override var isFinished = false
    protected var context: Context

    protected var name: String
    /**
     * 执行任务后自动恢复挂起的延迟时间（毫秒）
     */
    var delay: Long = 10000
    var subscription = CompositeSubscription()

    var isCheckHomeActivity = true

    override val isInterruptible: Boolean
        get() = true

    init {
        this.context = context
        this.name = javaClass.simpleName
    }

    /**
     * Clearing the continuation after resuming it stops a second run from resuming it again, which
     * would throw.
     */
    protected fun resumeContinuation() {
        continuation?.resume(Unit)
        continuation = null
    }

    /**
     * doTask starts undispatched, so it runs up to its first suspension before execute suspends.
     * coroutineScope then also waits for doTask to finish, even after the continuation is resumed.
     */
    final override suspend fun execute(data: Any?): Unit = coroutineScope {
        suspendCoroutine<Unit> { continuation ->
            this@Task.continuation = continuation
            postWithDelay(delay, true)
            launch(start = CoroutineStart.UNDISPATCHED) {
                try {
                    doTask(data)
                } catch (exception: Exception) {
                    YLog.error(this@Task, " doTask ", exception)
                }
            }
        }
    }

    abstract suspend fun doTask(data: Any?)

    override fun clearSubscriptions() {
        subscription.clear()
    }

    override fun scheduleDelayed() {
        isDelayed = true
        postWithDelay(200L, true)
    }

    override fun onTaskStart() {
        YLog.info("TAG", "Task onTaskStart  $this  ${System.currentTimeMillis()}")
        isStarted = true
        notificationListener?.onTaskRemoved(this)
    }

    fun postWithDelay(delay: Long, checkHomeActivity: Boolean) {
        isCheckHomeActivity = checkHomeActivity
        // Only an Activity context gets a post; otherwise resuming relies on resumeContinuation
        // being called elsewhere.
        if (context is Activity) {
            (context as Activity).window?.decorView?.apply {
                // Removing first replaces any pending post instead of queueing a second one.
                removeCallbacks(this@Task)
                postDelayed(this@Task, delay)
            }
        }
    }

    override fun run() {
        if (isCheckHomeActivity) {
            // If another activity is on top, the caller stays suspended until a later post, such
            // as one from scheduleDelayed.
            if (TikuApp.getInstance2().topActivity is HomeActivity) {
                resumeContinuation()
            }
        } else {
            resumeContinuation()
        }
    }

    override fun detachCallbacks() {
        removeWindowCallbacks()
        isShowing = true
    }

    override fun onTaskComplete() {
        YLog.info("TAG", "Task onTaskComplete  $this  ${System.currentTimeMillis()}")
        isStarted = false
        isShowing = false
        isDelayed = false
        isFinished = true
        continuation = null
        notificationListener?.onTaskAdded(this)
        removeWindowCallbacks()
    }

    fun removeWindowCallbacks() {
        if (context is Activity) {
            (context as Activity).window?.decorView?.removeCallbacks(this)
        }
    }

    /**
     * For example, priorities 1 and 3 give -1, so the lower number sorts first.
     */
    override fun compareTo(other: ITask): Int {
        return when {
            this.priority == other.priority -> 0
            this.priority < other.priority -> -1
            else -> 1
        }
    }

}
