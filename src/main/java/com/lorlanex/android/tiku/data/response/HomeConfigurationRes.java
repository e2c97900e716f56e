/*
 * Home configuration response on this package's BaseRes; data is null when the body has none.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.data.entity.HomeConfiguration;

/**
 * 首页配置接口返回数据封装类
 */
public class HomeConfigurationRes extends BaseRes {

    public HomeConfiguration data;
}
