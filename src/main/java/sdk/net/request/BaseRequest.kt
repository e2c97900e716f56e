/*
 * Sends a JSON body by HTTP POST to a log service and turns the reply into a JoinUuidResult.
 * Subclasses supply a primary URL, a backup URL and the body. sendAsync queues the work on one
 * shared handler thread, calls postRequest with getUrl(), and when the result is not a success
 * retries once against getBackupUrl() if that URL differs. It then hands the final result to the
 * callback. getConfigUrl and getDefaultUrl read the URLs from XLogConfigManager, and buildToken
 * derives the signature string that subclass bodies include.
 */
package sdk.net.request

import android.os.HandlerThread
import org.json.JSONObject
import sg.bigo.opensdk.api.impl.Constants
import sg.bigo.opensdk.utils.Log
import app.sdk.common.utils.HandlerThreads
import app.sdk.common.utils.JoinUuidResult
import app.stats.XLogConfigManager
import app.netinfo.NetworkUtils2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

abstract class BaseRequest(val callback: ((JoinUuidResult) -> Unit)?) {

    companion object {
        val TAG = Constants.stringTag("TraceLog_Request")

        /**
         * Maps every outcome to a result. A 200 reply is parsed whole as JSON and takes its
         * "code", falling back to -1, so {"code":0} gives 0 and {} gives -1. Any other status
         * keeps that status code and message with no JSON. Any thrown exception, including a 200
         * body that is not valid JSON, gives the local-failure result.
         */
        fun postRequest(params: BaseRequest, urlStr: String): JoinUuidResult {
            val sb = params.createBody()
            Log.info(TAG, "doRequest url : $urlStr, body ：$sb" )
            var result: JoinUuidResult
            // Kotlin's toByteArray encodes as UTF-8, matching the charset declared in
            // Content-Type.
            val data = sb.toByteArray()
            var httpConn: HttpURLConnection? = null
            try {
                // 得到连接对象
                val url = URL(urlStr)
                httpConn = url.openConnection() as HttpURLConnection
                val conn = httpConn
                // 设置请求方式
                conn.connectTimeout = 10 * 1000
                conn.readTimeout = 10 * 1000
                conn.doOutput = true
                conn.doInput = true
                conn.useCaches = false
                // Redirects are not followed, so a 3xx reply reaches the non-200 branch with its
                // own status code.
                conn.instanceFollowRedirects = false
                conn.requestMethod = "POST"
                // 设置Content-Type
                conn.setRequestProperty("Content-Type", "application/json;charset=utf-8")
                // The length is the UTF-8 byte count, which exceeds the string length when the
                // body has non-ASCII text.
                conn.setRequestProperty("Content-Length", data.size.toString())

                // 连接,也可以不用明文connect，使用下面的httpConn.getOutputStream()会自动connect
                conn.connect()
                val outputStream = conn.outputStream
                // 将要上传的内容写入流中
                outputStream.write(data)

                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    // 获取响应的输入流对象
                    val `is` = conn.inputStream
                    val reader = BufferedReader(InputStreamReader(`is`, "UTF-8"))
                    var temp: String?
                    temp = reader.readLine()
                    // Lines are joined without separators, which drops the newlines; JSON parsing
                    // does not need them.
                    val resultBuffer = StringBuffer()
                    while (temp != null) {
                        resultBuffer.append(temp)
                        temp = reader.readLine()
                    }
                    Log.info("HttpPostUtils", "postUrl result : $resultBuffer")
                    val resultJson = JSONObject(resultBuffer.toString())
                    result =
                        JoinUuidResult(resultJson.optInt("code", -1), resultJson, resultBuffer.toString())
                } else {
                    result =  JoinUuidResult(conn.responseCode, null, conn.responseMessage)
                }
            } catch (e: Exception) {
                Log.error("HttpPostUtils", "report() called with: reportInfo = $data error : $e")
                // 64500 marks a local failure while sending the request
                result = JoinUuidResult(64500, null, e.toString())
            } finally {
                // Runs after success, a non-200 status and an exception alike, so the connection
                // is released on every path.
                if (httpConn != null) {
                    try {
                        httpConn.disconnect()
                    } catch (e: IOException) {
                        Log.warn("HttpPostUtils", "关闭HTTP连接!", e)
                    }
                }
            }
            Log.info(TAG, "doRequest url : $urlStr, response :" + result)
            if (!result.isSuccess()) {
                Log.error(TAG, "doRequest url : $urlStr, failed code ： ${result.code}, message : " )
            }
            return result
        }
    }

    /**
     * Uses the remote xlog URL when it is non-null and non-empty, and otherwise falls back to the
     * local config URL. When the fallback is taken, subclasses end up with identical primary and
     * backup URLs.
     */
    fun getConfigUrl(): String? {
        return if(XLogConfigManager.getXLogConfig().remoteXLogUrl?.xLogUrl.isNullOrEmpty()) {
            getDefaultUrl()
        } else {
            XLogConfigManager.getXLogConfig().remoteXLogUrl?.xLogUrl
        }
    }

    fun getDefaultUrl() : String {
        return XLogConfigManager.getXLogConfig().localXLogConfig.xLogUrl
    }

    abstract fun getUrl(): String

    abstract fun getBackupUrl(): String

    abstract fun createBody(): String

    /**
     * The handler and its thread are created lazily under a lock on the HandlerThreads class, so
     * concurrent callers share one instance. All requests therefore run one after another on that
     * thread, and callbacks run there too, not on the caller's thread.
     */
    fun sendAsync() {
        val thread = synchronized(HandlerThreads::class.java) {
            if (HandlerThreads.extraThread == null) {
                HandlerThreads.extraThread = HandlerThread("rtm_http_req").apply { start() }
            }
            if (HandlerThreads.extraHandler == null) {
                HandlerThreads.extraHandler = HandlerThreads.NamedHandler(
                    HandlerThreads.extraThread!!.looper,
                    "rtm_http_req_call_and_callback"
                )
            }
            HandlerThreads.extraHandler!!
        }
        // An exception thrown here, including one from a callback, is only logged, and the
        // callback is then not invoked.
        thread.post(Runnable {
            try {
                val result = postRequest(this, getUrl())
                if (result.isSuccess()) {
                    callback?.invoke(result)
                } else {
                    // retry once with the default URL when it differs from the configured one
                    if (!getUrl().equals(getBackupUrl())) {
                        val res = postRequest(this, getBackupUrl())
                        callback?.invoke(res)
                    } else {
                        callback?.invoke(result)
                    }

                }
            } catch (e: Exception) {
                Log.warn(TAG, "doRequest error", e)
            }
        })

    }

    // upper-cased MD5 applied three times to appid + uuid + timestamp
    fun buildToken(appidStr: String, uuid: String, time: Long): String {
        // For appid "a", uuid "u" and time 5, the first hash is taken over the string "au5". Hex
        // digits are unaffected by locale-specific upper-casing.
        return NetworkUtils2.md5Hex(
            NetworkUtils2.md5Hex(
                NetworkUtils2.md5Hex(appidStr + uuid + time).uppercase(Locale.getDefault())
            )
                .uppercase(Locale.getDefault())
        ).uppercase(
            Locale.getDefault()
        )
    }
}
