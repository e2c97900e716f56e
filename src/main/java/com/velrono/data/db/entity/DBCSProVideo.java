/*
 * Holds one video record as plain mutable fields, with getters, setters and two constructors, and
 * does no checking of its own. Its fields match the columns the material DAO maps, except that
 * resourceName and the belong-resource and fold fields are absent and stage and stageName are
 * added. The id is a boxed Long so it can be null to mean no id yet, while every other number is a
 * primitive that defaults to 0.
 */
package com.velrono.data.db.entity;

public class DBCSProVideo {
    /**
     * Null means no id has been set; the no-argument constructor leaves it null.
     */
    private Long id;
    private long resourceId;
    private long objId;
    private String objName;
    private long downloadId;
    private String date;
    private int categoryId;
    private String categoryName;
    private int secondCategoryId;
    private String secondCategoryName;
    private int goodsId;
    private String goodsName;
    private long productId;
    private int pathSource;
    private long pathId;
    /**
     * stage and stageName are separate fields, and nothing keeps the name in step with the number.
     */
    private int stage;
    private String stageName;
    private String categoryAlias;

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDate() {
        return date;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getId() {
        return id;
    }

    public long getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public long getPathId() {
        return pathId;
    }

    public int getPathSource() {
        return pathSource;
    }

    public long getProductId() {
        return productId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getStage() {
        return stage;
    }

    public String getStageName() {
        return stageName;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Accepts null, which returns the record to the no-id state.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Leaves the id and all strings null and all numbers 0, so fields are then filled through the
     * setters.
     */
    public DBCSProVideo() {
    }

    /**
     * Arguments are positional and many share a type, so swapping two long or int arguments, such
     * as objId and downloadId, still compiles but stores wrong values. stage and stageName come
     * between pathId and categoryAlias.
     */
    public DBCSProVideo(Long id, long resourceId, long objId, String objName, long downloadId, String date, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName, int goodsId, String goodsName, long productId, int pathSource, long pathId, int stage, String stageName, String categoryAlias) {
        this.id = id;
        this.resourceId = resourceId;
        this.objId = objId;
        this.objName = objName;
        this.downloadId = downloadId;
        this.date = date;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.secondCategoryId = secondCategoryId;
        this.secondCategoryName = secondCategoryName;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.productId = productId;
        this.pathSource = pathSource;
        this.pathId = pathId;
        this.stage = stage;
        this.stageName = stageName;
        this.categoryAlias = categoryAlias;
    }
}
