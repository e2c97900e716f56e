/*
 * Holds a mock exam's list of subjects as mapped from JSON, with the exam's id, name and second
 * category at the top and one MockSubjectListBean per subject. Each subject carries its schedule
 * as start and end times compared against System.currentTimeMillis, so they are epoch
 * milliseconds. isNeedRefreshTime and toMockExam test the clock against the end time with matching
 * boundaries, and toMockExam converts a subject into the TenThousandExamModel.MockExam form,
 * marking it as a resit once the end time has passed.
 */
package com.lorlanex.android.tiku.data.mockexam.bean;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.tiku.model.TenThousandExamModel;

import java.util.List;

public class MockSubjectListDataBean {
    /**
     * id, mockName and secondCategory describe the exam as a whole; each subject in the list has
     * its own id and secondCategory as well.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("mockName")
    private String mockName;
    @SerializedName("secondCategory")
    private int secondCategory;

    @SerializedName("mockSubjectList")
    private List<MockSubjectListBean> mockSubjectList;


    public long getId() {
        return id;
    }

    public String getMockName() {
        return mockName;
    }

    public List<MockSubjectListBean> getMockSubjectList() {
        return mockSubjectList;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMockName(String mockName) {
        this.mockName = mockName;
    }

    public void setMockSubjectList(List<MockSubjectListBean> mockSubjectList) {
        this.mockSubjectList = mockSubjectList;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    /**
     * Field values come from the JSON keys named in the annotations; the int and long fields stay
     * 0 when a key is absent.
     */
    public static class MockSubjectListBean{
        @SerializedName("alias")
        private String alias;
        @SerializedName("applyStatus")
        private int applyStatus;
        @SerializedName("categoryId")
        private int categoryId;
        @SerializedName("categoryName")
        private String categoryName;
        @SerializedName("courseId")
        private long courseId;
        @SerializedName("examStatus")
        private int examStatus;
        @SerializedName("id")
        private long id;
        @SerializedName("intro")
        private String intro;
        @SerializedName("mockEndTime")
        private long mockEndTime;
        @SerializedName("mockExamId")
        private long mockExamId;
        @SerializedName("mockStartTime")
        private long mockStartTime;
        @SerializedName("paperId")
        private long paperId;
        @SerializedName("secondCategory")
        private int secondCategory;
        @SerializedName("sortNum")
        private int sortNum;
        /**
         * mockApplyId and isResitApply have no annotation and bind to keys matching their names;
         * toMockExam passes mockApplyId on but not isResitApply.
         */
        private long mockApplyId;
        private boolean isResitApply;

        public String getAlias() {
        return alias;
    }

        public int getApplyStatus() {
        return applyStatus;
    }

        public int getCategoryId() {
        return categoryId;
    }

        public String getCategoryName() {
        return categoryName;
    }

        public long getCourseId() {
        return courseId;
    }

        public int getExamStatus() {
        return examStatus;
    }

        public long getId() {
        return id;
    }

        public String getIntro() {
        return intro;
    }

        public long getMockApplyId() {
        return mockApplyId;
    }

        public long getMockEndTime() {
        return mockEndTime;
    }

        public long getMockExamId() {
        return mockExamId;
    }

        public long getMockStartTime() {
        return mockStartTime;
    }

        public long getPaperId() {
        return paperId;
    }

        public int getSecondCategory() {
        return secondCategory;
    }

        public int getSortNum() {
        return sortNum;
    }

        public void setAlias(String alias) {
        this.alias = alias;
    }

        public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

        public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

        public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

        public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

        public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

        public void setId(long id) {
        this.id = id;
    }

        public void setIntro(String intro) {
        this.intro = intro;
    }

        public void setMockApplyId(long mockApplyId) {
        this.mockApplyId = mockApplyId;
    }

        public void setMockEndTime(long mockEndTime) {
        this.mockEndTime = mockEndTime;
    }

        public void setMockExamId(long mockExamId) {
        this.mockExamId = mockExamId;
    }

        public void setMockStartTime(long mockStartTime) {
        this.mockStartTime = mockStartTime;
    }

        public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

        public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

        public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

        /**
         * True while the current time is at or before mockEndTime, inclusive: with mockEndTime
         * 1000, a clock of 1000 gives true and 1001 gives false. The clock is read on each call,
         * so the answer changes over time for the same object.
         */
        public boolean isNeedRefreshTime() {
            return System.currentTimeMillis() <= mockEndTime;
        }

        public boolean isResitApply() {
            return isResitApply;
        }

        public void setResitApply(boolean resitApply) {
            isResitApply = resitApply;
        }

        /**
         * Builds a new MockExam on each call by copying identifiers, names, intro, schedule,
         * paper, course, second category and mockApplyId; examStatus, sortNum and isResitApply are
         * not copied.
         */
        public TenThousandExamModel.MockExam toMockExam() {
            TenThousandExamModel.MockExam exam = new TenThousandExamModel.MockExam();
            exam.id = this.id;
            exam.alias = this.alias;
            exam.apply_status = this.applyStatus;
            exam.category_id = this.categoryId;
            exam.category_name = this.categoryName;
            exam.intro = this.intro;
            exam.mock_exam_id = this.mockExamId;
            exam.mock_start_time = this.mockStartTime;
            exam.mock_end_time = this.mockEndTime;
            exam.paper_id = this.paperId;
            exam.course_id = this.courseId;
            exam.second_category = this.secondCategory;
            exam.mockApplyId = this.mockApplyId;

            // Strictly after the end time the result is flagged as a resit, the exact opposite of
            // isNeedRefreshTime for the same clock reading: with end 1000, at 1000 refresh is true
            // and no flag is set, at 1001 refresh is false and isResit becomes 1. Otherwise
            // isResit keeps whatever the MockExam constructor gave it.
            if(System.currentTimeMillis() > mockEndTime) {
                exam.isResit = 1;
            }

            return exam;
        }
    }
}
