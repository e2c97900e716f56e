package com.lorlanex.android.tiku.model;

import java.io.Serializable;

/**
 * Comment record for a purchased goods item. Being Serializable, renaming or retyping a field
 * breaks previously serialized instances.
 */
public class GoodsComment implements Serializable {
    public int id;
    //商品ID
    public long goodsId;
    //回复内容
    public String commentReply;
    //用户ID
    public long uid;
    //评价状态
    public int status;
    //购买者订单ID
    public long buyOrderId;
    //回复时间
    public long commentReplyDate;
    //一级分类
    public long firstCategory;
    //二级分类
    public long secondCategory;
    //三级分类
    public long categoryId;
    //商品名
    public String goodsName;
    //评价内容
    public String evaluation;
    //是否置顶
    public int sticky;
    //评价创建时间
    public long createDate;
    //评价更新时间
    public long updateDate;
    //购买者评论数据来源
    public int source;
    //星级
    public int star;
    public boolean isNewRecord;
    //是否已读，默认 -1
    public int isRead = -1;
}
