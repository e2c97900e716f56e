/*
 * Base for server responses parsed by Gson: the status object decides success and supplies the
 * message text, and code 0 means success.
 */
package com.lorlanex.android.platform.server;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.entity.Status;

/*
 *数据接口返回格式如下：
 * {
 *      "status": {
 *      "code": 0,
 *      "msg": "success",
 *      "tips": "",
 *      "time": "xxxx-xx-xx xx:xx:xx",
 *      "sip": "127.0.0.1",
 *      "cip": "127.0.0.1"
 *      },
 *      "data": null
 * }
 *
 * */
public class BaseRes {
    @SerializedName("status")
    public Status mStatus;

    public String getMessage() {
        // Gives e.g. "success(0)" for msg "success" and code 0, or the fixed fallback text when no
        // status was parsed.
        return mStatus != null ? mStatus.msg + "(" + mStatus.code + ")" : "unknown error!";
    }

    public String getMessageWithoutCode() {
        return mStatus != null ? mStatus.msg : "unknown error!";
    }

    /**
     * A missing status also gives 0, so a caller must use isSuccessful rather than the code alone
     * to tell success from an absent status.
     */
    public int getStatusCode() {
        return mStatus != null ? mStatus.code : 0;
    }

    //code=0 则成功
    public boolean isSuccessful() {
        return mStatus != null && mStatus.code == 0;
    }
}
