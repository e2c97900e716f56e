/*
 * A plain holder for a hot search keyword with its id and sort value.
 */
package com.velrono.data.server.entity;

public class HotKeyword {
    public int id;
    public String keyword;
    public int sort;
}
