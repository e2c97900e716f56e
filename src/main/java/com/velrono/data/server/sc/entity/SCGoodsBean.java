/*
 * Serializable description of one purchased goods item, with timing, category, order, type and
 * status fields plus its teacher list. Type codes are named by constants, and isStudyPro reads the
 * business type.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCGoodsBean implements Serializable {

    /**
     * Goods-type constants 0 to 4. Code 0 is named ALL rather than a single type.
     */
    public static final int GOODS_TYPE_ALL = 0;
    public static final int GOODS_TYPE_ZS = 1;
    public static final int GOODS_TYPE_GK = 2;
    public static final int GOODS_TYPE_XLY = 3;
    public static final int GOODS_TYPE_SOURCE = 4;


    public int categoryId;
    public int firstCategory;
    public int secondCategory;
    public int scheduleType;

    public long createTime;
    public long endTime;
    public long startTime;
    public long lastStudyTime;
    public long learningTime;
    public long uid;
    public long buyOrderId;

    public int buyType;//buyType 0 默认，1 可用，2 正式
    public int goodsGroupId;
    public int goodsId;
    public String resource;
    public int salesType;
    public int weight;
    public int goodsType;
    public int goodsBusinessType;
    public int viewStatus;
    public int newFlag;
    public int status;
    public int isTop;
    public String goodsBusinessTypeName;
    public String goodsName;
    public String secondCategoryName;
    public String goodsTypeName;
    /**
     * Elements are TeachersBean, which implements Serializable so that a goods with teachers can
     * be serialized; the list implementation must be serializable as well.
     */
    public List<TeachersBean> teacherList;

    /**
     * Only goodsBusinessType 1 counts; goodsBusinessTypeName is not consulted.
     */
    public boolean isStudyPro() {
        return goodsBusinessType == 1;
    }

    public static class TeachersBean implements Serializable {

        public String teacherName;
        public String teacherImg;
        public String teacherLiveImg;
        public long teacherId;
    }
}
