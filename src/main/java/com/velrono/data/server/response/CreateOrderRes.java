package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Order-creation response returning the new order's id and code, plus a flag telling whether the
 * order is already fully paid.
 */
public class CreateOrderRes extends BaseRes{
    public CreateOrderDataBean data;

    public static class CreateOrderDataBean {
        public long buyOrderId;
        public String buyOrderCode;
        public int isAllPayed;    //创建完 订单，是否全额支付了 （1就是全额支付了，0-没有全额支付）

    }
}
