package com.lorlanex.android.tiku.storage.bean;

/**
 * 系统下载任务的 id 与下载地址的对应
 */
public class DownloadFile {

    private Long id;
    /**
     * This is separate from id. id is this row's own key, while downloadId is the system download
     * task's id that leads back to fileUrl.
     */
    private Long downloadId;
    private String fileUrl;

    public DownloadFile() {
    }

    public DownloadFile(Long id) {
        this.id = id;
    }

    public DownloadFile(Long id, Long downloadId, String fileUrl) {
        this.id = id;
        this.downloadId = downloadId;
        this.fileUrl = fileUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

}
