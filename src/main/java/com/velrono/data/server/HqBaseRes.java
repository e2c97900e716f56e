/*
 * Generic response that adds a public data payload of type D to BaseRes.
 */
package com.velrono.data.server;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 数据服务接口的统一返回结构
 */

public class HqBaseRes<D> extends BaseRes {
    public D data;
}
