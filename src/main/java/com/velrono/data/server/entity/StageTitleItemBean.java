package com.velrono.data.server.entity;

/**
 * How type and classId are read is described in the field comments.
 */
public class StageTitleItemBean {
    //显示在tiile上的内容
    public String titleName;
    //type1.0跳转方式中，跳转到产品列表、跳转到多课程的面授课程、跳转到单课程详情页
    //type>1 跳转页面后直接显示二级分类下item
    public int type;
    //type有classId跳转到多课程列表或者经过s_course调用getProductInfo 进入单课程详情页
    //type>1，1、一级 1(老高数、凯程专升本）、2（新高数）实际跳到二级，type2的数据体现在二级内
    //2、其他类直接跳到二级（如：易通学平台的课程、机考系列等）
    public int classId;
}
