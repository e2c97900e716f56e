/*
 * Serializable holder for one goods product category node. It carries the keys of its first- and
 * second-level parents, its sort position and name, and the elective flags; isDragEnable starts
 * true unless a caller changes it.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;

public class SCGoodsProductCategory implements Serializable {
    /**
     * goods_product_category的主键
     */
    public long firstCategory;
    /**
     * goods_product_category的主键
     */
    public long secondCategory;
    /**
     * goods_product_category的主键
     */
    public long category;
    /**
     * 是否是选修课分类
     */
    public boolean hasElective;
    /**
     * 是否属于隐藏的选修课分类
     */
    public boolean hideElective;
    /**
     * Position of this category among its siblings, assigned as given with no range check.
     */
    public int sort;
    public String categoryName;
    /**
     * 是否允许拖动，课程排序用到
     */
    public boolean isDragEnable = true;
}
