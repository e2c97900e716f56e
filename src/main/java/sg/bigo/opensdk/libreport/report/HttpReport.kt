/*
 * Sends a report record to a stats endpoint by HTTP POST. report2 marshals the record into a
 * little-endian buffer and wraps its bytes as a JSON number array. It then passes the encoded body
 * to postData, which calls sendData and afterwards always disconnects and clears the shared
 * connection field. sendData opens a connection when that field is null, writes the body, and maps
 * the HTTP status and the reply's code field to an IReport.ReportResult value.
 */
package sg.bigo.opensdk.libreport.report

import sg.bigo.opensdk.libreport.proto.SDKReportInfo
import sg.bigo.opensdk.utils.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONArray
import org.json.JSONObject

const val TAG = "HttpReport"

const val DEFAULT_URL = "https://stats.example"
const val FALLBACK_URL = "http://203.0.113.10:48161"

class HttpReport : IReport {
    var connection: HttpURLConnection? = null
    /**
     * When null or empty, buildReportUrl uses defaultUrl instead; either base gets
     * /statsapi/upreport appended directly, so a trailing slash here would produce a double slash.
     */
    var baseRemoteUrl: String? = null
        set(value) {
            field = value
            Log.info(TAG, "set baseRemoteUrl : $value")
        }
    private val defaultUrl: String = DEFAULT_URL

    private fun buildReportUrl(): String {
        return if (baseRemoteUrl.isNullOrEmpty()) {
            "$defaultUrl/statsapi/upreport"
        } else {
            "$baseRemoteUrl/statsapi/upreport"
        }
    }

    /**
     * Returns SUCCESS only for HTTP 200 with a JSON body whose code is 0, ERROR for 200 with any
     * other code, and FAILURE for any other status or any exception, including a reply without a
     * code field.
     */
    private fun sendData(reportInfo: ByteArray): Int {
        try {
            Log.debug(TAG, "report url : ${buildReportUrl()}")
            // Because postData clears connection after every call, this branch runs on each send,
            // so Content-Length always matches the current body.
            if (connection == null) {
                val url = URL(buildReportUrl())
                val connect = url.openConnection() as HttpURLConnection
                connect.connectTimeout = 10000
                connect.readTimeout = 10000
                connect.doOutput = true
                connect.doInput = true
                connect.useCaches = false
                // Redirects are not followed, so a 3xx reply ends as FAILURE.
                connect.setInstanceFollowRedirects(false)
                connect.requestMethod = "POST"
                connect.setRequestProperty(
                    "Content-Type",
                    "application/json;charset=utf-8"
                )
                connect.setRequestProperty(
                    "Content-Length",
                    reportInfo.size.toString()
                )
                connect.connect()
                connection = connect
            }
            val connect = connection ?: return IReport.ReportResult.FAILURE
            val os = connect.outputStream
            os.write(reportInfo)
            val responseCode = connect.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(
                    InputStreamReader(connect.inputStream, "UTF-8")
                )
                var line = reader.readLine()
                val buffer = StringBuffer()
                while (line != null) {
                    buffer.append(line)
                    line = reader.readLine()
                }
                val responseInfo = JSONObject(buffer.toString())
                val errCode = responseInfo.getInt("code")
                Log.debug(TAG, "result:${buffer}")
                return if (errCode == 0) IReport.ReportResult.SUCCESS else IReport.ReportResult.ERROR
            }
        } catch (e: Exception) {
            Log.debug(TAG, "report() called with: reportInfo = ${reportInfo} ${e.message}")
        }
        return IReport.ReportResult.FAILURE
    }

    /**
     * The finally block runs even if sendData throws, so the connection is closed and set to null
     * before the next report; the initial ERROR is kept only if sendData exits by throwing.
     */
    private fun postData(reportInfo: ByteArray): Int {
        var result = IReport.ReportResult.ERROR
        try {
            result = sendData(reportInfo)
        } finally {
            try {
                connection?.disconnect()
            } catch (e: IOException) {
                Log.debug(TAG, "关闭HTTP连接!", e)
            }
            connection = null
        }
        return result
    }

    override fun report2(reportInfo: SDKReportInfo): Int {
        return try {
            // The buffer is sized by size() and rewound rather than flipped, so its whole capacity
            // is sent; an undercount in size() makes marshall throw BufferOverflowException, which
            // the catch below turns into ERROR.
            val buf = ByteBuffer.allocate(reportInfo.size())
            buf.order(ByteOrder.LITTLE_ENDIAN)
            reportInfo.marshall(buf)
            buf.rewind()
            val byteArray = ByteArray(buf.remaining())
            buf.get(byteArray)
            val body = JSONObject().apply {
                // Each byte becomes a signed JSON number from -128 to 127, so the byte 0xFF is
                // sent as -1.
                putOpt("data", JSONArray(byteArray.toList()))
                put("showbody", 0)
            }
            Log.debug(TAG, "send info ！-> $reportInfo")
            return postData(body.toString().toByteArray())
        } catch (e: Exception) {
            Log.debug(TAG, "report: ", e)
            IReport.ReportResult.ERROR
        }
    }
}
