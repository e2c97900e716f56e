/*
 * Serializable pairing of a goods_product_category key with its sort position and hidden-elective
 * flag, for ordering class or lesson previews.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;

/**
 * 商品class或lesson预习顺序
 */
public class SCGoodsProductCategorySort implements Serializable {
    /**
     * goods_product_category的主键
     */
    public long category;
    public int sort;
    /**
     * 是否是隐藏的，如果是选修课的，需要跳过
     */
    public boolean hideElective;
}
