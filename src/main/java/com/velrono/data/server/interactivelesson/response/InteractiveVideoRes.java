/*
 * Extends BaseRes with one data field carrying an InteractiveVideo, exposed by a getter and setter
 * that add no logic.
 */
package com.velrono.data.server.interactivelesson.response;

import com.velrono.data.server.interactivelesson.entity.InteractiveVideo;
import com.lorlanex.android.platform.server.BaseRes;

public class InteractiveVideoRes extends BaseRes {

    private InteractiveVideo data;

    public InteractiveVideo getData() {
        return data;
    }

    public void setData(InteractiveVideo data) {
        this.data = data;
    }
}
