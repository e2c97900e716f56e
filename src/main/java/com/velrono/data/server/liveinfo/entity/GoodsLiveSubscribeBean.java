/*
 * Gson-mapped subscribe result: a type code plus text, image, link and contact fields.
 */
package com.velrono.data.server.liveinfo.entity;

import com.google.gson.annotations.SerializedName;

public class GoodsLiveSubscribeBean {

    public int type;
    public String description;
    public String qq;
    public String image;
    public String url;
    public String buttonText;
    public String appid;
    public String weixin;
    public String jumpLink;

    /**
     * Read from the JSON key android_download_url rather than from the field name.
     */
    @SerializedName("android_download_url")
    public String androidDownloadUrl;
}
