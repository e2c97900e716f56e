/*
 * Holds the description of one downloadable study resource: its stage, package URL, type, size,
 * id, duration, question ids, display name, and whether and where it was downloaded. Every member
 * is a plain getter or setter with no checks, so each field keeps its Java default (0, false or
 * null) until a caller sets it.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProStudyResourceBean {

    private int stage;
    private String stageName; //学习阶段
    private String pakurl; //源数据包下载地址
    private int resourceType; //资源类型
    private long size; //资源大小
    private int resourceId; //资源ID
    private long length; //时长
    /**
     * The setter stores the caller's list itself, and the getter hands that same list back, so
     * edits through either reference show up in both places; it is null until set.
     */
    private List<Long> questionList; //所包含题目
    private String resourceName; //资源名称
    private boolean isDownloaded; //是否已下载
    private String downloadFilePath; //下载地址

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    /**
     * The boolean flag uses the accessor pair isDownloaded and setDownloaded. The flag and
     * downloadFilePath are set independently, so nothing here keeps them in step.
     */
    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getPakurl() {
        return pakurl;
    }

    public void setPakurl(String pakurl) {
        this.pakurl = pakurl;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public List<Long> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Long> questionList) {
        this.questionList = questionList;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

}
