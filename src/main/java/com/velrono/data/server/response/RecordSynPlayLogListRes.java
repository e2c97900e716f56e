/*
 * Response wrapper carrying a list of RecordSynPlayLogBean entries in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.RecordSynPlayLogBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 最后播放的音频信息
 */
public class RecordSynPlayLogListRes extends BaseRes {
    public List<RecordSynPlayLogBean> data;
}
