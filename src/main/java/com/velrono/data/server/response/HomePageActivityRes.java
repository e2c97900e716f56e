/*
 * Response wrapper holding one home-page activity banner.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.NewBanner;
import com.lorlanex.android.platform.server.BaseRes;

/**
 *
 * 首页活动
 */
public class HomePageActivityRes extends BaseRes {
    public NewBanner data;
}
