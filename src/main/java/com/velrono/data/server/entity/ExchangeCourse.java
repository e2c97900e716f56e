package com.velrono.data.server.entity;

/**
 * Adds the goods_id sent for exchanged courses.
 */
public class ExchangeCourse extends Course {
    public int goods_id; //兑换课程提供 goods_id 字段
}
