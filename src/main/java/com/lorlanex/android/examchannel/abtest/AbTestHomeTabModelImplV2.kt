/*
 * Turns the home-page server responses into one HomeCourseBean made of keyed sections, each a Pair
 * of an Int key and a list. buildHomeCourseBean overrides the HomeTabModelImplV2 version and
 * checks the responses in a fixed order: banner, ads, category and icons, live list, sale bean,
 * recommendations, goods group ids, gift, goods groups. A section is added only when its response
 * reports success and carries non-empty data, except the gift section, which is added on every
 * call. When isFromCache is true, a HomeCourseCacheBean is attached first, and most accepted
 * responses are also stored in it.
 */
package com.lorlanex.android.examchannel.abtest

import androidx.core.util.Pair
import com.velrono.data.server.IServerApi
import com.velrono.data.server.entity.NewBanner
import com.velrono.data.server.impl.IOtherjApi
import com.velrono.data.server.mall.response.CategoryAndIconListRes
import com.velrono.data.server.mall.response.GoodsGroupIdListRes
import com.velrono.data.server.mall.response.RecommendListRes
import com.velrono.data.server.response.GoodsGroupRes
import com.velrono.data.server.response.HomeAdRes
import com.velrono.data.server.response.HomeLiveListRes
import com.velrono.data.server.response.NewBannerRes
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.examchannel.HomeCourseBean
import com.lorlanex.android.examchannel.HomeCourseCacheBean
import com.lorlanex.android.examchannel.HomeTabModelImplV2
import com.lorlanex.android.examchannel.model.ChannelIconModel
import com.lorlanex.android.examchannel.model.GiftModel
import com.lorlanex.android.examchannel.model.RecommendCardDataModel
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache

/**
 * Passes all four constructor arguments straight to HomeTabModelImplV2 and overrides only
 * buildHomeCourseBean.
 */
