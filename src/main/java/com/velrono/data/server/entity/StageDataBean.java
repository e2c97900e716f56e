package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one stage with its ids and a list of typed entries. Each StageTypeData holds a type
 * code, whichever of the course, live, handout, paper, mock and private resource fields the server
 * filled, and product time info.
 */
public class StageDataBean implements Serializable {
    public String name;
    public int phase_id;
    public int model_id;
    public int section_id;
    public int group_id;
    public List<StageTypeData> lists;

    public static class StageTypeData implements Serializable {
        public long id;//接口数据类型包括：课程、复习计划、讲义、真题、套卷
        public int type;//0,1,2,3  等
        public String name;
        public int cls_id;
        public String desc;
        public int video_id;
        public int self_count;
        public StageCourse course_list;//课程
        public List<StageLive> live;//直播
        public List<StageEBook> ebooks;//讲义
        public List<StageEPaper> epaper;
        public List<StageMoKao> mokao;//模考指点
        public List<StageSercetResource> secret_resource;//私密资源
        public int first_relate_id;
        public int second_relate_id;
        public ProAuthInfo pro_info;
    }

    /**
     * Same three fields as StageCourse.StageCourseProInfo, but a separate type.
     */
    public static class ProAuthInfo implements Serializable {
        public long start_time;
        public long end_time;
        public int resource;
    }
}
