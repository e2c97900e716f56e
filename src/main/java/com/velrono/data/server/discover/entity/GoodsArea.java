package com.velrono.data.server.discover.entity;

import com.velrono.data.server.entity.FlowListItemBean;

/**
 * Area (region) that goods of a group are sold in; shown as a pickable tag.
 */
public class GoodsArea extends FlowListItemBean {
    /**
     * Whether an area can be picked comes from FlowListItemBean's enable flag.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
