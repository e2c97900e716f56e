/*
 * Response for downloadable course material: data holds a category id and name with its list of
 * products. Each product lists its teaching-file and video resources using the nested DTO types of
 * SCCourseDownloadListRes.CourseDownloadDetail. Ids and counts are boxed Integer values, so they
 * are null when not set, and unboxing them without a check throws NullPointerException.
 */
package com.velrono.data.server.sc.reponse;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class SCCourseDownloadGoodsListRes extends BaseRes {
    /**
     * Public as well as exposed through getData and setData, so callers can also write it
     * directly.
     */
    public SCCourseDownDetail data;

    public SCCourseDownDetail getData() {
        return data;
    }

    public void setData(SCCourseDownDetail data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer response instance. It does not
     * implement Serializable, unlike ProductsDTO.
     */
    public static class SCCourseDownDetail {

        @SerializedName("categoryId")
        private Integer categoryId;
        @SerializedName("categoryName")
        private String categoryName;
        @SerializedName("products")
        private List<ProductsDTO> products;


        /**
         * Returns the boxed id, which may be null.
         */
        public Integer getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<ProductsDTO> getProducts() {
            return products;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setProducts(List<ProductsDTO> products) {
            this.products = products;
        }

    }

    /**
     * Serializable, so Java serialization of a product also needs its resource DTO types and its
     * list implementations to be serializable.
     */
    public static class ProductsDTO implements Serializable {

        @SerializedName("gzipUrl")
        private String gzipUrl;
        private Integer playBackVideoId;
        @SerializedName("productId")
        private Integer productId;
        @SerializedName("productName")
        private String productName;
        /**
         * teachingFileCount and videoCount are stored apart from the resource lists and are not
         * computed from their sizes.
         */
        @SerializedName("teachingFileCount")
        private Integer teachingFileCount;
        /**
         * Reuses the resource type of SCCourseDownloadListRes, so both responses describe teaching
         * files with one model.
         */
        @SerializedName("teachingFileResources")
        private List<SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO> teachingFileResources;
        @SerializedName("videoCount")
        private Integer videoCount;
        @SerializedName("videoResources")
        private List<SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO> videoResources;


        public String getGzipUrl() {
            return gzipUrl;
        }

        /**
         * Boxed and may be null when no playback video id was set.
         */
        public Integer getPlayBackVideoId() {
            return playBackVideoId;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getTeachingFileCount() {
            return teachingFileCount;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this product.
         */
        public List<SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO> getTeachingFileResources() {
            return teachingFileResources;
        }

        public Integer getVideoCount() {
            return videoCount;
        }

        /**
         * Also returns the stored list directly, and it may be null when no video resources were
         * set.
         */
        public List<SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO> getVideoResources() {
            return videoResources;
        }

        public void setGzipUrl(String gzipUrl) {
            this.gzipUrl = gzipUrl;
        }

        public void setPlayBackVideoId(Integer playBackVideoId) {
            this.playBackVideoId = playBackVideoId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setTeachingFileCount(Integer teachingFileCount) {
            this.teachingFileCount = teachingFileCount;
        }

        public void setTeachingFileResources(List<SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO> teachingFileResources) {
            this.teachingFileResources = teachingFileResources;
        }

        public void setVideoCount(Integer videoCount) {
            this.videoCount = videoCount;
        }

        public void setVideoResources(List<SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO> videoResources) {
            this.videoResources = videoResources;
        }

    }
}
