/*
 * Loads the exam channel page for one category. loadData starts six requests together (category
 * banners, live list, list banners, course groups, the first goods page and wechat sale data) and
 * zips their results into one ExamChannelDataModel for showData. loadMore then fetches further
 * goods pages through loadGoodsPage and hands each to showMoreGoods. goodsList, offset and
 * pageSize are shared by both paths: goodsList collects every goods item received since the last
 * reset, and its size becomes the offset of the next page. loadData resets that state, so it must
 * run before loadMore for offsets to start from zero.
 */
package com.zaltenex.newclass.mall.examchannel.presenter;

import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.CourseGroup;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveListResult;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.velrono.data.server.response.CourseGroupRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.NewBannerListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelDataModel;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ExamChannelPresenter extends BaseMvpPresenter<ExamChannelContract.IExamChannelMvpView> implements ExamChannelContract.IExamChannelPresenter<ExamChannelContract.IExamChannelMvpView> {

    /**
     * Fixed page length. reset and loadMore copy it into pageSize, loadGoodsPage treats a page
     * shorter than it as the last one, and getPageCount divides by it.
     */
    public static final int PAGE_SIZE = 12;

    /**
     * Goods items received since the last reset, in arrival order. It is appended to only from
     * onNext handlers observed on the main thread, and its size sets the offset for loadMore.
     */
    protected List<GoodsGroupListBean> goodsList = new ArrayList<>();

    /**
     * Item offset and length for the next goods request. Both are read when the request observable
     * is built, so changing them afterwards does not affect a request already created.
     */
    protected int offset;
    protected int pageSize = PAGE_SIZE;

    // Bumped on every reset so pages requested before it are not appended after it.
    private int generation;

    @Override
    public void loadData(int mCategoryId, String appVersion) {
        // Resetting first makes the goods request below use offset 0 and pageSize 12. It also
        // makes any page still in flight from an earlier load see a stale generation.
        reset();
        // Captured once so the onNext below can compare it with the current generation after the
        // responses arrive.
        final int requestGeneration = generation;
        final IServerApi serverAPI = DataApiFactory.getInstance().getServerApi();

        // Every source here swaps an error for an empty result through onErrorResumeNext, so one
        // failing request leaves its part of the model unset instead of failing the whole zip.
        Observable<NewBannerRes> firstCategoryBannerCall = serverAPI.getCategoryBanners(mCategoryId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends NewBannerRes>>() {
                    @Override
                    public Observable<? extends NewBannerRes> call(Throwable throwable) {
                        YLog.error(this, "get goods banner error!", throwable);
                        return Observable.just(new NewBannerRes());
                    }
                });

        // 直播列表
        Observable<CategoryLiveListItemRes> liveListCall = DataApiFactory
                .getInstance()
                .getLiveInfoApi()
                .getCategoryLiveList(mCategoryId, 0, 6, ServiceFactory.getAccountService().getToken())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CategoryLiveListItemRes>>() {
                    @Override
                    public Observable<? extends CategoryLiveListItemRes> call(Throwable throwable) {
                        YLog.error(this, "get home live list error!", throwable);
                        return Observable.just(new CategoryLiveListItemRes());
                    }
                });

        // 列表banner
        Observable<NewBannerListRes> bannerListCall = DataApiFactory
                .getInstance()
                .getOtherjApi()
                .getMultipleAd(String.valueOf(mCategoryId), ServiceFactory.getAccountService().getToken(), 4, 0, 3)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends NewBannerListRes>>() {
                    @Override
                    public Observable<? extends NewBannerListRes> call(Throwable throwable) {
                        YLog.error(this, "get goods banner error!", throwable);
                        return Observable.just(new NewBannerListRes());
                    }
                });
        //按分类获取微信运营数据，未登录时不传token
        Observable<BindWechatSaleRes> wechatCall = DataApiFactory
                .getInstance()
                .getOtherjApi()
                .bindCourseAssist(TextUtils.isEmpty(ServiceFactory.getAccountService().getToken()) ? null : ServiceFactory.getAccountService().getToken(), mCategoryId, appVersion)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BindWechatSaleRes>>() {
                    @Override
                    public Observable<? extends BindWechatSaleRes> call(Throwable e) {
                        YLog.error(this, "get app home wechatsale error!", e);
                        // An empty BindWechatSaleRes keeps the zip going; the combiner copies its
                        // data only if getData() returns non-null.
                        return Observable.just(new BindWechatSaleRes());
                    }
                });

        // Course groups are processed before the zip. Each class item gets its second category
        // name from the category service, looked up by its getSecondCategory() value, and the
        // response's list is then emitted as is.
        Observable<List<CourseGroup>> courseGroupCall = serverAPI
                .getCourseGroups(mCategoryId, "pdycard", 10)
                .flatMap(new Func1<CourseGroupRes, Observable<List<CourseGroup>>>() {
                    @Override
                    public Observable<List<CourseGroup>> call(CourseGroupRes courseGroupRes) {
                        if (courseGroupRes != null) {
                            if (courseGroupRes.getData() != null && courseGroupRes.getData().size() > 0) {
                                for (CourseGroup data : courseGroupRes.getData()) {
                                    if (data.getClassInfo() != null && data.getClassInfo().size() > 0) {
                                        for (GoodsGroupListBean bean : data.getClassInfo()) {
                                            bean.setSecondCategoryName(ServiceFactory.getCategoryService().getCategoryName(bean.getSecondCategory()));
                                        }
                                    }
                                }
                            }
                            return Observable.just(courseGroupRes.getData());
                        }
                        // Observable.just(null) emits a null item rather than an error, so zip
                        // still proceeds and courseGroups stays null in the model.
                        return Observable.just(null);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<CourseGroup>>>() {
                    @Override
                    public Observable<? extends List<CourseGroup>> call(Throwable throwable) {
                        YLog.error(this, "获取精品课程失败!", throwable);
                        // An error yields an empty list instead, so the model then holds a
                        // non-null, empty courseGroups. Callers therefore see different values for
                        // a null response and a failed one.
                        return Observable.just(new ArrayList<CourseGroup>());
                    }
                });

        // The first goods page is built after reset, so it asks from offset 0 with pageSize 12;
        // its items seed goodsList in onNext.
        Observable<List<GoodsGroupListBean>> goodsGroupCall = serverAPI
                .getGoodsGroupList(ServiceFactory.getAccountService().getToken(), 0, mCategoryId, null, Integer.valueOf(1), offset, pageSize)
                .flatMap(new Func1<GoodsGroupRes, Observable<List<GoodsGroupListBean>>>() {
                    @Override
                    public Observable<List<GoodsGroupListBean>> call(GoodsGroupRes goodsGroupRes) {
                        if (goodsGroupRes != null) {
                            if (goodsGroupRes.data != null && goodsGroupRes.data.size() > 0) {
                                for (GoodsGroupListBean goodsGroup : goodsGroupRes.data) {
                                    goodsGroup.setSecondCategoryName(ServiceFactory.getCategoryService().getCategoryName(goodsGroup.getSecondCategory()));
                                }
                                List<GoodsGroupListBean> tmpList = new ArrayList<>();
                                tmpList.addAll(goodsGroupRes.data);
                            }

                            // data is emitted even when null or empty, so the combiner may receive
                            // an empty list on success as well as on error.
                            return Observable.just(goodsGroupRes.data);
                        }
                        return Observable.just(null);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<GoodsGroupListBean>>>() {
                    @Override
                    public Observable<? extends List<GoodsGroupListBean>> call(Throwable throwable) {
                        YLog.error(this, "获取更多好课失败!", throwable);
                        return Observable.just(new ArrayList<GoodsGroupListBean>());
                    }
                });

        // zip waits for exactly one item from each of the six sources before calling the combiner.
        // Because every source recovers from its own errors, the combiner still runs when some
        // requests fail.
        Subscription subscription = Observable
                .zip(firstCategoryBannerCall, liveListCall, bannerListCall, courseGroupCall, goodsGroupCall, wechatCall,
                        (NewBannerRes newBannerRes, CategoryLiveListItemRes categoryLiveListItemRes, NewBannerListRes bannerListRes
                                , List<CourseGroup> courseGroups, List<GoodsGroupListBean> goodsGroups, BindWechatSaleRes indexWechatRes) -> {
                            // Builds a fresh model per load. Each field is copied only when its
                            // response and the payload inside it are non-null, so any field may be
                            // null when showData receives the model.
                            ExamChannelDataModel dataModel = new ExamChannelDataModel();

                            if (newBannerRes != null) {
                                dataModel.banners = newBannerRes.data;
                            }

                            if (categoryLiveListItemRes != null) {
                                GoodsLiveListResult liveList = categoryLiveListItemRes.data;
                                if (liveList != null) {
                                    dataModel.liveDetails = liveList.list;
                                }
                            }
                            if (bannerListRes != null) {
                                dataModel.studyBanners = bannerListRes.getData();
                            }

                            if (courseGroups != null) {
                                dataModel.courseGroups = courseGroups;
                            }

                            if (goodsGroups != null) {
                                dataModel.goodsGroups = goodsGroups;
                            }

                            if (indexWechatRes != null) {
                                BindWechatSaleRes.BindWechatSaleBean data = indexWechatRes.getData();
                                if (data != null) {
                                    dataModel.wechatSale = data;
                                }
                            }

                            return dataModel;
                        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // In RxJava 1 the subscribeOn nearest the source decides where the
                        // requests run, here the io scheduler. The later subscribeOn(mainThread)
                        // makes this action, and so showLoading, run on the main thread.
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamChannelDataModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With every source recovering on its own, this catches failures elsewhere
                        // in the chain; the loading state is hidden before the error is reported.
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(ExamChannelDataModel dataModel) {
                        // The first page is added to goodsList only when no reset has happened
                        // since this load began, so an older load's items are not appended after a
                        // newer load's reset. The view is still handed the model either way.
                        if (dataModel != null && dataModel.goodsGroups != null && requestGeneration == generation) {
                            goodsList.addAll(dataModel.goodsGroups);
                        }
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();

                            if (dataModel != null) {
                                getMvpView().showData(dataModel);
                            } else {
                                getMvpView().showEmpty();
                            }
                        }
                    }
                });

        // Kept in the composite subscription with every other request this presenter starts, so
        // all of them can be unsubscribed together.
        getCompositeSubscription().add(subscription);
    }

    /**
     * Starts a new generation and empties the paging state. A response from a request started
     * before this call then fails its generation check and is not appended. loadData calls it
     * first, and it is public, so callers may clear the list without reloading.
     */
    public void reset() {
        generation++;
        offset = 0;
        goodsList.clear();
        pageSize = PAGE_SIZE;
    }

    @Override
    public void loadMore(int mCategoryId) {
        // The next page starts right after the items already held: with 24 items held, the request
        // is built with offset 24 and pageSize 12.
        offset = goodsList.size();
        pageSize = PAGE_SIZE;
        goodsList.size();
        loadGoodsPage(mCategoryId);
    }

    /**
     * Full pages held plus one, by integer division: 0 or 11 items give 1, 12 items give 2, 25
     * items give 3.
     */
    public int getPageCount() {
        return goodsList.size() / PAGE_SIZE + 1;
    }

    /**
     * Requests one goods page using the offset and pageSize already set, so loadMore sets them
     * before calling. Unlike the goods request in loadData, it has no error fallback, so a failed
     * request goes to the view's onError.
     */
    private void loadGoodsPage(int mCategoryId) {
        // Captured so that a page requested before a later reset can be recognised and dropped in
        // onNext.
        final int requestGeneration = generation;
        IServerApi serverAPI = DataApiFactory.getInstance().getServerApi();
        Subscription subscription = serverAPI.getGoodsGroupList(ServiceFactory.getAccountService().getToken(), 0, mCategoryId, null, Integer.valueOf(1), offset, pageSize)
                .flatMap(new Func1<GoodsGroupRes, Observable<List<GoodsGroupListBean>>>() {
                    @Override
                    public Observable<List<GoodsGroupListBean>> call(GoodsGroupRes goodsGroupRes) {
                        if (goodsGroupRes != null) {
                            if (goodsGroupRes.data != null && goodsGroupRes.data.size() > 0) {
                                for (GoodsGroupListBean goodsGroup : goodsGroupRes.data) {
                                    // Same second category name lookup as in loadData; it runs on
                                    // the io thread before observeOn hands the items to the main
                                    // thread.
                                    goodsGroup.setSecondCategoryName(ServiceFactory.getCategoryService().getCategoryName(goodsGroup.getSecondCategory()));
                                }
                                List<GoodsGroupListBean> tmpList = new ArrayList<>();
                                tmpList.addAll(goodsGroupRes.data);
                            }

                            return Observable.just(goodsGroupRes.data);
                        }
                        return Observable.just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GoodsGroupListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onError(e);
                        }
                    }

                    @Override public void onNext(List<GoodsGroupListBean> list) {
                        // A page from before a reset is dropped entirely: it is neither appended
                        // nor shown.
                        if (requestGeneration != generation) {
                            return;
                        }
                        if (list != null && list.size() > 0) {
                            // Appending before notifying the view means goodsList.size(), and so
                            // the next loadMore offset, already counts these items.
                            goodsList.addAll(list);
                            if (getMvpView() != null) {
                                getMvpView().showMoreGoods(list);
                                // A short page is taken as the last. A page of 7 items is shown
                                // and then onNoMoreData is sent, while a page of 12 leaves paging
                                // open, so a final page of exactly 12 is only detected when the
                                // next request comes back empty.
                                if (list.size() < PAGE_SIZE) {
                                    getMvpView().onNoMoreData();
                                }
                            }
                        } else {
                            if (getMvpView() != null) {
                                // An empty page after any items are held is the end of the
                                // list; with none held it means the category has no goods at all.
                                if (!goodsList.isEmpty()) {
                                    getMvpView().onNoMoreData();
                                } else {
                                    getMvpView().onNoData();
                                }
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

}
