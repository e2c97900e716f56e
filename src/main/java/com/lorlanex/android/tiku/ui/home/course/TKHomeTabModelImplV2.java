/*
 * Builds the course home tab for one second category by sending seven requests in parallel:
 * banners, navigation icons, a wechat sale entry, ads, live lessons, selected goods groups and
 * recommended goods ids. Their results are zipped into one HomeCourseBean made of ordered, typed
 * sections. Each request built here, apart from the wechat sale stream taken from the parent
 * class, falls back to an empty response on error, so one failed request only drops its own
 * section. Network pages are saved to a disk cache as JSON. Outside refresh, the cached page is
 * emitted first and the network page after it. The live list has its own cache entry, so a
 * subscribe change can be written back without touching the rest of the page.
 */
package com.lorlanex.android.tiku.ui.home.course;

import android.util.Log;

import androidx.core.util.Pair;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.LongArrayRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.google.gson.Gson;
import com.lorlanex.android.examchannel.HomeCourseBean;
import com.lorlanex.android.examchannel.HomeCourseCacheBean;
import com.lorlanex.android.examchannel.HomeTabModelImpl;
import com.lorlanex.android.examchannel.model.ChannelIconModel;
import com.lorlanex.android.examchannel.model.GiftModel;
import com.lorlanex.android.examchannel.model.GiftModelManager;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.exception.ErrorReport;
import com.lorlanex.android.tiku.data.ITikuApi;
import com.lorlanex.android.tiku.data.JApi;
import com.lorlanex.android.tiku.data.response.IconListRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.model.Banner;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TKHomeTabModelImplV2 extends HomeTabModelImpl {

    private static final String TAG = "HomeTabModelImplV2";

    /**
     * Both keys end with the category id, so id 5 gives key_home_course_5 for the page and
     * key_home_course_live_5 for its live list.
     */
    private static final String CACHE_KEY_PREFIX = "key_home_course_";
    private static final String CACHE_LIVE_KEY_PREFIX = "key_home_course_live_";

    /**
     * Source of the banner, icon-list and recommended-goods-id requests.
     */
    private JApi jApi;
    private ITikuApi tikuApi;

    private List<CategoryAndIconListRes.DataBean.CateListBean> cateList;

    /**
     * Category id used by updateLiveSubscribeState to find the cached live list.
     */
    private final int secondCategoryId;

    public TKHomeTabModelImplV2(JApi jApi, IServerApi serverApi,
                                SimpleDiskLruCache cache, IOtherjApi otherjApi,
                                ITikuApi tikuApi, int secondCategoryId) {
        // The server api, disk cache and other api are held by the parent; this class reads them
        // back through getServerApi, getDiskCache and getOtherjApi.
        super(serverApi, cache, otherjApi);

        this.secondCategoryId = secondCategoryId;
        this.jApi = jApi;
        this.tikuApi = tikuApi;
    }

    /**
     * The secondCategoryId parameter shadows the field, so the requests and both cache keys here
     * use the argument. updateLiveSubscribeState uses the constructor's id instead, so it reaches
     * the same cache entry only when the two ids are equal.
     */
    @Override
    public Observable<HomeCourseBean> loadHomeCourse(String userId, int secondCategoryId, boolean isRefresh,
                                                     int sourceType, String sourceName) {
        // 1. 获取首页 Banner
        Observable<NewBannerRes> homeBanners = jApi
                .getTikuBanner(secondCategoryId, 7)
                .flatMap(new Func1<TikuBannerRes, Observable<NewBannerRes>>() {
                    @Override
                    public Observable<NewBannerRes> call(TikuBannerRes tikuBannerRes) {
                        // Converts the banner response into the NewBannerRes type the builder
                        // expects. Code and message are copied into a new Status only when the
                        // source has one; otherwise mStatus stays null.
                        NewBannerRes newBannerRes = new NewBannerRes();
                        if (tikuBannerRes.mStatus != null) {
                            newBannerRes.mStatus = new com.lorlanex.android.platform.server.entity.Status();
                            newBannerRes.mStatus.code = tikuBannerRes.mStatus.code;
                            newBannerRes.mStatus.msg = tikuBannerRes.mStatus.msg;
                        }
                        // On failure, data stays null and buildHomeCourseBean skips the banner
                        // section. On success, each Banner's path becomes pic and its url is kept.
                        if (tikuBannerRes.isSuccessful()) {
                            List<NewBanner> banners = new ArrayList<>(tikuBannerRes.getData().size());
                            for (Banner banner : tikuBannerRes.getData()) {
                                NewBanner newBanner = new NewBanner();
                                newBanner.pic = banner.path;
                                newBanner.url = banner.url;
                                banners.add(newBanner);
                            }
                            newBannerRes.data = banners;
                        }
                        return Observable.just(newBannerRes);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends NewBannerRes>>() {
                    @Override
                    public Observable<? extends NewBannerRes> call(Throwable throwable) {
                        ErrorReport.reportException(new Exception("get banner error", throwable));
                        YLog.error(this, "get banner error!", throwable);
                        // The empty response has null data, so only the banner section is lost,
                        // and zip still gets a value for this slot.
                        return Observable.just(new NewBannerRes());
                    }
                })
                .subscribeOn(Schedulers.io());

        // 2. App 首页运营 icon
        Observable<CategoryAndIconListRes> navigationData = jApi
                .getTkIconList(secondCategoryId, 1)
                .flatMap(new Func1<IconListRes, Observable<CategoryAndIconListRes>>() {
                    @Override
                    public Observable<CategoryAndIconListRes> call(IconListRes iconListRes) {
                        // Wraps the icon list in a CategoryAndIconListRes and reuses the original
                        // status object. Only the icon list is set on the new data bean.
                        CategoryAndIconListRes navigationResult = new CategoryAndIconListRes();
                        CategoryAndIconListRes.DataBean data
                                = new CategoryAndIconListRes.DataBean();
                        navigationResult.mStatus = iconListRes.mStatus;
                        data.setIconList(iconListRes.getData());
                        navigationResult.setData(data);
                        return Observable.just(navigationResult);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<CategoryAndIconListRes>>() {
                    @Override
                    public Observable<CategoryAndIconListRes> call(Throwable throwable) {
                        YLog.error(this, "get app category error!", throwable);
                        ErrorReport.reportException(new Exception("get app category error!", throwable));
                        // Same fallback as for the banner: an empty response keeps zip going and
                        // drops only the navigation section.
                        return Observable.just(new CategoryAndIconListRes());
                    }
                })
                .subscribeOn(Schedulers.io());

        // 3. 微信运营
        Observable<ISaleBean> wechatSale = loadWechatSaleEntrance(secondCategoryId, sourceType, sourceName)
                .subscribeOn(Schedulers.io());

        // 4. 首页广告
        Observable<HomeAdRes> homeAd = getServerApi()
                .getHomeAds(2, 1, 0,
                        0, 0, 4, secondCategoryId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeAdRes>>() {
                    @Override
                    public Observable<? extends HomeAdRes> call(Throwable throwable) {
                        ErrorReport.reportException(new Exception("get home ad error!", throwable));
                        YLog.error(this, "get home ad error!", throwable);
                        // An empty ad response has no data, so no ad section is built.
                        return Observable.just(new HomeAdRes());
                    }
                })
                .subscribeOn(Schedulers.io());

        Observable<HomeLiveListRes> homeLives = getServerApi()
                .getHomeLives(userId, secondCategoryId, 0, 6)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeLiveListRes>>() {
                    @Override
                    public Observable<? extends HomeLiveListRes> call(Throwable throwable) {
                        ErrorReport.reportException(new Exception("get home live list error!", throwable));
                        YLog.error(this, "get home live list error!", throwable);
                        // Without live data, isLiveValid is false in the builder and no live
                        // section or live cache entry is produced.
                        return Observable.just(new HomeLiveListRes());
                    }
                })
                .subscribeOn(Schedulers.io());

        // 5. 为您精选
        Observable<GoodsGroupRes> intentionCourse = getOtherjApi()
                .getExperienceGoodsGroupList(userId, secondCategoryId, 0, 3)
                .map(SecondCategoryNameFunc.INSTANCE)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupRes>>() {
                    @Override
                    public Observable<? extends GoodsGroupRes> call(Throwable throwable) {
                        // The name-filling map step runs before this handler, so an exception
                        // thrown while looking up category names also becomes an empty response
                        // here.
                        ErrorReport.reportException(new Exception("get intention goods error!", throwable));
                        YLog.error(this, "get intention goods error!", throwable);
                        return Observable.just(new GoodsGroupRes());
                    }
                });

        // 6. 网友强烈推荐
        Observable<LongArrayRes> hotGoods = jApi
                .getRecommendIdListBySecondCategory(userId, secondCategoryId, 2)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends LongArrayRes>>() {
                    @Override
                    public Observable<? extends LongArrayRes> call(Throwable throwable) {
                        ErrorReport.reportException(new Exception("get home hot goods error!", throwable));
                        YLog.error(this, "get home hot goods error!", throwable);
                        // An empty id response has no data, so the hot-goods section is skipped.
                        return Observable.just(new LongArrayRes());
                    }
                })
                .subscribeOn(Schedulers.io());

        // 7. 系统为您推荐
        Observable<LongArrayRes> groupIds = Observable.just(new LongArrayRes());

        // 从缓存中读取
        Observable<HomeCourseBean> cacheModel = Observable
                .<HomeCourseBean>create(subscriber -> {
                    // Emits at most one cached page and then completes. When the page key is
                    // absent it completes without emitting, and concat moves straight on to the
                    // network page.
                    try {
                        if (getDiskCache().containsKey(CACHE_KEY_PREFIX + secondCategoryId)) {
                            Gson gson = new Gson();
                            // The page and its live list sit under separate keys and are parsed
                            // separately. The live list is put back into the cache bean before the
                            // page is rebuilt from it.
                            HomeCourseCacheBean cacheBean = gson.fromJson(
                                    getDiskCache().getString(CACHE_KEY_PREFIX + secondCategoryId),
                                    HomeCourseCacheBean.class);
                            cacheBean.setHomeLiveList(gson.fromJson(
                                    getDiskCache().getString(CACHE_LIVE_KEY_PREFIX + secondCategoryId),
                                    HomeLiveListRes.class));
                            HomeCourseBean homeCourseBean;
                            if (cacheBean != null) {
                                Log.d(TAG, "load: from cache");
                                // fromNet is false, so the builder attaches no cache bean and this
                                // page is never written back to disk.
                                homeCourseBean = buildHomeCourseBean(
                                        cacheBean.getBanner(),
                                        cacheBean.getCategoryAndIconList(),
                                        cacheBean.getWechatSaleBean(),
                                        cacheBean.getHomeAd(),
                                        cacheBean.getHomeLiveList(),
                                        cacheBean.getFirstGoodsGroup(),
                                        cacheBean.getSecondLongArray(),
                                        cacheBean.getThirdLongArray(),
                                        null,
                                        false);
                                // Marks this page as the disk copy.
                                homeCourseBean.setCached(true);
                            } else {
                                homeCourseBean = new HomeCourseBean();
                                //默认是缓存
                                homeCourseBean.setCached(true);
                            }
                            subscriber.onNext(homeCourseBean);
                        }

                        subscriber.onCompleted();
                    } catch (Exception e) {
                        // Any parse or disk error goes to onError. The handler below reports it
                        // and turns it into an empty stream, so concat still goes on to the
                        // network load.
                        subscriber.onError(e);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeCourseBean>>() {
                    @Override
                    public Observable<? extends HomeCourseBean> call(Throwable throwable) {
                        ErrorReport.reportException(new Exception("get mode from cache error!", throwable));
                        YLog.error(this, "get mode from cache error!", throwable);
                        return Observable.empty();
                    }
                });

        // zip waits for one item from each of the eight sources, then builds the page with the
        // current gift and fromNet true, so the raw responses are collected into a cache bean.
        // groupIds is a fixed empty response that fills the eighth slot. Any error reaching this
        // point, such as one from the wechat stream or a disk write, is turned into an empty
        // stream below.
        Observable<HomeCourseBean> netModel = Observable.zip(homeBanners, navigationData,
                wechatSale, homeAd, homeLives, intentionCourse, hotGoods, groupIds,
                (newBannerRes, categoryAndIconListRes, iSaleBean, adRes,
                 liveRes, intentionCourse1, hotGoods1, recommendGroups) -> {
                    return buildHomeCourseBean(newBannerRes, categoryAndIconListRes,
                            iSaleBean, adRes, liveRes,
                            intentionCourse1, hotGoods1, recommendGroups,
                            GiftModelManager.getInstance().getGift(), true);
                }).doOnNext(new Action1<HomeCourseBean>() {
                    @Override
                    public void call(HomeCourseBean bean) {
                        Log.d(TAG, "load: save cache");
                        // Both keys are written only when the cache bean reports content;
                        // otherwise the existing entries stay as they are. A null live list is
                        // stored as an empty string. The cache bean is then cleared so the emitted
                        // page no longer references it.
                        if (bean.getCacheBean().hasContent()) {
                            // 保存到磁盘
                            getDiskCache().put(CACHE_KEY_PREFIX + secondCategoryId,
                                    serializeCache(bean.getCacheBean()));
                            getDiskCache().put(CACHE_LIVE_KEY_PREFIX + secondCategoryId,
                                    liveListToJson(bean.getCacheBean().getHomeLiveList()));
                        }
                        // 释放对象
                        bean.setCacheBean(null);
                    }
                }).onErrorResumeNext(throwable -> Observable.empty());
        // 非刷新时先发出缓存数据，再发出网络数据
        return isRefresh
                ? netModel
                : Observable.concat(cacheModel, netModel).switchIfEmpty(Observable.create(subscriber -> {
                    // Reached only when the cache and network streams both completed without an
                    // item, for example when there is no cache entry and the network error was
                    // turned into an empty stream. In refresh mode this error is never raised, and
                    // a failed load simply completes empty.
                    subscriber.onError(new NoSuchElementException());
        }));
    }

    /**
     * Returns an empty string for a null bean; otherwise returns the bean as Gson JSON.
     */
    private String serializeCache(HomeCourseCacheBean cacheBean) {
        String cacheStr = "";
        if (cacheBean == null) {
            return cacheStr;
        }

        Gson gson = new Gson();
        return gson.toJson(cacheBean);
    }

    /**
     * An empty string stored here parses back to null, and both readers of the live key accept
     * null.
     */
    private String liveListToJson(HomeLiveListRes homeLiveListRes) {
        String result = "";
        if (homeLiveListRes == null) {
            return result;
        }
        Gson gson = new Gson();
        return gson.toJson(homeLiveListRes);
    }

    /**
     * Turns the responses into ordered sections, each a Pair of a view type and its items. The
     * types are 1 banner, 2 one per ad, 3 navigation, 4 lives, 5 wechat sale, 6 selected goods
     * groups and 7 hot goods ids. Each section is added in that order, and only when its response
     * succeeded with non-empty data; the wechat section needs only a non-null bean. With fromNet
     * true, a new cache bean collects the banner, ad, navigation, live, goods-group and hot-goods
     * responses behind those sections. The cache path creates no cache bean.
     */
    @NotNull
    private HomeCourseBean buildHomeCourseBean(NewBannerRes newBannerRes,
                                                      CategoryAndIconListRes navigationData,
                                                      ISaleBean wechatSale,
                                                      HomeAdRes homeAd,
                                                      HomeLiveListRes homeLives,
                                                      GoodsGroupRes intentionCourseList,
                                                      LongArrayRes hotGoods,
                                                      LongArrayRes groupIds,
                                                      GiftModel gift, boolean fromNet) {
        HomeCourseBean model = new HomeCourseBean();

        if (fromNet) {
            model.setCacheBean(new HomeCourseCacheBean());
        }

        // Banner
        if (newBannerRes != null && newBannerRes.isSuccessful()
                && newBannerRes.data != null && newBannerRes.data.size() > 0) {
            // The cache copy is taken into a new list before the padding below, so the disk copy
            // keeps the plain order and gets padded again when rebuilt from cache.
            if (fromNet) {
                NewBannerRes bannerCache = new NewBannerRes();
                bannerCache.mStatus = newBannerRes.mStatus;

                List<NewBanner> bannerList = new ArrayList<>(newBannerRes.data.size());
                bannerList.addAll(newBannerRes.data);
                bannerCache.data = bannerList;

                model.getCacheBean().setBanner(bannerCache);
            }

            List<Object> ds = new ArrayList<>(1);
            int count = newBannerRes.data.size();
            // Pads the response's own list with the last banner in front and the first at the end,
            // so [A, B, C] becomes [C, A, B, C, A]. A single banner is left unpadded.
            if (count > 1) {
                NewBanner first = newBannerRes.data.get(0);
                NewBanner last = newBannerRes.data.get(count - 1);
                newBannerRes.data.add(first);
                newBannerRes.data.add(0, last);
            }
            // The whole banner list is the single item of the type-1 section.
            ds.add(newBannerRes.data);
            model.addSection(new Pair<>(1, ds));
        }

        // home ad
        if (homeAd != null && homeAd.isSuccessful()
                && homeAd.data != null && homeAd.data.size() > 0) {

            // Each ad whose adBannerType is 1 becomes its own type-2 section, in list order. Other
            // ads add nothing, but the whole ad response is still cached.
            for (NewBanner newBanner : homeAd.data) {
                if (newBanner.adBannerType == 1) {
                    List<Object> adData = new ArrayList<>(1);
                    adData.add(newBanner);
                    model.addSection(new Pair<>(2, adData));
                }
            }

            if (fromNet) {
                model.getCacheBean().setHomeAd(homeAd);
            }
        }

        // 导航数据
        if (navigationData != null && navigationData.isSuccessful()
                && ((navigationData.getData() != null && navigationData.getData().getIconList() != null
                && navigationData.getData().getIconList().size() > 0)
                || ((navigationData.getData() != null && navigationData.getData().getCateList() != null
                && navigationData.getData().getCateList().size() > 0)))) {

            // Entered when either the icon list or the category list is non-empty.
            List<Object> ds = new ArrayList<>(1);
            List<ChannelIconModel> models = new ArrayList<>();

            // 先加商品分组，再加 icon
            List<CategoryAndIconListRes.DataBean.CateListBean> cateList = navigationData.getData().getCateList();
            // Category entries come first as type-1 ChannelIconModels, carrying the category id
            // and whether isAll equals 1. Icon entries follow as type 2, with url, title, pic and
            // tag.
            if (null != cateList && cateList.size() > 0) {
                int len = cateList.size();
                for (int i = 0; i < len; i++) {
                    CategoryAndIconListRes.DataBean.CateListBean cateListBean = cateList.get(i);
                    models.add(new ChannelIconModel(1, cateListBean.getSecondCategory(),
                            cateListBean.getIsAll() == 1, cateListBean.getTitle(),
                            cateListBean.getBigImage(), cateListBean.getTag()));
                }
            }

            List<CategoryAndIconListRes.DataBean.IconListBean> iconList = navigationData.getData().getIconList();
            if (iconList != null && iconList.size() > 0) {
                for (CategoryAndIconListRes.DataBean.IconListBean iconListBean : iconList) {
                    models.add(new ChannelIconModel(2, iconListBean.getUrl(),
                            iconListBean.getTitle(), iconListBean.getPic(),
                            iconListBean.getTag()));
                }
            }

            // All models together form the single item of the type-3 section.
            ds.add(models);
            model.addSection(new Pair<>(3, ds));

            if (fromNet) {
                model.getCacheBean().setCategoryAndIconList(navigationData);
            }
        }

        // 直播列表
        boolean isLiveValid = homeLives != null
                && homeLives.isSuccessful()
                && homeLives.data != null
                && homeLives.data.size() > 0;

        if (isLiveValid) {
            // The whole live list is the single item of the type-4 section.
            List<Object> ds = new ArrayList<>(1);
            ds.add(homeLives.data);
            model.addSection(new Pair<>(4, ds));
            if (fromNet) {
                model.getCacheBean().setHomeLiveList(homeLives);
            }
        }

        // 微信运营板块  有则显示
        if (wechatSale != null) {
            // No success check is made here; any non-null bean is shown.
            List<Object> ds = new ArrayList<>();
            ds.add(wechatSale);
            model.addSection(new Pair<>(5, ds));
        }

        // 为您精选课程
        if (intentionCourseList != null && intentionCourseList.isSuccessful()
                && intentionCourseList.getData() != null && intentionCourseList.getData().size() > 0) {
            // Unlike the sections above, goods groups and hot ids use the response list itself as
            // the section items, one item per entry.
            model.addSection(new Pair<>(6, intentionCourseList.getData()));

            if (fromNet) {
                model.getCacheBean().setFirstGoodsGroup(intentionCourseList);
            }
        }

        // 全网热门为您推荐
        if (hotGoods != null && hotGoods.isSuccessful()
                && hotGoods.getData() != null && hotGoods.getData().size() > 0) {
            model.addSection(new Pair<>(7, hotGoods.getData()));

            if (fromNet) {
                model.getCacheBean().setSecondLongArray(hotGoods);
            }
        }

        // A page with no sections is still returned, for example when every response failed.
        return model;
    }

    /**
     * Changes the subscribe flag of one live lesson in the cached live list, so the next page
     * rebuilt from cache shows it. Only the first entry with a matching id is changed, and the
     * list is written back only when a match was found. With no cached key, nothing happens.
     */
    @Override
    public void updateLiveSubscribeState(long id, int isSubscribe) {
        if (getDiskCache().containsKey(CACHE_LIVE_KEY_PREFIX + secondCategoryId)) {
            Gson gson = new Gson();
            HomeLiveListRes homeLiveListRes = gson.fromJson(
                    getDiskCache().getString(CACHE_LIVE_KEY_PREFIX + secondCategoryId),
                    HomeLiveListRes.class);
            boolean isUpdated = false;
            // An empty stored string parses to null, in which case nothing is updated.
            if (homeLiveListRes != null && homeLiveListRes.data != null && homeLiveListRes.data.size() > 0) {
                for (GoodsLiveDetailBean goodsLiveDetailBean : homeLiveListRes.data) {
                    if (goodsLiveDetailBean.id == id) {
                        goodsLiveDetailBean.isSubscribe = isSubscribe;
                        isUpdated = true;
                        break;
                    }
                }
                if (isUpdated) {
                    // The page entry is left alone, because the cache path re-reads the live list
                    // from this key.
                    getDiskCache().put(CACHE_LIVE_KEY_PREFIX + secondCategoryId,
                            liveListToJson(homeLiveListRes));
                }
            }
        }
    }

}
