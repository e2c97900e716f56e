/*
 * Holds one FAQ category record, its fields named after the server's snake_case keys; extending
 * ListItemBean lets it be passed wherever a ListItemBean is expected.
 */
package com.velrono.data.server.faq.entity;

import com.lorlanex.android.platform.model.ListItemBean;

public class FAQCategory extends ListItemBean {

    public boolean is_new_record;
    public int id;
    public String alias;
    public String description;
    public int type;
    public int sort;
    public String del_flag;
    public int parent_id;
    /**
     * Packs all ancestor ids into one string, while parent_id holds only the direct parent.
     */
    public String parent_ids;
    public int create_by;
    public long create_date;
    public int update_by;
    public long update_date;
    public String ip;
    public int level;
    public int sch_id;
    public String pass_ratio;
    public String sign_up_url;

    // 提问选择科目做为展示与否标识
    public int is_display;
}
