/*
 * Carries the order code and order id of a free goods order.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

public class FreeGoodsOrderBean implements Serializable {
    public String buyOrderCode;
    public long buyOrderId;
}
