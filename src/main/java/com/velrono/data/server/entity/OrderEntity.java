/*
 * Holds a payment order's id, code, amount, date text, pay type and status, plus an expiry time
 * that starts at 0 and changes only through its setter.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class OrderEntity extends BaseEntity {
    public int Id;
    public String Code;
    public float Amount;
    public String Date;
    public int PayType;
    public int Status;

    private long expireTime = 0;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
