/*
 * A private resource entry in a stage. SerializedName maps its snake_case keys, and the unlock and
 * finish flags are ints rather than booleans.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 私密资源
 */

public class StageSercetResource implements Serializable {
    public int id;
    public String name;
    @SerializedName("resource_id")
    public int resourceId;
    @SerializedName("pro_id")
    public int proId;//用户是否有些权限，通过判断pro > 0

    @SerializedName("is_unlock")
    public int isUnlock;
    @SerializedName("is_finished")
    public int isFinished;
}
