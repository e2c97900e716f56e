/*
 * Records one video play or download event as an entity with public fields and no methods. Its
 * constants give the values documented for the status and type fields.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

public class CSProVideoDPLog extends BaseEntity {

    public static final int VIDEO_PLAY_FINISHED = 1;
    public static final int VIDEO_PLAY_UNFINISHED = 0;
    public static final int TYPE_PLAY = 1;
    public static final int TYPE_DOWNLOAD = 2;
    public static final int TYPE_PLAY_DOWNLOAD = 3;

    public long resourceId;
    public String planDate;
    public long goodsId;
    public long productId;
    public long position;
    /**
     * Gson maps this field to the key start_position, while position keeps its own field name as
     * its key.
     */
    @SerializedName("start_position")
    public long startPosition;

    /**
     * 0 未结束 1 结束
     */
    @SerializedName("isComplete")
    public int status;
    /**
     * Starts at 1f, so a log whose speed is never set reports 1 rather than 0.
     */
    public float speed = 1f;

    /**
     * 视频长度
     */
    public int videoLength;
    public int length;

    public int resourceType;

    /**
     * 1 播放 2 下载 3 下载播放
     */
    public int type;

    /**
     * 开始播放时间
     */
    @SerializedName("startTime")
    public long startTime;
    /**
     * The annotation names the same key as the field, which pins the JSON key even if the Java
     * field is renamed.
     */
    @SerializedName("categoryId")
    public int categoryId;
    public int pathSource; // 路径来源
}
