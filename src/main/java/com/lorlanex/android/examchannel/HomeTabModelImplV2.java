/*
 * Builds the first home tab's content for one category. It first fetches per-section strategies,
 * then sends eight section requests and zips their results into a HomeCourseBean made of numbered
 * sections. Each request replaces an error with an empty response, so one failed section does not
 * drop the whole page. Successful network results are written to the disk cache under two
 * category-scoped keys, with the live list stored apart from the rest, and the cached page can be
 * replayed before the network one. updateLiveSubscribeState edits that cached live list so a later
 * cache replay shows the changed subscription.
 */
package com.lorlanex.android.examchannel;

import android.util.Log;

import androidx.core.util.Pair;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.google.gson.Gson;
import com.lorlanex.android.examchannel.model.ChannelIconModel;
import com.lorlanex.android.examchannel.model.GiftModel;
import com.lorlanex.android.examchannel.model.RecommendCardDataModel;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.exception.ErrorReport;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func8;
import rx.schedulers.Schedulers;

/**
 * 首页第一个Tab的data model
 * <p>
 * 这里处理网络请求及数据的缓存
 */

public class HomeTabModelImplV2 extends HomeTabModelImpl {

    private static final String TAG = "HomeTabModelImplV2";
    /**
     * Keys are the prefix plus a category id, e.g. key_home_course_12 for the main page and
     * key_home_course_live_12 for the live list; they cannot collide because an int id never
     * starts with "live_".
     */
    private static final String HOME_COURSE_KEY_PREFIX = "key_home_course_";
    private static final String HOME_COURSE_LIVE_KEY_PREFIX = "key_home_course_live_";

    /**
     * Fixed at construction and read only by updateLiveSubscribeState; loadHomeCourse builds its
     * cache keys from its own categoryId argument, so the live-list update finds the entry only
     * when the two ids are equal.
     */
    private final int categoryId;
    private List<CategoryAndIconListRes.DataBean.CateListBean> cachedCategories;

    public HomeTabModelImplV2(IServerApi serverApi,
                              SimpleDiskLruCache diskCache,
                              IOtherjApi otherjApi,
                              int categoryId) {
        super(serverApi, diskCache, otherjApi);
        this.categoryId = categoryId;
    }

