/*
 * Goods status codes, declared out of numeric order, so compare against the constants and never by
 * position.
 */
package com.velrono.data.server.sc.entity;

public class GoodsStatus {
    public static final int STATUS_INVALID = 0;   //未开课
    public static final int STATUS_NORMAL = 3;    //正常状态
    public static final int STATUS_NOT_SIGN = 2;  //未签署协议
    public static final int STATUS_SIGN = 1;      //已签署协议
}
