/*
 * Response wrapper carrying the detail of one checkpoint task, for any checkpoint type.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CheckPointTypeTaskDetail;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 考点 请求详情 返回实体（各种考点）
 */
public class CheckPointDetailRes extends BaseRes{

    public CheckPointTypeTaskDetail data;
}
