/*
 * A scheduled live detail whose snake_case JSON keys map onto camelCase fields. The video id and
 * delete flag arrive as Strings, while times are longs.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class TabScheduleLiveDetailBean {
    public int id;
    @SerializedName("video_id")
    public String videoId;
    public String title;
    @SerializedName("cls_id")
    public int clsId;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("del_flag")
    public String delFlag;
    @SerializedName("create_date")
    public long createDate;
    @SerializedName("update_date")
    public long updateDate;
    /**
     * False when the key is absent from the response.
     */
    @SerializedName("is_new_record")
    public boolean isNewRecord;

}
