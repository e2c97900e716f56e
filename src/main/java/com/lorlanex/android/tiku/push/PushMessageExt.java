/*
 * Gson-mapped holder for the raw sfdata string carried in a push message's extension.
 */
package com.lorlanex.android.tiku.push;

import com.google.gson.annotations.SerializedName;

public class PushMessageExt {

    @SerializedName("sfdata")
    private String mSfData;

    public String getSfData() {
        return mSfData;
    }

    public void setSfData(String sfData) {
        mSfData = sfData;
    }
}
