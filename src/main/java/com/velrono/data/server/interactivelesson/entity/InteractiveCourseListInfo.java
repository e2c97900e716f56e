/*
 * Gson-mapped page of a course listing: the lessons in lists, a ProductInfo and an int total. All
 * three are kept as sent, with no check that total matches the size of lists. The class does not
 * implement Parcelable, so it cannot be written to a Parcel as a whole.
 */
package com.velrono.data.server.interactivelesson.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InteractiveCourseListInfo {

    private List<InteractiveLessonInfo> lists;

    private ProductInfo product;

    private int total;

    public List<InteractiveLessonInfo> getLists() {
        return lists;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public int getTotal() {
        return total;
    }

    public void setLists(List<InteractiveLessonInfo> lists) {
        this.lists = lists;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * lessonCount comes from the JSON key lesson_num and publishedCount from published_num. The
     * Java field names can change freely, but the annotation strings must match the server keys,
     * or the counts stay at their default of 0.
     */
    public static class ProductInfo {

        private int id;

        @SerializedName("lesson_num")
        private int lessonCount;

        private String name;

        @SerializedName("published_num")
        private int publishedCount;

        public int getId() {
            return id;
        }

        public int getLessonCount() {
            return lessonCount;
        }

        public String getName() {
            return name;
        }

        public int getPublishedCount() {
            return publishedCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublishedCount(int publishedCount) {
            this.publishedCount = publishedCount;
        }
    }
}
