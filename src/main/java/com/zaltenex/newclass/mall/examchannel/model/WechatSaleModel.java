/*
 * Wraps one sale bean as a list item with type code 8. It adds no logic of its own, so consumers
 * read everything through getSaleBean.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.platform.model.Visitable;

public class WechatSaleModel implements Visitable {

    private ISaleBean saleBean;

    public ISaleBean getSaleBean() {
        return saleBean;
    }

    public void setSaleBean(ISaleBean saleBean) {
        this.saleBean = saleBean;
    }

    @Override
    public int type() {
        return 8;
    }

}
