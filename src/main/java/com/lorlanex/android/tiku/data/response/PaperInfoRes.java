/*
 * Paper info response on this package's BaseRes; Gson turns the JSON object's keys into the Long
 * map keys.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperInfo;

import java.util.Map;

public class PaperInfoRes extends BaseRes {

    private Map<Long, PaperInfo> data;

    public Map<Long, PaperInfo> getData() {
        return data;
    }

    public void setData(Map<Long, PaperInfo> data) {
        this.data = data;
    }

}
