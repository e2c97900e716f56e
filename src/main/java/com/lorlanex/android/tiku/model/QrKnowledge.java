/*
 * Record of a knowledge-point video entry with its category ids; toString shows only id, name and
 * extension and leaves out the category fields.
 */
package com.lorlanex.android.tiku.model;

/**
 * 知识点视频
 */

public class QrKnowledge {

    public int id; // 知识点ID
    public String name; // 描述
    public long second_category; // 二级分类ID
    public String extension; // 视频

    public long category_id; // 三级分类id
    public String category_name; // 分类名称


    @Override
    public String toString() {
        return "QrKnowledge{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", extension='" + extension + '\'' +
                '}';
    }
}
