/*
 * Parses the token response JSON into token and saveDay. Null or empty input leaves token null and
 * saveDay 0.
 */
package app.upload.model

import org.json.JSONObject
import sg.bigo.opensdk.api.impl.Constants
import app.logging.Log2

class TokenResult(val rawJson: String?) {

    var token: String? = null
    var saveDay: Int = 0

    init {
        rawJson?.takeIf { json -> json.isNotEmpty() }?.let { json ->
            try {
                val resultJson = JSONObject(json)
                // Once the JSON parses, a missing key gives an empty token and a saveDay of 0. A
                // parse failure is only logged.
                token = resultJson.optString("bfstoken")
                saveDay = resultJson.optInt("saveday")
            } catch (e: Exception) {
                Log2.errorWithThrowable(TAG, "XlogUploadResult parse error,", e)
            }
        }
    }

    companion object {
        val TAG = Constants.stringTag("TraceLog_GetToken")
    }
}
