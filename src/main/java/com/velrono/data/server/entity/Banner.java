/*
 * A banner image whose path locates the picture, url gives the target, and redirectType is 1 for
 * in-app or 2 for external browsing.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

public class Banner extends BaseEntity implements Serializable {

    public static final int REDIRECT_TYPE_INNER_BROWSE = 1;     // 站内跳转
    public static final int REDIRECT_TYPE_OUT_BROWSE   = 2;       // 站外跳转

    public int redirectType;    // 跳转类型
    public String url;          // 跳转地址
    public String path;         // 图片路径

}
