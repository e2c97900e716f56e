/*
 * Holds one category node with its level, parent links and sort weight, and compareTo orders
 * categories by sort.
 */
package com.lorlanex.android.tiku.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class IntentCourseCategory implements Comparable<IntentCourseCategory>, Serializable {

    /**
     * id : 1
     * level : 0
     * name : 所有科目
     * parent_id : 0
     * parent_ids : 0
     * sort : 0
     */

    public int id;
    public int level;
    public String name;
    public int parent_id;
    public String parent_ids;
    public int sort;


    /**
     * Sorts descending by sort, so sort 5 against 2 returns -1 and the 5 comes first; equal sorts
     * return 0.
     */
    @Override
    public int compareTo(@NonNull IntentCourseCategory o) {
        if (this.sort > o.sort) {
            return -1;
        } else if (this.sort < o.sort) {
            return 1;
        } else {
            return 0;
        }
    }
}
