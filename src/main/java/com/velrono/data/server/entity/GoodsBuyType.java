/*
 * Integer codes for how goods were acquired; 1, 2, 3 and 5 are defined.
 */
package com.velrono.data.server.entity;

public class GoodsBuyType {
    public static final int OWN = 1;//已购
    public static final int GIFT = 2;//赠送
    public static final int DSK = 5;//单招普通高职（大专）
    public static final int PERIPHERAL_PRODUCTS = 3;//周边产品
}
