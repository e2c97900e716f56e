package com.lorlanex.android.tiku.data.weekly;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.PaperInfo;

import java.util.List;

/**
 * 周小测的套题列表
 */
public class WeeklyTestRes extends BaseRes {

    /**
     * One PaperInfo per weekly test paper, and the list may be null.
     */
    private List<PaperInfo> data;

    public List<PaperInfo> getData() {
        return data;
    }

    public void setData(List<PaperInfo> data) {
        this.data = data;
    }
}
