package com.lorlanex.android.tiku.storage.bean;

/**
 * 地区
 */
public class Area {

    /**
     * id and parent_id are primitives, so an unset value reads as 0, never null.
     */
    private long id;
    private String name;
    private long parent_id;
    private String parent_name;
    /**
     * The getter and setter hand over the same Date object, so changing it changes this Area.
     */
    private java.util.Date create_time;

    public Area() {
    }

    public Area(long id) {
        this.id = id;
    }

    public Area(long id, String name, long parent_id, String parent_name, java.util.Date create_time) {
        this.id = id;
        this.name = name;
        this.parent_id = parent_id;
        this.parent_name = parent_name;
        this.create_time = create_time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public java.util.Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(java.util.Date create_time) {
        this.create_time = create_time;
    }

}
