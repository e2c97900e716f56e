/*
 * Wraps a list of GoodsBuyerCountBean entries in a Serializable response under a data field.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.GoodsBuyerCountBean;

import java.io.Serializable;
import java.util.List;

public class GoodsBuyerCountRes implements Serializable {
    public List<GoodsBuyerCountBean> data; //购买微信用户昵称和头像

}
