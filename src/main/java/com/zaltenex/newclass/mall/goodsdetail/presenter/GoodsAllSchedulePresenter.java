/*
 * Loads all schedules of a product and shows them in the view. The server response is enriched in
 * place on an IO thread. Each schedule entry's category name is filled from the local category
 * storage. The result is then delivered on the main thread. Error, empty and schedule views are
 * toggled around the request. The subscription goes into the view's CompositeSubscription, so the
 * view controls when it is cancelled.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.Category;
import com.velrono.data.server.entity.GoodsGroupProductList;
import com.velrono.data.server.goodsdetail.entity.GoodsSchedules;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.zaltenex.newclass.storage.DbStore;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GoodsAllSchedulePresenter {
    private IGoodsAllScheduleView view;

    public GoodsAllSchedulePresenter(IGoodsAllScheduleView view){
        this.view = view;
    }

    /**
     * Each call starts a new request; earlier ones stay in the composite until it is cleared.
     */
    public void loadSchedules(int productId){
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        CompositeSubscription subscription = view.getCompositeSubscription();
        // The flatMap runs after the network reply, on the IO scheduler chosen below, so the
        // database lookups stay off the main thread.
        subscription.add(serverApi.getGoodsAllSchedules(productId).flatMap(new Func1<GoodsAllScheduleRes, Observable<GoodsAllScheduleRes>>() {
            @Override
            public Observable<GoodsAllScheduleRes> call(GoodsAllScheduleRes goodsAllScheduleRes) {
                // Null responses, null data and empty lists pass through unchanged.
                if(goodsAllScheduleRes!=null && goodsAllScheduleRes.data!=null && goodsAllScheduleRes.data.size()>0){
                    for (int i = 0; i < goodsAllScheduleRes.data.size(); i++) {
                        GoodsSchedules schedules = goodsAllScheduleRes.data.get(i);
                        if(schedules.getScheduleInfo()!=null && schedules.getScheduleInfo().size()>0){
                            for (GoodsGroupProductList productList : schedules.getScheduleInfo()){
                                // 从本地数据库补全类别名称
                                Category category = DbStore.getInstance().getCategoryStorage().getCategoryById(productList.categoryId);
                                // When the category is not stored locally, the entry keeps
                                // whatever category name it already had.
                                if(category != null){
                                    productList.categoryName = category.name;
                                }
                            }
                        }
                    }
                }
                return Observable.just(goodsAllScheduleRes);
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.hideEmptyView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsAllScheduleRes>() {
                    @Override
                    public void onCompleted() {
                        // Success hides the error view; the schedules were already shown in
                        // onNext.
                        if (view!=null) {
                            view.hideErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (view!=null) {
                            // Logs the failure, then asks the view to show a schedule error with
                            // no message.
                            view.hideErrorView();
                            view.showScheduleError(null);
                        }
                    }

                    @Override
                    public void onNext(GoodsAllScheduleRes goodsAllScheduleRes) {
                        // A null response or null data list is passed to the view as null, so the
                        // view handles the empty case itself.
                        if (goodsAllScheduleRes != null && goodsAllScheduleRes.data !=null){
                            if (view!=null) {
                                view.showAllSchedules(goodsAllScheduleRes.data);
                            }
                        }else if (view!=null) {
                            view.showAllSchedules(null);
                        }
                    }
                }));
    }
}
