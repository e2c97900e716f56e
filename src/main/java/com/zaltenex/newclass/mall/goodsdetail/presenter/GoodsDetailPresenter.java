/*
 * Loads the data for a goods detail screen and sends orders from it. Each public method issues one
 * or more server requests through RxJava 1, delivers the results to the IGoodsDetailView passed to
 * the constructor on the Android main thread, and registers the Subscription with that view's
 * composite subscription. The two detail loaders start from the goods group detail response.
 * Inside a flatMap on the io scheduler, they make further blocking calls and merge the results
 * into one GoodsDetailInfoModel. The coupon, related goods and live order methods each make a
 * single request and map success, a failed status or a thrown error to different view callbacks.
 * The view must be non-null when any of these methods is called, because its composite
 * subscription is read right after subscribing.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.velrono.data.DataApiFactory;
import com.velrono.data.courseschedule.AdminApiFactory;
import com.velrono.data.courseschedule.response.GoodsDetailCourseScheduleRes;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.coupon.CouponDetailRes;
import com.velrono.data.server.coupon.entity.CouponDetail;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.Category;
import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.velrono.data.server.entity.GoodsGroupProductList;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no state besides the view. Requests can overlap: calling a loader again does not cancel an
 * earlier subscription, and each request reports to the view on its own.
 */
public class GoodsDetailPresenter implements IGoodsDetailPresenter {
    /**
     * Every callback reports to this view. The detail loaders' callbacks check it for null, but
     * the coupon, related goods and live order callbacks call it directly.
     */
    protected IGoodsDetailView view;

    /**
     * Keeps the given view for the presenter's life. Nothing in this class replaces it afterwards,
     * so one presenter serves one view.
     */
    public GoodsDetailPresenter(IGoodsDetailView view) {
        this.view = view;
    }

