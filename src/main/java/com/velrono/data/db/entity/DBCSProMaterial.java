/*
 * Holds the fields of one material record: its resource, object, download and product ids, two
 * category levels with names, goods, path, folder and a related "belong" resource. It has only
 * fields, two constructors and plain getters and setters, with no checks and no persistence code.
 * Callers fill it through the all-field constructor or field by field through the setters. Only id
 * is a boxed type, so it alone can be null. Every other numeric field defaults to 0.
 */
package com.velrono.data.db.entity;

public class DBCSProMaterial {
    /**
     * A boxed Long, so a record without an id can be told apart from one whose id is 0.
     */
    private Long id;
    private long resourceId;
    private String resourceName;
    private long objId;
    private String objName;
    private long downloadId;
    /**
     * The date is kept as a free String, and nothing here checks or parses its format.
     */
    private String date;
    private int categoryId;
    private String categoryName;             //一级目录名称
    /**
     * The second-level category id pairs with secondCategoryName, just as categoryId pairs with
     * categoryName.
     */
    private int secondCategoryId;
    private String secondCategoryName;       //二级目录名称
    private int goodsId;
    private String goodsName;
    private long productId;
    private int pathSource;
    /**
     * The three belongResource fields are set and read independently, and nothing in this class
     * keeps them consistent with each other.
     */
    private long belongResourceId;
    private String belongResourceName;
    private int belongResourceType;
    private long pathId;
    private int foldId;
    private String foldName;
    private String categoryAlias;

    /**
     * Leaves id and every String null and every numeric field 0 until the setters run.
     */
    public DBCSProMaterial() {
    }

    /**
     * The parameters follow the field declaration order. Several adjacent parameters share a type
     * (resourceId and objId are both long, and categoryId and secondCategoryId are both int), so
     * swapping them at a call site compiles without complaint.
     */
    public DBCSProMaterial(Long id, long resourceId, String resourceName, long objId, String objName,
                           long downloadId, String date, int categoryId, String categoryName,
                           int secondCategoryId, String secondCategoryName, int goodsId,
                           String goodsName, long productId, int pathSource, long belongResourceId,
                           String belongResourceName, int belongResourceType, long pathId,
                           int foldId, String foldName, String categoryAlias) {
        this.id = id;
        this.resourceId = resourceId;
        this.resourceName = resourceName;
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
        this.belongResourceId = belongResourceId;
        this.belongResourceName = belongResourceName;
        this.belongResourceType = belongResourceType;
        this.pathId = pathId;
        this.foldId = foldId;
        this.foldName = foldName;
        this.categoryAlias = categoryAlias;
    }

    public long getBelongResourceId() {
        return belongResourceId;
    }

    public String getBelongResourceName() {
        return belongResourceName;
    }

    public int getBelongResourceType() {
        return belongResourceType;
    }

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

    public int getFoldId() {
        return foldId;
    }

    public String getFoldName() {
        return foldName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * May return null when no id has been assigned, so unboxing the result into a long needs a
     * null check first.
     */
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

    public String getResourceName() {
        return resourceName;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    /**
     * Setters store the value as given. Null Strings are accepted, and the ids are not
     * range-checked.
     */
    public void setBelongResourceId(long belongResourceId) {
        this.belongResourceId = belongResourceId;
    }

    public void setBelongResourceName(String belongResourceName) {
        this.belongResourceName = belongResourceName;
    }

    public void setBelongResourceType(int belongResourceType) {
        this.belongResourceType = belongResourceType;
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

    public void setFoldId(int foldId) {
        this.foldId = foldId;
    }

    public void setFoldName(String foldName) {
        this.foldName = foldName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Accepts null, which puts the record back into the unassigned-id state.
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

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    /**
     * Changing this name does not touch secondCategoryId. Callers must update both values
     * themselves to keep the second-level category consistent.
     */
    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
