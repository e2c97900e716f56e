package com.lorlanex.android.tiku.model;

import android.content.Context;

/**
 * 题库页面中的广告位
 */
public class Banner extends BaseBanner {
    public long id;
    public String title;
    public String description; // 广告下方的说明文字
    public int redirectType;

    @Override
    public int getRedirectType() {
        return redirectType;
    }

    /**
     * A null banner returns false. The title is passed as the name for statistics.
     */
    public static boolean jumpByBanner(Context context, Banner banner, String belongPage, String belongSeat,
                                       String seatNum) {
        return banner != null && banner.jump(context, banner.title, belongPage, belongSeat, seatNum);
    }
}
