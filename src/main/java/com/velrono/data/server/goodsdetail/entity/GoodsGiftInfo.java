package com.velrono.data.server.goodsdetail.entity;

import java.io.Serializable;

/**
 * Gift that comes with a goods: type 0 is another course, 1 and 2 are books.
 */
public class GoodsGiftInfo implements Serializable {
    /**
     * No setters, so these fields keep whatever the deserialised data holds.
     */
    private int giftType;
    private String name;
    private String showPicUrl;

    public int getGiftType() {
        return giftType;
    }

    public String getName() {
        return name;
    }

    public String getShowPicUrl() {
        return showPicUrl;
    }
}
