/*
 * Holds one paper record: ids, paper and object type, timing, counts of questions, answers and
 * right answers, score, time used and state, all behind getters and setters. Two records are equal
 * when they are of exactly this class and share the same id, whatever their other fields.
 */
package com.lorlanex.android.tiku.model;

import com.google.gson.annotations.SerializedName;

public class PaperRecord {

    private long id;
    private long uid;
    private int paperId;
    private int paperType;
    private int objTd;
    private int objType;
    private long startTime;
    private long endTime;
    private String title;
    private int source;
    private int num;
    private int answerNum;
    /**
     * Gson fills rightCount from either rightCount or right_count in JSON; the other fields use
     * their own names only.
     */
    @SerializedName(value = "rightCount", alternate = "right_count")
    private int rightCount;
    private float score;
    private int usetime;
    private int state;
    private long createDate;
    private long updateDate;

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getObjTd() {
        return objTd;
    }

    public void setObjTd(int objTd) {
        this.objTd = objTd;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public int getUsetime() {
        return usetime;
    }

    public void setUsetime(int usetime) {
        this.usetime = usetime;
    }

    /**
     * Equality rests on id alone and requires the exact class, so a subclass instance never equals
     * a PaperRecord. Two records with id 5 but different scores are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PaperRecord.class == obj.getClass()) {
            PaperRecord paperRecord = (PaperRecord) obj;
            // Hash-based collections therefore treat records with the same id as one entry; adding
            // a second record with an existing id to a HashSet keeps the first.
            return id == paperRecord.id;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same formula as
        // Long.hashCode, so equal ids give equal hashes as equals requires. For example, id 5
        // gives 5.
        return (int) (id ^ (id >>> 32));
    }
}
