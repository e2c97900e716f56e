/*
 * Parses an upload result JSON into url, expire and a value derived from size.
 */
package app.upload.model

import org.json.JSONObject
import sg.bigo.opensdk.api.impl.Constants
import app.logging.Log2

class XlogUploadResult(val data: String) {

    var url: String = ""
    var expire: String = ""
    var durationSeconds: Int = 0

    init {
        try {
            val resultJson = JSONObject(data)
            url = resultJson.optString("url")
            expire = resultJson.optString("expire")
            resultJson.optString("md5")
            // size is divided by 1000 with integer division, so "45999" gives 45. A non-numeric
            // size throws, the error is logged, and url and expire keep what was already read.
            resultJson.optString("size")?.takeIf { sizeStr -> sizeStr.isNotEmpty() }?.let { sizeStr ->
                durationSeconds = (sizeStr.toLong() / 1000).toInt()
            }
        } catch (e: Exception) {
            Log2.errorWithThrowable(TAG, "XlogUploadResult parse error,", e)
        }
    }

    companion object {
        val TAG = Constants.stringTag("TraceLog_UploadResult")
    }
}
