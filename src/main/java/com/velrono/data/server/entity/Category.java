/*
 * A category node, possibly with child categories in childs, that Gson fills from either the full
 * keys or their short alternates, and that sorts by name.
 */
package com.velrono.data.server.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

public class Category extends BaseEntity implements Comparable<Category> {
    @SerializedName(alternate = {"i"}, value = "id")
    public int id;
    @SerializedName(alternate = {"n"}, value = "name")
    public String name;
    public String alias;
    @SerializedName(alternate = {"l"}, value = "level")
    public int level;
    @SerializedName(alternate = {"s"}, value = "sort")
    public int sort;
    @SerializedName(alternate = {"p"}, value = "parent_id")
    public int parent_id;
    @SerializedName(alternate = {"ps"}, value = "parent_ids")
    public String parent_ids;
    @SerializedName(alternate = {"is"}, value = "is_show")
    public int is_show;
    public boolean selected;

    public List<Category> childs;

    @Override
    public int compareTo(@NonNull Category another) {
        // Compares names with a collator for the Chinese locale, so sorting orders categories by
        // that locale's collation rather than by raw character codes.
        Collator cmp = Collator.getInstance(Locale.CHINA);
        return cmp.compare(name, another.name);
    }
}
