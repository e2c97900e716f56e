/*
 * Wraps the daily study setting bean from the response, or holds null when none was set.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.DailyStudySettingV3Bean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudySettingRes extends BaseRes {
    private DailyStudySettingV3Bean data;

    public DailyStudySettingV3Bean getData() {
        return data;
    }

    public void setData(DailyStudySettingV3Bean data) {
        this.data = data;
    }
}
