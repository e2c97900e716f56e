package com.lorlanex.android.tiku.storage.bean;

/**
 * DNS 解析结果的缓存（json）
 */
public class Dns {

    private Long id;
    /**
     * The cached result is held as one unparsed string. Reading or writing it never checks the
     * JSON.
     */
    private String json;

    public Dns() {
    }

    public Dns(Long id) {
        this.id = id;
    }

    public Dns(Long id, String json) {
        this.id = id;
        this.json = json;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

}
