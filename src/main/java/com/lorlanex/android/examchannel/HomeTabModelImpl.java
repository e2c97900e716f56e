/*
 * Assembles the home tab content for one category and keeps a disk cache of it. loadHomeCourse
 * zips eight sources, each turned failure-tolerant by substituting an empty response or null, and
 * hands their items to buildHomeCourse. buildHomeCourse turns every usable response into a keyed
 * section and, for network data, fills a cache bean alongside. That bean is written as JSON under
 * a per-category key, and unless a refresh is asked for, the stored copy is replayed first through
 * the same builder. Goods group responses get their second category names from the category
 * service before use.
 */
package com.lorlanex.android.examchannel;

import android.util.Log;

import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.response.WechatSaleEntranceRes;
import com.google.gson.Gson;
import com.lorlanex.android.examchannel.model.ChannelIconModel;
import com.lorlanex.android.examchannel.model.GiftModel;
import com.lorlanex.android.examchannel.model.GiftModelManager;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.exception.ErrorReport;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func8;

public class HomeTabModelImpl implements IHomeTabModel {

    private static final String logTag = "HomeTabModelImpl";

    private final IServerApi serverApi;
    /**
     * Holds one serialized HomeCourseCacheBean per category under "key_home_course_" + categoryId,
     * so category 12 uses "key_home_course_12".
     */
    private final SimpleDiskLruCache diskCache;
    private final IOtherjApi otherjApi;

    public HomeTabModelImpl(IServerApi serverApi, SimpleDiskLruCache diskCache, IOtherjApi otherjApi) {
        this.serverApi = serverApi;
        this.diskCache = diskCache;
        this.otherjApi = otherjApi;
    }

