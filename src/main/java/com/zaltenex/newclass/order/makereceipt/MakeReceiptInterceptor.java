/*
 * Acts as a router interceptor that either opens the receipt-making screen itself or lets the
 * request continue down the chain. It decides using a dictionary value cached in
 * OrderConstant.sExtraParams. When that cache is empty, it fetches the "invoice_way" dictionary
 * entry on an io thread, handles the result on the main thread, and stores it in the cache. A
 * value of "2" opens the screen and completes the request with 200. Any other value, a failed
 * response or an error calls onNext, so routing carries on.
 */
package com.zaltenex.newclass.order.makereceipt;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.response.GoodsDictRes;
import com.zaltenex.newclass.order.OrderConstant;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeReceiptInterceptor implements UriInterceptor {
    @Override
    public void intercept(@NonNull @NotNull UriRequest request, @NonNull @NotNull UriCallback callback) {
        // An empty cache means no lookup has succeeded yet, so the value is fetched; later
        // requests reuse the cached value without a network call.
        if (TextUtils.isEmpty(OrderConstant.sExtraParams)) {
            DataApiFactory.getInstance().getOtherjApi().getGoodsDict("invoice_way").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GoodsDictRes>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On an error the cache stays empty, so the next request through this
                    // interceptor tries the fetch again.
                    callback.onNext();
                }

                @Override
                public void onNext(GoodsDictRes goodsDictRes) {
                    if (goodsDictRes.isSuccessful() && goodsDictRes.getData() != null) {
                        // The value is cached even when it is not "2", so later requests go
                        // straight to the else branch.
                        OrderConstant.sExtraParams = goodsDictRes.getData().getDictValue();
                        if (TextUtils.equals(goodsDictRes.getData().getDictValue(), "2")) {
                            ServiceFactory.getAppService().openMakeReceipt(null, request.getContext(), "", "", "", null, null, "", "");
                            // Completing with 200 ends the chain, so the request's own target is
                            // not opened after the receipt screen.
                            callback.onComplete(200);
                        } else {
                            callback.onNext();
                        }
                    } else {
                        callback.onNext();
                    }
                }
            });
        } else {
            if (TextUtils.equals(OrderConstant.sExtraParams, "2")) {
                ServiceFactory.getAppService().openMakeReceipt(null, request.getContext(), "", "", "", null, null, "", "");
                callback.onComplete(200);
            } else {
                callback.onNext();
            }
        }
    }
}
