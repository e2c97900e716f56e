/*
 * Models a chapter node that can nest further chapters through childList and takes its name from
 * TreeNodeData.
 */
package com.velrono.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class FAQChapter extends TreeNodeData implements Serializable {

    public int id;
    public int parent_id;
    public String description;

    public List<FAQChapter> childList;

    /**
     * Two chapters are equal only when both are exactly FAQChapter, not a subclass, with the same
     * id and equal names; an id mismatch returns false before names are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && FAQChapter.class == o.getClass()) {
            FAQChapter that = (FAQChapter) o;

            if (id != that.id) return false;
            else {
                return name.equals(that.name);
            }
        }
        return false;
    }

}
