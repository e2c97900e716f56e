/*
 * List item that hands its display name to ListItemBean's constructor and keeps an integer type
 * here.
 */
package com.velrono.data.server.faq.entity;

import com.lorlanex.android.platform.model.ListItemBean;

public class HomeWorkListDialogItemBean extends ListItemBean {
    public HomeWorkListDialogItemBean(int type, String name) {
        super(name);
        this.type = type;
    }

    public int type;
}
