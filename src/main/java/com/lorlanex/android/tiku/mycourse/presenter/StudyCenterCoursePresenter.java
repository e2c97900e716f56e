/*
 * Presenter for a study-center course list that loads course pages from the server, falls back to
 * the local database when the first request brings nothing back, and lets the user pin, unpin,
 * hide or restore a course. loadCourseList must run first, because it resets paging. Later pages
 * come from reportStudyTime and refreshCourseList, which both go through requestCourses.
 * requestCourses appends each non-empty network page to courseList, and that list's size then
 * drives the next offset and the end-of-list check. The pin and hide actions call the server, then
 * edit the view's own list and the stored top time before they notify the view.
 */
package com.lorlanex.android.tiku.mycourse.presenter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.velrono.data.DataApiFactory;
import com.velrono.data.db.DaoFactory;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.db.entity.DBUserGoodsDao;
import com.velrono.data.server.entity.Course;
import com.velrono.data.server.entity.PlayRecord;
import com.velrono.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.zaltenex.newclass.storage.DbStore;
import com.google.gson.Gson;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.mycourse.entity.SCCourseLiveBean;
import com.lorlanex.android.tiku.mycourse.entity.SCTeacherListRes;
import com.lorlanex.android.tiku.mycourse.entity.SCUserCourseListV2Res;
import com.lorlanex.android.tiku.mycourse.entity.SCUserCourseLiveRes;
import com.lorlanex.android.tiku.mycourse.entity.StudyCenterCourseResult;
import com.lorlanex.android.tiku.mycourse.util.CourseDBDataUtil;
import com.lorlanex.android.tiku.mycourse.util.ICourseDBDataUtil;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StudyCenterCoursePresenter<V extends StudyCenterCourseContract.IStudyCenterCourseMvpView> extends BaseMvpPresenter<V> implements StudyCenterCourseContract.IStudyCenterCoursePresenter<V> {

    /**
     * Starting value for both requestPageSize and defaultPageSize.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Compared against PlayRecord.getWatchType() in buildLastVideoLog and resolveTabType.
     */
    public static final int WATCH_TYPE_LIVE = 1;
    public static final int WATCH_TYPE_RECORD = 2;

    /**
     * Holds every course returned by a successful network page in requestCourses. Results read
     * from the database cache are never added. resetPaging clears it, and its size gives the next
     * offset, the page number and the has-more check.
     */
    protected List<DBUserGoods> courseList = new ArrayList<>();
    /**
     * Offset sent with the next request. resetPaging sets it to 0 and reportStudyTime sets it to
     * courseList.size().
     */
    protected int pageOffset = 0;
    protected int requestPageSize = PAGE_SIZE;
    /**
     * Page size used for the paging arithmetic in isLoading, getPageNumber and the end-of-list
     * checks.
     */
    protected int defaultPageSize = PAGE_SIZE;
    /**
     * Shared instance, used to serialize teacher lists in onCourseEnter.
     */
    private Gson gson = new Gson();
    /**
     * Local store used to save, query and sort courses, to persist top times, and to supply the
     * time tick used when pinning.
     */
    protected ICourseDBDataUtil courseDBDataUtil = new CourseDBDataUtil();

    /**
     * 取消置顶课程
     */
    @Override
    public void onCourseOptionClick(final DBUserGoods goods) {
        // Unpins the course on the server. The doOnNext runs before the subscriber's onNext, so
        // the view's list is already updated and re-sorted by the time the view is told about the
        // change.
        getCompositeSubscription().add(DataApiFactory.getInstance().getServerApi().cancelUserGoodsTop(goods.getGoodsId(), goods.getSafeBuyOrderId(), goods.getSafeBuyType(), UserHelper.getAuthorization())
                        .doOnNext(new Action1<BaseRes>() {
                            @Override
                            public void call(BaseRes baseRes) {
                                // Local state changes only on a successful response, so a failed
                                // response leaves the list and the stored top time as they were.
                                if (baseRes.isSuccessful()) {
                                    List<DBUserGoods> localCourseList = getMvpView().getCourseList();
                                    // A top time of 0 marks the course as unpinned, both in the
                                    // list and in the database.
                                    updateTopStatus(localCourseList, goods.getGoodsId(), 0);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // The later subscribeOn(mainThread) decides where doOnSubscribe
                                // runs, so showLoading is invoked on the main thread. The earlier
                                // subscribeOn(io) still places the request itself on the io
                                // scheduler.
                                getMvpView().showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                // Both completion and error call hideLoading, so the loading
                                // indicator is cleared whether the request succeeds or fails.
                                getMvpView().hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                getMvpView().hideLoading();
                                YLog.error(this, e);
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                if (baseRes.isSuccessful()) {
                                    getMvpView().showLoadStatus(goods.getGoodsId());
                                } else {
                                    // On a server-side failure the status message is handed to the
                                    // view instead of a success callback.
                                    getMvpView().showBannerUrl(baseRes.mStatus.msg);
                                }
                            }
                        }));
    }

    /**
     * Returns to the first page. This must run before a fresh load so that the old courses do not
     * inflate courseList.size(), which would skew the next offset and the has-more check.
     */
    public void resetPaging() {
        pageOffset = 0;
        courseList.clear();
        requestPageSize = defaultPageSize;
    }

    @Override
    public void onCourseRenew(final DBUserGoods goods) {
        // Restores a hidden course on the server. On success it takes the course out of the view's
        // current list and stores 0 as its top time.
        getCompositeSubscription().add(DataApiFactory.getInstance().getServerApi().cancelHideUserGoods(goods.getGoodsId(), goods.getSafeBuyOrderId(), goods.getSafeBuyType(), UserHelper.getAuthorization())
                        .doOnNext(new Action1<BaseRes>() {
                            @Override
                            public void call(BaseRes baseRes) {
                                if (baseRes.isSuccessful()) {
                                    List<DBUserGoods> localCourseList = getMvpView().getCourseList();
                                    removeFromList(localCourseList, goods.getGoodsId(), 0);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                getMvpView().showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                getMvpView().hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                getMvpView().hideLoading();
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                if (baseRes.isSuccessful()) {
                                    getMvpView().showViewStatus(goods.getGoodsId());
                                } else {
                                    getMvpView().showWelcomeTips(baseRes.mStatus.msg);
                                }
                            }
                        }));

    }

    /**
     * 判断是否还可以继续加载
     *
     * @return true 可以继续加载  false 不继续加载
     */
    @Override
    public boolean isLoading() {
        // Returns true when courseList holds an exact multiple of the page size, because a full
        // last page suggests more may follow. With a page size of 10: 20 items gives true, 23
        // gives false, and 0 gives true.
        return courseList.size() % defaultPageSize == 0;
    }

    public int getPageNumber() {
        // One-based page number from the accumulated count. With a page size of 10, both 20 and 23
        // items give 3.
        return courseList.size() / defaultPageSize + 1;
    }

    /**
     * 加载下一页课程
     */
    @Override
    public void reportStudyTime(int selectID, int tabType, int listType) {
        // Requests the page that starts right after what is already loaded. After two full pages
        // the offset is 20. A selectID of 0 or below is sent as null.
        pageOffset = courseList.size();
        requestPageSize = defaultPageSize;
        // Passes isLoadMore as false, so a non-empty page is delivered through showUserCourses
        // rather than showCourseList.
        refreshCourseList(selectID > 0 ? selectID : null, tabType, listType, pageOffset, requestPageSize, false);
    }

    @Override
    public int getCourseType() {
        // Returns defaultPageSize, which is PAGE_SIZE unless a subclass changes the field.
        return defaultPageSize;
    }

    @Override
    public void refreshCourseList(Integer selectID, int tabType, int listType, int courseOffset, int pageSize, boolean isLoadMore) {
        final String authorization = ServiceFactory.getAccountService().getAuthorization();

        // requestCourses adds a non-empty page to courseList before this subscriber runs, so the
        // isLoading check below already counts the new items.
        Observable<StudyCenterCourseResult> obNetwork = requestCourses(authorization, selectID, tabType, listType, courseOffset, pageSize);

        getCompositeSubscription().add(obNetwork
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    @Override
                    public Observable<? extends StudyCenterCourseResult> call(Throwable throwable) {
                        YLog.warn(this, "学习中心列表接口加载更多失败!" + selectID + " / " + tabType + " / " + listType + "\n" + throwable);
                        StudyCenterCourseResult studyCenterCourseResult = new StudyCenterCourseResult();
                        studyCenterCourseResult.setSuccess(false);
                        return Observable.just(studyCenterCourseResult);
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
                .subscribe(new Subscriber<StudyCenterCourseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(StudyCenterCourseResult studyCenterCourseResult) {
                        // Results are dropped if the user is no longer logged in when the response
                        // arrives.
                        if (!UserHelper.isLogined()) {
                            return;
                        }
                        List<DBUserGoods> dataList = studyCenterCourseResult.getCourseList();
                        if (dataList != null && dataList.size() > 0) {
                            if (getMvpView() != null) {
                                // isLoadMore chooses which view method receives the page.
                                if (isLoadMore) {
                                    getMvpView().showCourseList(dataList);
                                } else {
                                    getMvpView().showUserCourses(dataList);
                                }

                                // 数据加载完毕
                                if (!isLoading()) {
                                    getMvpView().showNoCourse();
                                }
                            }
                        } else {
                            // For an empty page, showNoCourse is called only if at least one full
                            // page was loaded before; otherwise the refresh indicator is hidden.
                            if (getMvpView() != null) {
                                if (courseList.size() >= defaultPageSize) {
                                    getMvpView().showNoCourse();
                                } else {
                                    getMvpView().hideRefresh();
                                }
                            }

                        }
                    }
                }));
    }

    /**
     * 置顶课程
     */
    @Override
    public void onCourseGuideClick(final DBUserGoods goods) {
        // Pins the course on the server. On success the course's top time becomes
        // courseDBDataUtil.getTimeTick(), and the list is re-sorted and the value persisted
        // through updateTopStatus.
        getCompositeSubscription().add(DataApiFactory.getInstance().getServerApi().setUserGoodsTop(goods.getGoodsId(), goods.getSafeBuyOrderId(), goods.getSafeBuyType(), UserHelper.getAuthorization())
                        .doOnNext(new Action1<BaseRes>() {
                            @Override
                            public void call(BaseRes baseRes) {
                                if (baseRes.isSuccessful()) {
                                    List<DBUserGoods> localCourseList = getMvpView().getCourseList();
                                    updateTopStatus(localCourseList, goods.getGoodsId(), courseDBDataUtil.getTimeTick());
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                getMvpView().showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                getMvpView().hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                getMvpView().hideLoading();
                                YLog.error(this, e);
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                if (baseRes.isSuccessful()) {
                                    getMvpView().showCourseStatus(goods.getGoodsId());
                                } else {
                                    getMvpView().showGuideVideo(baseRes.mStatus.msg);
                                }
                            }
                        }));
    }

    /**
     * 加载课程直播信息和老师列表
     */
    @Override
    public void onCourseEnter(final DBUserGoods goods) {
        // Fetches the course's live information and then its teacher list, storing both on the
        // goods object as JSON before the view is notified.
        getCompositeSubscription().add(ApiFactory.getInstance().getStudyCenterApi().getCourseLive(UserHelper.getAuthorization(), String.valueOf(goods.getGoodsId()))
                        .flatMap(new Func1<SCUserCourseLiveRes, Observable<SCUserCourseLiveRes>>() {
                            @Override
                            public Observable<SCUserCourseLiveRes> call(SCUserCourseLiveRes scUserCourseLiveRes) {
                                // Any teacher-list failure is logged and swallowed, including a
                                // null body, which throws inside the try. This lets the live
                                // response still reach the subscriber.
                                try {
                                    Integer goodsId = goods.getGoodsId();
                                    // A blocking execute() call, made on whatever thread emits the
                                    // live response, so it runs off the main thread.
                                    retrofit2.Response<SCTeacherListRes> teacherListRepsonse = ApiFactory.getInstance().getStudyCenterApi().getTeacherListByUserGoods(UserHelper.getAuthorization(), String.valueOf(goodsId)).execute();
                                    SCTeacherListRes scTeacherListRes = teacherListRepsonse.body();
                                    // The teacher data is a map keyed by goods id, and only this
                                    // course's entry is attached.
                                    if (scTeacherListRes.getData() != null && scTeacherListRes.getData().get(goodsId) != null) {
                                        scUserCourseLiveRes.setTeachers(scTeacherListRes.getData().get(goodsId));
                                    }
                                } catch (Exception e) {
                                    YLog.error(this, e);
                                }
                                return Observable.just(scUserCourseLiveRes);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SCUserCourseLiveRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                            }

                            @Override
                            public void onNext(SCUserCourseLiveRes scUserCourseLiveRes) {
                                // The live data is also a map keyed by goods id. Only the first
                                // live entry for this course is serialized and stored on the goods
                                // object.
                                if (scUserCourseLiveRes.isSuccessful() && scUserCourseLiveRes.getData() != null && scUserCourseLiveRes.getData().get(goods.getGoodsId()) != null) {
                                    List<SCCourseLiveBean> scCourseLiveBeans = scUserCourseLiveRes.getData().get(goods.getGoodsId());
                                    String json = new Gson().toJson(scCourseLiveBeans.get(0));
                                    goods.setCourseLiveBeanJson(json);

                                    if (scUserCourseLiveRes.getTeachers() != null && scUserCourseLiveRes.getTeachers().size() > 0) {
                                        String subjectListJson = gson.toJson(scUserCourseLiveRes.getTeachers());
                                        goods.setSubListJson(subjectListJson);
                                    }
                                    getMvpView().showServerTime(goods.getGoodsId());
                                } else if (scUserCourseLiveRes.getTeachers() != null && scUserCourseLiveRes.getTeachers().size() > 0) {
                                    String subjectListJson = gson.toJson(scUserCourseLiveRes.getTeachers());
                                    goods.setSubListJson(subjectListJson);
                                    getMvpView().showServerTime(goods.getGoodsId());
                                }
                            }
                        }));
    }

    /**
     * Sets the top time on the first course with a matching id, re-sorts the whole list, then
     * persists the value. For a null or empty list it does nothing, including no database write.
     */
    private void updateTopStatus(List<DBUserGoods> localCourseList, int goodsId, int topTime) {
        if (localCourseList != null && localCourseList.size() > 0) {
            for (DBUserGoods userGoods : localCourseList) {
                if (userGoods.getGoodsId() == goodsId) {
                    userGoods.setIsGoodsUp(topTime);
                    break;
                }
            }
            courseDBDataUtil.sortByGoodsUp(localCourseList);
            courseDBDataUtil.updateGoodsUp(goodsId, topTime);
        }
    }

    @Override
    public void loadCourseList(final int selectID, final int courseTabType, final int listType, final int pageSize) {
        // presenter初始化
        resetPaging();

        // Created lazily, so the database is queried only if concat reaches it. Its result is
        // always marked as cache and successful unless the query throws.
        Observable<StudyCenterCourseResult> obDatabase = Observable
                .create(new Observable.OnSubscribe<StudyCenterCourseResult>() {
                    @Override
                    public void call(Subscriber<? super StudyCenterCourseResult> subscriber) {
                        try {
                            // 查数据库
                            StudyCenterCourseResult studyCenterCourseResult = new StudyCenterCourseResult();
                            List<DBUserGoods> list = courseDBDataUtil.queryGoods(selectID, courseTabType, listType);
                            studyCenterCourseResult.setCache(true);
                            studyCenterCourseResult.setSuccess(true);
                            studyCenterCourseResult.setCourseList(list);
                            subscriber.onNext(studyCenterCourseResult);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                });

        final String authorization = ServiceFactory.getAccountService().getAuthorization();
        // Runs right after resetPaging, so it requests offset 0 with the default page size.
        Observable<StudyCenterCourseResult> obNetwork = requestCourses(authorization, selectID > 0 ? selectID : null, courseTabType, listType, pageOffset, requestPageSize);
        // concat subscribes to obDatabase only after the network observable finishes, and first()
        // stops at the first successful result. A non-empty network page is therefore shown
        // without touching the database. An error or empty page falls through to the cached
        // courses.
        getCompositeSubscription().add(Observable.concat(
                obNetwork.onErrorResumeNext(new Func1<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    @Override
                    public Observable<? extends StudyCenterCourseResult> call(Throwable throwable) {
                        StudyCenterCourseResult studyCenterCourseResult = new StudyCenterCourseResult();
                        studyCenterCourseResult.setSuccess(false);
                        return Observable.just(studyCenterCourseResult);
                    }
                }),
                obDatabase
        )
                .first(new Func1<StudyCenterCourseResult, Boolean>() {
                    // If neither source yields a successful result, or the database query throws,
                    // first() errors. The following onErrorResumeNext turns that error into an
                    // unsuccessful result.
                    @Override
                    public Boolean call(StudyCenterCourseResult studyCenterCourseResult) {
                        // 从网络获取的数据为空，则尝试从本地获取
                        return studyCenterCourseResult != null && studyCenterCourseResult.isSuccess();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    @Override
                    public Observable<? extends StudyCenterCourseResult> call(Throwable throwable) {
                        YLog.warn(this, "学习中心列表接口筛选课程失败!" + selectID + " / " + courseTabType + " / " + listType + "\n" + throwable);
                        StudyCenterCourseResult studyCenterCourseResult = new StudyCenterCourseResult();
                        studyCenterCourseResult.setSuccess(false);
                        return Observable.just(studyCenterCourseResult);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // isActive guards every view call here, so nothing is shown when no view
                        // is attached.
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyCenterCourseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                        }
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(StudyCenterCourseResult studyCenterCourseResult) {
                        if (!UserHelper.isLogined()) {
                            return;
                        }
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            List<DBUserGoods> dataList = studyCenterCourseResult.getCourseList();
                            Log.e("TAG", "  onNext " + studyCenterCourseResult.isCache() + " list=" + dataList.size());
                            // Cached courses are shown as one complete list and the end-of-list
                            // state is set right away, because cached items are not counted in
                            // courseList and cannot be paged.
                            if (studyCenterCourseResult.isCache()) {
                                // 缓存数据直接展示
                                getMvpView().showCourseList(dataList);
                                getMvpView().showNoCourse();
                            } else {
                                if (dataList != null && dataList.size() > 0) {
                                    getMvpView().showCourseList(dataList);
                                    // 数据加载完毕
                                    if (!isLoading()) {
                                        getMvpView().showNoCourse();
                                    }
                                } else {
                                    // Same empty-page rule as in refreshCourseList: the
                                    // end-of-list state appears only after at least one full page.
                                    if (courseList.size() >= defaultPageSize) {
                                        getMvpView().showNoCourse();
                                    } else {
                                        getMvpView().hideRefresh();
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Maps the server's course list response to a StudyCenterCourseResult, saving each non-empty
     * page to the database as a side effect. It is protected so a subclass can supply its own
     * request.
     */
    protected Observable<StudyCenterCourseResult> requestCourses(String authorization, Integer selectID, int courseTabType, int listType, int pageOffset, int requestPageSize) {
        return ApiFactory.getInstance().getStudyCenterApi().getStudyList(authorization, selectID, courseTabType, listType, pageOffset, requestPageSize)
                .flatMap(new Func1<SCUserCourseListV2Res, Observable<StudyCenterCourseResult>>() {
                    @Override
                    public Observable<StudyCenterCourseResult> call(SCUserCourseListV2Res studyCenterRes) {
                        StudyCenterCourseResult studyCenterCourseResult = new StudyCenterCourseResult();
                        // 网络请求返回课程信息
                        if (studyCenterRes != null && studyCenterRes.getData() != null && studyCenterRes.getData().getDataList() != null && studyCenterRes.getData().getDataList().size() > 0) {
                            // 从网络获取业务 保存到缓存中
                            List<DBUserGoods> result = courseDBDataUtil.saveGoodsList(studyCenterRes.getData().getDataList(), courseTabType, pageOffset);
                            // This append happens when the response is emitted, before observeOn,
                            // so paging state moves forward even if the view is gone by then.
                            courseList.addAll(result);

                            studyCenterCourseResult.setCache(false);
                            studyCenterCourseResult.setSuccess(true);
                            studyCenterCourseResult.setCourseList(result);
                            return Observable.just(studyCenterCourseResult);
                        }
                        // An empty or missing list counts as unsuccessful. That is what makes
                        // loadCourseList fall back to the database.
                        studyCenterCourseResult.setSuccess(false);
                        //空结果
                        return Observable.just(studyCenterCourseResult);
                    }
                });
    }

    /**
     * 隐藏课程
     */
    @Override
    public void onGoodsClick(final DBUserGoods goods) {
        // Hides the course on the server. Here observeOn(mainThread) comes before doOnNext, so the
        // list edit runs on the main thread.
        getCompositeSubscription().add(DataApiFactory.getInstance().getServerApi().hideUserGoods(goods.getGoodsId(), goods.getSafeBuyOrderId(), goods.getSafeBuyType(), UserHelper.getAuthorization())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<BaseRes>() {
                            @Override
                            public void call(BaseRes baseRes) {
                                if (baseRes.isSuccessful()) {
                                    List<DBUserGoods> localCourseList = getMvpView().getCourseList();
                                    // On success the course leaves the view's list, and -1 is
                                    // stored as its top time.
                                    removeFromList(localCourseList, goods.getGoodsId(), -1);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                getMvpView().showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseRes>() {
                            @Override
                            public void onCompleted() {
                                getMvpView().hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                getMvpView().hideLoading();
                            }

                            @Override
                            public void onNext(BaseRes baseRes) {
                                if (baseRes.isSuccessful()) {
                                    getMvpView().showDealCount(goods.getGoodsId());
                                } else {
                                    getMvpView().showMessage(baseRes.mStatus.msg);
                                }
                            }
                        }));
    }

    /**
     * Removes the first course with a matching id through the iterator, so the list is not
     * modified while a for-each loop walks it. It then persists lastTopTime even if no course
     * matched, but only when the list is non-empty.
     */
    private void removeFromList(List<DBUserGoods> localCourseList, int goodsId, int lastTopTime) {
        if (localCourseList != null && localCourseList.size() > 0) {
            Iterator<DBUserGoods> iterator = localCourseList.iterator();
            while (iterator.hasNext()) {
                DBUserGoods userGoods = iterator.next();
                if (userGoods.getGoodsId() == goodsId) {
                    iterator.remove();
                    break;
                }
            }
            courseDBDataUtil.updateGoodsUp(goodsId, lastTopTime);
        }
    }

    @Override
    public void refreshStudyCenter() {

    }

    /**
     * Builds a last-watched entry from a play record. It returns null when the current user has no
     * stored course row with the record's goods id; otherwise it combines that row, the stored
     * course and the record.
     */
    @Nullable
    private ShowLastUserGoodsVideoLogBean buildLastVideoLog(PlayRecord record) {
        QueryBuilder<DBUserGoods> builder = DaoFactory.getInstance().getUserGoodsDao().queryBuilder();
        List<DBUserGoods> dbUserGoods = builder.where(DBUserGoodsDao.Properties.UserId.eq(UserHelper.getUserId()),
                DBUserGoodsDao.Properties.GoodsId.eq(record.getGoodsId())).list();
        if (dbUserGoods == null || dbUserGoods.size() <= 0) {
            return null;
        }
        Course course = DbStore.getInstance().getCourseStorage().getCourse(record.getCid(), UserHelper.getUserId());

        ShowLastUserGoodsVideoLogBean beans = new ShowLastUserGoodsVideoLogBean();
        beans.goodsId = record.getGoodsId();
        // When several rows match, the goods name comes from the first one.
        beans.goodsName = dbUserGoods.get(0).getGoodsName();
        beans.courseId = course.course_id;
        beans.courseName = course.name;
        beans.lessonId = record.getLid();
        beans.lessonName = record.getName();
        beans.category = course.category_id;
        beans.secondCategory = course.second_category;
        beans.teacherName = course.teacher_name;
        // Live status comes only from the record's watch type, and the live product id is filled
        // in only for live records.
        beans.isCourseLive = record.getWatchType() == WATCH_TYPE_LIVE;
        if (beans.isCourseLive) {
            beans.liveProductId = record.getLiveProductId();
        }
        return beans;
    }

    /**
     * Maps a watch type and category to a tab type. Category 5 overrides the watch type and gives
     * 4. Otherwise watch types 1, 2 and 3 map to the same number, and anything else gives 0. For
     * example, watchType 2 with categoryId 5 gives 4, and watchType 2 with categoryId 1 gives 2.
     */
    public int resolveTabType(int watchType, int categoryId) {
        int tabType = 0;
        if (categoryId == 5) {
            tabType = 4;
        } else if (watchType == WATCH_TYPE_LIVE) {
            tabType = 1;
        } else if (watchType == WATCH_TYPE_RECORD) {
            tabType = 2;
        } else if (watchType == 3) {
            tabType = 3;
        }
        return tabType;
    }
}
