/*
 * Describes one exam card on the home page, with its timing window, status codes, images and an
 * optional nested mock-subject record. Most members are plain accessors. isNeedRefreshTime
 * combines this card's end time with the mock subject's end time to say whether either window is
 * still open at the current moment. The local-record flag changes only through its setter and is
 * never derived from the other fields.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import java.util.ArrayList;
import java.util.List;

public class HomeExamCardBean {

    private String answerId;

    private int applyStatus;

    private long endTime;

    private int examStatus;

    private long id;

    /**
     * Starts as an empty list so getImgList is non-null on a fresh object, though setImgList can
     * still replace it with any list, null included.
     */
    private List<String> imgList = new ArrayList<>();

    private MockSubjectBean mockSubject;

    private String name;

    private int num;

    private int paperType;

    private long startTime;

    private int type;

    private boolean isHasRecordLocal;

    public String getAnswerId() {
        return answerId;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public long getId() {
        return id;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public MockSubjectBean getMockSubject() {
        return mockSubject;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getPaperType() {
        return paperType;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public boolean isHasRecordLocal() {
        return isHasRecordLocal;
    }

    /**
     * Returns true when the clock has not passed endTime or, with a mock subject present, has not
     * passed its mock end time. Example: endTime 1000, mock end 5000, now 3000: the mock check
     * gives true and the card check, being false, leaves it alone, so the result is true. An
     * endTime of 0 lies in the past for any real clock, so only the mock subject can then make the
     * result true.
     */
    public boolean isNeedRefreshTime() {
        boolean result = false;
        if (mockSubject != null) {
            result = System.currentTimeMillis() <= mockSubject.getMockEndTime();
        }
        // This check can only raise the result to true and never clears a true from the mock
        // check, so the two windows combine as a logical OR.
        if (System.currentTimeMillis() <= endTime) {
            result = true;
        }
        return result;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public void setHasRecordLocal(boolean hasRecordLocal) {
        isHasRecordLocal = hasRecordLocal;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setMockSubject(MockSubjectBean mockSubject) {
        this.mockSubject = mockSubject;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

}