    @Override
    public Observable<HomeCourseBean> loadHomeCourse(String token, int categoryId, boolean isRefresh, int appKey, String source) {

        // Each source below ends in onErrorResumeNext, which reports and logs the failure and
        // emits one freshly constructed response instead. One failing source therefore cannot keep
        // zip from building a bean. buildHomeCourse keeps such a substitute only if it passes the
        // same success and non-empty checks as a real response.
        Observable<NewBannerRes> bannerObservable = serverApi.getNewBannersByType("7", 1, categoryId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends NewBannerRes>>() {
                    @Override
                    public Observable<? extends NewBannerRes> call(Throwable throwable) {
                        ErrorReport.report(new Exception("get banner error", throwable));
                        YLog.error(this, "get banner error!", throwable);
                        return Observable.just(new NewBannerRes());
                    }
                });

        // Feeds the icon section, which needs at least one non-empty category list or icon list.
        Observable<CategoryAndIconListRes> categoryAndIconListObservable = otherjApi.getAppIconList(categoryId, null, 1)
                .onErrorResumeNext(new Func1<Throwable, Observable<CategoryAndIconListRes>>() {
                    @Override
                    public Observable<CategoryAndIconListRes> call(Throwable throwable) {
                        YLog.error(this, "get app category error!", throwable);
                        ErrorReport.report(new Exception("get app category error!", throwable));
                        return Observable.just(new CategoryAndIconListRes());
                    }
                });

        // Already failure-tolerant: it yields null instead of an error, and a null leaves out the
        // wechat sale section.
        Observable<ISaleBean> wechatSaleBeanObservable = loadWechatSaleEntrance(categoryId, appKey, source);

        // Same fallback pattern; these ads feed the activity section, where only ads with
        // adBannerType 1 turn into sections.
        Observable<HomeAdRes> homeAdObservable = serverApi.getHomeAds(2, 1, 0, 0, 0, 4, categoryId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeAdRes>>() {
                    @Override
                    public Observable<? extends HomeAdRes> call(Throwable throwable) {
                        ErrorReport.report(new Exception("get home ad error!", throwable));
                        YLog.error(this, "get home ad error!", throwable);
                        return Observable.just(new HomeAdRes());
                    }
                });
        // Uses the caller's token, as the goods requests below do; the wechat sale request reads
        // its token from the account service instead.
        Observable<HomeLiveListRes> homeLiveObservable = serverApi.getHomeLives(token, categoryId, 0, 6)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeLiveListRes>>() {
                    @Override
                    public Observable<? extends HomeLiveListRes> call(Throwable throwable) {
                        ErrorReport.report(new Exception("get home live list error!", throwable));
                        YLog.error(this, "get home live list error!", throwable);
                        return Observable.just(new HomeLiveListRes());
                    }
                });
        // The name fill-in runs before onErrorResumeNext. An exception from the category lookup is
        // therefore also turned into the empty fallback, and the section is dropped rather than
        // failing the whole load.
        Observable<GoodsGroupRes> intentionGoodsObservable = otherjApi.getExperienceGoodsGroupList(token, categoryId, 0, 3)
                .map(res -> {
                    // fill in the second category names
                    if (res.isSuccessful()) {
                        List<GoodsGroupListBean> data = res.data;
                        if (data != null) {
                            for (GoodsGroupListBean bean : data) {
                                bean.setSecondCategoryName(ServiceFactory.getCategoryService().getCategoryName(bean.getSecondCategory()));
                            }
                        }
                    }
                    return res;
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupRes>>() {
                    @Override
                    public Observable<? extends GoodsGroupRes> call(Throwable throwable) {
                        ErrorReport.report(new Exception("get intention goods error!", throwable));
                        YLog.error(this, "get intention goods error!", throwable);
                        return Observable.just(new GoodsGroupRes());
                    }
                });
        // This result becomes hotGroup1, added as the section with key 7.
        Observable<GoodsGroupRes> hotGoods1Observable = otherjApi.getRecommendListBySecondCategory(token, categoryId, 2)
                .map(res -> {
                    if (res.isSuccessful()) {
                        List<GoodsGroupListBean> data = res.data;
                        if (data != null) {
                            for (GoodsGroupListBean bean : data) {
                                bean.setSecondCategoryName(ServiceFactory.getCategoryService().getCategoryName(bean.getSecondCategory()));
                            }
                        }
                    }
                    return res;
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupRes>>() {
                    @Override
                    public Observable<? extends GoodsGroupRes> call(Throwable throwable) {
                        ErrorReport.report(new Exception("get home hot goods error!", throwable));
                        YLog.error(this, "get home hot goods error!", throwable);
                        return Observable.just(new GoodsGroupRes());
                    }
                });
        // This result becomes hotGroup2, which yields the sections keyed 9 and 10.
        Observable<GoodsGroupRes> hotGoods2Observable = otherjApi.getRecommendListBySecondCategory(token, categoryId, 3)
                .map(res -> {
                    if (res.isSuccessful()) {
                        List<GoodsGroupListBean> data = res.data;
                        if (data != null) {
                            for (GoodsGroupListBean bean : data) {
                                bean.setSecondCategoryName(ServiceFactory.getCategoryService().getCategoryName(bean.getSecondCategory()));
                            }
                        }
                    }
                    return res;
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupRes>>() {
                    @Override
                    public Observable<? extends GoodsGroupRes> call(Throwable throwable) {
                        ErrorReport.report(new Exception("get home hot goods error!", throwable));
                        YLog.error(this, "get home hot goods error!", throwable);
                        return Observable.just(new GoodsGroupRes());
                    }
                });


        // Created lazily, so the disk is read only when concat subscribes. With no entry for this
        // category it completes without emitting, and the network result stands alone.
        Observable<HomeCourseBean> cacheObservable = Observable.create(new Observable.OnSubscribe<HomeCourseBean>() {
            @Override
            public void call(Subscriber<? super HomeCourseBean> subscriber) {
                try {
                    if (diskCache.containsKey("key_home_course_" + categoryId)) {
                        Gson gson = new Gson();
                        // Reads back the JSON that serializeCache wrote in the network branch.
                        HomeCourseCacheBean cacheBean = gson.fromJson(diskCache.getString("key_home_course_" + categoryId), HomeCourseCacheBean.class);
                        HomeCourseBean homeCourseBean;
                        if (cacheBean != null) {
                            Log.d(logTag, "load: from cache");
                            // Rebuilt with no gift and isCache false, so a cached bean never has a
                            // coupon section. No new cache bean is created, and nothing from this
                            // path is written back to disk.
                            homeCourseBean = buildHomeCourse(cacheBean.getBanner(),
                                    cacheBean.getCategoryAndIconList(),
                                    cacheBean.getWechatSaleBean(),
                                    cacheBean.getHomeAd(),
                                    cacheBean.getHomeLiveList(),
                                    cacheBean.getFirstGoodsGroup(),
                                    cacheBean.getSecondGoodsGroup(),
                                    cacheBean.getThirdGoodsGroup(),
                                    null, false);
                            homeCourseBean.setCached(true);
                        } else {
                            // An entry that parses to null still yields one bean, empty but
                            // flagged as cached, so the concat below is not empty on its account.
                            homeCourseBean = new HomeCourseBean();
                            homeCourseBean.setCached(true);
                        }
                        subscriber.onNext(homeCourseBean);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<HomeCourseBean>>() {
            @Override
            public Observable<HomeCourseBean> call(Throwable throwable) {
                ErrorReport.report(new Exception("get mode from cache error!", throwable));
                YLog.error(this, "get mode from cache error!", throwable);
                // Returning empty rather than an error lets concat go on to the network branch
                // when the stored entry cannot be read or parsed.
                return Observable.empty();
            }
        });

        // zip waits until every source has produced an item and combines them positionally, in the
        // order of the Func8 parameters. The gift model is read from GiftModelManager at that
        // moment, not when loadHomeCourse is called.
        Observable<HomeCourseBean> networkObservable = Observable.zip(bannerObservable, categoryAndIconListObservable, wechatSaleBeanObservable, homeAdObservable, homeLiveObservable,
                intentionGoodsObservable, hotGoods1Observable, hotGoods2Observable,
                new Func8<NewBannerRes, CategoryAndIconListRes, ISaleBean, HomeAdRes, HomeLiveListRes, GoodsGroupRes, GoodsGroupRes, GoodsGroupRes, HomeCourseBean>() {
                    @Override
                    public HomeCourseBean call(NewBannerRes bannerRes, CategoryAndIconListRes categoryAndIconListRes, ISaleBean wechatSaleBean, HomeAdRes homeAdRes, HomeLiveListRes homeLiveListRes,
                                               GoodsGroupRes intentGoodsList, GoodsGroupRes group1, GoodsGroupRes group2) {
                        // isCache true makes buildHomeCourse fill a cache bean alongside the
                        // sections.
                        return buildHomeCourse(bannerRes, categoryAndIconListRes, wechatSaleBean, homeAdRes, homeLiveListRes, intentGoodsList, group1, group2, GiftModelManager.getInstance().getGift(), true);
                    }
                })
                .doOnNext(new Action1<HomeCourseBean>() {
                    @Override
                    public void call(HomeCourseBean homeCourse) {
                        Log.d(logTag, "load: save cache");
                        // The disk write is skipped when hasContent() reports false, which leaves
                        // any earlier entry under this key in place.
                        if (homeCourse.getCacheBean().hasContent()) {
                            // 保存缓存数据
                            diskCache.put("key_home_course_" + categoryId, serializeCache(homeCourse.getCacheBean()));
                        }
                        // Cleared after the write so the bean delivered downstream no longer
                        // carries its cache copy.
                        homeCourse.setCacheBean(null);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeCourseBean>>() {
                    @Override
                    public Observable<? extends HomeCourseBean> call(Throwable throwable) {
                        // A failure while building or saving ends the stream without an error.
                        // Under a refresh the caller can then see completion with no bean at all.
                        return Observable.empty();
                    }
                });

        // 根据参数选择是只从网络加载，或者与缓存相结合
        return !isRefresh ?
                Observable.concat(cacheObservable, networkObservable).switchIfEmpty(Observable.create(new Observable.OnSubscribe<HomeCourseBean>() {
                    // Reached only when both the cache and the network completed without an item,
                    // so the caller gets an error instead of a silent completion. concat
                    // subscribes to the network only after the cache stream completes, so a cached
                    // bean, when there is one, comes before the fresh one.
                    @Override
                    public void call(Subscriber<? super HomeCourseBean> subscriber) {
                        subscriber.onError(new NoSuchElementException());
                    }
                }))
                : networkObservable;
    }

    public IOtherjApi getOtherjApi() {
        return otherjApi;
    }

    public IServerApi getServerApi() {
        return serverApi;
    }

    public SimpleDiskLruCache getDiskCache() {
        return diskCache;
    }

    /**
     * Plain Gson with default settings, matching the new Gson() used when the entry is read back.
     */
    private String serializeCache(HomeCourseCacheBean cacheBean) {
        Gson gson = new Gson();
        return gson.toJson(cacheBean);
    }

    /**
     * Turns each response that is non-null, successful and non-empty into a Pair of section key
     * and list. Sections are added in this order: banner 1, activities 2, icons 3, lives 4, wechat
     * sale 5, hotGroup1 7, coupons 8, intentGoodsList 6, then 9 and 10. With isCache true it also
     * records the banner, home ad, icon and three goods responses in a new cache bean; lives,
     * wechat sale and gift are not recorded.
     */
    @NotNull
    private HomeCourseBean buildHomeCourse(NewBannerRes bannerRes,
                                           CategoryAndIconListRes categoryAndIconListRes,
                                           ISaleBean wechatSaleBean,
                                           HomeAdRes homeAdRes,
                                           HomeLiveListRes homeLiveListRes,
                                           GoodsGroupRes intentGoodsList,
                                           GoodsGroupRes hotGroup1,
                                           GoodsGroupRes hotGroup2,
                                           GiftModel giftModel,
                                           boolean isCache) {
        HomeCourseBean homeCourse = new HomeCourseBean();

        if (isCache) {
            // Created only for isCache, so getCacheBean() is null otherwise; that is why every
            // cache setter below is guarded by isCache.
            homeCourse.setCacheBean(new HomeCourseCacheBean());
        }

        // banner section
        if (bannerRes != null && bannerRes.isSuccessful() && bannerRes.data != null && bannerRes.data.size() > 0) {
            if (isCache) {
                // The cache gets its own list, copied before the padding below, so the stored
                // banners are the server's list and not the padded one.
                NewBannerRes cloneBannerRes = new NewBannerRes();
                cloneBannerRes.mStatus = bannerRes.mStatus;
                List<NewBanner> data = new ArrayList<>(bannerRes.data.size());
                data.addAll(bannerRes.data);

                cloneBannerRes.data = data;
                homeCourse.getCacheBean().setBanner(cloneBannerRes);
            }

            // replicate the first and last banner at both ends
            List<List<NewBanner>> banners = new ArrayList<>(1);
            int size = bannerRes.data.size();
            // The padding changes bannerRes.data in place: [A, B, C] becomes [C, A, B, C, A],
            // while a single banner stays [A].
            if (size > 1) {
                NewBanner firstBanner = bannerRes.data.get(0);
                NewBanner endBanner = bannerRes.data.get(size - 1);
                bannerRes.data.add(firstBanner);
                bannerRes.data.add(0, endBanner);
            }
            banners.add(bannerRes.data);
            homeCourse.addSection(new Pair(1, banners));

        }

        // activity section
        if (homeAdRes != null && homeAdRes.isSuccessful() && homeAdRes.data != null && homeAdRes.data.size() > 0) {
            List<NewBanner> bannerList = homeAdRes.data;
            //单独取出type = 1
            for (NewBanner bannerBean : bannerList) {
                // Every matching ad becomes its own section with key 2, so two ads of type 1 give
                // two sections, and other types add nothing.
                if (bannerBean.adBannerType == 1) {
                    List<NewBanner> activities = new ArrayList<>(1);
                    activities.add(bannerBean);
                    homeCourse.addSection(new Pair(2, activities));
                }
            }

            // The whole ad response is cached even when no ad has type 1; a rebuild from it then
            // also adds no activity section.
            if (isCache) {
                homeCourse.getCacheBean().setHomeAd(homeAdRes);
            }
        }

        // icon section
        if (categoryAndIconListRes != null && categoryAndIconListRes.isSuccessful() && categoryAndIconListRes.getData() != null
                && ((categoryAndIconListRes.getData().getIconList() != null && categoryAndIconListRes.getData().getIconList().size() > 0)
                || (categoryAndIconListRes.getData().getCateList() != null && categoryAndIconListRes.getData().getCateList().size() > 0))
                ) {
            //处理返回的结果
            List<ChannelIconModel> iconsBeans = new ArrayList<>();
            // Category entries come first and icon entries after, told apart by the leading 1 or 2
            // given to ChannelIconModel. Two categories and three icons give one list of five in
            // that order.
            List<CategoryAndIconListRes.DataBean.CateListBean> cateList = categoryAndIconListRes.getData().getCateList();
            if (cateList != null && cateList.size() > 0) {
                for (CategoryAndIconListRes.DataBean.CateListBean cateListBean : cateList) {
                    // getIsAll() == 1 becomes the boolean flag; any other value gives false.
                    ChannelIconModel channelIcon = new ChannelIconModel(1, cateListBean.getSecondCategory(),
                            cateListBean.getIsAll() == 1, cateListBean.getTitle(), cateListBean.getBigImage(), cateListBean.getTag());
                    iconsBeans.add(channelIcon);
                }
            }

            List<CategoryAndIconListRes.DataBean.IconListBean> iconList = categoryAndIconListRes.getData().getIconList();
            if (iconList != null && iconList.size() > 0) {
                for (CategoryAndIconListRes.DataBean.IconListBean iconListBean : iconList) {
                    ChannelIconModel channelIcon = new ChannelIconModel(2, iconListBean.getUrl(),
                            iconListBean.getTitle(), iconListBean.getPic(), iconListBean.getTag());
                    iconsBeans.add(channelIcon);
                }
            }
            List<List<ChannelIconModel>> icons = new ArrayList<>(1);
            icons.add(iconsBeans);
            homeCourse.addSection(new Pair(3, icons));

            if (isCache) {
                homeCourse.getCacheBean().setCategoryAndIconList(categoryAndIconListRes);
            }
        }

        // live section
        boolean isLiveEmpty = true;
        // Unlike the banners and goods, the live list is not recorded in the cache bean here.
        if (homeLiveListRes != null && homeLiveListRes.isSuccessful()
                && homeLiveListRes.data != null && homeLiveListRes.data.size() > 0) {
            isLiveEmpty = false;
        }

        if (!isLiveEmpty) {
            List<List<GoodsLiveDetailBean>> lives = new ArrayList<>(1);
            lives.add(homeLiveListRes.data);
            homeCourse.addSection(new Pair(4, lives));
        }

        // wechat sale section
        if (wechatSaleBean != null) {
            List<ISaleBean> wechatSaleBeans = new ArrayList<>();
            wechatSaleBeans.add(wechatSaleBean);
            homeCourse.addSection(new Pair(5, wechatSaleBeans));
        }

        // second section
        if (hotGroup1 != null && hotGroup1.isSuccessful() && hotGroup1.data != null && hotGroup1.data.size() > 0) {
            // The goods list itself is the section payload, not wrapped in an outer list as the
            // banner, icon and live sections are.
            homeCourse.addSection(new Pair(7, hotGroup1.data));
            if (isCache) {
                homeCourse.getCacheBean().setSecondGoodsGroup(hotGroup1);
            }
        }

        // coupon section
        boolean isCouponEmpty = true;
        // Needs at least two coupons. A single coupon, a null list or a null gift, as in every
        // rebuild from cache, gives no coupon section.
        if (giftModel != null && giftModel.getCoupons() != null && giftModel.getCoupons().size() >= 2) {
            isCouponEmpty = false;
        }

        if (isCouponEmpty) {
        } else {
            List<GiftModel> giftModels = new ArrayList<>();
            giftModels.add(giftModel);
            homeCourse.addSection(new Pair(8, giftModels));
        }

        // first section
        if (intentGoodsList != null && intentGoodsList.isSuccessful() && intentGoodsList.data != null && intentGoodsList.data.size() > 0) {
            // Added after the coupon section even though its key 6 is lower, so the order of
            // sections does not follow their keys.
            homeCourse.addSection(new Pair(6, intentGoodsList.data));

            if (isCache) {
                homeCourse.getCacheBean().setFirstGoodsGroup(intentGoodsList);
            }
        }

        if (hotGroup2 != null && hotGroup2.isSuccessful() && hotGroup2.data != null && hotGroup2.data.size() > 0) {
            // A one-element marker list under key 9 comes before the hotGroup2 goods under key 10,
            // so this response adds two sections or none.
            List<Integer> coursesTitle = new ArrayList<>();
            coursesTitle.add(1);
            homeCourse.addSection(new Pair(9, coursesTitle));
            homeCourse.addSection(new Pair(10, hotGroup2.data));

            if (isCache) {
                homeCourse.getCacheBean().setThirdGoodsGroup(hotGroup2);
            }
        }

        return homeCourse;
    }

    @Override
    public Observable<GoodsGroupRes> fetchGoodsGroups(int type, int pageIndex, int pageSize) {
        // Fills the second category names as the home goods requests do, but without an error
        // fallback, so failures reach the subscriber.
        return serverApi.getGoodsGroupByKey(type, pageIndex, pageSize, "terminal_app_android")
                .map(res -> {
                    if (res.isSuccessful()) {
                        List<GoodsGroupListBean> data = res.data;
                        if (data != null) {
                            for (GoodsGroupListBean bean : data) {
                                bean.setSecondCategoryName(ServiceFactory.getCategoryService().getCategoryName(bean.getSecondCategory()));
                            }
                        }
                    }
                    return res;
                });
    }

    @Override
    public Observable<ActivityRes> fetchActivities() {
        // Passed through unchanged, with no mapping or error handling.
        return serverApi.getActivity();
    }

    @Override
    @WorkerThread
    public Observable<HomeCourseBean> fetchHomeCourse(String token, int categoryId, int appKey, String source) {
        // Always a refresh: only the network branch runs, no cached bean is emitted first, and a
        // failure ends as a completion with no bean.
        return loadHomeCourse(token, categoryId, true, appKey, source);
    }

    @Override
    public void updateLiveSubscribeState(long id, int state) {
    }

    @NotNull
    protected Observable<ISaleBean> loadWechatSaleEntrance(int categoryId, int appKey, String source) {
        // Without a client the result is a single null. That still gives zip its item and simply
        // leaves out the wechat sale section.
        if (otherjApi == null) {
            return Observable.just(null);
        }
        return Observable.create(new Observable.OnSubscribe<ISaleBean>() {
            @Override
            public void call(Subscriber<? super ISaleBean> subscriber) {
                // Reads the current account token rather than taking it from loadHomeCourse's
                // caller.
                String token = ServiceFactory.getAccountService().getToken();
                try {
                    // The request is made through execute() when this Observable is subscribed, so
                    // it runs on the subscribing thread; source is passed in two argument
                    // positions.
                    WechatSaleEntranceRes saleEntranceRes = (WechatSaleEntranceRes) otherjApi.getWechatQrEntrance(token, 4, source, 2, appKey, source, categoryId)
                            .execute().body();
                    // Both the outer response and its data must report success; the sale code bean
                    // then has its terminal page set to source before it is emitted.
                    if (saleEntranceRes.isSuccessful() && saleEntranceRes.getData() != null && saleEntranceRes.getData().isSuccessful()) {
                        CrmSaleCodeBean crmSaleCodeBean = saleEntranceRes.getData().getMicroMarketingWechat();
                        crmSaleCodeBean.setTerminalPage(source);
                        subscriber.onNext(crmSaleCodeBean);
                    } else {
                        subscriber.onError(new HqException(saleEntranceRes.getStatusCode(), saleEntranceRes.getMessage()));
                    }
                } catch (Exception e) {
                    // Any exception, including one from a missing body or sale code bean, becomes
                    // an error that the fallback below replaces with null.
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends ISaleBean>>() {
            @Override
            public Observable<? extends ISaleBean> call(Throwable throwable) {
                // Every error becomes a single null, so the zip in loadHomeCourse still gets an
                // item and goes on without the wechat sale section.
                return Observable.just(null);
            }
        });
    }

    /**
     * Gives each goods group of a successful response the name of its second category.
     */
    static void fillSecondCategoryName(GoodsGroupRes res) {
        // A null response, an unsuccessful one or one with null data is left unchanged.
        if (res != null && res.isSuccessful() && res.data != null) {
            for (GoodsGroupListBean bean : res.data) {
                bean.setSecondCategoryName(ServiceFactory.getCategoryService().getCategoryName(bean.getSecondCategory()));
            }
        }
    }
}
