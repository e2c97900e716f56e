package com.lorlanex.android.tiku.model;

import java.util.List;

/**
 * 课程评论
 */
public class CourseComent {

    public int total; //评论总数
    public List<GoodsEvalsBean> goodsEvals;

    public static class GoodsEvalsBean {
        public int id; //评论 id
        public int buyOrderId; //商品单ID
        public int goodsId;//商品ID
        public int categoryId;//类别ID
        public int firstCategory;//一级科目ID
        public int secondCategory;//二级科目ID
        public String goodsName; //课程名称
        public int star;//评星
        public long updateDate; //最后一次更新时间
        /**
         * Only 1 means the comment may be shown; 2 means it is hidden.
         */
        public int status;//评论标志，1-可显示；2-不可显示
        public String faceUrl; //头像
        public String uName;// 名称
        public int uid; //用户ID
        public String evaluation;// 评论
        /**
         * The three picture fields hold up to three images; any of them may be absent.
         */
        public String commentPic1;// 评论图片1
        public String commentPic2;// 评论图片2
        public String commentPic3;// 评论图片3
        public String commentReply;//评论回复
    }
}
