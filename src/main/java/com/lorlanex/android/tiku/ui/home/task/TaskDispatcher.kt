/*
 * Runs queued Task objects one at a time, in PriorityQueue order, inside an activity's lifecycle
 * scope. enqueue adds tasks, and start registers the singleton as a lifecycle observer. It then
 * launches a loop that begins every unstarted task's awaitResult concurrently, then awaits and
 * executes only the head. The lifecycle callbacks re-post or pause the head's delayed work.
 * cancelAll stops the loop and empties the queue.
 */
package com.lorlanex.android.tiku.ui.home.task

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.yy.android.educommon.log.YLog
import java.util.PriorityQueue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TaskDispatcher : LifecycleEventObserver {
    var job: Job? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        YLog.error(this, " TaskDispatcher exceptionHandler", e)
    }

    /**
     * Parent of the per-task async jobs; as a SupervisorJob, one failing awaitResult leaves the
     * other tasks' jobs running.
     */
    private val supervisorJob = SupervisorJob()

    /**
     * Serialises enqueue with the loop's peek of the head.
     */
    private val lock: Any = Any()

    private val taskQueue = PriorityQueue<Task>(1)

    fun cancelAll() {
        job?.cancel()
        // Subscriptions are released before the queue is emptied.
        taskQueue.forEach {
            it.clearSubscriptions()
        }
        taskQueue.clear()
    }

    fun start(activity: AppCompatActivity) {
        registerObserver(activity)
        job = activity.lifecycle.coroutineScope.launch {
            withContext(Dispatchers.Main + exceptionHandler) {
                // The loop ends once the queue is empty; tasks enqueued afterwards need another
                // start call.
                while (taskQueue.size > 0) {
                    taskQueue.forEach { task ->
                        if (!task.isStarted) {
                            task.isStarted = true
                            // Later tasks prepare their results here while the head is still being
                            // awaited or executed.
                            task.deferred = async(supervisorJob + exceptionHandler) {
                                task.awaitResult()
                            }
                        }
                    }

                    val curTask = synchronized(lock) {
                        taskQueue.peek()
                    }
                    // The head is null only if the queue was emptied after the size check, for
                    // example by cancelAll; continue re-checks the loop condition.
                    curTask ?: continue

                    curTask.onTaskStart()
                    // A failed awaitResult rethrows from await; it is logged and the task still
                    // executes, with a null result.
                    val result = try {
                        curTask.deferred?.await()
                    } catch (e: Exception) {
                        YLog.error(this, " start await Exception ", e)
                        null
                    }

                    // Interruptible tasks (every task here) execute on the main thread, where they show their
                    // dialogs; all others on Default.
                    val dispatcher = if (curTask.isInterruptible) Dispatchers.Main else Dispatchers.Default
                    //默认是UI线程
                    withContext(dispatcher + exceptionHandler) {
                        curTask.execute(result)
                    }
                    curTask.onTaskComplete()
                    // The task is polled only after it completes, so onStateChanged's peek sees
                    // the running task.
                    taskQueue.poll()
                }
            }
        }.also {
            it.start()
        }
    }

    fun enqueue(t: Task) {
        synchronized(lock) {
            taskQueue.add(t)
        }
    }

    fun registerObserver(activity: AppCompatActivity) {
        //防止重复注册TaskDispatcher为Observer
        activity.lifecycle.removeObserver(this)
        activity.lifecycle.addObserver(this)
    }

    //监听生命周期，延时任务需要等待到Resume或者Pause时，取消或执行任务
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.d("TAG", "TaskDispatcher onStateChanged [source, event]:" + source.lifecycle.currentState.toString() + "   " + event.toString())
        // On resume, a delayed head task holding a continuation is posted again with 100 passed as
        // the delay.
        if (source.lifecycle.currentState == Lifecycle.State.RESUMED) {
            taskQueue.peek()?.let { task ->
                if (task.isDelayed && task.continuation != null) {
                    task.postWithDelay(100, false)
                }
            }
        } else if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            source.lifecycle.removeObserver(this)
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            taskQueue.peek()?.let { task ->
                if (task.isDelayed && task.continuation != null) {
                    task.removeWindowCallbacks()
                }
            }
        }
    }
}
