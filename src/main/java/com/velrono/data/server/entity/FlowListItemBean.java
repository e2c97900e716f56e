package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * Item of a flow (tag) list that the user picks from; an item that is not enabled cannot be
 * selected. Items are enabled unless set otherwise.
 */
public class FlowListItemBean implements Serializable {
    /**
     * Starts true, so an item stays pickable unless setEnable(false) is called.
     */
    private boolean enable = true;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
