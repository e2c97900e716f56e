/*
 * Mutable holder that groups the data behind a payment choice: the summary response, the pay unit,
 * the JdIOURes response, the free-interest list and the pay method list. Every field is null until
 * its setter runs. Setters store the given objects and lists by reference, so later changes by the
 * caller show through the getters. There are no checks, defaults or derived values, so callers
 * must handle null for any part that was never loaded.
 */
package com.zaltenex.newclass.order.model;

import com.velrono.data.server.order.HBFQMoneyDescRes;
import com.velrono.data.server.order.JdIOURes;
import com.velrono.data.server.order.entity.HBFQPayUnitInfo;
import com.velrono.data.server.order.entity.PayFreeInterestInfo;
import com.velrono.data.server.order.entity.PayMethodInfo;

import java.util.List;

public class PayModel {
    /***
     * 支付小结 （分期，花呗，首付等）
     */
    private HBFQMoneyDescRes descRes;
    /**
     * Set only through setPayUnit; nothing here derives it from descRes or the lists.
     */
    private HBFQPayUnitInfo payUnit;
    private JdIOURes jdIou;

    /**
     * 免息期列表
     */
    private List<PayFreeInterestInfo> freeInterestList;
    /**
     * 支付方式列表
     */
    private List<PayMethodInfo> payMethodList;

    public HBFQMoneyDescRes getDescRes() {
        return descRes;
    }

    /**
     * The list is stored as given; passing null leaves getPayMethodList returning null.
     */
    public void setPayMethodList(List<PayMethodInfo> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public JdIOURes getJdIou() {
        return jdIou;
    }

    public List<PayFreeInterestInfo> getFreeInterestList() {
        return freeInterestList;
    }

    public List<PayMethodInfo> getPayMethodList() {
        return payMethodList;
    }

    public void setDescRes(HBFQMoneyDescRes descRes) {
        this.descRes = descRes;
    }

    public HBFQPayUnitInfo getPayUnit() {
        return payUnit;
    }

    public void setJdIou(JdIOURes iou) {
        this.jdIou = iou;
    }

    public void setFreeInterestList(List<PayFreeInterestInfo> freeInterestList) {
        this.freeInterestList = freeInterestList;
    }

    public void setPayUnit(HBFQPayUnitInfo payUnit) {
        this.payUnit = payUnit;
    }
}
