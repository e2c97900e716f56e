/*
 * Defines the contract for the proxy sign detail query: the presenter exposes one query, and the
 * view receives loading, result and error callbacks. ProxySignPresenter calls showLoading on
 * subscription, then hideLoading before either showProxySign or showError.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.order.ProxySignDetailRes;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

public interface ProxySignContract {
    interface View extends BaseView<Presenter> {
        /**
         * 请求代报名快递单详细信息
         */
        void showProxySign(ProxySignDetailRes.ProxySignDetailBean data);

        /**
         * 请求代报名快递单详细信息，错误需要处理
         */
        void showError(Throwable e);

        /**
         * 请求代报名快递单详细信息，加载中。after {@link Presenter#queryProxySign(String, long, int)}
         */
        void showLoading();

        /**
         * 请求代报名快递单详细信息，加载结束。before {@link View#showProxySign(ProxySignDetailRes.ProxySignDetailBean)}
         */

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        /**
         * 请求代报名快递单详细信息
         */
        void queryProxySign(String passport, long buyOrderId, int goodsId);
    }
}
