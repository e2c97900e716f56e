/*
 * Serializable record of one purchased goods item, with ids, categories, timing, type and
 * business-type values and its teacher list. Its only logic is isStudyPro. The nested TeachersBean
 * is also the element type of the teacher lists in SCTeacherListRes and SCUserCourseLiveRes.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import java.io.Serializable;
import java.util.List;

public class SCGoodsBean implements Serializable {

    /**
     * Constants 0 to 4 for the goods type; nothing in this class compares goodsType with them.
     */
    public static final int GOODS_TYPE_ALL = 0;
    public static final int GOODS_TYPE_ZS = 1;
    public static final int GOODS_TYPE_GK = 2;
    public static final int GOODS_TYPE_XLY = 3;
    public static final int GOODS_TYPE_SOURCE = 4;

    public long buyOrderId;
    public int buyType;
    public int categoryId;
    public long createTime;
    public long endTime;
    public int firstCategory;
    public int goodsGroupId;
    public int goodsId;
    public String goodsName;
    public String resource;
    public int isTop;
    public int newFlag;
    public long lastStudyTime;
    public long learningTime;
    public int secondCategory;
    public String secondCategoryName;
    public String goodsTypeName;
    public int goodsType;
    public int goodsBusinessType;
    public String goodsBusinessTypeName;
    public long startTime;
    public int status;
    public long uid;
    public int weight;
    public int salesType;
    public List<TeachersBean> teacherList;
    public int viewStatus;


    /**
     * True only when goodsBusinessType is exactly 1; an unset field keeps the default 0 and gives
     * false.
     */
    public boolean isStudyPro(){
        return goodsBusinessType == 1;
    }
    /**
     * A plain teacher record with an id, a name and two image strings.
     */
    public static class TeachersBean implements Serializable  {

        public long teacherId;
        public String teacherName;
        public String teacherImg;
        public String teacherLiveImg;
    }
}
