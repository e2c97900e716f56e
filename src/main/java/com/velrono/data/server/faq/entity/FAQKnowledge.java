/*
 * Serializable record for one knowledge point, carrying its level, category links, state and
 * frequency, and the ancestor id string in parent_ids.
 */
package com.velrono.data.server.faq.entity;

import java.io.Serializable;

public class FAQKnowledge implements Serializable {

    public boolean is_new_record;
    public int id;
    public String name;
    public String remark;
    public long create_date;
    public long update_date;
    public int klevel;
    public String parent_ids;  //父结点id串
    public String del_flag;
    public int sch_id;
    public int state;
    public int category_id;
    public int frequency;
    public String extension;
    public int first_category;
    public int second_category;
}
