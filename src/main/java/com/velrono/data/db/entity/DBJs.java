package com.velrono.data.db.entity;

/**
 * Cached script data of a link.
 */
public class DBJs {

    /**
     * A null id marks an entity not yet inserted; DBJsDao sets it from the generated row id after
     * insert.
     */
    private Long id;
    private String link;
    private String data;

    public DBJs() {
    }

    /**
     * The argument order matches the column order DBJsDao reads: id, link, data.
     */
    public DBJs(Long id, String link, String data) {
        this.id = id;
        this.link = link;
        this.data = data;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
