/*
 * Base for Gson-parsed responses whose status object arrives under the "status" key; a missing
 * status counts as failure rather than success.
 */
package com.lorlanex.android.tiku.data.response;

import com.google.gson.annotations.SerializedName;

public class BaseRes {

    @SerializedName("status")
    public Status mStatus;

    public BaseRes() {
    }

    /**
     * 成功的标准: code=0
     */
    public boolean isSuccessful() {
        // Both checks are needed: without the null guard, a body with no "status" key would throw
        // here.
        return mStatus != null && mStatus.code == 0;
    }
}
