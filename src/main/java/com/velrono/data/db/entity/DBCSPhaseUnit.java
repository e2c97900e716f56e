package com.velrono.data.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBCSPhaseUnit {
    @Id(autoincrement = true)
    private Long id; //自增主键
    private Integer unitId;
    private String unitName;
    private String unitShortName;
    private Integer planId;
    private Integer phaseId;
    private Integer sort;
    private Long startTime;
    private Long endTime;
    private Integer isFinished;
    private String unitType;
    private Integer lock;
    private Integer weikeId;
    private Integer categoryId;

    public DBCSPhaseUnit() {
    }

    public Integer getCategoryId() {
        return this.categoryId;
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

    public Integer getLock() {
        return this.lock;
    }

    public Integer getPhaseId() {
        return this.phaseId;
    }

    public Integer getPlanId() {
        return this.planId;
    }

    public Integer getSort() {
        return this.sort;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public Integer getUnitId() {
        return this.unitId;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public String getUnitShortName() {
        return this.unitShortName;
    }

    public String getUnitType() {
        return this.unitType;
    }

    public Integer getWeikeId() {
        return this.weikeId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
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

    public void setLock(Integer lock) {
        this.lock = lock;
    }

    public void setPhaseId(Integer phaseId) {
        this.phaseId = phaseId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitShortName(String unitShortName) {
        this.unitShortName = unitShortName;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setWeikeId(Integer weikeId) {
        this.weikeId = weikeId;
    }

    @Generated(hash = 1665100828)
    public DBCSPhaseUnit(Long id) {
        this.id = id;
    }

    @Generated(hash = 4694285)
    public DBCSPhaseUnit(Long id, Integer unitId, String unitName,
                         String unitShortName, Integer planId, Integer phaseId, Integer sort,
                         Long startTime, Long endTime, Integer isFinished, String unitType,
                         Integer lock, Integer weikeId, Integer categoryId) {
        this.id = id;
        this.unitId = unitId;
        this.unitName = unitName;
        this.unitShortName = unitShortName;
        this.planId = planId;
        this.phaseId = phaseId;
        this.sort = sort;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isFinished = isFinished;
        this.unitType = unitType;
        this.lock = lock;
        this.weikeId = weikeId;
        this.categoryId = categoryId;
    }


}
