/*
 * Plain data holder for one resource's unified details. It pairs the resource's id, name and type
 * with an attached file (id, name, size, URL), the url, hdurl, mdurl, sdurl and pakurl strings, a
 * position, a teacher and a list of question ids. Only getters and setters exist: none picks among
 * the URL fields, checks a value or fills a default. Every field starts at 0 or null until set,
 * and questionList stays null, not empty, unless setQuestionList is called.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

/**
 * @ClassName: CSProResourceDetailBean
 * @Description:
 * <code>统一资源信息</code>
 */
public class CSProResourceDetailBean {

    /**
     * fileResourceId : 23322
     * fileResourceName : 基础知识2
     * fileResourceSize : 434177
     * fileResourceUrl :
     * hdurl :
     * mdurl :
     * pakurl :
     * position : 0
     * questionList : []
     * resourceId : 2206
     * resourceName : 5G新技术重点讲解
     * resourceType : 1
     * sdurl :
     * teacherId : 103
     * teacherName :
     * url :
     */

    private int fileResourceId;
    private String fileResourceName;
    /**
     * fileResourceSize is a long while the id fields are ints, so a size above 2147483647 still
     * fits.
     */
    private long fileResourceSize;
    private String fileResourceUrl;
    private String hdurl;
    private String mdurl;
    private String pakurl;
    /**
     * position is stored as given; nothing here bounds it, and the sample value is 0.
     */
    private int position;
    private int resourceId;
    private String resourceName;
    private int resourceType;
    private String sdurl;
    private int teacherId;
    /**
     * teacherName and teacherId are set separately, so one can hold a value while the other stays
     * null or 0, as in the sample where the name is empty.
     */
    private String teacherName;
    private String url;
    /**
     * Elements are Long objects and may be null; setQuestionList stores the caller's list by
     * reference and getQuestionList returns that same list.
     */
    private List<Long> questionList;

    public int getFileResourceId() {
        return fileResourceId;
    }

    public String getFileResourceName() {
        return fileResourceName;
    }

    public long getFileResourceSize() {
        return fileResourceSize;
    }

    public String getFileResourceUrl() {
        return fileResourceUrl;
    }

    public String getHdurl() {
        return hdurl;
    }

    public String getMdurl() {
        return mdurl;
    }

    public String getPakurl() {
        return pakurl;
    }

    public int getPosition() {
        return position;
    }

    public List<Long> getQuestionList() {
        return questionList;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getSdurl() {
        return sdurl;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getUrl() {
        return url;
    }

    public void setFileResourceId(int fileResourceId) {
        this.fileResourceId = fileResourceId;
    }

    public void setFileResourceName(String fileResourceName) {
        this.fileResourceName = fileResourceName;
    }

    public void setFileResourceSize(long fileResourceSize) {
        this.fileResourceSize = fileResourceSize;
    }

    public void setFileResourceUrl(String fileResourceUrl) {
        this.fileResourceUrl = fileResourceUrl;
    }

    public void setHdurl(String hdurl) {
        this.hdurl = hdurl;
    }

    public void setMdurl(String mdurl) {
        this.mdurl = mdurl;
    }

    public void setPakurl(String pakurl) {
        this.pakurl = pakurl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestionList(List<Long> questionList) {
        this.questionList = questionList;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setSdurl(String sdurl) {
        this.sdurl = sdurl;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
