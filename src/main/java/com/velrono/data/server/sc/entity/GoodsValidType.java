/*
 * Filter codes 0 to 6 for choosing which goods to list by validity. Codes 1 and 5 each cover two
 * states, while 2, 4 and 6 each cover one.
 */
package com.velrono.data.server.sc.entity;

public class GoodsValidType {

    public static final int TYPE_ALL = 0;                   //全部
    public static final int TYPE_VALID = 1;                 //已过期与可学习
    public static final int TYPE_EXPIRED = 2;               //已过期
    public static final int TYPE_HIDE = 3;                  //隐藏
    public static final int TYPE_INVALID = 4;               //未开课
    public static final int TYPE_EXPIRED_AND_INVALID = 5;   //未开课和加过期
    public static final int TYPE_NOT_EXPIRED = 6;           //可学习

}
