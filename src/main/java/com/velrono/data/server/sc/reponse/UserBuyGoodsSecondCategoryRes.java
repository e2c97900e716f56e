/*
 * Wraps a list of UserBuyGoodsSecondCategory under "data"; the getter returns the same list
 * instance that was set or parsed, and the list is null when the key is absent.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.UserBuyGoodsSecondCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 按照商品id分拣我的 分销商品
 */
public class UserBuyGoodsSecondCategoryRes extends BaseRes {

    private List<UserBuyGoodsSecondCategory> data;

    public List<UserBuyGoodsSecondCategory> getData() {
        return data;
    }

    public void setData(List<UserBuyGoodsSecondCategory> data) {
        this.data = data;
    }

}
