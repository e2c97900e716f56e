/*
 * Holds the download id, lesson, title, url, task and status fields shared by downloadable
 * entries.
 */
package com.velrono.data.server.entity;

public class CSWeiKeDownloadBean {

    public long csDownloadId;

    public int csLessonId;

    public String csDownloadTitle;

    public String csDownloadUrl;

    public int csTaskId;

    public int csDownloadStatus;

}
