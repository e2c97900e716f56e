/*
 * Holds one material record as a list item, with creator and updater ids, timestamps, year,
 * category ids and a delete flag as public fields, and defines equality by exact class, id and
 * name.
 */
package com.velrono.data.server.material.entity;

import com.lorlanex.android.platform.model.ListItemBean;

public class Material extends ListItemBean {

    public int id;

    public boolean is_new_record;

    public int create_by;

    public long create_date;

    public int update_by;

    public long update_date;

    public int year;

    public int category_id;

    public int first_category;

    public int second_category;

    public String del_flag;

    /**
     * Two materials are equal only if both are exactly Material (a subclass instance never
     * matches), their ids match, and the names from getName() are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != Material.class) {
            return false;
        }

        Material mat = (Material) obj;

        if (this.id != mat.id) {
            return false;
        }

        return this.getName().equals(mat.getName());
    }
}
