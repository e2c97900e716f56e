package com.lorlanex.android.tiku.storage.bean;

/**
 * 地区（二级）
 */
public class AreaTwo {

    /**
     * The id is a Long and may be null, unlike Area, whose id is a primitive.
     */
    private Long id;
    private String name;

    public AreaTwo() {
    }

    public AreaTwo(Long id) {
        this.id = id;
    }

    public AreaTwo(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
