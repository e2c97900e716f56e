package kotlinx.coroutines.scheduling

import kotlinx.coroutines.internal.LockFreeTaskQueue

/**
 * Built with singleConsumer = false, so several threads may remove tasks concurrently.
 */
internal open class GlobalQueue : LockFreeTaskQueue<Task>(singleConsumer = false) {
    /**
     * Removes the first task only if it has the given [mode], otherwise returns null.
     */
    fun removeFirstWithModeOrNull(mode: TaskMode): Task? =
        removeFirstOrNullIf { it.mode == mode }
}
