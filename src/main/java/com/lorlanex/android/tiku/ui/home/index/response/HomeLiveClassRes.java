/*
 * Holds a list of HomeLive entries under data; unlike the other response types here it does not
 * extend BaseRes.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.tiku.model.HomeLive;

import java.util.List;

public class HomeLiveClassRes {

    private List<HomeLive> data;

    public List<HomeLive> getData() {
        return data;
    }

    public void setData(List<HomeLive> data) {
        this.data = data;
    }
}
