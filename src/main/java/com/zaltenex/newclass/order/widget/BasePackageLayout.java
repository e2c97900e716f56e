/*
 * Lays out the goods of a package vertically, with one sign-handle view per goods, each created by
 * the subclass through getBaseProxySignHandleView. setupPackageGoods builds and appends these
 * children and opens the proxy-sign detail for service goods that have matching cart entries. It
 * also tags the first plain goods and the first service goods with group titles. setApplyDataById
 * later finds children by goods id and hands them application data and a save listener.
 * setupPackageGoods only adds children and never clears existing ones, so callers must clear the
 * layout before rebuilding it.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velrono.data.server.entity.CartGroupInfo;
import com.velrono.data.server.order.entity.ApplyDataBean;
import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * 套餐商品列表，每个商品对应一个代报名处理视图
 */
public abstract class BasePackageLayout extends LinearLayout {

    public BasePackageLayout(Context context) {
        this(context, null);
    }

    public BasePackageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so every instance gets vertical orientation.
     */
    public BasePackageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * This is called once per goods and each result is added as a child, so it must return a new
     * view each time. Android throws if a view that already has a parent is added again.
     */
    protected abstract BaseProxySignHandleView getBaseProxySignHandleView();

    public void setupPackageGoods(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> packageGoodsList,
                                  List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> groups,
                                  BaseProxySignHandleView.OnPackageGoodsCheckListener checkListener,
                                  boolean cartFilterByHasSignUp) {
        // A null list adds nothing, and an empty list also adds nothing because the loop does not
        // run.
        if (packageGoodsList == null) {
            return;
        }
        int itemCount = packageGoodsList.size();
        boolean hasAddMatchingItemTitle = false;
        boolean hasAddCompactItemTitle = false;
        for (int i = 0; i < itemCount; i++) {
            CartGroupInfo.CartInfoBean.CartListBean.GoodsBean itemGoods = packageGoodsList.get(i);
            BaseProxySignHandleView baseProxySignHandleView = getBaseProxySignHandleView();
            baseProxySignHandleView.setGoodsBean(itemGoods);
            // In filter mode, any service goods gets the detail when the group list is non-empty,
            // whether it is bought or not, and no group titles are assigned. Otherwise the goods
            // must also be bought.
            if (cartFilterByHasSignUp) {
                if (itemGoods.isSignProxyServiceGoods()
                        && groups != null
                        && groups.size() > 0) {
                    baseProxySignHandleView.showProxySignDetail(itemGoods, groups);
                }
            } else {
                if (itemGoods.isSignProxyServiceGoods()
                        && itemGoods.isBuy()
                        && groups != null
                        && groups.size() > 0) {
                    baseProxySignHandleView.showProxySignDetail(itemGoods, groups);
                }

                // 只在第一个非服务商品和第一个服务商品上设置分组标题
                if (!itemGoods.isSignProxyServiceGoods()) {
                    if (!hasAddMatchingItemTitle) {
                        itemGoods.pairsTitle = "可搭配商品";
                        hasAddMatchingItemTitle = true;
                    }
                } else {
                    if (!hasAddCompactItemTitle) {
                        itemGoods.pairsTitle = "服务";
                        hasAddCompactItemTitle = true;
                    }
                }
            }
            // The hook runs after the goods and detail are set but before the listener is attached
            // and the view is added. It receives the position and the total, for example (0, 3)
            // for the first of three goods.
            onGoodsViewAdded(i, itemCount, itemGoods, baseProxySignHandleView);
            baseProxySignHandleView.setOnPackageGoodsCheckListener(checkListener);
            addView(baseProxySignHandleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The default does nothing; subclasses override it to adjust a row using its position.
     */
    protected void onGoodsViewAdded(int position, int size, CartGroupInfo.CartInfoBean.CartListBean.GoodsBean itemGoods, BaseProxySignHandleView view) {
    }


    /**
     * Every child whose goods id equals id receives the data, not only the first match. Children
     * of other types, or children with no goods bean, are skipped.
     */
    public void setApplyDataById(int id, List<ApplyDataBean> applyData, ProxySignView.OnSaveProxySignMessageListener saveProxyMessageListener) {
        try {
            int childCount = getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View view = getChildAt(i);
                    if (view instanceof BaseProxySignHandleView) {
                        BaseProxySignHandleView signHandleView = (BaseProxySignHandleView) view;
                        CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = signHandleView.getGoodsBean();
                        if (goodsBean != null) {
                            if (id == goodsBean.id) {
                                signHandleView.setApplyDataAndListener(applyData, saveProxyMessageListener);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception is logged and swallowed, which ends the loop, so children after the
            // failing one get no data.
            YLog.error(this, "setApplyDataAndProxySignListener: ", e);
        }
    }
}
