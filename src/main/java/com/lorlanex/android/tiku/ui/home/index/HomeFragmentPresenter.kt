/*
 * Presenter for the home tab: it loads each section of the page from the server and hands the
 * results to the view. The main path is getPageModel, which builds nine independent requests, each
 * of which turns failures into a default value, zips them, and passes the results through
 * buildPageModel to get an ordered list of typed sections. The network result is also written to
 * the disk cache under "key_home_tab_cache". On a normal (non-pull) load, the cached copy is shown
 * before the network result. The other methods refresh one section or send one action, and their
 * subscriptions are added to compositeSubscription. buildClassifyExamModel and
 * refreshChapterRecord check ChapterOrPaperExerciseRecordStorage to mark items the user already
 * has a local record for.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.content.Context
import com.velrono.data.server.IServerApi
import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.impl.IOtherjApi
import com.google.gson.Gson
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.platform.utils.RandomUtils
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.model.Banner
import com.lorlanex.android.tiku.model.QType
import com.lorlanex.android.tiku.storage.ChapterOrPaperExerciseRecordStorage
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeDayExerciseModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeEntranceExamModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeGiftModel
import com.lorlanex.android.tiku.ui.home.index.model.HomePageCacheModel
import com.lorlanex.android.tiku.ui.home.index.model.HomePageModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeWeChatSaleModel
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardRes
import com.lorlanex.android.tiku.ui.home.index.response.MockSubjectBean
import com.lorlanex.android.tiku.ui.home.index.response.UserLastChapterExerciseRes
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.tiku.utils.FileUtil
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import com.yy.android.educommon.log.YLog
import java.util.ArrayList
import java.util.Calendar
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func9
import rx.schedulers.Schedulers

/**
 * The generic V lets the base presenter expose mvpView as the concrete home view type, so that
 * section-specific callbacks such as showPageModel can be called on it.
 */
