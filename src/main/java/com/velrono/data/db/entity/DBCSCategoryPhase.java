package com.velrono.data.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBCSCategoryPhase {
    @Id(autoincrement = true)
    private Long id; //自增主键
    private Integer phaseId;
    private String classId;
    private Integer categoryId;
    private String phaseName;
    private String phaseDescription;
    private Long startTime;
    private Long endTime;
    private Integer count;
    private Integer complete;
    private Integer uncomplete;
    private Float progress;
    private Integer isFinished;

    public DBCSCategoryPhase() {
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public String getClassId() {
        return this.classId;
    }

    public Integer getComplete() {
        return this.complete;
    }

    public Integer getCount() {
        return this.count;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getIsFinished() {
        return this.isFinished;
    }

    public String getPhaseDescription() {
        return this.phaseDescription;
    }

    public Integer getPhaseId() {
        return this.phaseId;
    }

    public String getPhaseName() {
        return this.phaseName;
    }

    public Float getProgress() {
        return this.progress;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public Integer getUncomplete() {
        return this.uncomplete;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setComplete(Integer complete) {
        this.complete = complete;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinished(Integer isFinished) {
        this.isFinished = isFinished;
    }

    public void setPhaseDescription(String phaseDescription) {
        this.phaseDescription = phaseDescription;
    }

    public void setPhaseId(Integer phaseId) {
        this.phaseId = phaseId;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public void setProgress(Float progress) {
        this.progress = progress;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setUncomplete(Integer uncomplete) {
        this.uncomplete = uncomplete;
    }

    @Generated(hash = 1012539326)
    public DBCSCategoryPhase(Long id) {
        this.id = id;
    }

    @Generated(hash = 1850587636)
    public DBCSCategoryPhase(Long id, Integer phaseId, String classId, Integer categoryId,
                             String phaseName, String phaseDescription, Long startTime, Long endTime, Integer count,
                             Integer complete, Integer uncomplete, Float progress, Integer isFinished) {
        this.id = id;
        this.phaseId = phaseId;
        this.classId = classId;
        this.categoryId = categoryId;
        this.phaseName = phaseName;
        this.phaseDescription = phaseDescription;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.complete = complete;
        this.uncomplete = uncomplete;
        this.progress = progress;
        this.isFinished = isFinished;
    }

}
