/*
 * Response wrapper whose data field holds the video log record.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.VideoLog;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 获取logvideo 接口返回实体
 */
public class GetVideoLogRes extends BaseRes {
    public VideoLog data;
}
