/*
 * Supplies OrderAloneProxySignView rows to BasePackageLayout through getBaseProxySignHandleView.
 * In onGoodsViewAdded it binds each added row with its index, its goods and a flag for the divider
 * below it.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velrono.data.server.entity.CartGroupInfo;

public class OrderAloneProxySignLayout extends BasePackageLayout {
    public OrderAloneProxySignLayout(Context context) {
        this(context, null);
    }

    public OrderAloneProxySignLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAloneProxySignLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onGoodsViewAdded(int index, int goodsCount,
                                    CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean,
                                    BaseProxySignHandleView goodsView) {
        // The divider appears only between rows: with 3 goods, indexes 0 and 1 get it and index 2
        // does not, and a single item never gets one.
        boolean needShowBottomLine = goodsCount != 1 && index != goodsCount - 1;

        // Rows of any other type are left unbound.
        if (goodsView instanceof OrderAloneProxySignView) {
            ((OrderAloneProxySignView) goodsView).bindGoods(index, goodsBean, needShowBottomLine);
        }
    }

    @Override
    protected OrderAloneProxySignView getBaseProxySignHandleView() {
        return new OrderAloneProxySignView(getContext());
    }
}