    /**
     * The strategy list is fetched first because every section request built inside flatMap reads
     * its strategy id and top flag from StrategyManager. With fetchFromCache false the returned
     * stream emits the cached page, if any, then the network page; with it true only the network
     * page is emitted. Nothing is requested until the returned Observable is subscribed.
     */
    @Override
    public Observable<HomeCourseBean> loadHomeCourse(final String token,
                                                     final int categoryId,
                                                     boolean fetchFromCache,
                                                     int listener,
                                                     String source) {

        Observable<HomeCourseBean> observable = this.getOtherjApi().getStrategyList(token, categoryId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends StrategyRes>>() {
                    @Override
                    public Observable<? extends StrategyRes> call(Throwable throwable) {
                        // A failed strategy call becomes an empty response, so the sections are
                        // still requested with whatever strategies StrategyManager already holds
                        // or with the defaults below.
                        return Observable.just(new StrategyRes());
                    }
                }).flatMap(new Func1<StrategyRes, Observable<HomeCourseBean>>() {
                    @Override
                    public Observable<HomeCourseBean> call(StrategyRes strategyRes) {
                        if (strategyRes.isSuccessful() && strategyRes.getData() != null) {
                            // Keyed by strategy type; when two beans share a type, the later one
                            // in the list overwrites the earlier.
                            Map<Integer, StrategyBean> stragMap = new HashMap<>();
                            for (StrategyBean bean : strategyRes.getData()) {
                                stragMap.put(bean.getStrategyType(), bean);
                            }
                            // An empty map is not stored, so any map previously put for this
                            // category stays in effect.
                            if (!stragMap.isEmpty()) {
                                StrategyManager.getInstance().putStrategyMap(categoryId, stragMap);
                            }
                        }

                        // get banner list
                        StrategyBean bannerStrategy = StrategyManager.getInstance().getStrategy(categoryId, 4);
                        // With no type 4 strategy the request goes out with a null strategy id and
                        // top flag 1; the other sections use the same defaults with their own
                        // types (5 for categories, 2 for live, 1 for chosen goods, 3 for
                        // recommendations).
                        Observable<NewBannerRes> bannerList = getOtherjApi().getBannerList("7", 1, categoryId,
                                bannerStrategy == null ? null : bannerStrategy.getId(),
                                bannerStrategy == null ? 1 : bannerStrategy.getStrategyTop())
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends NewBannerRes>>() {
                                    @Override
                                    public Observable<? extends NewBannerRes> call(Throwable throwable) {
                                        ErrorReport.reportException(new Exception("get banner error", throwable));
                                        YLog.error(this, "get banner error!", throwable);
                                        // An empty NewBannerRes keeps this zip slot filled;
                                        // buildHomeCourseBean adds the banner section only for a
                                        // response that reports success with a non-empty list.
                                        return Observable.just(new NewBannerRes());
                                    }
                                }).subscribeOn(Schedulers.io());

                        // get category list
                        // 中间的图标初始化选项依旧请求 : 获取导航栏分类列表(本地老师）
                        StrategyBean categoryStrategy = StrategyManager.getInstance().getStrategy(categoryId, 5);
                        Observable<CategoryAndIconListRes> categoryList = getOtherjApi().getAppIconList(categoryId,
                                categoryStrategy == null ? null : categoryStrategy.getId(),
                                categoryStrategy == null ? 1 : categoryStrategy.getStrategyTop())
                                .onErrorResumeNext(new Func1<Throwable, Observable<CategoryAndIconListRes>>() {
                                    @Override
                                    public Observable<CategoryAndIconListRes> call(Throwable throwable) {
                                        YLog.error(this, "get app category error!", throwable);
                                        ErrorReport.reportException(new Exception("get app category error!", throwable));
                                        return Observable.just(new CategoryAndIconListRes());
                                    }
                                }).subscribeOn(Schedulers.io());

                        // get saleBean
                        Observable<ISaleBean> sales = loadWechatSaleEntrance(categoryId, listener, source)
                                .subscribeOn(Schedulers.io());



                        // get ad list
                        Observable<HomeAdRes> adListObservable = getServerApi().getHomeAds(2,
                                1, 0, 0, 0, 4, categoryId)
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeAdRes>>() {
                                    @Override
                                    public Observable<? extends HomeAdRes> call(Throwable throwable) {
                                        ErrorReport.reportException(new Exception("get home ad error!", throwable));
                                        YLog.error(this, "get home ad error!", throwable);
                                        return Observable.just(new HomeAdRes());
                                    }
                                }).subscribeOn(Schedulers.io());

                        // get live list
                        StrategyBean liveStrategy = StrategyManager.getInstance().getStrategy(categoryId, 2);
                        Observable<HomeLiveListRes> liveListObservable = getOtherjApi().getLiveCourseList(token, categoryId, 0, 6,
                                liveStrategy == null ? null : liveStrategy.getId(),
                                liveStrategy == null ? 1 : liveStrategy.getStrategyTop())
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeLiveListRes>>() {
                                    @Override
                                    public Observable<? extends HomeLiveListRes> call(Throwable throwable) {
                                        ErrorReport.reportException(new Exception("get home live list error!", throwable));
                                        YLog.error(this, "get home live list error!", throwable);
                                        return Observable.just(new HomeLiveListRes());
                                    }
                                })
                                .subscribeOn(Schedulers.io());

                        // 必买榜单, 免费课
                        Observable<GoodsGroupRes> experienceCourses = getOtherjApi().getExperienceGoodsGroupList(token, categoryId, 0, 3)
                                .map(goodsGroupRes -> {
                                    // 填充二级类目名称
                                    if (goodsGroupRes.isSuccessful()) {
                                        // Replaces each group's second-category id lookup with its
                                        // display name from the category service; unsuccessful or
                                        // data-less responses pass through untouched.
                                        List<GoodsGroupListBean> groups = goodsGroupRes.data;
                                        if (groups != null) {
                                            for (GoodsGroupListBean group : groups) {
                                                group.setSecondCategoryName(ServiceFactory.getCategoryService()
                                                        .getCategoryName(group.getSecondCategory()));
                                            }
                                        }
                                    }
                                    return goodsGroupRes;
                                })
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupRes>>() {
                                    @Override
                                    public Observable<? extends GoodsGroupRes> call(Throwable throwable) {
                                        ErrorReport.reportException(new Exception("get intention goods error!", throwable));
                                        YLog.error(this, "get intention goods error!", throwable);
                                        // The fallback sits after map, so an exception thrown
                                        // while filling names is also replaced by an empty
                                        // response.
                                        return Observable.just(new GoodsGroupRes());
                                    }
                                });

