/*
 * Holds one of the current user's purchased goods entries, filled by Gson from server JSON, and is
 * Serializable so it can be passed between Android components. Several category and id fields
 * accept either a plain key or a curGoods-prefixed alternate key, so one class reads both payload
 * shapes. Entries nest through subList, and each entry can carry a study-pro report with a lesson
 * count and a study length. Integer constants give meaning to the type, category and validity
 * codes held in the int fields.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsUserBuyerItemBean implements Serializable {

    public String resource;

    /**
     * Progress values are kept as the strings received; nothing here parses them.
     */
    public String videoProgress;//视频进度
    public String liveProgress;//直播进度
    public String paperProgress;//例题进度
    public String homeworkProgress;//作业进度


    /**
     * Gson reads this from either categoryId or curGoodsCategoryId; if a payload carries both
     * keys, the one processed last wins.
     */
    @SerializedName(value = "categoryId", alternate = "curGoodsCategoryId")
    public int categoryId; //商品二级分类
    @SerializedName(value = "secondCategory", alternate = "curGoodsSecondCategory")
    public int secondCategory;//商品二级分类
    @SerializedName(value = "secondCategoryName", alternate = "curGoodsSecondCategoryName")
    public String secondCategoryName;//商品二级分类名称
    @SerializedName(value = "firstCategory", alternate = "curGoodsFirstCategory")
    public int firstCategory;//商品一级分类

    //启用商品分组前，2个id是保持一致的，启用分组后，goodsId会是一个虚拟id
    @SerializedName(value = "goodsId", alternate = "curGoodsId")
    public int goodsId;  //商品id
    /**
     * Only the rootObjId key fills this and there is no alternate, so a payload without it leaves
     * 0 even when goodsId is set.
     */
    @SerializedName("rootObjId")
    public int rootGoodsId; //真实的商品id

    public String goodsName;//商品名称
    public int buyType;//购买类型
    public long createTime;
    public long buyOrderId;

    public long startTime; //商品有效期 开始时间
    public long endTime;    //商品有效期 结束时间
    /**
     * A missing status key leaves 0, which the legend reads as not activated.
     */
    public int status; //0-未激活 1-正常 2-过期
    public int weight;
    /**
     * Because expired is -1, a default 0 from a missing key reads as not bought, not as expired.
     */
    public int newFlag; //-1 过期 1 未过期 0未购买
    public int lastExpireDay;
    public long learningTime;

    public int subObjectCount;//是否有子内容,0 没有其他子内容 1有其他子内容
    public int goodsType;//商品类型

    /**
     * The same type, nested; it is null when the payload omits the list, so code walking the tree
     * must check before iterating.
     */
    public List<GoodsUserBuyerItemBean> subList;//针对TYPE_ALL和TYPE_GIFT这两种大类下，里面的子内容，比如一个班主任课商品，可能包含一个正功能和一个辅导功能

    /**
     * 协议类名称
     */
    @SerializedName(value = "agreement_name")
    public String agreementName;

    /**
     * 签到状态（仅用于综合学习中心切换签到操作icon逻辑）
     * 0 正常购课商品-无签到功能
     * 1 已签到
     * 2 未签到
     */
    @SerializedName("sign_status")
    public int signStatus;

    public int getGoodCategory() {
        return goodCategory;
    }

    public void setGoodCategory(int goodCategory) {
        this.goodCategory = goodCategory;
    }

    /**
     * There is no SerializedName, but the field is private and not transient, so Gson still fills
     * it from a goodCategory key; without that key it keeps the GOODS_CATEGORY_GONGKAIKE default
     * of 0.
     */
    private int goodCategory = GOODS_CATEGORY_GONGKAIKE;

    /**
     * The TYPE_* codes are the list kinds that the subList comment refers to; sub-content is
     * described only under TYPE_ALL and TYPE_GIFT.
     */
    public static final int TYPE_ALL = 0;//综合-包含多合一课程、大班课、实战营、模考、学习包 (多合一无商品id，前端需要做去重)
    public static final int TYPE_FREE = 1;//免费课
    public static final int TYPE_CHARGE = 2;//收费课
    public static final int TYPE_EXCHANGE = 3;//兑换课
    public static final int TYPE_GIFT = 4;//赠送的班主任课程
    public static final int TYPE_CSPRO = 5;//cs pro

    public String proStudyProgress;

    //商品所在组信息
    public int goodsGroupId;

    /**
     * {
     * "lesson_count" : 0,
     * "study_length" : 0
     * }
     */
    @SerializedName("study_pro_report")
    private StudyProReport mStudyProReport;
    private int isStudyPro;//专训商品  统计的舒畅数据不为 0 的情况下显示专训商品标签 专训报告入口


    public int getIsStudyPro() {
        return isStudyPro;
    }

    /**
     * Returns null when study_pro_report was absent from the payload.
     */
    public StudyProReport getStudyProReport() {
        return mStudyProReport;
    }

    public void setIsStudyPro(int isStudyPro) {
        this.isStudyPro = isStudyPro;
    }

    public void setStudyProReport(StudyProReport studyProReport) {
        mStudyProReport = studyProReport;
    }

    /**
     * Only the value 1 counts as true; 0, 2 or any other value reads as not a study-pro item.
     */
    public boolean isStudyPro() {
        return isStudyPro == 1;
    }

    /**
     * Nested and Serializable so it travels with the outer entry; both counters stay 0 when the
     * JSON object lacks them.
     */
    public static class StudyProReport implements Serializable {
        public int getLessonCount() {
            return lessonCount;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public int getStudyLength() {
            return studyLength;
        }

        public void setStudyLength(int studyLength) {
            this.studyLength = studyLength;
        }

        @SerializedName("lesson_count")
        private int lessonCount;
        @SerializedName("study_length")
        private int studyLength;
    }

    //公开课
    public static final int GOODS_CATEGORY_GONGKAIKE = 0;
    //标准课 = 新的销售课，一般下单购买，拥有 非兑换课的lp 链接
    public static final int GOODS_CATEGORY_BIAOZHUNKE = 1;
    //高端课（预留）
    public static final int GOODS_CATEGORY_GAODUANKE = 2;

    /**
     * The GOODS_VALID_* codes skip 3 and 4, and 5 marks an expired entry that is also hidden.
     */
    public static final int GOODS_VALID_TOTAL = 0;
    //在有效期内
    public static final int GOODS_VALID_EFFECT = 1;
    //已失效
    public static final int GOODS_VALID_OUT_OF_DATE = 2;
    //已失效 但需要隐藏的情况（比如 录播智能课详情美术课 VR直播）
    public static final int GOODS_VALID_HIDE_OUT_OF_DATE = 5;

    //免费课的分类
    public static final int GOODS_CATEGORY_SALE = 1;
    /**
     * GOODS_CATEGORY_SALE shares the value 1 with GOODS_CATEGORY_BIAOZHUNKE, so an int alone does
     * not say which constant set it came from.
     */
    public static final int GOODS_CATEGORY_FREE = 2;
    public static final int GOODS_CATEGORY_EXCHANGE = 3;
    public static final int GOODS_CATEGORY_TOTAL = 0;
    public static final int GOODS_CATEGORY_OUT_DATE = 4;

}
