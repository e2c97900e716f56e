/*
 * Loads a list page by page through an Rx request the subclass builds and reports each page to the
 * attached view. fetchPage and reload set offset and limit. requestPage subscribes to
 * createObservable with results on the main thread. The subscriber reads the list from the
 * response's data field by reflection before calling onDataLoaded. loadedCount, kept by
 * onDataLoaded, is where the next page starts.
 */
package com.lorlanex.android.platform.mvp;

import android.util.Log;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;

import java.lang.reflect.Field;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 可加载数据的presenter抽象
 * 参考：{@link BaseGetPageDataPresenter}
 * 特点：
 * 1、统一offset和limit
 * 2、注意，RETURN_RES必须包含<List<T> data>，否则无法解析
 * 3、确定List中的数据为<T>
 *  @对照 IGetPageDataPresenter
 */
public abstract class BaseLoadMorePresenter<V extends IGetPageDataMvpView<T>, RETURN_RES extends BaseRes, T>
        extends BaseMvpPresenter<V> {

    public static final int DEFAULT_PAGE_SIZE = 15; // 默认分页大小


    //----数据列表访问控制-----//
    protected int offset = 0;
    protected int limit = DEFAULT_PAGE_SIZE;
    //-------------------------//
    protected int loadedCount; // 已加载的数据条数

    /**
     * Starts at 0, so the effective page size is 15 until a value above 5 is set.
     */
    private int pageSize; // 不大于5时使用默认分页大小




    public void fetchPage(boolean isReload) {
        // The next page starts after the items already counted; with 30 loaded and size 15 it asks
        // for offset 30, limit 15. It counts as a first load when nothing has been loaded yet.
        offset = loadedCount;
        limit = getEffectivePageSize();
        requestPage(isReload || offset == 0, false, offset, limit);
    }

    /**
     * 从初始页面拉起数据
     */
    public void reload(boolean isReload) {
        limit = getEffectivePageSize();
        // The count is zeroed before the request so the reloaded page is counted from scratch; the
        // true restart flag makes the result show as refresh data.
        offset = loadedCount = 0;
        requestPage(isReload, true, 0, limit);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    /* ============================================
     * private methods
     * ============================================ */
    private int getEffectivePageSize() {
        // For example, 5 gives 15 and 20 gives 20.
        return pageSize > 5 ? pageSize :
                DEFAULT_PAGE_SIZE;
    }

    protected void requestPage(boolean isFirstTime, boolean isRestart, int offset, int limit) {
        if (getCompositeSubscription() != null) {
            // The first subscribeOn puts createObservable's work on an I/O thread; the later
            // main-thread subscribeOn makes the loading hook run on the main thread.
            getCompositeSubscription().add(createObservable(isRestart, offset, limit)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (isActive()) {
                                getMvpView().showLoadingView();
                            }
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createSubscriber(isRestart, limit)));
        } else {
            // Without a subscription container nothing is requested and only this line is logged.
            Log.e("TAG", "BaseLoadMorePresenter getData please set onRefreshViewEvent first");
        }

    }

    public abstract Observable<RETURN_RES> createObservable(final boolean isMore, final int offset, final int limit);

    public Subscriber createSubscriber(final boolean isRestart, final int limit) {
        return new Subscriber<RETURN_RES>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (getMvpView() != null) {
                        getMvpView().hideLoadingView();
                        getMvpView().onError(isRestart, e);
                    }
                }

                @Override
                public void onNext(RETURN_RES res) {
                    if (getMvpView() != null) {
                        getMvpView().hideLoadingView();
                        if (res.isSuccessful()) {
                            List<T> data = null;
                            Class resClz = res.getClass();
                            try {
                                // The list is read by reflection from a field named data declared
                                // on the concrete response class; if it is missing or unreadable,
                                // data stays null and is reported as an empty page.
                                Field htmlUrl = resClz.getDeclaredField("data");
                                htmlUrl.setAccessible(true);
                                data = (List<T>) htmlUrl.get(res);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            onDataLoaded(data, isRestart);
                        } else {
                            // A response that is not successful becomes an error carrying its
                            // status code and message.
                            getMvpView().onError(isRestart, new HqException(res.getStatusCode(), res.getMessage()));
                        }
                    }
                }
            };
    }

    /**
     * override this method if necessary
     */
    public void onDataLoaded(List<T> newItems, boolean isFirstTime) {
        if (isActive()) {
            if (newItems != null && newItems.size() > 0) {
                loadedCount += newItems.size();
                if (isFirstTime) {
                    // A page shorter than the effective size marks the end; with size 15, a page
                    // of 9 items passes true.
                    getMvpView().showRefreshData(newItems, newItems.size() < getEffectivePageSize());
                } else {
                    getMvpView().showMoreData(newItems, newItems.size() < getEffectivePageSize());
                }
            } else {
                if (getMvpView() != null) {
                    //如果已经加载了数据，并且加载后的data为空，提示已经全部加载完毕，没有更多数据
                    if (loadedCount > 0) {
                        getMvpView().onNoMoreData();
                    } else {
                        getMvpView().onNoData();
                    }
                }
            }
        }
    }
}