                        // 必买榜单 ID list
                        StrategyBean groupStrategy = StrategyManager.getInstance().getStrategy(categoryId, 1);
                        Observable<GoodsGroupIdListRes> intentionGoodsObservable = getOtherjApi().getChosenGoodsGroupList(
                                token, categoryId, 1,
                                groupStrategy == null ? null : groupStrategy.getId(),
                                groupStrategy == null ? 1 : groupStrategy.getStrategyTop())
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupIdListRes>>() {
                                    @Override
                                    public Observable<? extends GoodsGroupIdListRes> call(Throwable throwable) {
                                        ErrorReport.reportException(new Exception("get intention goods error!", throwable));
                                        YLog.error(this, "get intention goods error!", throwable);
                                        return Observable.just(new GoodsGroupIdListRes());
                                    }
                                })
                                .subscribeOn(Schedulers.io());

                        // 热销推荐
                        StrategyBean recommendStrategy = StrategyManager.getInstance().getStrategy(categoryId, 3);
                        Observable<RecommendListRes> recommendListObservable = getOtherjApi().getMoreRecommendList(token, categoryId,
                                recommendStrategy != null ? recommendStrategy.getId() : null,
                                recommendStrategy != null ? recommendStrategy.getStrategyTop() : 1)
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends RecommendListRes>>() {
                                    @Override
                                    public Observable<? extends RecommendListRes> call(Throwable throwable) {
                                        ErrorReport.reportException(new Exception("get home hot goods error!", throwable));
                                        YLog.error(this, "get home hot goods error!", throwable);
                                        return Observable.just(new RecommendListRes());
                                    }
                                })
                                .subscribeOn(Schedulers.io());

                        // Emits at most one page. It emits nothing when the main key is absent;
                        // otherwise it emits a page rebuilt from the stored parts and flagged as
                        // cached. It then completes or errors, so concat can move on to net.
                        Observable<HomeCourseBean> cache = Observable.create(new Observable.OnSubscribe<HomeCourseBean>() {
                            @Override
                            public void call(Subscriber<? super HomeCourseBean> subscriber) {
                                try {
                                    if (getDiskCache().containsKey(HOME_COURSE_KEY_PREFIX + categoryId)) {
                                        Gson gson = new Gson();
                                        HomeCourseCacheBean courseCacheBean = gson.fromJson(getDiskCache().getString(HOME_COURSE_KEY_PREFIX + categoryId), HomeCourseCacheBean.class);
                                        // The live list is read from its own key, which
                                        // updateLiveSubscribeState may have rewritten, and merged
                                        // into the cache bean before the page is built.
                                        HomeLiveListRes liveCache = gson.fromJson(getDiskCache().getString(HOME_COURSE_LIVE_KEY_PREFIX + categoryId), HomeLiveListRes.class);
                                        courseCacheBean.setHomeLiveList(liveCache);

                                        HomeCourseBean homeCourse;
                                        if (courseCacheBean != null) {
                                            Log.d(TAG, "load: from cache");
                                            // cached=false means replaying the cache does not
                                            // start a new cache bean that doOnNext would write
                                            // back.
                                            homeCourse = buildHomeCourseBean(courseCacheBean.getBanner(),
                                                    courseCacheBean.getCategoryAndIconList(),
                                                    courseCacheBean.getWechatSaleBean(),
                                                    courseCacheBean.getHomeAd(),
                                                    courseCacheBean.getHomeLiveList(),
                                                    courseCacheBean.getFirstGoodsGroup(),
                                                    courseCacheBean.getGoodsGroupIdList(),
                                                    courseCacheBean.getRecommendList(),
                                                    null,
                                                    false);

                                            // setCached(true) lets subscribers tell the replayed
                                            // page from the fresh page that concat delivers after
                                            // it.
                                            homeCourse.setCached(true);
                                        } else {
                                            homeCourse = new HomeCourseBean();
                                            homeCourse.setCached(true);
                                        }

                                        subscriber.onNext(homeCourse);
                                    }
                                    subscriber.onCompleted();


                                } catch (Exception e) {
                                    // Any read or JSON parse failure surfaces here, and the
                                    // handler below turns it into an empty stream, so a corrupt
                                    // cache skips straight to the network result.
                                    subscriber.onError(e);
                                }
                            }
                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeCourseBean>>() {
                            @Override
                            public Observable<? extends HomeCourseBean> call(Throwable throwable) {
                                ErrorReport.reportException(new Exception("get mode from cache error!", throwable));
                                YLog.error(this, "get mode from cache error!", throwable);
                                return Observable.empty();
                            }
                        });


                        // zip emits one page once each of the eight sources has emitted; if any
                        // source completes without a value, zip completes with no page. Because
                        // seven sources fall back to empty responses, a failed request usually
                        // just leaves its section out.
                        Observable<HomeCourseBean> net = Observable.zip(bannerList, categoryList, sales, adListObservable, liveListObservable, experienceCourses, intentionGoodsObservable, recommendListObservable,
                                new Func8<NewBannerRes,
                                        CategoryAndIconListRes,
                                        ISaleBean,
                                        HomeAdRes,
                                        HomeLiveListRes,
                                        GoodsGroupRes,
                                        GoodsGroupIdListRes,
                                        RecommendListRes,
                                        HomeCourseBean>() {
                                    @Override
                                    public HomeCourseBean call(NewBannerRes cards,
                                                               CategoryAndIconListRes categoryAndIconListRes,
                                                               ISaleBean saleBean,
                                                               HomeAdRes adListRes,
                                                               HomeLiveListRes liveRes,
                                                               GoodsGroupRes freeGoods,
                                                               GoodsGroupIdListRes goodsGroupIdListRes,
                                                               RecommendListRes recommendListRes) {
                                        // cached=true makes buildHomeCourseBean collect the
                                        // successful parts into a cache bean for doOnNext to
                                        // persist.
                                        return buildHomeCourseBean(cards, categoryAndIconListRes, saleBean,
                                                adListRes, liveRes, freeGoods, goodsGroupIdListRes, recommendListRes, null, true);
                                    }
                                })
                                .doOnNext(new Action1<HomeCourseBean>() {
                                    @Override
                                    public void call(HomeCourseBean homeCourseBean) {
                                        Log.d(TAG, "load: save cache");
                                        // The cache is written only when hasContent is true, so a
                                        // load where nothing succeeded does not overwrite an
                                        // earlier good page. The live list goes under its own key,
                                        // written as an empty string when there was no live list.
                                        if (homeCourseBean.getCacheBean().hasContent()) {
                                            getDiskCache().put(HOME_COURSE_KEY_PREFIX + categoryId, serializeCache(homeCourseBean.getCacheBean()));
                                            getDiskCache().put(HOME_COURSE_LIVE_KEY_PREFIX + categoryId, toJson(homeCourseBean.getCacheBean().getHomeLiveList()));
                                        }
                                        // 确保 HomeCourseCacheBean 不会传递到视图层
                                        homeCourseBean.setCacheBean((HomeCourseCacheBean) null);
                                    }
                                })
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeCourseBean>>() {
                                    @Override
                                    public Observable<? extends HomeCourseBean> call(Throwable throwable) {
                                        // Any error while building or caching the page ends net
                                        // with no item instead of an error; the switchIfEmpty
                                        // below decides what the subscriber then sees.
                                        return Observable.empty();
                                    }
                                });
                        // Example: with a cached page and a working network the subscriber gets
                        // two items, cached then fresh; with no cache and no page from net it gets
                        // NoSuchElementException instead of a bare completion. With fetchFromCache
                        // true the cache is not read, and net may complete with no item.
                        return !fetchFromCache ? Observable.concat(
                                cache,
                                net).switchIfEmpty(Observable.create(new Observable.OnSubscribe<HomeCourseBean>() {
                            @Override
                            public void call(Subscriber<? super HomeCourseBean> subscriber) {
                                subscriber.onError(new NoSuchElementException());
                            }
                        })) : net;
                    }
                });

        return observable;
    }

    /**
     * Returns an empty string for null, so the disk cache is always given a string to store.
     */
    private String serializeCache(HomeCourseCacheBean bean) {
        if (bean == null) {
            return "";
        }
        return new Gson().toJson(bean);
    }

    /**
     * Same null rule as serializeCache; an empty stored string later parses back to a null
     * HomeLiveListRes.
     */
    private String toJson(HomeLiveListRes homeLiveListRes) {
        if (homeLiveListRes == null) {
            return "";
        }
        return new Gson().toJson(homeLiveListRes);
    }

    /**
     * Turns the eight responses into sections keyed 1 to 10: banner, ad, categories, live, sale,
     * free goods, chosen goods, gift, recommend header and recommend cards. Each section is added
     * in that order, and only when its response succeeded with data, except gift section 8, which
     * is always added. When cached is true, each successful response is also kept in a fresh
     * HomeCourseCacheBean for persisting.
     */
    @NotNull
    protected HomeCourseBean buildHomeCourseBean(NewBannerRes cards,
                                                 CategoryAndIconListRes categoryAndIconListRes,
                                                 ISaleBean saleBean,
                                                 HomeAdRes adListRes,
                                                 HomeLiveListRes liveRes,
                                                 GoodsGroupRes freeGoods,
                                                 GoodsGroupIdListRes goodsGroupIdListRes,
                                                 RecommendListRes recommendListRes,
                                                 GiftModel giftModel,
                                                 boolean cached) {


        HomeCourseBean homeCourse = new HomeCourseBean();
        // Only the network path gets a cache bean; every getCacheBean() call below is guarded by
        // the same flag.
        if (cached) {
            // use empty bean to init cache
            homeCourse.setCacheBean(new HomeCourseCacheBean());
        }

        // banner
        if (cards != null && cards.isSuccessful()) {
            List<NewBanner> datas = cards.data;
            if (datas != null && datas.size() > 0) {

                // The copy is taken before the padding below, so the cached list holds only the
                // real banners.
                if (cached) {
                    NewBannerRes cache = new NewBannerRes();
                    cache.mStatus = cards.mStatus;
                    List<NewBanner> newList = new ArrayList<>(cards.data.size());
                    newList.addAll(cards.data);
                    cache.data = newList;
                    homeCourse.getCacheBean().setBanner(cache);
                }

                // 列表段, 所有的都要加到 list 中
                List<Object> sectionObjectList = new ArrayList<>(1);

                // Wraps the list by putting the last item in front and the first at the end: [A,
                // B, C] becomes [C, A, B, C, A], while a single banner is left as is. This changes
                // cards.data in place, including the object deserialized on the cache path, though
                // not the disk copy.
                int size = cards.data.size();
                if (size > 1) {
                    NewBanner first = cards.data.get(0);
                    NewBanner last = cards.data.get(size - 1);
                    cards.data.add(first);
                    cards.data.add(0, last);
                }

                sectionObjectList.add(cards.data);

                // add banner
                homeCourse.addSection(new Pair<Integer, List<?>>(1, sectionObjectList));
            }
        }

        // ad
        if (adListRes != null && adListRes.isSuccessful()) {
            List<NewBanner> adBanners = adListRes.data;
            if (adBanners != null && adBanners.size() > 0) {
                // Each type 1 ad becomes its own section 2, so three such ads give three sections.
                // Other types are dropped, but the full response is still cached.
                for (NewBanner banner : adListRes.data) {
                    if (banner.adBannerType == 1) { // 只取 type=1 的广告
                        List<Object> sectionObjectList = new ArrayList<>(1);
                        sectionObjectList.add(banner);
                        homeCourse.addSection(new Pair<Integer, List<?>>(2, sectionObjectList));
                    }
                }
                // cache
                if (cached) {
                    homeCourse.getCacheBean().setHomeAd(adListRes);
                }

            }
        }

        // categories
        if (categoryAndIconListRes != null
                && categoryAndIconListRes.isSuccessful()
                && categoryAndIconListRes.getData() != null
                && ((categoryAndIconListRes.getData().getIconList() != null && categoryAndIconListRes.getData().getIconList().size() > 0)
                || (categoryAndIconListRes.getData().getCateList() != null && categoryAndIconListRes.getData().getCateList().size() > 0))) {
            // 列表段, 所有的都要加到 list 中
            List<Object> sectionObjectList = new ArrayList<>(1);
            // The section is added when either the category list or the icon list is non-empty.
            List<ChannelIconModel> iconModels = new ArrayList<>();

            List<CategoryAndIconListRes.DataBean.CateListBean> cateList = categoryAndIconListRes.getData().getCateList();
            if (cateList != null && cateList.size() > 0) {
                for (CategoryAndIconListRes.DataBean.CateListBean bean : cateList) {
                    // Category entries come first as models built with 1, then icon entries follow
                    // as models built with 2, all in the one list of section 3.
                    ChannelIconModel op = new ChannelIconModel(1,
                            bean.getSecondCategory(),
                            bean.getIsAll() == 1,
                            bean.getTitle(),
                            bean.getBigImage(),
                            bean.getTag());
                    iconModels.add(op);
                }
            }

            List<CategoryAndIconListRes.DataBean.IconListBean> iconList = categoryAndIconListRes.getData().getIconList();
            if (iconList != null && iconList.size() > 0) {
                for (CategoryAndIconListRes.DataBean.IconListBean bean : iconList) {
                    ChannelIconModel op = new ChannelIconModel(2,
                            bean.getUrl(),
                            bean.getTitle(),
                            bean.getPic(),
                            bean.getTag());
                    iconModels.add(op);
                }
            }

            sectionObjectList.add(iconModels);
            homeCourse.addSection(new Pair<Integer, List<?>>(3, sectionObjectList));

            if (cached) {
                homeCourse.getCacheBean().setCategoryAndIconList(categoryAndIconListRes);
            }
        }

        // 直播列表
        boolean hasLive = liveRes != null && liveRes.isSuccessful() && liveRes.data != null && liveRes.data.size() > 0;
        if (hasLive) {
            List<Object> sectionObjectList = new ArrayList<>(1);
            sectionObjectList.add(liveRes.data);
            homeCourse.addSection(new Pair<Integer, List<?>>(4, sectionObjectList));

            if (cached) {
                homeCourse.getCacheBean().setHomeLiveList(liveRes);
            }
        }

        // saleBean
        if (saleBean != null) {
            // The sale entrance is shown whenever it is non-null, but it is not put into the cache
            // bean here.
            List<Object> sectionObjectList = new ArrayList<>();
            sectionObjectList.add(saleBean);
            homeCourse.addSection(new Pair<Integer, List<?>>(5, sectionObjectList));
        }

        // 免费课
        if (freeGoods != null && freeGoods.isSuccessful() && freeGoods.getData() != null) {

            // The response is cached whenever it succeeded with a data list, even an empty one;
            // the section itself needs at least one item.
            if (freeGoods.getData() != null && freeGoods.getData().size() > 0) {
                homeCourse.addSection(new Pair<Integer, List<?>>(6, freeGoods.getData()));
            }

            if (cached) {
                homeCourse.getCacheBean().setFirstGoodsGroup(freeGoods);
            }
        }

        // 必买榜单
        if (goodsGroupIdListRes != null && goodsGroupIdListRes.isSuccessful() && goodsGroupIdListRes.getData() != null) {

            // Same rule as the free goods: cached on success with any data list, shown only when
            // non-empty.
            if (goodsGroupIdListRes.getData() != null && goodsGroupIdListRes.getData().size() > 0) {
                homeCourse.addSection(new Pair<Integer, List<?>>(7, goodsGroupIdListRes.getData()));
            }

            if (cached) {
                homeCourse.getCacheBean().setGoodsGroupIdList(goodsGroupIdListRes);
            }
        }

        // 礼物block, 强制显示
        List<Object> sectionObjectList = new ArrayList<>();
        // Because this section is unconditional, every built page has at least section 8, even
        // when all eight responses were empty.
        sectionObjectList.add(new GiftModel());
        homeCourse.addSection(new Pair<Integer, List<?>>(8, sectionObjectList));

        // 为你推荐
        if (recommendListRes != null
                && recommendListRes.isSuccessful()
                && recommendListRes.getData() != null
                && recommendListRes.getData().size() > 0) {
            // header
            sectionObjectList = new ArrayList<>();
            // Section 9's only content is the Integer 1, placed directly before the card list of
            // section 10.
            sectionObjectList.add(1);
            homeCourse.addSection(new Pair<Integer, List<?>>(9, sectionObjectList));

            // datas
            List<RecommendListRes.DataBean> recommendDatas = new ArrayList(recommendListRes.getData().size());
            for (RecommendListRes.DataBean r : recommendListRes.getData()) {
                RecommendCardDataModel dataModel = new RecommendCardDataModel();
                dataModel.setId(r.getId());
                dataModel.setType(r.getType());
                dataModel.setName(r.getName());
                recommendDatas.add(dataModel);
            }

            homeCourse.addSection(new Pair<Integer, List<?>>(10, recommendDatas));
            if (cached) {
                homeCourse.getCacheBean().setRecommendList(recommendListRes);
            }
        }

        return homeCourse;
    }

    @Override
    public void updateLiveSubscribeState(long goodsId, int subscribe) {
        if (getDiskCache().containsKey(HOME_COURSE_LIVE_KEY_PREFIX + categoryId)) {
            Gson gson = new Gson();
            HomeLiveListRes liveCache = gson.fromJson(getDiskCache().getString(HOME_COURSE_LIVE_KEY_PREFIX + categoryId), HomeLiveListRes.class);
            boolean found = false;
            // 没有直播时缓存内容为空串, 解析结果为 null
            List<GoodsLiveDetailBean> datas = liveCache != null ? liveCache.data : null;

            if (datas != null && datas.size() > 0) {
                for (GoodsLiveDetailBean bean : liveCache.data) {
                    if (bean.id == goodsId) {
                        bean.isSubscribe = subscribe;
                        found = true;
                        break;
                    }
                }

                if (found) {
                    getDiskCache().put(HOME_COURSE_LIVE_KEY_PREFIX + categoryId, toJson(liveCache));
                }
            }
        }
    }
}
