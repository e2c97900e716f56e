package sg.bigo.opensdk.log.stat

import app.sdk.common.utils.JoinUuidResult
import sg.bigo.opensdk.api.IAVContext

/**
 * The callback that reports the join-uuid result of a join as stat event 27 for uid.
 */
fun getJoinUuidCallBack(context: IAVContext, uid: Long): (JoinUuidResult?) -> Unit =
    JoinUuidReportCallback(context, uid)
