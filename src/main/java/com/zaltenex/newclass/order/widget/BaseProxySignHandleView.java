/*
 * Base row for one package goods. It inflates the subclass layout, which must contain a
 * ProxySignView with id order_proxy_sign_view, and holds the goods bean that cart callbacks
 * update. As an IPackageViewListener it receives add-to-cart and delete results and mirrors them
 * into the bean's bought and submitted flags and into the ProxySignView. setApplyDataAndListener
 * wraps the caller's save listener so each submit reports the bean's current submitted flag, with
 * this view as the source. showProxySignDetail reveals the sign form for the cart detail that
 * matches the goods.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrono.data.server.entity.CartGroupInfo;
import com.velrono.data.server.order.entity.ApplyDataBean;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;

import java.util.List;

/**
 * 服务商品，显示详细信息
 */
public abstract class BaseProxySignHandleView extends ConstraintLayout implements IPackageViewListener {

    /**
     * The bean may be null, and every callback checks for that. Flags are changed on the bean
     * object itself, so any other holder of the same object sees the changes.
     */
    protected CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean;

    public ProxySignView proxySignView;

    OnPackageGoodsCheckListener checkListener;

    public BaseProxySignHandleView(Context context) {
        this(context, null);
    }

    public BaseProxySignHandleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The abstract methods run inside this constructor, before subclass field initializers have
     * run. Subclass fields assigned in their declarations are therefore still unset in
     * getLayoutId, initViews and initListeners, but proxySignView is already available to them.
     */
    public BaseProxySignHandleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        proxySignView = findViewById(R.id.order_proxy_sign_view);
        initViews();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();


    public CartGroupInfo.CartInfoBean.CartListBean.GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public ProxySignView getProxySignView() {
        return proxySignView;
    }

    public void setGoodsBean(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public void setOnPackageGoodsCheckListener(BaseProxySignHandleView.OnPackageGoodsCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * A null applyData keeps the view's existing data, and a null listener keeps the existing
     * listener.
     */
    public void setApplyDataAndListener(List<ApplyDataBean> applyData, ProxySignView.OnSaveProxySignMessageListener saveProxyMessageListener) {
        if (applyData != null) {
            proxySignView.setApplyData(applyData);
        }
        if (saveProxyMessageListener != null) {
            // The wrapper ignores the isSubmit and view arguments it receives. It passes the
            // bean's isProxySignMessageSubmit (false when there is no bean) and this handle view
            // instead, so the receiver sees the state set by cart callbacks.
            proxySignView.setOnSaveProxySignMessageListener(new ProxySignView.OnSaveProxySignMessageListener() {
                @Override
                public void onSubmit(int categoryId, int courseId, int goodsId, String username, String telephone, String email, String price, String province, int provinceId, String city, int cityId, String examdate, int examdateId, boolean isSubmit, IPackageViewListener view) {
                    if (saveProxyMessageListener != null) {
                        saveProxyMessageListener.onSubmit(categoryId, courseId, goodsId, username, telephone, email, price, province, provinceId, city, cityId, examdate, examdateId, BaseProxySignHandleView.this.goodsBean != null ? BaseProxySignHandleView.this.goodsBean.isProxySignMessageSubmit : false, BaseProxySignHandleView.this);
                    }
                }

                @Override
                public void onMissingIds(int goodsId, int categoryId) {
                    if (saveProxyMessageListener != null) {
                        saveProxyMessageListener.onMissingIds(goodsId, categoryId);
                    }
                }
            });
        }
    }

    /**
     * The goods bean is treated as bought once its accessory is in the cart, and reset to not
     * bought in setOnDelCartDetailSuccess.
     */
    @Override
    public void onAddPairToCartSuccess() {
        if (goodsBean != null) {
            goodsBean.setIsBuy(true);
        }
    }

    /**
     * The failure callbacks leave both the bean and the view unchanged.
     */
    @Override
    public void onAddPairToCartFailure() {

    }

    @Override
    public void setOnDelCartDetailFailure(boolean detailEmpty) {

    }

    @Override
    public void setOnDelCartDetailSuccess(boolean resultEmpty) {
        // After a delete, the goods always counts as not bought. The submitted flag is cleared
        // only when resultEmpty is true; with resultEmpty false it keeps its previous value.
        if (this.goodsBean != null) {
            if (resultEmpty) {
                this.goodsBean.isProxySignMessageSubmit = false;
            }
            this.goodsBean.setIsBuy(false);
        }
    }

    /**
     * A proxy-sign accessory added to the cart marks the message as submitted and flags the
     * add-to-cart as successful; onAddApplyToCartFailure clears that flag again.
     */
    @Override
    public void onAddApplyToCartSuccess() {
        if (this.goodsBean != null){
            this.goodsBean.isProxySignMessageSubmit = true;
        }
        // This runs even without a bean, so the view can be flagged as successful while no bean
        // records the submission.
        proxySignView.setAddApplyToCartSuccessFul(true);
    }

    @Override
    public void onAddApplyToCartFailure() {
        proxySignView.setAddApplyToCartSuccessFul(false);
    }

    /**
     * The form opens for the first detail whose cartId and goods id both match the goods. If
     * nothing matches, the view's visibility is left as it was rather than hidden.
     */
    public void showProxySignDetail(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean itemGoods, List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> groups) {
        if (itemGoods != null && groups != null && groups.size() > 0) {
            for (CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean cartDetail : groups) {
                if (cartDetail != null) {
                    CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean.GoodsBean proxyServerGoods = cartDetail.goods;
                    if (proxyServerGoods != null && itemGoods.cartId == cartDetail.cartId && itemGoods.id == proxyServerGoods.id) {
                        proxySignView.setVisibility(VISIBLE);
                        proxySignView.bindCartInfo(itemGoods, cartDetail);
                        break;
                    }
                }
            }
        }
    }


    public interface OnPackageGoodsCheckListener {
        /**
         * Reports a goods checkbox change together with the package and goods ids, the service
         * flag and the submitted flag.
         */
        void onGoodsChecked(IPackageViewListener packageView, int position, int packageGoodsId, int goodsId, boolean isChecked, boolean isSignProxyServiceGoods, boolean isProxySignMessageSubmit);
    }
}
