/*
 * Carries one user's uid and account balance, both as ints, in a BaseEntity.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

/**
 * 余额
 */
public class Balance extends BaseEntity{

    /*
     接口文档
     {
        ”uid“：5645,
        "balance"：9000
     }
     */

    public int uid;
    public int balance;//余额

}
