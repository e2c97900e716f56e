/*
 * Describes a log file by URL, expiry, size and type, with the callback ReportXlogFileRequest
 * hands to BaseRequest.
 */
package sdk.net.request

import app.sdk.common.utils.JoinUuidResult

data class ReportXlogEntry(
    val appidstr: String,
    val fileUrl: String,
    val expire: String,
    val fileSize: Int,
    val type: Int,
    private val callBack: ((JoinUuidResult?) -> Unit)?,
) {
    fun getCallBack(): ((JoinUuidResult?) -> Unit)? {
        return callBack
    }
}
