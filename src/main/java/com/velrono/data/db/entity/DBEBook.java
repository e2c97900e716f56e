package com.velrono.data.db.entity;

/**
 * E-book of a user's product, with its resource url and the id of its download.
 */
public class DBEBook {

    /**
     * Stays null until the row is inserted; the DAO then writes back the row id that SQLite
     * assigned.
     */
    private Long id;
    private Long userId;
    /**
     * Every field uses a wrapper type so that each column can hold SQL NULL. A field left unset is
     * stored as NULL, not 0.
     */
    private Integer bookId;
    private String bookName;
    private Integer bookType;
    private String bookConverUrl;
    private Long bookPublishTime;
    private String bookResourceUrl;
    private Integer categoryId;
    private Integer firstCategory;
    private Integer secondCategory;
    private Integer productId;
    private String productName;
    private Integer schId;
    private Integer sort;
    private Integer isTry;
    private Long startTime;
    private Long endTime;
    private Long downloadId;

    /**
     * Leaves every field null. An entity inserted straight from here gets NULL in each column and
     * a new row id.
     */
    public DBEBook() {
    }

    /**
     * Parameters follow the column order of DBEBookDao, whose readEntity calls this constructor
     * positionally. If either side is reordered, values of the same type are silently swapped with
     * no compile error. For example, startTime and endTime are both Long.
     */
    public DBEBook(Long id, Long userId, Integer bookId, String bookName, Integer bookType, String bookConverUrl, Long bookPublishTime, String bookResourceUrl, Integer categoryId, Integer firstCategory, Integer secondCategory, Integer productId, String productName, Integer schId, Integer sort, Integer isTry, Long startTime, Long endTime, Long downloadId) {
        this.id = id;
        this.userId = userId;
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookType = bookType;
        this.bookConverUrl = bookConverUrl;
        this.bookPublishTime = bookPublishTime;
        this.bookResourceUrl = bookResourceUrl;
        this.categoryId = categoryId;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.productId = productId;
        this.productName = productName;
        this.schId = schId;
        this.sort = sort;
        this.isTry = isTry;
        this.startTime = startTime;
        this.endTime = endTime;
        this.downloadId = downloadId;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * The DAO calls this after insert with the assigned row id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getBookId() {
        return this.bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public Integer getBookType() {
        return this.bookType;
    }

    public void setBookType(Integer bookType) {
        this.bookType = bookType;
    }

    public String getBookConverUrl() {
        return this.bookConverUrl;
    }

    public void setBookConverUrl(String bookConverUrl) {
        this.bookConverUrl = bookConverUrl;
    }

    public Long getBookPublishTime() {
        return this.bookPublishTime;
    }

    public void setBookPublishTime(Long bookPublishTime) {
        this.bookPublishTime = bookPublishTime;
    }

    public String getBookResourceUrl() {
        return this.bookResourceUrl;
    }

    public void setBookResourceUrl(String bookResourceUrl) {
        this.bookResourceUrl = bookResourceUrl;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getFirstCategory() {
        return this.firstCategory;
    }

    public void setFirstCategory(Integer firstCategory) {
        this.firstCategory = firstCategory;
    }

    public Integer getSecondCategory() {
        return this.secondCategory;
    }

    public void setSecondCategory(Integer secondCategory) {
        this.secondCategory = secondCategory;
    }

    public Integer getProductId() {
        return this.productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getSchId() {
        return this.schId;
    }

    public void setSchId(Integer schId) {
        this.schId = schId;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getIsTry() {
        return this.isTry;
    }

    public void setIsTry(Integer isTry) {
        this.isTry = isTry;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getDownloadId() {
        return this.downloadId;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }
}
