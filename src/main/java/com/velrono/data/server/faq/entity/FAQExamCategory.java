/*
 * Holds one exam category node with its parent links and compares instances by id and name.
 */
package com.velrono.data.server.faq.entity;

import com.lorlanex.android.platform.model.ListItemBean;

public class FAQExamCategory extends ListItemBean {

    public boolean is_new_record;
    public long update_date;

    public int id;
    public int parent_id; //上级教材Id
    public int sort; //排序
    public int level; //级别
    public long create_date; //创建时间
    public String description;
    public String parent_ids; //所有父级Id串 ,分隔
    public String del_flag;

    /**
     * Equality needs the exact same class and the same id, then equal names from ListItemBean's
     * getName(); differing ids return false without reaching the name comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && FAQExamCategory.class == o.getClass()) {
            FAQExamCategory that = (FAQExamCategory) o;

            if (id != that.id) return false;
            else {
                return getName().equals(that.getName());
            }
        }
        return false;
    }
}
