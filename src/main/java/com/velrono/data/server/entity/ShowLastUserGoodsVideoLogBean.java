package com.velrono.data.server.entity;

/**
 * 显示用户上次观看商品视频日志的信息
 */
public class ShowLastUserGoodsVideoLogBean {
    /**
     * Plain data holder for the last-watched goods video. Every field stays at its zero or null
     * default when the response leaves it out.
     */
    public int goodsId;
    public String goodsName;
    public int stageId;//一级分类，DynamicFilterBean.CSProType
    public int secondCategory;//二级分类，DynamicFilterBean.CSProCategory
    public int category;//三级分类，课程表中查询主干课的三级分类时要用它

    public String teacherImg;
    public long teacherId;
    public String teacherName;//老师名称

    public int courseId;//课程ID
    public String courseName;//课程名字
    public int scheduleId;//课程班ID
    public int lessonId;//课程ID, 课程表主干课中会用到这个字段
    public String lessonName;//课程名字
    public int resourceId;//资源ID
    public boolean isCourseLive;//是否是直播课
    public int liveProductId;//直播课的班Id，进直播频道需要该ID
    public String progress;//学习进度。格式：01:36
    /**
     * The position is kept as an int, separate from the display text in progress.
     */
    public int videoPosition;//上次观看的视频位置

    //主干课中添加的
    public int stageGroupId;
}
