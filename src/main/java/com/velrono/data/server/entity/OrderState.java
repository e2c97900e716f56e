package com.velrono.data.server.entity;

/**
 * 订单状态
 */

public class OrderState {
    /** 未发送状态 */
    public static final int NOT_SEND = 0;
    /** 快递中 */
    public static final int SENDING = 100;
    /** 已发送 */
    public static final int SENT = 200;
    /** 普通课程订单已取消*/
    public static final int CANCEL = 300;
}
