/*
 * A selectable stage option that pairs a pay unit with its stage count; getType reports the stage
 * count, so options are told apart by number of stages rather than by a fixed kind.
 */
package com.zaltenex.newclass.order.entity;

import com.velrono.data.server.order.entity.HBFQPayUnitInfo;

public class HBFQPayItemInfo extends ISelectItem {
    private HBFQPayUnitInfo unitInfo;
    private int stageCount;//分期数

    public HBFQPayItemInfo(HBFQPayUnitInfo unit, int count) {
        unitInfo = unit;
        stageCount = count;
    }

    @Override
    public int getType() {
        return stageCount;
    }

    public void setUnitInfo(HBFQPayUnitInfo info){
        this.unitInfo = info;
    }

    public HBFQPayUnitInfo getPayUnitInfo() {
        return unitInfo;
    }
}
