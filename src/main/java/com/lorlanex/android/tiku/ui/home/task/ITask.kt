/*
 * Declares the contract for prioritized tasks: state flags, a notification listener, and an
 * execute call that suspends until the task resumes its caller.
 */
package com.lorlanex.android.tiku.ui.home.task

import kotlinx.coroutines.Deferred

/**
 * Comparable ordering follows priority, with lower numbers first.
 */
interface ITask : Comparable<ITask> {
    /**
     * 获取当前任务优先级
     * 数字越小，优先级越高
     */
    val priority: Int

    /**
     * 当前任务是否可中断
     */
    val isInterruptible: Boolean

    var notificationListener: TaskNotificationListener?
    var deferred: Deferred<Any?>?
    var isStarted: Boolean
    var isShowing: Boolean
    var isDelayed: Boolean
    var isFinished: Boolean

    fun onTaskStart()

    fun scheduleDelayed()

    fun detachCallbacks()

    fun onTaskComplete()

    suspend fun awaitResult(): Any? = null

    suspend fun execute(data: Any?): Unit

    fun clearSubscriptions()

}
