/*
 * requestData sends the user's authorization, the inherited offset and pageSize to the
 * newest-favorites endpoint. The call runs on an IO thread, and results are observed on the main
 * thread. Each callback first checks isActive, so a detached view is never touched. Loaded items
 * go to onDataLoaded together with isFirstTime.
 */
package com.lorlanex.android.tiku.ui.collection.presenter;

import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.favorite.MyNewestCommentRes;
import com.lorlanex.android.tiku.data.favorite.NewestCommentBean;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Loads one page of the newest favorites, starting at the base presenter's current offset.
 */
public class MyNewestCollectionPresenterImpl extends BaseGetPageDataPresenter<NewestCommentBean, IGetPageDataMvpView<NewestCommentBean>> {
    @Override
    protected void requestData(final boolean isFirstTime, boolean isMore) {
        // Adding the request to the composite subscription ties it to the presenter's other
        // subscriptions, so they can be unsubscribed together.
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().getNewestFavorite(UserHelper.getAuthorization(), offset, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This action runs on the main thread because of the
                        // subscribeOn(mainThread) placed after it. The earlier subscribeOn(io)
                        // still decides where the network call runs.
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyNewestCommentRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // isFirstTime lets the view tell a failed first load apart from a
                            // failed later page.
                            getMvpView().onError(isFirstTime, e);
                        }
                    }

                    @Override
                    public void onNext(MyNewestCommentRes myNewestCommentRes) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // If the response has no data wrapper, onDataLoaded receives null
                            // rather than an empty list.
                            List<NewestCommentBean> data = null;
                            if (myNewestCommentRes.getData() != null) {
                                data = myNewestCommentRes.getData().getUserCollectItems();
                            }
                            onDataLoaded(data, isFirstTime);
                        }
                    }
                }));
    }
}
