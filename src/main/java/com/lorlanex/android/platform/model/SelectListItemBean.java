package com.lorlanex.android.platform.model;

/**
 * 下拉/弹窗选择列表中的一项：显示名与 id
 */
public class SelectListItemBean {

    private String name;
    private int id;

    /**
     * Fields are set only here; the bean has no setters.
     */
    public SelectListItemBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
