/*
 * Response whose data is one PaperContent describing a paper's details.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.PaperContent;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 试卷详情返回数据结构
 */
public class PaperContentRes extends BaseRes {

    public PaperContent data;

}
