package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.Banner;

import java.util.List;

/**
 * Banners for the tiku page. The list may be null or empty.
 */
public class TikuBannerRes extends BaseRes {

    private List<Banner> data;

    public List<Banner> getData() {
        return data;
    }

    public void setData(List<Banner> data) {
        this.data = data;
    }
}
