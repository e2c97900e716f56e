/*
 * A task with a configurable priority whose doTask does nothing and returns immediately.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import com.lorlanex.android.tiku.ui.home.task.Task

class SimpleTask(context: Context, override val priority: Int) : Task(context) {
    override suspend fun doTask(value: Any?) {

    }
}
