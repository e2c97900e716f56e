/*
 * Plain data holder tying a lesson id to a row id, three video URL strings and pak_url, all
 * nullable. It has only getters, setters and three constructors, so the fields stay as they were
 * set. Nothing here checks or formats the URLs.
 */
package com.velrono.data.db.entity;

public class DBCSWeiKeTaskLessonDetail {
    /**
     * Row key. It stays null unless set through a constructor or setId.
     */
    private Long id;
    private Integer lessonId;
    private String hdVideoUrl;
    private String mdVideoUrl;
    private String sdVideoUrl;
    private String pak_url;

    public String getHdVideoUrl() {
        return this.hdVideoUrl;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getLessonId() {
        return this.lessonId;
    }

    public String getMdVideoUrl() {
        return this.mdVideoUrl;
    }

    public String getPak_url() {
        return this.pak_url;
    }

    public String getSdVideoUrl() {
        return this.sdVideoUrl;
    }

    public void setHdVideoUrl(String hdVideoUrl) {
        this.hdVideoUrl = hdVideoUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public void setMdVideoUrl(String mdVideoUrl) {
        this.mdVideoUrl = mdVideoUrl;
    }

    public void setPak_url(String pak_url) {
        this.pak_url = pak_url;
    }

    public void setSdVideoUrl(String sdVideoUrl) {
        this.sdVideoUrl = sdVideoUrl;
    }

    public DBCSWeiKeTaskLessonDetail() {
    }

    public DBCSWeiKeTaskLessonDetail(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field order id, lessonId, the three video URLs, then pak_url. The four
     * String parameters sit next to each other, so a positional mix-up would compile without
     * error.
     */
    public DBCSWeiKeTaskLessonDetail(Long id, Integer lessonId, String hdVideoUrl, String mdVideoUrl, String sdVideoUrl, String pak_url) {
        this.id = id;
        this.lessonId = lessonId;
        this.hdVideoUrl = hdVideoUrl;
        this.mdVideoUrl = mdVideoUrl;
        this.sdVideoUrl = sdVideoUrl;
        this.pak_url = pak_url;
    }
}
