package com.velrono.data.server.entity;

/**
 * Delivery codes 0 to 8; 6, returning, is a code only, because returns are not offered.
 */
public class DeliveryState {
    public static final int ON_LOAD = 0;       //配货
    public static final int ON_GOT = 1;        //已到货
    public static final int ON_SOMETHING_WRONG = 2;    //发货有问题
    public static final int ON_SIGN = 3;       //已被签收
    public static final int ON_RETURN = 4;     //已被拒收
    public static final int ON_DISPATCH = 5;   //配送中
    public static final int ON_RETURN_LOAD = 6;    //退货中 暂不开放退货功能  有做处理
    public static final int ON_SWITCH = 7;     //已换货
    public static final int ORDERED = 8;       //已下单
}
