/*
 * Server response whose data is a list of Long values.
 */
package com.lorlanex.android.tiku.data.assessment.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class EntranceAssessmentRes extends BaseRes {
    private List<Long> data;

    public List<Long> getData() {
        return data;
    }

    @Override
    public boolean isSuccessful() {
        // Success needs the base check to pass and at least one element, so a null or empty list
        // such as [] makes the response unsuccessful.
        return super.isSuccessful() &&data!=null && data.size()>0;
    }

    public void setData(List<Long> data) {
        this.data = data;
    }
}
