/*
 * One page of evaluations: the total count and the list of EvaluateBean entries.
 */
package com.velrono.data.server.entity;

import java.util.List;

public class GoodsEvaluateListBean {
    public int total; //总点评条数
    public List<EvaluateBean> commentList; // 点评列表
}
