package com.velrono.data.server.goodsdetail.entity;

import com.velrono.data.server.entity.FlowListItemBean;
import java.util.List;

/**
 * Goods that can be bought in a group purchase (pin tuan), with its group price.
 */
public class GoodsPinTuanChildGoods extends FlowListItemBean {
    /**
     * Public lists; both stay null when the goods has no gifts or services.
     */
    public List<GoodsGiftInfo> giftList;
    public List<GoodsServiceInfo> serviceList;
    private long goodsId;
    private String name;
    private String alias;
    private float originalPrice;
    private float pinTuanPrice;
    private long startTime;
    private long endTime;
    /**
     * Ids of the areas the goods is sold in; null when absent.
     */
    private List<Integer> areaIds;

    public long getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getPinTuanPrice() {
        return pinTuanPrice;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<Integer> getAreaIds() {
        return areaIds;
    }
}
