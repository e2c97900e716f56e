/*
 * Response wrapper whose data is the list of pop-up ads.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.NewBanner;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 弹窗广告返回
 */
public class HomeAdRes extends BaseRes{

    public List<NewBanner> data;
}
