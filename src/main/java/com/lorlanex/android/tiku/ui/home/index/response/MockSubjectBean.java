/*
 * Holds one mock exam subject as received from the server and converts it into the
 * TenThousandExamModel.MockExam shape. toMockExam copies most fields across one by one and marks
 * the result as a resit when the mock end time has already passed. Start and end times are
 * compared with System.currentTimeMillis, so they are read as epoch milliseconds.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.tiku.model.TenThousandExamModel;

public class MockSubjectBean {

    private String alias;
    private int applyStatus;
    private int categoryId;
    private String categoryName;
    private int courseId;
    private int examStatus;
    private long id;
    private String intro;
    private long mockApplyId;
    //模拟结束时间
    private long mockEndTime;
    private long mockExamId;
    //模拟开始时间
    private long mockStartTime;
    private long paperId;
    private int secondCategory;
    private int sortNum;
    /**
     * Stored as received and never consulted by toMockExam, which decides the resit flag from the
     * clock instead.
     */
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

    public int getCourseId() {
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

    public boolean isResitApply() {
        return isResitApply;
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

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    /**
     * Takes an int although id is a long, so through this method only ids within the int range can
     * be set; getId still returns the full long.
     */
    public void setId(int id) {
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

    public void setResitApply(boolean resitApply) {
        isResitApply = resitApply;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Builds a new MockExam on each call and maps the fields to snake-case names; examStatus,
     * sortNum and isResitApply are not copied. Because the resit decision reads the clock, two
     * calls on either side of mockEndTime can return different isResit values.
     */
    public TenThousandExamModel.MockExam toMockExam() {
        TenThousandExamModel.MockExam mockExam = new TenThousandExamModel.MockExam();
        mockExam.id = id;
        mockExam.alias = alias;
        mockExam.apply_status = applyStatus;
        mockExam.category_id = categoryId;
        mockExam.category_name = categoryName;
        mockExam.intro = intro;
        mockExam.mock_exam_id = mockExamId;
        mockExam.mock_start_time = mockStartTime;
        mockExam.mock_end_time = mockEndTime;
        mockExam.paper_id = paperId;
        mockExam.course_id = courseId;
        mockExam.second_category = secondCategory;
        mockExam.mockApplyId = mockApplyId;
        // The comparison is strict: at exactly mockEndTime the exam is not yet a resit. Example:
        // with mockEndTime 5000, a clock of 5001 sets isResit to 1, while at 5000 isResit keeps
        // whatever value a new MockExam starts with.
        if (System.currentTimeMillis() > mockEndTime) {
            mockExam.isResit = 1;
        }
        return mockExam;
    }
}