    /**
     * Fetches coupon details for the given goods ids with the token. The view gets either the
     * coupon data or null, where null covers a thrown error, an unsuccessful status and a
     * successful response without data.
     */
    @Override
    public void loadGoodsByKey(String token, String goodsIds) {
        IOtherjApi serverApi = DataApiFactory.getInstance().getOtherjApi();
        // The request runs on the io scheduler and the callbacks on the main thread, so the view
        // is only touched from the UI thread.
        Subscription subscription = serverApi.getGreatSaleCoupon(token, goodsIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is not passed on; the view sees the same null it gets
                        // for an empty or failed response.
                        view.showCouponDetail((CouponDetail) null);
                    }

                    @Override
                    public void onNext(CouponDetailRes couponDetailRes) {
                        if (couponDetailRes.isSuccessful() && couponDetailRes.getData() != null) {
                            view.showCouponDetail(couponDetailRes.getData());
                        } else {
                            view.showCouponDetail((CouponDetail) null);
                        }
                    }
                });
        // Adding to the view's composite lets the view cancel this request by clearing that
        // composite, which also stops these callbacks from reaching it.
        view.getCompositeSubscription().add(subscription);
    }

    /**
     * Builds the full detail model, starting with the goods group detail. Then, on an io thread,
     * it fetches either the course schedule or the product list, followed by the evaluations, the
     * multi-specification data and the areas. For activity goods it also fetches the pintuan data.
     * Everything is merged into one GoodsDetailInfoModel, which is shown with showGoodsDetail.
     */
    @Override
    public void loadFullGoodsDetailInfo(final int goodsId, final boolean isUpgradeCourse, final int upgradeGoodsId, final int originalGoodsId, final long originalOrderId) {
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // The upgrade and original ids go into the detail request. isUpgradeCourse is only used by
        // the later multi-specification and area calls.
        Subscription subscription = serverApi.getGoodsGroupDetail(goodsId, ServiceFactory.getAccountService().getToken(), upgradeGoodsId, originalGoodsId, originalOrderId)
                .flatMap(new Func1<GoodsGroupDetailRes, Observable<GoodsDetailInfoModel>>() {
                    @Override
                    public Observable<GoodsDetailInfoModel> call(GoodsGroupDetailRes goodsGroupDetailRes) {
                        // Each stage below is timed. A start time is taken before the stage, and
                        // the log line reports the milliseconds elapsed since then, so the slow
                        // request can be spotted in the log.
                        Log.i("55555555", System.currentTimeMillis() + " getGoodGroupDetail end--- ");
                        long currentTimeMillis = System.currentTimeMillis();
                        GoodsDetailInfoModel model = new GoodsDetailInfoModel();
                        // 排课类型取第一个内容项的类型，默认为 1
                        List<GoodsGroupDetailBean.GoodsGroupContentBean> goodsGroupContentBeanList = goodsGroupDetailRes.data.goodsGroupContentBeanList;
                        // Example: if the first content item has schedule type 2, the admin
                        // schedule call is made. With a null or empty content list the type falls
                        // back to 1, and the product list path runs. Any value other than 2 also
                        // takes the product list path.
                        int scheduleType;
                        if (goodsGroupContentBeanList != null && goodsGroupContentBeanList.size() > 0) {
                            scheduleType = goodsGroupDetailRes.data.goodsGroupContentBeanList.get(0).getScheduleType();
                        } else {
                            scheduleType = 1;
                        }
                        // The model's pageNum field receives the chosen schedule type.
                        model.pageNum = scheduleType;
                        if (scheduleType == 2) {
                            // The admin schedule call is executed synchronously and blocks this io
                            // thread. A failure is logged and leaves courseSchedule and mode unset
                            // instead of failing the whole load.
                            try {
                                GoodsDetailCourseScheduleRes scheduleRes = AdminApiFactory.getInstance().getAdminApi()
                                        .getCourseScheduleByHqGroupId(goodsId, null, null).execute().body();
                                if (scheduleRes != null && scheduleRes.getData() != null) {
                                    // mode takes the schedule count from the same response as
                                    // courseSchedule.
                                    model.courseSchedule = scheduleRes.getData().getCourseSchedule();
                                    model.mode = scheduleRes.getData().getCourseScheduleNum();
                                }
                            } catch (Exception e) {
                                YLog.error(this, "  call ", e);
                                e.printStackTrace();
                            }
                        } else {
                            // Unlike the schedule call, this is not wrapped in try/catch. An
                            // exception thrown here ends the flatMap and reaches onError, which
                            // shows the detail error.
                            GoodsGroupProductListRes productListRes = serverApi.getGoodsGroupProductsSync(goodsId, ServiceFactory.getAccountService().getToken());
                            if (productListRes != null) {
                                List<GoodsGroupProductList> data = productListRes.data;
                                // The list is stored even when it is null or empty; only a
                                // non-empty list gets category names filled in.
                                model.groupProductList = data;
                                if (data != null && data.size() > 0) {
                                    // 根据分类 id 补全分类名称
                                    for (int i = 0; i < model.groupProductList.size(); i++) {
                                        GoodsGroupProductList product = model.groupProductList.get(i);
                                        // Names come from the local category store. A product
                                        // whose categoryId matches a stored Category gets that
                                        // Category's name in categoryName. A product with no match
                                        // keeps whatever categoryName it already had.
                                        Category category = DbStore.getInstance().getCategoryStorage().getCategoryById(product.categoryId);
                                        if (category != null) {
                                            product.categoryName = category.name;
                                        }
                                    }
                                }
                            }
                        }
                        Log.i("55555555",
                                System.currentTimeMillis() + " getGoodsSchedule --- "
                                        + (System.currentTimeMillis() - currentTimeMillis));
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Evaluations, multi-specifications and areas are fetched one after
                        // another on this same thread. The total wait is therefore the sum of
                        // these requests plus the earlier ones, and an exception from any of them
                        // goes to onError.
                        GoodsEvaluateListRes evaluateListRes = serverApi.getGoodsEvaluateSync(goodsId, 0, 6);
                        Log.i("55555555",
                                System.currentTimeMillis() + " getGoodsCommentList --- "
                                        + (System.currentTimeMillis() - currentTimeMillis1));
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // 多规格
                        GoodsGroupMultiSpecificationBeanRes multiSpecification = serverApi.getGoodsGroupMultiSpecificationSync(goodsId, ServiceFactory.getAccountService().getToken(), isUpgradeCourse, upgradeGoodsId);
                        Log.i("55555555",
                                System.currentTimeMillis() + " getCourseChildGoods --- "
                                        + (System.currentTimeMillis() - currentTimeMillis2));
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // Areas are copied into the model only when the response object is
                        // non-null; the data it returns may still be null.
                        GoodsAreaRes areaRes = serverApi.getGoodsArea(goodsId, isUpgradeCourse, upgradeGoodsId);
                        Log.i("55555555",
                                System.currentTimeMillis() + " getGoodsAreaList --- "
                                        + (System.currentTimeMillis() - currentTimeMillis3));
                        // This start time covers the pintuan requests, the HTML wrapping and the
                        // merge, and the elapsed time is logged at the end.
                        long currentTimeMillis4 = System.currentTimeMillis();
                        if (areaRes != null) {
                            model.areas = areaRes.getData();
                        }

                        // 判断是否为拼团商品，是则请求拼团的子商品列表
                        if (goodsGroupDetailRes != null && goodsGroupDetailRes.data != null && goodsGroupDetailRes.data.getGoodsActivity() != null) {
                            // 自助发起拼团子商品列表
                            GoodsPintuanChildGoodsRes goodsPintuanChildGoods = null;
                            // A failed child goods request leaves pinTuanInfo unset and puts a
                            // fixed failure message in model.description. The page still loads,
                            // carrying that message, instead of failing.
                            try {
                                goodsPintuanChildGoods = serverApi.getGoodsPintuanChildGoods(ServiceFactory.getAccountService().getToken(), goodsId);
                            } catch (Exception e) {
                                YLog.error("", e);
                                model.description = "发起拼团商品加载失败，请重新进入页面或者提交意见反馈";
                            }
                            if (goodsPintuanChildGoods != null) {
                                model.pinTuanInfo = goodsPintuanChildGoods.data;
                            }

                            // 拼团成团记录
                            GoodsPintuanGroupRes groupRes = null;
                            try {
                                // The group buy records are fetched synchronously with execute().
                                // An exception or a null body leaves pinTuanGroupInfo unset and
                                // adds no message.
                                groupRes = DataApiFactory.getInstance().getOtherjApi().getPintuanGroupBuyOrders(goodsId, 0, 12).execute().body();
                            } catch (Exception e) {
                                YLog.error("", e);
                            }
                            if (groupRes != null) {
                                model.pinTuanGroupInfo = groupRes.getData();
                            }
                        }
                        // html格式化填充
                        if (goodsGroupDetailRes != null) {
                            // The content is wrapped for display into contentHtml on the
                            // response's own data object, which the model then shares. Empty or
                            // null content leaves contentHtml as it arrived.
                            if (!TextUtils.isEmpty(goodsGroupDetailRes.data.content)) {
                                goodsGroupDetailRes.data.contentHtml = StringUtils.wrapHtmlForDisplay(goodsGroupDetailRes.data.content);
                            }
                            // onNext checks groupDetail: if it stays null, the view gets
                            // showDetailError(null) instead of the detail.
                            model.groupDetail = goodsGroupDetailRes.data;
                        }
                        // 合并结果
                        if (evaluateListRes != null) {
                            // A null response leaves its model field unset rather than failing the
                            // load.
                            model.evaluateList = evaluateListRes.data;
                        }
                        if (multiSpecification != null) {
                            model.multiSpecifications = multiSpecification.data;
                        }
                        Log.i("55555555",
                                System.currentTimeMillis() + " end --- " + (System.currentTimeMillis() - currentTimeMillis4));
                        System.currentTimeMillis();
                        // Wrapping the model in a one-item Observable makes the flatMap emit
                        // exactly one model per detail response.
                        return Observable.just(model);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe sits between two subscribeOn calls. In RxJava 1 the later
                        // mainThread one decides where this action runs, so the loading view is
                        // shown on the UI thread. The earlier io one decides where the detail
                        // request and the flatMap body run.
                        if (view != null) {
                            view.showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsDetailInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the detail request, or from the unguarded calls in the
                        // flatMap, ends here. The loading view is hidden before the error is
                        // shown.
                        YLog.error("", e);
                        if (view != null) {
                            view.hideLoadingView();
                            view.showDetailError(e);
                        }
                    }

                    @Override
                    public void onNext(GoodsDetailInfoModel goodsDetailInfoModel) {
                        if (view != null) {
                            view.hideLoadingView();

                            // The model is shown only when it carries group detail data; otherwise
                            // an error with a null throwable is reported.
                            if (goodsDetailInfoModel.groupDetail != null) {
                                view.showGoodsDetail(goodsDetailInfoModel);
                            } else {
                                view.showDetailError(null);
                            }
                        }
                    }
                });
        // Registered with the view so the whole chain, including the blocking calls still pending
        // in the flatMap, is tied to the view's composite.
        view.getCompositeSubscription().add(subscription);
    }

    /**
     * Lighter version of the full loader. After the goods group detail, it only adds the
     * multi-specification data and, for activity goods, the pintuan data. Schedule, products,
     * evaluations and areas stay unset in the model.
     */
    @Override
    public void loadGoodsDetailInfo(final int goodsId, final boolean isUpgradeCourse, final int upgradeGoodsId, final int originalGoodsId, final long originalOrderId) {
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        Subscription subscription = serverApi.getGoodsGroupDetail(goodsId, ServiceFactory.getAccountService().getToken(), upgradeGoodsId, originalGoodsId, originalOrderId)
                .flatMap(new Func1<GoodsGroupDetailRes, Observable<GoodsDetailInfoModel>>() {
                    @Override
                    public Observable<GoodsDetailInfoModel> call(GoodsGroupDetailRes goodsGroupDetailRes) {
                        // The multi-specification call below is unguarded here too, so an
                        // exception from it goes to onError and the page shows the detail error.
                        GoodsDetailInfoModel model = new GoodsDetailInfoModel();
                        // 多规格
                        GoodsGroupMultiSpecificationBeanRes multiSpecification = serverApi.getGoodsGroupMultiSpecificationSync(goodsId, ServiceFactory.getAccountService().getToken(), isUpgradeCourse, upgradeGoodsId);

                        // 判断是否为拼团商品，是则请求拼团的子商品列表
                        if (goodsGroupDetailRes != null && goodsGroupDetailRes.data != null && goodsGroupDetailRes.data.getGoodsActivity() != null) {
                            // 自助发起拼团子商品列表
                            GoodsPintuanChildGoodsRes goodsPintuanChildGoods = null;
                            try {
                                goodsPintuanChildGoods = serverApi.getGoodsPintuanChildGoods(ServiceFactory.getAccountService().getToken(), goodsId);
                            } catch (Exception e) {
                                YLog.error("", e);
                                // Same fallback as the full loader: the page still loads, with the
                                // failure message in description and no pintuan child goods.
                                model.description = "发起拼团商品加载失败，请重新进入页面或者提交意见反馈";
                            }
                            if (goodsPintuanChildGoods != null) {
                                model.pinTuanInfo = goodsPintuanChildGoods.data;
                            }

                            // 拼团成团记录
                            GoodsPintuanGroupRes groupRes = null;
                            try {
                                // Synchronous group buy request. A failure is only logged, and a
                                // null body leaves pinTuanGroupInfo unset.
                                groupRes = DataApiFactory.getInstance().getOtherjApi().getPintuanGroupBuyOrders(goodsId, 0, 12).execute().body();
                            } catch (Exception e) {
                                YLog.error("", e);
                            }
                            if (groupRes != null) {
                                model.pinTuanGroupInfo = groupRes.getData();
                            }
                        }
                        // html格式化填充
                        if (goodsGroupDetailRes != null) {
                            if (!TextUtils.isEmpty(goodsGroupDetailRes.data.content)) {
                                goodsGroupDetailRes.data.contentHtml = StringUtils.wrapHtmlForDisplay(goodsGroupDetailRes.data.content);
                            }
                            // This shared data object is what onNext checks to decide between
                            // showing the detail and reporting an error.
                            model.groupDetail = goodsGroupDetailRes.data;
                        }
                        // 合并结果
                        if (multiSpecification != null) {
                            model.multiSpecifications = multiSpecification.data;
                        }
                        return Observable.just(model);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread before the request starts. Both onError and
                        // onNext hide the loading view again.
                        if (view != null) {
                            view.showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsDetailInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (view != null) {
                            view.hideLoadingView();
                            view.showDetailError(e);
                        }
                    }

                    @Override
                    public void onNext(GoodsDetailInfoModel goodsDetailInfoModel) {
                        // The loading view is hidden first in every outcome, so it never stays on
                        // screen after a result arrives.
                        if (view != null) {
                            view.hideLoadingView();

                            if (goodsDetailInfoModel.groupDetail != null) {
                                view.showGoodsDetail(goodsDetailInfoModel);
                            } else {
                                view.showDetailError(null);
                            }
                        }
                    }
                });
        view.getCompositeSubscription().add(subscription);
    }

    /**
     * Submits a claim for the coupon with the given token. Success calls showEmptyView. A thrown
     * error and an unsuccessful status both go to showRelativeError, the latter wrapped in an
     * HqException carrying the server message.
     */
    @Override
    public void receiveCoupon(String token, long couponId) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // The coupon id is narrowed to int for the request, so an id above Integer.MAX_VALUE
        // wraps; for example 2147483648 is sent as -2147483648.
        Subscription subscription = serverApi.submitNamedItem((int) couponId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRelativeError(e);
                    }

                    @Override
                    public void onNext(BaseRes scheduleRes) {
                        if (scheduleRes.isSuccessful()) {
                            view.showEmptyView();
                        } else {
                            view.showRelativeError(new HqException(scheduleRes.getMessage()));
                        }
                    }
                });
        view.getCompositeSubscription().add(subscription);

    }

    @Override
    public void loadCoursePlayback(String token, long subGoodsId, final int roomId) {

    }

    /**
     * Loads related goods through a blocking call wrapped in Observable.create, so the call runs
     * on the io scheduler and any exception from it becomes onError.
     */
    @Override
    public void loadGroupGoods(final int goodsId, final boolean isUpgradeCourse, final int upgradeGoodsId) {
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        Observable<GoodsRelativeRes> observable = Observable.create(new Observable.OnSubscribe<GoodsRelativeRes>() {
            @Override
            public void call(Subscriber<? super GoodsRelativeRes> subscriber) {
                // Emits exactly one response and completes. A thrown exception goes to onError
                // instead, so for one call either onNext with onCompleted or onError fires, not
                // both.
                try {
                    GoodsRelativeRes goodsRelativeRes = serverApi.getRelativeGoods(ServiceFactory.getAccountService().getToken(), goodsId, isUpgradeCourse, upgradeGoodsId);
                    subscriber.onNext(goodsRelativeRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        // The create body runs on io because, in RxJava 1, the subscribeOn closest to the source
        // decides where subscription happens.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsRelativeRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onDataError(e);
                    }

                    @Override
                    public void onNext(GoodsRelativeRes goodsRelativeRes) {
                        // An unsuccessful status is turned into an Exception with the status
                        // message and sent to the same onDataError used for thrown errors.
                        if (goodsRelativeRes.isSuccessful()) {
                            view.showRelativeGoods(goodsRelativeRes.data);
                        } else {
                            view.onDataError(new Exception(goodsRelativeRes.mStatus.msg));
                        }
                    }
                });
        view.getCompositeSubscription().add(subscription);
    }

    /**
     * Submits a live refer order for the goods. On a successful status it opens the order confirm
     * screen for that goods id.
     */
    @Override
    public void loadLiveDetailBySchedule(String token, final String goodsId, LiveReferParams referParams) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // The zero values leave the group, activity, pintuan and original ids unset, so this only
        // submits the goods with the refer params.
        Subscription subscription = serverApi.submitLiveReferOrder(token, goodsId, 0, 0, 0L, 0L, 0L, referParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Hides the empty view on the main thread as the request starts, as in the
                        // other live order methods.
                        view.hideEmptyView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        // hideErrorView runs on both the completion path and the error path, so
                        // the error view is cleared whichever way the request ends.
                        view.hideErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideErrorView();
                        view.onLiveReferError(e);
                    }

                    @Override
                    public void onNext(BaseRes value) {
                        if (value.isSuccessful()) {
                            view.startLiveReferOrderConfirm(goodsId);
                        } else {
                            // A failed status reports through the same onLiveReferError as a
                            // thrown error, with the status message as the exception text.
                            view.onLiveReferError(new Exception(value.mStatus.msg));
                        }
                    }
                });
        view.getCompositeSubscription().add(subscription);
    }

    /**
     * Submits the refer order with the group, activity and pintuan ids, leaving the original goods
     * and order ids at 0. On success it opens the pintuan order confirm screen with the goods,
     * activity and pintuan ids; these parameters are final so the callback can capture them.
     */
    @Override
    public void loadLiveDetailWithRefer(String token, final String goodsId, int groupId, final int activityId, final long pintuanId, LiveReferParams referParams) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        Subscription subscription = serverApi.submitLiveReferOrder(token, goodsId, groupId, activityId, pintuanId, 0, 0, referParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.hideEmptyView())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        view.hideErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error view is cleared before the failure is reported to the view.
                        view.hideErrorView();
                        view.onLiveReferError(e);
                    }

                    @Override
                    public void onNext(BaseRes value) {
                        if (value.isSuccessful()) {
                            // Only this method routes success to the pintuan confirm screen; the
                            // other live order methods open the refer order confirm screen.
                            view.startPintuanOrderConfirm(goodsId, activityId, pintuanId);
                        } else {
                            view.onLiveReferError(new Exception(value.mStatus.msg));
                        }
                    }
                });
        view.getCompositeSubscription().add(subscription);
    }

    /**
     * Submits the refer order with the group id and the original goods and order ids. On success
     * it opens the same confirm screen as loadLiveDetailBySchedule.
     */
    @Override
    public void loadLiveDetail(String token, int groupId, String goodsId, long originalGoodsId, long originalOrderId, LiveReferParams referParams) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // Unlike loadLiveDetailWithRefer, activityId and pintuanId are 0 and the original goods and
        // order ids go in the last two id slots.
        Subscription subscription = serverApi.submitLiveReferOrder(token, goodsId, groupId, 0, 0L, originalGoodsId, originalOrderId, referParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.hideEmptyView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        // Same completion handling as the other live order methods: the error view
                        // is hidden once the stream completes.
                        view.hideErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideErrorView();
                        view.onLiveReferError(e);
                    }

                    @Override
                    public void onNext(BaseRes value) {
                        if (value.isSuccessful()) {
                            view.startLiveReferOrderConfirm(goodsId);
                        } else {
                            // Failed statuses become an Exception carrying the status message and
                            // share the error path with thrown errors.
                            view.onLiveReferError(new Exception(value.mStatus.msg));
                        }
                    }
                });
        view.getCompositeSubscription().add(subscription);
    }

    /**
     * Requests a free goods order for the goods and group, using the current account token, a
     * fixed terminal string and the refer params.
     */
    @Override
    public void loadLiveGoods(final String goodsId, final int groupId, final LiveReferParams referParams) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        Subscription subscription = serverApi.getFreeGoodsOrder(goodsId, "terminal_app_android", ServiceFactory.getAccountService().getToken(), groupId, referParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.hideEmptyView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeGoodsOrderBeanRes>() {
                    @Override
                    public void onCompleted() {
                        view.hideErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideErrorView();
                        // A thrown error reaches the view as showFreeGoodsOrderResult(null), while
                        // a failed status passes the whole response. The two cases therefore
                        // arrive with a null and a non-null argument.
                        view.showFreeGoodsOrderResult((FreeGoodsOrderBeanRes) null);
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(FreeGoodsOrderBeanRes res) {
                        // Only a successful status reaches showFreeGoodsOrder, and it
                        // receives just the data part of the response.
                        if (res.isSuccessful()) {
                            view.showFreeGoodsOrder(res.data);
                        } else {
                            view.showFreeGoodsOrderResult(res);
                        }
                    }
                });
        // Registered like the other requests, so clearing the view's composite cancels the free
        // order request and its callbacks.
        view.getCompositeSubscription().add(subscription);
    }


}