class AbTestHomeTabModelImplV2(
    serverApi: IServerApi?,
    simpleDiskLruCache: SimpleDiskLruCache?,
    jApi: IOtherjApi?,
    secondCategoryId: Int
) : HomeTabModelImplV2(serverApi, simpleDiskLruCache, jApi, secondCategoryId) {
    /**
     * Every argument may be null; a null or unsuccessful response just leaves out its section and
     * its cache write.
     */
    override fun buildHomeCourseBean(
        newBannerRes: NewBannerRes?,
        categoryAndIconListRes: CategoryAndIconListRes?,
        liveIMBean: ISaleBean?,
        homeAdRes: HomeAdRes?,
        homeLiveTypeRes: HomeLiveListRes?,
        homeSmallLiveRes: GoodsGroupRes?,
        goodsGroupIdRes: GoodsGroupIdListRes?,
        recommendListRes: RecommendListRes?,
        giftModel: GiftModel?,
        isFromCache: Boolean
    ): HomeCourseBean {
        val homeCourseBean = HomeCourseBean()
        if (isFromCache) {
            // This must run before any getCacheBean() call below; when isFromCache is false no
            // cache bean is set, and every cache write below is skipped.
            homeCourseBean.setCacheBean(HomeCourseCacheBean())
        }
        //显示Banner
        if (newBannerRes?.isSuccessful == true && newBannerRes.data != null && newBannerRes.data.size > 0) {
            if (isFromCache) {
                // The cache copy is taken before the padding below changes newBannerRes.data, so
                // the cached list keeps its original order and size; the NewBanner items
                // themselves are shared.
                val tmpNewBannerRes = NewBannerRes()
                tmpNewBannerRes.mStatus = newBannerRes.mStatus
                val tmpDataList: MutableList<NewBanner> = ArrayList<NewBanner>(newBannerRes.data.size)
                tmpDataList.addAll(newBannerRes.data)
                tmpNewBannerRes.data = tmpDataList
                homeCourseBean.getCacheBean().banner = tmpNewBannerRes
            }
            val headerRVArrays: MutableList<Any> = ArrayList<Any>(1)
            val bannerSize = newBannerRes.data.size
            // 在末尾补上首项、在开头补上末项
            if (bannerSize > 1) {
                val tmpFirst: NewBanner? = newBannerRes.data[0]
                val tmpLast: NewBanner? = newBannerRes.data[bannerSize - 1]
                newBannerRes.data.add(tmpFirst)
                newBannerRes.data.add(0, tmpLast)
            }
            // The whole banner list goes in as one element, so section 1 holds a one-item list
            // whose item is itself the list.
            headerRVArrays.add(newBannerRes.data)
            homeCourseBean.addSection(
                Pair<Int, List<*>?>(
                    1,
                    headerRVArrays
                )
            )
        }

        //显示Ad
        if (homeAdRes?.isSuccessful == true && homeAdRes.data != null && homeAdRes.data.size > 0) {
            // Each ad with adBannerType 1 becomes its own section keyed 2, so three matching ads
            // give three sections; ads of other types are skipped.
            for (banner in homeAdRes.data) {
                if (banner.adBannerType == 1) {
                    val adArrays: MutableList<Any> = ArrayList<Any>(1)
                    adArrays.add(banner)
                    homeCourseBean.addSection(
                        Pair<Int, List<*>?>(
                            2,
                            adArrays
                        )
                    )
                }
            }
            // The whole ad response is cached even when no ad had adBannerType 1.
            if (isFromCache) {
                homeCourseBean.getCacheBean().homeAd = homeAdRes
            }
        }

        //二级分类 和 icon入口
        if (categoryAndIconListRes?.isSuccessful == true) {
            if (categoryAndIconListRes.data != null) {
                // Either list alone is enough to build the section; when both are null or empty
                // there is no section and no cache write.
                if ((categoryAndIconListRes.data.iconList != null && categoryAndIconListRes.data.iconList.size > 0)
                    || categoryAndIconListRes.data.cateList != null && categoryAndIconListRes.data.cateList.size > 0
                ) {
                    val v2HomeCategoryIconArrays: MutableList<Any> = ArrayList<Any>(1)
                    // Categories go in first, then icons, all in one list; for example, two
                    // categories and three icons give one list of five models, the first two built
                    // with 1 and the last three with 2.
                    val channelIconModels: MutableList<ChannelIconModel> =
                        ArrayList<ChannelIconModel>()
                    // 二级分类
                    if (categoryAndIconListRes.data.cateList != null && categoryAndIconListRes.data.cateList.size > 0) {
                        for (cateListBean in categoryAndIconListRes.data.cateList) {
                            // The Boolean passed here is true only when isAll equals 1.
                            channelIconModels.add(
                                ChannelIconModel(
                                    1,
                                    cateListBean.secondCategory,
                                    cateListBean.isAll == 1,
                                    cateListBean.title,
                                    cateListBean.bigImage,
                                    cateListBean.tag
                                )
                            )
                        }
                    }
                    // iconList入口
                    if (categoryAndIconListRes.data.iconList != null && categoryAndIconListRes.data.iconList.size > 0) {
                        for (iconListBean in categoryAndIconListRes.data.iconList) {
                            channelIconModels.add(
                                ChannelIconModel(
                                    2,
                                    iconListBean.url,
                                    iconListBean.title,
                                    iconListBean.pic,
                                    iconListBean.tag
                                )
                            )
                        }
                    }
                    v2HomeCategoryIconArrays.add(channelIconModels)
                    homeCourseBean.addSection(
                        Pair<Int, List<*>?>(
                            3,
                            v2HomeCategoryIconArrays
                        )
                    )
                    if (isFromCache) {
                        homeCourseBean.getCacheBean().categoryAndIconList = categoryAndIconListRes
                    }
                }
            }
        }

        //直播列表
        val homeLiveTypeList: MutableList<GoodsLiveDetailBean>? =
            if (homeLiveTypeRes != null) homeLiveTypeRes.data else null
        // homeLiveTypeList serves only the empty check; the section holds homeLiveTypeRes.data
        // wrapped as one element.
        if (homeLiveTypeRes?.isSuccessful == true && homeLiveTypeList != null && homeLiveTypeList.size > 0) {
            val liveArrays: MutableList<Any> = ArrayList<Any>(1)
            liveArrays.add(homeLiveTypeRes.data)
            homeCourseBean.addSection(
                Pair<Int, List<*>?>(
                    4,
                    liveArrays
                )
            )
            if (isFromCache) {
                homeCourseBean.getCacheBean().homeLiveList = homeLiveTypeRes
            }
        }

        //销售信息
        if (liveIMBean != null) {
            // The sale bean has no success flag to check, and it is never written into the cache
            // bean.
            val liveIMArrays: MutableList<Any> = ArrayList<Any>()
            liveIMArrays.add(liveIMBean)
            homeCourseBean.addSection(
                Pair<Int, List<*>?>(
                    5,
                    liveIMArrays
                )
            )
        }

        //推荐
        if (recommendListRes?.isSuccessful == true && recommendListRes.data != null && recommendListRes.data.size > 0) {
            // A fixed extra entry with id 35244 and type 6 is appended to a copy of the response
            // list, so the cached recommendList does not contain it.
            val hobbyRES = RecommendListRes.DataBean()
            hobbyRES.id = 35244L
            hobbyRES.type = 6
            val recommendData = ArrayList<RecommendListRes.DataBean>(recommendListRes.data)
            recommendData.add(hobbyRES)
            val homeRecommendBeans: MutableList<RecommendListRes.DataBean?> =
                ArrayList<RecommendListRes.DataBean?>(
                    recommendData.size
                )
            // Each entry, the extra one included, is rebuilt as a RecommendCardDataModel that
            // carries only id, type and name, so other fields are dropped; three server entries
            // give four models under key 10.
            for (bean in recommendData) {
                val tmp: RecommendListRes.DataBean = RecommendCardDataModel()
                tmp.id = bean.id
                tmp.type = bean.type
                tmp.name = bean.name
                homeRecommendBeans.add(tmp)
            }
            homeCourseBean.addSection(
                Pair<Int, List<*>?>(
                    10,
                    homeRecommendBeans
                )
            )

            if (isFromCache) {
                homeCourseBean.getCacheBean().recommendList = recommendListRes
            }
        }

        // 商品组id列表
        if (goodsGroupIdRes?.isSuccessful == true) {
            if (goodsGroupIdRes.data != null) {
                if (goodsGroupIdRes.data != null && goodsGroupIdRes.data.size > 0) {
                    // Unlike the wrapped sections above, key 7 takes the response list itself, one
                    // item per goods group id.
                    homeCourseBean.addSection(
                        Pair<Int, List<*>?>(
                            7,
                            (goodsGroupIdRes.data)
                        )
                    )
                }

                // Cached whenever data is non-null, even when it is empty and no section was
                // added.
                if (isFromCache) {
                    homeCourseBean.getCacheBean().goodsGroupIdList = goodsGroupIdRes
                }
            }
        }

        // 礼包数据
        val v2HomeSaleTipArrays: MutableList<Any> = ArrayList<Any>()
        // Added on every call, whatever the responses hold, between the goods group id and goods
        // group sections.
        v2HomeSaleTipArrays.add(GiftModel())
        homeCourseBean.addSection(
            Pair<Int, List<*>?>(
                8,
                v2HomeSaleTipArrays
            )
        )
        //商品组
        if (homeSmallLiveRes?.isSuccessful == true) {
            if (homeSmallLiveRes.data != null) {
                if (homeSmallLiveRes.data != null && homeSmallLiveRes.data.size > 0) {
                    // Key 6 also takes the response list directly rather than a one-element
                    // wrapper.
                    homeCourseBean.addSection(
                        Pair<Int, List<*>?>(
                            6,
                            (homeSmallLiveRes.data)
                        )
                    )
                }

                // Same rule as the goods group ids: cached when data is non-null, even if empty.
                if (isFromCache) {
                    homeCourseBean.getCacheBean().firstGoodsGroup = homeSmallLiveRes
                }
            }
        }

        return homeCourseBean
    }
}
