/*
 * Mutable holder for one order line's goods data: a single name or a list of names, price, status,
 * quantity and feature tags. Fields stay null or zero until set. The setters store references as
 * given, without checks, so callers share the list objects.
 */
package com.zaltenex.newclass.order.model;

import java.util.List;

public class OrderGoodsInfoModel {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;

    private String goodsName;
    /**
     * Kept separately from goodsName; both fields can be set at once, and neither setter clears
     * the other.
     */
    private List<String> goodsNames;
    private double price;
    private int status;
    private int quantity;
    private List<String> features;

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNames(List<String> goodsNames) {
        this.goodsNames = goodsNames;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public List<String> getGoodsNames() {
        return goodsNames;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }
}
