/*
 * Fetches the live category list for a type and delivers it to the view with a synthetic leading
 * entry for all categories. The request runs on an IO thread, while the loading indicator and
 * result handling run on the main thread. The subscription goes into the CompositeSubscription
 * passed in by the caller. Both completion and error hide the loading indicator through
 * hideLoadingView3 whenever the view is set.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.SecondCategoryWindowBean;
import com.velrono.data.server.liveinfo.response.LiveCategoryListRes;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LiveAuditoriumGroupActPresenter implements ILiveAuditoriumGroupActPresenter {

    /**
     * Owned by the caller; adding to it lets the caller unsubscribe this request together with its
     * other work.
     */
    private CompositeSubscription subscriptions;
    private ILiveAuditoriumGroupActView view;

    public LiveAuditoriumGroupActPresenter(CompositeSubscription subscriptions, ILiveAuditoriumGroupActView view) {
        this.subscriptions = subscriptions;
        this.view = view;
    }

    @Override
    public void loadCategories(final boolean isFirst, String type) {
        subscriptions.add(DataApiFactory.getInstance()
                .getLiveInfoApi()
                .getLiveCategoryList(type)
                .flatMap(new Func1<LiveCategoryListRes, Observable<List<SecondCategoryWindowBean>>>() {
                    @Override
                    public Observable<List<SecondCategoryWindowBean>> call(LiveCategoryListRes res) {
                        if (res.isSuccessful()) {
                            // The first entry uses id 0 and the label for all, so the server's
                            // categories start at position 1 in their original order.
                            SecondCategoryWindowBean allNode = new SecondCategoryWindowBean();
                            allNode.secondCategoryId = 0;
                            allNode.secondCategoryName = "全部";
                            List<SecondCategoryWindowBean> result = new ArrayList<>();
                            result.add(allNode);
                            result.addAll(res.data);
                            return Observable.just(result);
                        }
                        // An unsuccessful response emits null rather than an error, so onNext
                        // ignores it and onCompleted only hides the loading indicator.
                        return Observable.just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null) {
                            view.showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SecondCategoryWindowBean>>() {
                    @Override
                    public void onNext(List<SecondCategoryWindowBean> categoryList) {
                        if (categoryList != null) {
                            view.showCategories(categoryList);
                            // showCategories runs for every non-null list; isFirst then chooses
                            // between signalling a refresh and appending the same list.
                            if (isFirst) {
                                view.showRefreshedCategories();
                            }else {
                                view.appendCategories(categoryList);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoadingView3();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoadingView3();
                            view.showLoadError(e);
                        }
                        YLog.error(this, e);
                    }
                })
        );
    }
}
