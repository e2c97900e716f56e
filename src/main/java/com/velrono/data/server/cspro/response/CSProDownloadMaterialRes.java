/*
 * Response carrying a list of Details records, each describing a grouping of material with its
 * category ids and names, a file count, and visibility and status codes. All fields except
 * graphType are bound to named JSON keys with Gson SerializedName; graphType is a primitive int
 * with no annotation.
 */
package com.velrono.data.server.cspro.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class CSProDownloadMaterialRes extends BaseRes {

    private List<Details> data;

    public List<Details> getData() {
        return data;
    }

    public void setData(List<Details> data) {
        this.data = data;
    }

    /**
     * Serializable, and unlike the file record every field here is a String, Integer or int, so
     * Java serialization of a record does not depend on what the JSON held.
     */
    public static class Details implements Serializable {

        @SerializedName("categoryId")
        private Integer categoryId;
        @SerializedName("categoryName")
        private String categoryName;
        /**
         * Boxed, so a missing count is null rather than 0; unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("fileCount")
        private Integer fileCount;
        @SerializedName("firstCategory")
        private Integer firstCategory;
        @SerializedName("id")
        private Integer id;
        /**
         * An Integer code, not a Boolean; null when the key is missing.
         */
        @SerializedName("isPublic")
        private Integer isPublic;
        @SerializedName("name")
        private String name;
        @SerializedName("secondCategory")
        private Integer secondCategory;
        @SerializedName("status")
        private Integer status;

        /**
         * Without SerializedName, Gson matches it by field name under its default naming policy;
         * being an int, it reads as 0 when neither the JSON nor setGraphType sets it.
         */
        private int graphType;

        public Integer getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public Integer getFileCount() {
            return fileCount;
        }

        public Integer getFirstCategory() {
            return firstCategory;
        }

        public int getGraphType() {
            return graphType;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsPublic() {
            return isPublic;
        }

        public String getName() {
            return name;
        }

        public Integer getSecondCategory() {
            return secondCategory;
        }

        public Integer getStatus() {
            return status;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setFileCount(Integer fileCount) {
            this.fileCount = fileCount;
        }

        public void setFirstCategory(Integer firstCategory) {
            this.firstCategory = firstCategory;
        }

        /**
         * Plain assignment; any int is accepted without a range check.
         */
        public void setGraphType(int graphType) {
            this.graphType = graphType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsPublic(Integer isPublic) {
            this.isPublic = isPublic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSecondCategory(Integer secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

    }

}
