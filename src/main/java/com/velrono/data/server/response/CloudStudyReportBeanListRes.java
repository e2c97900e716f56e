/*
 * Response wrapper whose data is the list of cloud study reports for the user.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CloudStudyReportBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 获取云学习报告列表
 */
public class CloudStudyReportBeanListRes extends BaseRes {
    public List<CloudStudyReportBean> data;
}
