/*
 * Plain data holder for one row of a paper's test-record list, with getters and setters and no
 * logic. The counts are stored separately from each other and from the string rightRate. useTime
 * is likewise stored apart from useTimeFormat. No field is derived from another, so callers must
 * keep them consistent themselves.
 */
package com.velrono.data.server.cspro.entity;

/**
 * @ClassName: CSProPaperRecordListBean
 * @Description:
 * <code>测试记录列表</code>
 */
public class CSProPaperRecordListBean {
    private String answerId;
    private String endTime;
    private int errorCount;
    private int noAnswerCount;
    private String paperId;
    private String paperName;
    /**
     * Nothing ties rightCount, errorCount and noAnswerCount to totalCount; values of 7, 2 and 1
     * can be stored next to a totalCount of 12 unchanged.
     */
    private int rightCount;
    /**
     * rightRate is a string that is never computed from the counts; with rightCount 7 and
     * totalCount 10 it holds whatever was set, not 70.
     */
    private String rightRate;
    private String startTime;
    private int totalCount;
    private int totalTopicCount;
    /**
     * useTime is a long and useTimeFormat a string; setting one does not update the other.
     */
    private long useTime;
    private String useTimeFormat;

    public String getAnswerId() {
        return answerId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getNoAnswerCount() {
        return noAnswerCount;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getRightCount() {
        return rightCount;
    }

    public String getRightRate() {
        return rightRate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalTopicCount() {
        return totalTopicCount;
    }

    public long getUseTime() {
        return useTime;
    }

    public String getUseTimeFormat() {
        return useTimeFormat;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setNoAnswerCount(int noAnswerCount) {
        this.noAnswerCount = noAnswerCount;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalTopicCount(int totalTopicCount) {
        this.totalTopicCount = totalTopicCount;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public void setUseTimeFormat(String useTimeFormat) {
        this.useTimeFormat = useTimeFormat;
    }
}
