/*
 * Serializable record of one study-session report for a material resource, built through setters
 * and read through getters with no checks or conversions. There is no explicit serialVersionUID,
 * so adding, removing or retyping a field changes the computed one, and copies serialized before
 * the change then fail to deserialize.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

/**
 * @ClassName: CSProMaterialDPLog
 * @Description:
 * <code>学习任务列表-资料资源详细上报日志</code>
 */
public class CSProMaterialDPLog implements Serializable {

    /**
     * startTime : 1524212343639
     * studyLength : 1
     * resourceType : 2
     * resourceId : 449672
     * planDate : 2018_04_19
     * productId : 255
     * cateoryId : 21
     * goodsId : 270238
     * pathSource : 3
     */

    private long startTime;
    /**
     * studyLength and startTime are independent longs; nothing checks that studyLength is positive
     * or that startTime is set.
     */
    private long studyLength;
    private int resourceType;
    private long resourceId;
    /**
     * planDate is a free string; no date format is enforced or parsed here.
     */
    private String planDate;
    private long productId;
    /**
     * Any name-based mapping of this class sees the key exactly as cateoryId, matching the field
     * and its accessors.
     */
    private long cateoryId;
    private long goodsId;
    private int pathSource;

    public long getCateoryId() {
        return cateoryId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getPathSource() {
        return pathSource;
    }

    public String getPlanDate() {
        return planDate;
    }

    public long getProductId() {
        return productId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStudyLength() {
        return studyLength;
    }

    public void setCateoryId(long cateoryId) {
        this.cateoryId = cateoryId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }
}
