/*
 * Gson-mapped counts for a goods item; keys absent from the JSON leave the int fields at 0.
 */
package com.lorlanex.android.platform.server.base;

import com.google.gson.annotations.SerializedName;

public class GoodsBuyerCountBean {

    public int id;
    /**
     * 购买数量数
     */
    @SerializedName("bought_count")
    public int boughtCount;
    /**
     * 购买人数
     */
    @SerializedName("buyer_count")
    public int buyerCount;

}
