/*
 * Plain public-field holder for one goods entry: name, summary, several integer prices, category
 * ids and an activity id with its text.
 */
package com.lorlanex.android.tiku.model;

public class GoodDetails {

    public String name;
    public String summary;
    public int goods_id;
    public int price;
    public int salePrice;
    public int old_price;
    public int disprice;
    public boolean have_contents;

    public int activityId;
    // 活动文案
    public String activityDesc;
    public int first_category;
    public int second_category;
    public int category_id;
}
