/*
 * Gson-mapped pair of homework ids, each also readable from an alternate JSON key.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.google.gson.annotations.SerializedName;

public class SubmitHomework {

    /**
     * Written as homeworkId; reading also accepts home_work_id.
     */
    @SerializedName(value = "homeworkId", alternate = "home_work_id")
    public long homeworkId;

    @SerializedName(value = "user_homework_id", alternate = "user_home_work_id")
    public long user_homework_id;
}
