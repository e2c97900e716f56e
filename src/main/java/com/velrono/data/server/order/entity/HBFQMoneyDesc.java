/*
 * Pairs one pay type string with a list of HBFQPayUnitInfo entries, one per instalment option.
 */
package com.velrono.data.server.order.entity;

import java.util.List;

/**
 * 花呗分期价格规格表
 */

public class HBFQMoneyDesc {
    /**
     * Null until it is set, so guard against a missing list before iterating it.
     */
    private List<HBFQPayUnitInfo> payInfoList;
    private String payType;

    public List<HBFQPayUnitInfo> getPayInfoList() {
        return payInfoList;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayInfoList(List<HBFQPayUnitInfo> payInfoList) {
        this.payInfoList = payInfoList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
