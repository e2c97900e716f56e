/*
 * Carries appidstr, channelName, sid and uid, plus the callback JoinUuidTask passes to
 * BaseRequest.
 */
package sdk.net.request

import app.sdk.common.utils.JoinUuidResult

data class JoinUuidEntry(
    val appidstr: String,
    val channelName: String,
    val sid: String,
    val uid: Long,
    private val callBack: ((JoinUuidResult?) -> Unit)?,
) {
    fun getCallBack(): ((JoinUuidResult?) -> Unit)? {
        return callBack
    }
}
