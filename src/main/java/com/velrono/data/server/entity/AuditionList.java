/*
 * Describes one trial video with id, url and a type code; name and expireTime sit behind getters
 * and setters.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class AuditionList extends BaseEntity {

    /**
     * 视频类型
     */
    public static final int COURSEWARERELATE = 1;   //关联播课

    /**
     * Id and Url keep capitalised names, which Gson uses as the JSON keys by default.
     */
    public int Id;
    public String Url;
    public int vidioType;   //1关联播课

    private String name;
    private long expireTime = 0; //0 代表永不过期

    public long getExpireTime() {
        return expireTime;
    }

    public String getName() {
        return name;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setName(String name) {
        this.name = name;
    }
}
