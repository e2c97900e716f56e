/*
 * Plain record of one mastery-rate change for a knowledge point, with before and after rate and
 * log id; all fields are public and set directly.
 */
package com.velrono.data.server.cspro.entity;

/**
 * @ClassName: CSProMasteryChangeInfo
 * @Description:
 * <code>掌握度变化实体Bean</code>
 */
public class CSProMasteryChangeInfo {
    public long kid;
    public String kName;
    public int isLoading;
    public String answerId;
    public int masteryRateChangeBefore;
    public int masteryRateChangeAfter;
    public String masteryLogIdChangeBefore;
    public String masteryLogIdChangeAfter;
    public String tip;
    public int kType;               //资源类型

}
