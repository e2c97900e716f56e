/*
 * Describes one downloadable material file: its ids, category ids, byte size, format, file name,
 * encrypted download address, status and use type.
 */
package com.velrono.data.server.material.entity;

import com.google.gson.annotations.SerializedName;

public class MaterialDetailBean {
    /**
     * id : 111
     * categoryId : 222
     * firstCategory : 25
     * secondCategory : 1278
     * size : 12345
     * fileFormat : pdf
     * url : 44849-1.pdf
     * encriptDownloadUrl : xxxxxxxxxxxxxxxxx
     * status : 0
     * useType : 1
     */

    public long id;
    public int categoryId;
    public int firstCategory;
    public int secondCategory;
    public long size;
    public String fileFormat;
    /**
     * The JSON key "url" is read into name, so this field holds the file name, as in the sample
     * above, rather than a full address.
     */
    @SerializedName("url")
    public String name; //文件名
    public String encriptDownloadUrl;
    public int status;
    public int useType;

    /**
     * Values for useType; the sample above carries 1, the offline value.
     */
    public static final int USE_TYPE_OFFLINE = 1;
    public static final int USE_TYPE_ONLINE = 2;
}
