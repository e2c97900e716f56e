/*
 * Carries a single int, total, as the unread count.
 */
package com.velrono.data.server.entity;

public class FaqNoReadBean {
    public int total;

}
