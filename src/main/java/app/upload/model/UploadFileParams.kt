/*
 * Parses upload task parameters from JSON. taskCount is always read, and a nested TaskInfo is
 * built only when exactly one task is reported. Parse errors are logged and leave the remaining
 * fields at their defaults.
 */
package app.upload.model

import org.json.JSONObject
import sg.bigo.opensdk.api.impl.Constants
import app.logging.Log2

class UploadFileParams(val data: String) {
    var taskCount: Int = 0
    var taskInfo: TaskInfo? = null

    init {
        try {
            val resultJson = JSONObject(data)
            taskCount = resultJson.optInt("taskcount")
            // With a taskcount of 0 or 2, taskInfo stays null. A missing taskinfo key yields an
            // empty string, so TaskInfo parses nothing and both times stay 0.
            if (hasSingleTask()) {
                taskInfo = TaskInfo(resultJson.optString("taskinfo"))
            }
        } catch (e: Exception) {
            Log2.errorWithThrowable(TAG, "UploadFileParams parse error,", e)
        }
    }

    fun hasSingleTask() = taskCount == 1

    companion object {
        val TAG = Constants.stringTag("TraceLog_FileParams")
    }

    class TaskInfo(val rawJson: String?) {
        var startTime: Long = 0
        var endTime: Long = 0

        init {
            rawJson?.takeIf { json -> json.isNotEmpty() }?.let { json ->
                try {
                    val resultJson = JSONObject(json)
                    resultJson.optString("taskid")
                    resultJson.optString("sendtime")
                    resultJson.optString("appidstr")
                    resultJson.optString("uuid")
                    // Times are scaled by 1000, so a starttime of 1700 becomes 1700000.
                    startTime = resultJson.optLong("starttime") * 1000
                    endTime = resultJson.optLong("endtime") * 1000
                    resultJson.optString("handler")
                } catch (e: Exception) {
                    Log2.errorWithThrowable(TAG, "TaskInfo parse error,", e)
                }
            }
        }
    }
}
