/*
 * Describes one announcement, with 0 or 1 flags for read state and pop-up display, and push and
 * pull times as longs.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class Announce extends BaseEntity {
    public int id;
    public String title;
    public String content;
    public int is_readed; //是否阅读，0为未阅读 1为已阅读
    public int is_pop; //是否是弹窗，1为是 0为否
    public long push_time;
    public long pull_time;

}
