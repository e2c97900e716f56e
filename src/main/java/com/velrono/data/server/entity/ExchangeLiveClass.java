/*
 * A LiveClass that also carries a goods_id.
 */
package com.velrono.data.server.entity;

public class ExchangeLiveClass extends LiveClass {
    public int  goods_id;
}
