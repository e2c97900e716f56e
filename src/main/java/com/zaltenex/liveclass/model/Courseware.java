/*
 * A mutable bean for one courseware item, holding its display name, its URL and a numeric id.
 */
package com.zaltenex.liveclass.model;

/**
 * @desc: 课件资料model
 */
public class Courseware {

    private String url;
    private String name;
    private long id;

    public Courseware() {
        // The no-argument form fills both strings with "" and the id with 0 rather than leaving
        // them null.
        this("", "", 0);
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public Courseware(String name, String url, long id) {
        this.name = name;
        this.url = url;
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }
}
