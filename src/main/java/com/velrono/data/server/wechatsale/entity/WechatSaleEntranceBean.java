/*
 * Wraps an entrance query result: a display flag plus a sale code, which isSuccessful reduces to
 * one yes/no answer.
 */
package com.velrono.data.server.wechatsale.entity;

public class WechatSaleEntranceBean {
    private int showFlag;
    private CrmSaleCodeBean microMarketingWechat;

    public CrmSaleCodeBean getMicroMarketingWechat() {
        return microMarketingWechat;
    }

    public int getShowFlag() {
        return showFlag;
    }

    /**
     * Flags 1 and 2 both succeed, but only when microMarketingWechat is present.
     */
    public boolean isSuccessful() {
        return (showFlag == 1 || showFlag == 2) && null != microMarketingWechat;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }
}
