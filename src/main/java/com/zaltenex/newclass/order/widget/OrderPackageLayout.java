/*
 * Package layout variant that supplies OrderPackageView rows to BasePackageLayout. Each added row
 * is bound with its index, its goods, a first-row flag and a flag for the divider below it.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velrono.data.server.entity.CartGroupInfo;

public class OrderPackageLayout extends BasePackageLayout {
    public OrderPackageLayout(Context context) {
        this(context, null);
    }

    public OrderPackageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onGoodsViewAdded(int index, int goodsCount,
                                    CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean,
                                    BaseProxySignHandleView goodsView) {
        // The divider appears only between rows: with 3 goods, indexes 0 and 1 get it and index 2
        // does not, and a single item never gets one.
        boolean needShowBottomLine = goodsCount != 1 && index != goodsCount - 1;

        if (goodsView instanceof OrderPackageView) {
            // The third argument is true only for index 0, which marks the first row; rows of any
            // other type are left unbound.
            if (index == 0) {
                ((OrderPackageView) goodsView).bindData(index, goodsBean, true, needShowBottomLine);
            } else {
                ((OrderPackageView) goodsView).bindData(index, goodsBean, false, needShowBottomLine);
            }
        }
    }

    @Override
    protected BaseProxySignHandleView getBaseProxySignHandleView() {
        // BasePackageLayout binds whatever this returns through onGoodsViewAdded, which expects an
        // OrderPackageView.
        return new OrderPackageView(getContext());
    }

    public OrderPackageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The shorter constructors reach BasePackageLayout through this one.
        super(context, attrs, defStyleAttr);
    }
}
