/*
 * Loads the coupon list for one goods item page by page and hands each page to the view. The base
 * load-more presenter asks createObservable for a request, giving the row offset already loaded
 * and the page size. It then subscribes the subscriber from createSubscriber. That subscriber
 * hides the loading view and either passes the page to onDataLoaded or reports an error with the
 * refresh flag.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import android.util.Log;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.coupon.CouponListRes;
import com.velrono.data.server.coupon.entity.CouponDetail;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseLoadMorePresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.service.ServiceFactory;

import rx.Observable;
import rx.Subscriber;

/**
 * 分页获取优惠券列表的对象
 */
public class CouponListPresenter extends BaseLoadMorePresenter<IGetPageDataMvpView<CouponDetail>, CouponListRes,
        CouponDetail> {

    /**
     * Goods id sent with every page request; fixed for the presenter's lifetime.
     */
    private int goodsId;

    public CouponListPresenter(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public Subscriber createSubscriber(final boolean refresh, int pageSize) {
        return new Subscriber<CouponListRes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Skips all view updates once the view has detached.
                if (getMvpView() != null) {
                    getMvpView().hideLoadingView();
                    getMvpView().onError(refresh, e);
                }
            }

            @Override
            public void onNext(CouponListRes data) {
                if (getMvpView() != null) {
                    getMvpView().hideLoadingView();
                    // A reply that arrives but is not successful still becomes an error, carrying
                    // the server's status code and message.
                    if (data.isSuccessful()) {
                        onDataLoaded(data.getData(), refresh);
                    } else {
                        getMvpView().onError(refresh, new HqException(data.getStatusCode(), data.getMessage()));
                    }
                }
            }
        };
    }

    @Override
    public Observable<CouponListRes> createObservable(boolean refresh, int from, int rowsCount) {
        // The page number is one-based. From 0 or 5 with 10 rows it stays 1; from 20 with 10 rows
        // it is 1 + 20/10 = 3. rowsCount must be positive.
        int pageNo = 1;
        if(from >= rowsCount){
            pageNo = 1+ from/rowsCount;
        }
        Log.e("TAG","CouponListPresenter getObservable from:"+from+" rowsCount="+rowsCount+" pageNo="+pageNo);
        // Each request carries the current account token along with the goods id, page number and
        // page size.
        return DataApiFactory.getInstance().getOtherjApi().getCouponList(ServiceFactory.getAccountService().getToken(),
                goodsId, pageNo, rowsCount);
    }

}