class HomeFragmentPresenter<V : HomeFragmentContract.IHomeFragmentMvpView>(
    private val context: Context,
    private val jApi: JApi,
    private val iTikuApi: ITikuApi,
    private val iServerApi: IServerApi,
    private val otherJApi: IOtherjApi,
    private val simpleDiskLruCache: SimpleDiskLruCache
) : BaseMvpPresenter<V>(), HomeFragmentContract.IHomeFragmentMvpPresenter<V> {

    /**
     * Refreshes only the chapter-progress section, outside the full page load.
     */
    override fun refreshChapterRecord(passport: String, categoryId: Int) {
        val observable: Observable<UserLastChapterExerciseRes> =
            jApi.getUserExerciseStatisticByCategory(categoryId.toLong(), passport)
        observable.toSubscribe(
            compositeSubscription, mvpView,
            { res ->
                if (res.isSuccessful) {
                    var model =
                        HomeChapterRecordModel()
                    val storage =
                        ChapterOrPaperExerciseRecordStorage.getInstance()
                    // A local record found for the last exercised chapter's objId under the
                    // current user and category "0" marks the card as complete. With no record,
                    // isComplete keeps the model's default.
                    if (storage.findRecord(
                            UserHelper.getUserId().toInt().toString(),
                            "0",
                            res.data?.tikuLastChapterExercise?.objId.toString()
                        ) != null
                    ) {
                        model.isComplete = true
                    }
                    model.progress = categoryId
                    model.lastExercise = res.getData()
                    Observable.just(model)
                    // The model goes to the view directly; the section is not re-zipped into the
                    // page model and not re-cached.
                    mvpView.showChapterRecord(model)
                } else {
                    // A response with isSuccessful false becomes an HqException carrying the
                    // server message, so the view handles it the same way as a transport error.
                    mvpView.onFailure(HqException(res.message))
                }
            },
            { throwable -> mvpView.onFailure(throwable) }
        )
    }

    /**
     * 获取考试倒计时
     */
    override fun selectCategory(categoryId: Int) {
        // The countdown is requested for the current calendar year on the device clock, so the
        // year changes on 1 January local time.
        val cal: Calendar = Calendar.getInstance()
        val year: Int = cal.get(Calendar.YEAR)
        // This uses a raw subscribe instead of toSubscribe, so the threads are set here, and the
        // view is checked with isActive before every callback because it may have been detached
        // meanwhile.
        var subscribe = jApi.getCountDown(categoryId, year)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (data.isSuccessful && isActive) {
                    if (data.getData() != null) {
                        mvpView.showUnreadCount(data.getData().countDown)
                        mvpView.showToast(data.getData().url)
                    } else {
                        // A successful response with null data is reported as an exam error, not
                        // silently ignored. A response that is not successful produces no callback
                        // at all.
                        mvpView.showExamError(HqException("data is null"))
                    }
                }
            }, { e ->
                if (isActive) {
                    mvpView.showExamError(e)
                }
            })
        // Adding the subscription lets it be unsubscribed with the presenter's other work.
        compositeSubscription.add(subscribe)
    }

    /**
     * 刷新分组测试
     */
    override fun refreshExamGroup(passport: String, categoryId: Int, secondCategoryId: Int) {
        val observable: Observable<HomeExamCardRes> =
            jApi.getHomeExamCard(passport, secondCategoryId, categoryId)
        observable.toSubscribe(
            compositeSubscription,
            mvpView,
            { res ->
                if (res.isSuccessful) {
                    // The same builder is used by the full page load, so local-record flags and
                    // image lists match in both paths.
                    var classifyExamModel: HomeClassifyExamModel = buildClassifyExamModel(res)
                    mvpView.showClassifyExam(classifyExamModel)
                } else {
                    mvpView.onFailure(HqException(res.message))
                }
            },
            { throwable ->
                mvpView.onFailure(throwable)
            }
        )
    }

    override fun getPageModel(
        passport: String,
        vipExpire: Long,
        secondCategoryId: Int,
        categoryId: Int,
        targetTime: Long,
        appId: String,
        isPullRefresh: Boolean
    ) {
        /*
         * 第一个接口:
         * 打卡
         */

        val type = QType.getAllQuestionTypeString()
        // The trailing 1 is passed to getUserClockIn as is. Its meaning is defined by the API.
        val dayExerciseObservable = jApi.getUserClockIn(
            passport,
            categoryId,
            secondCategoryId,
            targetTime,
            type,
            1
        )
            .flatMap { res ->
                val dayExerciseModel = HomeDayExerciseModel()
                // The server's clock-in data is reused and tagged with the requested category ids.
                // An exception thrown in this block, for example from null data, falls through to
                // the empty-model fallback below.
                dayExerciseModel.clockInData = res.data
                dayExerciseModel.clockInData.categoryId = categoryId
                dayExerciseModel.clockInData.secondCategoryId = secondCategoryId
                // One random saying is read from the app's assets. The slogan stays unset if none
                // comes back.
                val sayings = FileUtil.getRandomSayings(context, 1)
                if (sayings != null && sayings.size > 0) {
                    dayExerciseModel.slogan = sayings[0]
                }
                Observable.just(dayExerciseModel)
            }
            .onErrorResumeNext { throwable ->
                YLog.warn(this, "dayExerciseObservable: ")
                // Every source passed to zip has a fallback like this one. Without it, a single
                // failing request would fail the whole zip and no network page would be shown.
                Observable.just(HomeDayExerciseModel())
            }
            .subscribeOn(Schedulers.io())

        /*
         * 第二个接口:
         * 入学测试
         */
        val entranceExamObservable = jApi.getEntranceAssessment(
            passport,
            categoryId.toString()
        )
            .flatMap(EntranceExamResToModel)
            .onErrorResumeNext(EntranceExamErrorToHidden)
            .subscribeOn(Schedulers.io())

        /*
         * 第三个接口:
         * 刷题进度
         */
        val chapterRecordObservable = jApi.getUserExerciseStatisticByCategory(categoryId.toLong(), passport)
            .flatMap(ChapterRecordResToModel(categoryId))
            .onErrorResumeNext { throwable ->
                YLog.warn(this, "chapterRecordObservable: ", throwable)
                // An empty model still produces the progress section, because buildPageModel adds
                // section 3 with no condition.
                Observable.just(HomeChapterRecordModel())
            }
            .subscribeOn(Schedulers.io())

        /*
         * 第四个接口:
         * 分组测试
         */
        val classifyExamObservable = jApi.getHomeExamCard(
            passport,
            secondCategoryId,
            categoryId
        )
            .flatMap { res -> Observable.just(buildClassifyExamModel(res)) }
            .onErrorResumeNext(ClassifyExamErrorToEmpty)
            .subscribeOn(Schedulers.io())

        /*
         * 第五个接口:
         * 特色服务
         */
        val featureObservable =
            Observable.create(HomeFeatureListOnSubscribe(appId))

        /*
         * 第六个接口:
         * 运营的Banner图
         */
        val bannerListObservable = jApi.getTikuBanner(secondCategoryId, 0)
            .flatMap(BannerResToList)
            .onErrorResumeNext(BannerErrorToEmptyList)
            .subscribeOn(Schedulers.io())

        /*
         * 第七个接口:
         * 运营推荐的商品
         */
        val recommendGoodsListObservable =
            Observable.just<List<GoodsGroupListBean>>(
                emptyList()
            )

        /*
         * 第八个接口:
         * 体验课
         */
        val trialCourseListObservable = otherJApi.getExperienceGoodsGroupList(
            passport,
            secondCategoryId,
            0,
            6
        )
            .flatMap(TrialCourseResToList)
            .onErrorResumeNext { throwable ->
                YLog.warn(this, "trialCourseListObservable: ", throwable)
                Observable.just(
                    emptyList<GoodsGroupListBean>()
                )
            }
            .subscribeOn(Schedulers.io())

        /*
         *
         * 第九个接口:
         * 运营信息流
         */
        val materialListObservable = iTikuApi.getWxAppOpenId(passport)
            .flatMap { res ->
                var openId: String? = null
                // If the open-id request fails or returns no data, openId stays null and the
                // activity list is still requested with null. Only the title update is skipped.
                if (res.isSuccessful && res.data != null) {
                    openId = res.data.openid
                    // showTitle is called from inside the stream, before zip combines the results,
                    // so the title can update before the rest of the page arrives.
                    if (mvpView.isActive) {
                        mvpView.showTitle(openId)
                    }
                }
                // This flatMap chains the second request onto the first. The activity list depends
                // on the openId result, so the two cannot run in parallel like the other sources.
                iTikuApi.getAppActivityList(secondCategoryId, passport, openId)
            }
            .flatMap(MaterialResToFirstThree)
            .onErrorResumeNext { throwable ->
                YLog.warn(this, "materialListObservable: ", throwable)
                Observable.just(
                    ArrayList<ActivityListRes.DataBean.ListBean>()
                )
            }
            .subscribeOn(Schedulers.io())

        // With no cache entry or an empty string, this emits an empty HomePageModel rather than
        // nothing, so switchIfEmpty is not triggered by a missing cache. Parse errors go to
        // onError and are turned into a fallback by PageModelCacheErrorToBlank.
        val cacheObservable = Observable.create(Observable.OnSubscribe<HomePageModel> { subscriber ->
            try {
                var model = HomePageModel()
                if (simpleDiskLruCache.containsKey("key_home_tab_cache")) {
                    val content = simpleDiskLruCache.getString("key_home_tab_cache")
                    if (!content.isNullOrEmpty()) {
                        val cacheModel =
                            Gson().fromJson<HomePageCacheModel>(
                                content,
                                HomePageCacheModel::class.java
                            )
                        model = buildPageModel(
                            cacheModel.dayExercise,
                            cacheModel.entranceExam,
                            cacheModel.chapterRecord,
                            cacheModel.classifyExam,
                            cacheModel.features,
                            cacheModel.banners,
                            cacheModel.activities,
                            cacheModel.goodsGroups,
                            cacheModel.recommendGoods,
                            false
                        )
                    }
                }
                subscriber.onNext(model)
                subscriber.onCompleted()
            } catch (e: Throwable) {
                subscriber.onError(e)
            }
        }).onErrorResumeNext(PageModelCacheErrorToBlank)

        // zip waits until every one of the nine sources has emitted once. It then builds one
        // HomePageModel with isBuildCache true, so the result carries a cache snapshot.
        var zipObservable: Observable<HomePageModel> = Observable.zip(
            dayExerciseObservable,
            entranceExamObservable,
            chapterRecordObservable,
            classifyExamObservable,
            featureObservable,
            bannerListObservable,
            materialListObservable,
            trialCourseListObservable,
            recommendGoodsListObservable,
            Func9<HomeDayExerciseModel, HomeEntranceExamModel, HomeChapterRecordModel, HomeClassifyExamModel, List<HomeFeatureModel>, List<Banner>, List<ActivityListRes.DataBean.ListBean>, List<GoodsGroupListBean>, List<GoodsGroupListBean>, HomePageModel> { dayExercise, entranceExam, chapterRecord, classifyExam, featureModels, banners, activities, goodsGroups, recommendGoods ->
                buildPageModel(
                    dayExercise,
                    entranceExam,
                    chapterRecord,
                    classifyExam,
                    featureModels,
                    banners,
                    activities,
                    goodsGroups,
                    recommendGoods,
                    true
                )
            })
            .doOnNext { model ->
                if (model.cache != null) {
                    // Only the network result has a non-null cache, because the cache-read path
                    // calls buildPageModel with isBuildCache false. Loading from the cache
                    // therefore never writes it back.
                    val gson = Gson()
                    simpleDiskLruCache.put("key_home_tab_cache", gson.toJson(model.cache))
                }
            }

        // On a pull-to-refresh the cache is skipped and only network data is shown. Otherwise
        // concat shows the cached page first and the network page second, so showPageModel can be
        // called twice.
        if (!isPullRefresh) {
            // switchIfEmpty runs NoPageModelOnSubscribe only if the cache and the network both
            // complete without emitting.
            zipObservable =
                Observable.concat(cacheObservable, zipObservable).switchIfEmpty(
                    Observable.create(NoPageModelOnSubscribe)
                )
        }
        // Every emitted model goes to showPageModel with the pull flag, and a terminal error goes
        // to showHomeError.
        zipObservable.toSubscribeWithoutLoading(compositeSubscription, mvpView,
            { model -> mvpView.showPageModel(model, isPullRefresh) }, { throwable ->
                mvpView.showHomeError(throwable)
            }
        )
    }

    /**
     * Turns the section models into a list of (section type, items) pairs, in the order in which
     * addPage is called; that order is the display order. Example: a user with banners but no
     * exams gets types 1, (2 if shown), 3, 5, 6, (7/10 if non-empty), 8, 9, then 11 if there are
     * activities.
     */
    private fun buildPageModel(
        dayExerciseModel: HomeDayExerciseModel,
        entranceExamModel: HomeEntranceExamModel,
        chapterRecordModel: HomeChapterRecordModel?,
        classifyExamModel: HomeClassifyExamModel?,
        featureModels: List<HomeFeatureModel>,
        banners: List<Banner>?,
        activities: List<ActivityListRes.DataBean.ListBean>?,
        goodsGroups: List<GoodsGroupListBean>?,
        recommendGoods: List<GoodsGroupListBean>?,
        isBuildCache: Boolean
    ): HomePageModel {
        val model = HomePageModel()
        var cacheModel: HomePageCacheModel? = null
        // The snapshot is created only when requested. Every cacheModel?. assignment below does
        // nothing when it is null.
        if (isBuildCache) {
            cacheModel = HomePageCacheModel()
            model.cache = cacheModel
        }
        // 每日一练
        model.addPage(androidx.core.util.Pair(1, listOf(dayExerciseModel)))
        cacheModel?.dayExercise = dayExerciseModel
        // The entrance-exam model is cached even when show is false, so a page rebuilt from the
        // cache applies the same visibility check.
        cacheModel?.entranceExam = entranceExamModel
        // 入学测试
        if (entranceExamModel.show) {
            model.addPage(
                androidx.core.util.Pair(
                    2,
                    listOf(entranceExamModel)
                )
            )
        }
        // 刷题进度
        model.addPage(
            androidx.core.util.Pair(
                3,
                listOf(chapterRecordModel)
            )
        )
        // Progress is always cached, including the empty fallback model produced when its request
        // failed.
        cacheModel?.chapterRecord = chapterRecordModel
        // 分组测试
        if (classifyExamModel != null && (classifyExamModel.exams?.size ?: 0) > 0) {
            model.addPage(
                androidx.core.util.Pair(
                    4,
                    listOf(classifyExamModel)
                )
            )
            cacheModel?.classifyExam = classifyExamModel
        }
        // 功能区域
        model.addPage(androidx.core.util.Pair(5, listOf(featureModels)))
        cacheModel?.features = featureModels
        // Banner图
        if (banners != null && banners.size > 0) {
            model.addPage(androidx.core.util.Pair(6, listOf(banners)))
            cacheModel?.banners = banners
        }
        // 官方推荐
        if (recommendGoods != null && recommendGoods.size > 0) {
            // Recommended goods, course goods and activities are passed as the item list itself,
            // one item per element, not wrapped in listOf.
            model.addPage(androidx.core.util.Pair(7, recommendGoods))
            cacheModel?.recommendGoods = recommendGoods
        }
        // 课程商品
        if (goodsGroups != null && goodsGroups.size > 0) {
            // Type 10 is added before types 8 and 9, so course goods appear above the gift and
            // sale sections even though the number is higher.
            model.addPage(androidx.core.util.Pair(10, goodsGroups))
            cacheModel?.goodsGroups = goodsGroups
        }
        // 有好礼
        model.addPage(androidx.core.util.Pair(8, listOf(HomeGiftModel())))
        // 有人在购
        model.addPage(androidx.core.util.Pair(9, listOf(HomeWeChatSaleModel())))
        // 运营活动
        if (activities != null && activities.size > 0) {
            model.addPage(androidx.core.util.Pair(11, activities))
            cacheModel?.activities = activities
        }
        return model
    }

    override fun examGroupSignUp(
        token: String,
        mockSubjectListBean: MockSubjectBean
    ) {
        //是否已经过期 1=过期 0：未过期
        val expired = if (System.currentTimeMillis() > mockSubjectListBean.mockEndTime) 1 else 0
        val observable =
            jApi.updateMockApply(
                token,
                mockSubjectListBean.categoryId,
                mockSubjectListBean.id,
                mockSubjectListBean.mockExamId,
                mockSubjectListBean.secondCategory,
                1,
                expired,
                null,
                null,
                null
            )
        observable.toSubscribe(
            compositeSubscription, mvpView,
            { data ->
                if (data.isSuccessful) {
                    // On success the bean passed in is changed in place, marked as applied with
                    // the returned apply id, and sent back to the view. On failure it stays
                    // unchanged.
                    mockSubjectListBean.applyStatus = 1
                    mockSubjectListBean.mockApplyId = data.data
                    mvpView.showMockSubject(mockSubjectListBean)
                } else {
                    mvpView.showRecordError(HqException(data.message))
                }
            },
            { throwable ->
                mvpView.showRecordError(throwable)
            }
        )
    }

    /**
     * Returns a model with exams left null when the response data is null. buildPageModel then
     * leaves out the section.
     */
    private fun buildClassifyExamModel(res: HomeExamCardRes): HomeClassifyExamModel {
        val assessmentModelFromNet = HomeClassifyExamModel()
        if (res.data != null) {
            for (assessmentModelFromNetBean in res.data) {
                // Type 2 items are looked up under record category "10" and type 1 items under
                // "8", by item id. Other types are never checked, so their isHasRecordLocal keeps
                // the server value.
                if (assessmentModelFromNetBean.type == 2) {
                    //阶段
                    val recordBean = ChapterOrPaperExerciseRecordStorage.getInstance()
                        .findRecord(
                            UserHelper.getUserId().toInt().toString(), 10.toString(),
                            assessmentModelFromNetBean.id.toString()
                        )
                    if (recordBean != null) {
                        assessmentModelFromNetBean.isHasRecordLocal = true
                    }
                } else if (assessmentModelFromNetBean.type == 1) {
                    //半真题
                    val recordBeanList = ChapterOrPaperExerciseRecordStorage.getInstance()
                        .findRecord(
                            UserHelper.getUserId().toInt().toString(),
                            8.toString(),
                            assessmentModelFromNetBean.id.toString()
                        )
                    if (recordBeanList != null) {
                        assessmentModelFromNetBean.isHasRecordLocal = true
                    }
                }
            }
            // exams refers to the response's own list, so the flags set above and the image lists
            // set below change res.data too.
            assessmentModelFromNet.exams = res.data
            //分组测试的假数据
            assessmentModelFromNet.exams?.let { exams ->
                for (exam in exams) {
                    exam?.run {
                        // imgList is cleared first so that rebuilding the same response never
                        // piles up images.
                        imgList.clear()
                        // The image count is num capped at 5. Example: num 8 gives 5 images and
                        // num 3 gives 3; with num at 0 or below, whatever randomIndices returns
                        // for that count decides the result.
                        val random = if (num > 5) {
                            5
                        } else {
                            num
                        }
                        // Each index i from RandomUtils.randomIndices(50, random) becomes the
                        // image file named i + 1. For example, index 0 maps to 1.png.
                        val indexList = RandomUtils.randomIndices(50, random)
                        indexList.forEach {
                            val imgUrl = "http://cdn.example/images/ai/${it + 1}.png"
                            imgList.add(imgUrl)
                        }
                    }

                }
            }

        }
        return assessmentModelFromNet
    }
}
