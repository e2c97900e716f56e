/*
 * Response wrapper whose data is the list of banners.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Banner;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * Banner列表 接口返回实体
 */
public class HomeBannerRes extends BaseRes {
    public List<Banner> data;
}
