/*
 * Holds one record that ties a goods id and its first- and second-level categories to a category
 * id, a productIds string, a learning time and a user id. Unlike DBUserGoods, its getters return
 * the stored values unchanged. Any Integer or Long may be null, so callers must check before
 * unboxing.
 */
package com.velrono.data.db.entity;

public class DBUserGoodsCategory {
    /**
     * Stays null until set through setId or a constructor; the single-argument constructor fills
     * only this key.
     */
    private Long id;


    private Integer goodsId;   //商品id
    private Integer firstCategory;//商品一级
    private Integer secondCategory;//商品二级
    private Integer categoryId;//课程id
    /**
     * Kept as one String; nothing in this class splits or parses it.
     */
    private String productIds;//session的ids
    private Long learningTime;
    private Long userId;   //用户id


    public DBUserGoodsCategory() {
    }

    public DBUserGoodsCategory(Long id) {
        this.id = id;
    }

    /**
     * Assigns by position. goodsId, firstCategory, secondCategory and categoryId are adjacent
     * Integer parameters, so a swapped argument order still compiles.
     */
    public DBUserGoodsCategory(Long id, Integer goodsId, Integer firstCategory, Integer secondCategory, Integer categoryId, String productIds, Long learningTime, Long userId) {
        this.id = id;
        this.goodsId = goodsId;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.categoryId = categoryId;
        this.productIds = productIds;
        this.learningTime = learningTime;
        this.userId = userId;
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }



    public Integer getGoodsId() {
        // Returns the raw Integer, which may be null; it is not defaulted to 0 as in DBUserGoods.
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(Integer firstCategory) {
        this.firstCategory = firstCategory;
    }

    public Integer getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(Integer secondCategory) {
        this.secondCategory = secondCategory;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public Long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(Long learningTime) {
        this.learningTime = learningTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
