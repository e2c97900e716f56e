/*
 * Holds one node of a tree of options mapped from JSON, with an id, a price string and a remark.
 * Further nodes of the same type nest under the "child" key.
 */
package com.velrono.data.server.order.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.model.ListItemBean;

import java.util.List;

public class ApplyDataBean extends ListItemBean {

    /**
     * The type refers to itself, so the tree can nest to any depth; a node whose JSON omits
     * "child" keeps a null list, so check for null before walking it.
     */
    @SerializedName("child")
    private List<ApplyDataBean> child;
    @SerializedName("id")
    private int id;
    @SerializedName("price")
    private String price;
    @SerializedName("remark")
    private String remark;

    public List<ApplyDataBean> getChild() {
        return child;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public void setChild(List<ApplyDataBean> child) {
        this.child = child;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Uses the name inherited from ListItemBean, so any widget that renders items through
        // toString shows that name.
        return this.getName();
    }
}
