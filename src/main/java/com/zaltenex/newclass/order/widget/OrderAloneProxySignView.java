/*
 * Goods row for the single proxy-sign package: bindGoods pushes the goods name and ids into the
 * inherited proxySignView and toggles the bottom divider. When proxySignView reports a new unit
 * price, the row writes it into the inherited goodsBean field and posts a
 * REFRESH_ORDER_CONFIRM_TOP_PRICE LogicMessage on the default EventBus.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.velrono.data.server.entity.CartGroupInfo;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;

import de.greenrobot.event.EventBus;

public class OrderAloneProxySignView extends BaseProxySignHandleView implements IPackageViewListener {
    /**
     * Set in initViews; bindGoods dereferences it, so initViews must have run before any bind.
     */
    ImageView bottomLine;

    public OrderAloneProxySignView(Context context) {
        this(context, null);
    }

    public OrderAloneProxySignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAloneProxySignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindGoods(int index, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean, boolean needShowBottomLine) {

        if (needShowBottomLine) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row the same height whether or not the divider
            // shows.
            bottomLine.setVisibility(View.INVISIBLE);
        }

        // A null goodsBean updates only the divider and leaves the previous name and ids on
        // proxySignView.
        if (goodsBean != null) {
            proxySignView.setProxySignGoodsName(goodsBean.getTag());
            proxySignView.setCourseIds(goodsBean.id, goodsBean.parentGoodsId, goodsBean.cartId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_widget_alone_proxy_sign_view;
    }

    @Override
    protected void initViews() {
        bottomLine = findViewById(R.id.iv_alone_proxy_sign_bottom_line);
    }

    @Override
    protected void initListeners() {
        proxySignView.setOnPriceChangeListener(new ProxySignView.OnPriceChangeListener() {
            @Override
            public void onPriceChanged(int index, int count, double unitPrice) {
                // Writes to the inherited goodsBean field, not to the bean passed to bindGoods;
                // index and count are not used.
                goodsBean.price = unitPrice;
                EventBus.getDefault().post(new LogicMessage(LogicType.REFRESH_ORDER_CONFIRM_TOP_PRICE));
            }

            @Override
            public void onEditModeChanged(boolean isEdit) {

            }
        });
    }

}
