/*
 * Holds four URL strings for a gift entrance, with plain getters and setters. GiftEntranceInfoRes
 * carries one as its data, and NewGiftAndEventModel holds one next to coupons and an activity.
 */
package com.velrono.data.server.newgift.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftEntranceInfo implements Serializable {

    private String imgUrl;

    private String jsonUrl;

    private String url;

    /**
     * Gson reads and writes this field under the key floatIngUrl rather than its field name, so
     * that string must match the payload even if the field is renamed.
     */
    @SerializedName("floatIngUrl")
    private String floatImgUrl;

    public String getFloatImgUrl() {
        return floatImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setFloatImgUrl(String floatImgUrl) {
        this.floatImgUrl = floatImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
