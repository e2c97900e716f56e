package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A study plan model is a tree with three levels below the model: first-level groups, then phases,
 * then class groups. Each level repeats model_id and its group ids, so a node can be placed
 * without its parent.
 */
public class PatternStudyBean extends BaseEntity implements Serializable {

    /**
     * 模型id
     */
    public int model_id;

    /**
     * 二级分类id
     */
    public int category_id;

    /**
     * 二级分类类型 //1考研 2学历 3直播课 4论坛 5分层课 6分组学习
     */
    public int second_category;

    /**
     * 模型名称
     */
    public String name;

    /**
     * 排序规则 --同二级分类下的分层顺序 1 2 3 未来备用
     */
    public int sort;

    /**
     * Null when the JSON has no groups.
     */
    public List<PatternLineTypeStudyBean> lists;

    public static class PatternLineTypeStudyBean extends BaseEntity implements Serializable {
        /**
         * 模型id
         */
        public int model_id;

        /**
         * group_id 	一级分组id
         */
        public int group_id;

        /**
         * name 	分组名称
         */
        public String name;

        /**
         * sort 	排序id
         */
        public int sort;

        /**
         * lists 	 	二级分组数组 ------没有到此为止
         */
        public List<PatternPhaseTypeBean> lists;
    }

    //方案阶段
    public static class PatternPhaseTypeBean extends BaseEntity implements Serializable {
        /**
         * model_id 	模型id
         */
        public int model_id;
        /**
         * phase_id 		一级分组对应的阶段id
         */
        public int phase_id;
        /**
         * group_id 		二级分组id
         */
        public int group_id;
        /**
         * name 		二阶段分组名称  -直播的 "在线直播课" ， voa的"全部" 录播的不显示
         */
        public String name;
        /**
         * sort 		阶段排序id
         */
        public int sort;
        /**
         * start_time 		阶段开始时间
         */
        public String start_time;
        /**
         * end_time 		阶段结束时间
         */
        public String end_time;
        /**
         * self_groupName 		三级二级分组  type=1  分组名称 "数学" type！1 判断为null去显示
         */
        public String self_groupName;

        /**
         * lists 		三阶分组
         */
        public List<PatternClassTypeBean> lists;
    }

    /**
     * Leaf level of the tree. section_id is the second-level group id, and phase_id and group_id
     * tie the node back to its phase and first-level group.
     */
    public static class PatternClassTypeBean extends BaseEntity implements Serializable {
        /**
         * model_id 	模型id
         */
        public int model_id;

        /**
         * section_id 	二级分组id
         */
        public int section_id;

        /**
         * phase_id 	阶段id
         */
        public int phase_id;

        /**
         * group_id 	一级分组id
         */
        public int group_id;

        /**
         * name 	三级分组名称
         */
        public String name;

        /**
         * sort 	排序id
         */
        public int sort;

    }
}
