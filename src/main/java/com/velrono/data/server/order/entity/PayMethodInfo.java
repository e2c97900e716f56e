/*
 * Holds the text fields for one payment method: a channel id, a name, an info string, a free-info
 * string and an hbType code. All are plain strings with no logic attached.
 */
package com.velrono.data.server.order.entity;

/**
 * Description : 支付方式信息类
 */
public class PayMethodInfo {
    private String chId;
    private String freeInfo;
    /**
     * A String rather than an int, so compare it to codes with equals, not with ==.
     */
    private String hbType;
    private String info;
    private String name;

    public String getChId() {
        return chId;
    }

    public String getFreeInfo() {
        return freeInfo;
    }

    public String getHbType() {
        return hbType;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public void setChId(String chId) {
        this.chId = chId;
    }

    public void setFreeInfo(String freeInfo) {
        this.freeInfo = freeInfo;
    }

    public void setHbType(String hbType) {
        this.hbType = hbType;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }
}
