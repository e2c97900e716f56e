/*
 * Loads one category's live sessions page by page on top of BaseGetPageDataPresenter, which
 * supplies the offset, page size and onDataLoaded used here. The request runs on an IO thread, and
 * the loading view is shown on the main thread when the subscription starts. Results and errors
 * reach the view only while the presenter is active.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LiveCommonCategoryFrgPresenterV2<V extends IGetPageDataMvpView<GoodsLiveDetailBean>>
        extends BaseGetPageDataPresenter<GoodsLiveDetailBean, V> implements
        IGetPageDataPresenter<V> {

    /** 二级分类的ID */
    private int categoryId;

    public LiveCommonCategoryFrgPresenterV2(int categoryId) {
        super();
        this.categoryId = categoryId;
    }

    @Override
    protected void requestData(final boolean isFirst, final boolean isRefresh) {
        // subscribeOn(io) chooses the thread for the request, and the later
        // subscribeOn(mainThread) moves only doOnSubscribe, so showLoadingView runs on the UI
        // thread.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getLive(ServiceFactory.getAccountService().getToken(),
                categoryId,
                offset,
                pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CategoryLiveListItemRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // isFirst is passed along with the error, so the view receives the
                            // same flag the request was made with.
                            getMvpView().onError(isFirst, e);
                        }
                    }

                    @Override
                    public void onNext(CategoryLiveListItemRes res) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // A missing data body is passed as a null list, leaving empty-page
                            // handling to onDataLoaded.
                            onDataLoaded(res.data != null
                                    ? res.data.list
                                    : null, isFirst);
                        }
                    }
                })
        );
    }
}
