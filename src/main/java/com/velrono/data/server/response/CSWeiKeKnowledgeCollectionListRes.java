/*
 * Response carrying a list of the nested CSWeiKePartTaskBean items, the same item type that
 * CSWeiKePartTaskListBean nests.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CSWeiKePartTaskListBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 知识点考点专项训练课程列表
 */
public class CSWeiKeKnowledgeCollectionListRes extends BaseRes {

    public List<CSWeiKePartTaskListBean.CSWeiKePartTaskBean> data;

}
