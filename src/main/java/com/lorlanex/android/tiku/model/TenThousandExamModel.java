/*
 * Serializable record of one mock exam: its ids, category, timestamps, name, status, bonus and
 * explanation text, and a list of MockExam entries for its subjects. Java serialization writes the
 * whole tree, so the nested type and the list in use must be Serializable as well.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class TenThousandExamModel implements Serializable {

    public long id;
    public long second_category;
    public long create_date;
    public long update_date;
    public String mock_name;
    public int status;// 是否开启申请
    public String bonus;// 奖品说明
    public String explanation;// 公式描述

    public List<MockExam> mock_subject_list;

    /**
     * Per-subject entry linking paper, course and category ids to the user's answer, application
     * state and a start and end time.
     */
    public static class MockExam implements Serializable {
        public long id;
        public long mock_exam_id;
        public long category_id;
        public long paper_id;
        public long second_category;
        public long course_id;
        public long userAnswerId;
        public String category_name;
        public String alias;
        public String intro;
        public long update_date;
        public long answerTime;
        public long create_date;
        public long mockApplyId;// 申请id
        public long mock_start_time;
        public long mock_end_time;
        public int apply_status;// 申请状态
        public int isResit; // 是否允许重做
    }
}
