/*
 * Response carrying a list of Details records, one per downloadable file, each mapped field by
 * field from JSON keys through Gson SerializedName annotations. Details mixes boxed numbers,
 * strings and raw Object fields. Boxed fields stay null when a key is missing, and Object fields
 * keep whatever shape the JSON value had.
 */
package com.velrono.data.server.cspro.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class CSProDownloadMaterialFileRes extends BaseRes {

    private List<Details> data;

    public List<Details> getData() {
        return data;
    }

    public void setData(List<Details> data) {
        this.data = data;
    }

    /**
     * Serializable, so a record can be written with Java serialization; that only succeeds if each
     * Object field then holds a serializable value, otherwise writing throws
     * NotSerializableException.
     */
    public static class Details implements Serializable {

        @SerializedName("categoryId")
        private Integer categoryId;
        /**
         * Declared as Object, so with Gson's default settings a JSON number arrives as a Double
         * (for example 12 becomes 12.0), text as a String and an object as a Map; check the type
         * before casting.
         */
        @SerializedName("downloadCount")
        private Object downloadCount;
        @SerializedName("downloadUrl")
        private String downloadUrl;
        @SerializedName("fileFirstClsfy")
        private Object fileFirstClsfy;
        @SerializedName("fileFormat")
        private String fileFormat;
        @SerializedName("firstCategory")
        private Integer firstCategory;
        @SerializedName("groupId")
        private Integer groupId;
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("resIntroduction")
        private Object resIntroduction;
        @SerializedName("secondCategory")
        private Object secondCategory;
        /**
         * A boxed Integer: a JSON value above 2147483647 or with a fractional part cannot be read
         * into it, and Gson then fails the whole parse.
         */
        @SerializedName("size")
        private Integer size;
        @SerializedName("type")
        private Integer type;
        @SerializedName("useType")
        private Object useType;

        /**
         * Returns null when the key was absent; unboxing that into an int throws
         * NullPointerException.
         */
        public Integer getCategoryId() {
            return categoryId;
        }

        public Object getDownloadCount() {
            return downloadCount;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public Object getFileFirstClsfy() {
            return fileFirstClsfy;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public Integer getFirstCategory() {
            return firstCategory;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getResIntroduction() {
            return resIntroduction;
        }

        public Object getSecondCategory() {
            return secondCategory;
        }

        /**
         * Same null rule as the other Integer getters; check before doing arithmetic on the size.
         */
        public Integer getSize() {
            return size;
        }

        public Integer getType() {
            return type;
        }

        public Object getUseType() {
            return useType;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setDownloadCount(Object downloadCount) {
            this.downloadCount = downloadCount;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setFileFirstClsfy(Object fileFirstClsfy) {
            this.fileFirstClsfy = fileFirstClsfy;
        }

        public void setFileFormat(String fileFormat) {
            this.fileFormat = fileFormat;
        }

        public void setFirstCategory(Integer firstCategory) {
            this.firstCategory = firstCategory;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResIntroduction(Object resIntroduction) {
            this.resIntroduction = resIntroduction;
        }

        public void setSecondCategory(Object secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * Any type is accepted here, so nothing stops a non-serializable value from breaking Java
         * serialization of the record.
         */
        public void setUseType(Object useType) {
            this.useType = useType;
        }
    }
}
