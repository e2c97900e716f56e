/*
 * Pages through the live sessions of one category and keeps the paging position in fields between
 * calls. requestLiveList fetches the page at the current offset and either replaces or extends the
 * view's list. loadNextPage advances the offset before requesting, and reset rewinds to the first
 * page. Requests run on an IO thread, results are handled on the main thread, and each
 * subscription is added to the view's CompositeSubscription.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.liveinfo.ILiveInfoApi;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveListResult;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 二级类型页presenter，请求直播列表，需要传入二级类型ID
 */

public class LiveCommonCategoryFrgPresenter implements ILiveCommonCategoryFrgPresenter {

    private ILiveCommonCategoryFrgView view;
    /**
     * pageOffset is the item offset sent with the next request; pageNumber counts the pages
     * already requested, starting at 1 for the first page.
     */
    private int pageOffset = 0;
    private int pageNumber = 1;
    private int pageSize = 12;

    public LiveCommonCategoryFrgPresenter(ILiveCommonCategoryFrgView view) {
        this.view = view;
    }

    @Override
    public void reset() {
        pageNumber = 1;
        pageOffset = 0;
    }

    @Override
    public void requestLiveList(final boolean showLoading, final boolean isFirst, int categoryId) {
        ILiveInfoApi liveInfoApi = DataApiFactory.getInstance().getLiveInfoApi();
        view.getCompositeSubscription().add(liveInfoApi.getCategoryLiveList(categoryId,
                pageOffset,
                pageSize,
                ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (showLoading) {
                            view.showLoading();
                        }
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
                        YLog.error(this, e);
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.onLoadFailed(isFirst);
                    }

                    @Override
                    public void onNext(CategoryLiveListItemRes res) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        if (res.isSuccessful()) {
                            if (isFirst) {
                                GoodsLiveListResult data = res.data;
                                if (data != null) {
                                    List<GoodsLiveDetailBean> list = data.list;
                                    // A missing or empty first page reaches onNoData instead of
                                    // showing an empty list.
                                    if (list != null && list.size() > 0) {
                                        view.showLiveList(res.data.list);
                                        // 请求到数据的条目数小于每页条目数,说明无更多
                                        if (res.data.list.size() < pageSize) {
                                            view.setHasMore(false);
                                        }
                                        return;
                                    }
                                }
                                view.onNoData();
                            }else {
                                view.appendLiveList(res.data.list);
                                // 请求到数据的条目数小于每页条目数,说明无更多
                                if (res.data == null || res.data.list.size() < pageSize) {
                                    view.setHasMore(false);
                                }
                            }
                        }else {
                            view.onLoadFailed(isFirst);
                        }
                    }
                })
        );
    }

    @Override
    public void loadNextPage(int categoryId) {
        // The offset is computed from the count before it is incremented: after reset, the first
        // call gives offset 1 × 12 = 12 and pageNumber 2, and the next gives offset 24 and
        // pageNumber 3.
        pageOffset = pageNumber * pageSize;
        pageNumber++;
        requestLiveList(false, false, categoryId);
    }
}
