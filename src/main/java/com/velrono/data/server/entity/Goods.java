/*
 * Plain goods record: category ids, goods id, name, summary, old price and current price, each
 * held in a private field with a getter and a setter.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class Goods extends BaseEntity {

    private int category_id;
    private int first_category;
    private int goods_id;
    private String name;
    /**
     * old_price is stored as an int and price as a float; any arithmetic between them runs in
     * float under Java's numeric promotion.
     */
    private int old_price;
    private float price;
    private int second_category;
    private String summary;

    /**
     * Getter and setter names keep the underscores of the field names, for example
     * getSecond_category.
     */
    public int getCategory_id() {
        return category_id;
    }

    public int getFirst_category() {
        return first_category;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public int getOld_price() {
        return old_price;
    }

    public float getPrice() {
        return price;
    }

    public int getSecond_category() {
        return second_category;
    }

    public String getSummary() {
        return summary;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setFirst_category(int first_category) {
        this.first_category = first_category;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOld_price(int old_price) {
        this.old_price = old_price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSecond_category(int second_category) {
        this.second_category = second_category;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
