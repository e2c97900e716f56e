package com.lorlanex.android.tiku.model;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.tiku.utils.AppRedirecter;

/**
 * 广告位/活动图的基类：图片地址和点击后打开的地址
 */
public abstract class BaseBanner {
    public String path; // 图片地址
    public String url; // 点击后打开的地址

    /**
     * @return 跳转类型，-1 表示不跳转
     */
    public abstract int getRedirectType();

    /**
     * Checks only the image. A banner with no url still shows, but jump returns false.
     */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(path);
    }

    /**
     * 打开 url
     *
     * @param name       广告的名称（统计用）
     * @param belongPage 所在页面（统计用）
     * @param belongSeat 所在位置（统计用）
     * @param seatNum    位置序号（统计用）
     */
    public boolean jump(Context context, String name, String belongPage, String belongSeat, String seatNum) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // For example "home", "top" and "2" give "home|top|2". A null belongPage drops all three,
        // even if the seat is set.
        String buriedPointInfo = belongPage == null ? null : belongPage + "|" + belongSeat + "|" + seatNum;
        return AppRedirecter.redirect(context, url, buriedPointInfo, name, null, null);
    }
}
