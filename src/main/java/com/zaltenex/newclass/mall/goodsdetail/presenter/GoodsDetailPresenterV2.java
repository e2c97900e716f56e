/*
 * Loads everything the goods detail page needs in one pass. The main group detail is built into a
 * GoodsDetailInfoModel with its wrapped HTML content, optional group-buy data, and either a course
 * schedule or a product list. That model is zipped with the evaluation, multi-specification and
 * area requests. Each side request runs on the io scheduler and turns any error into an empty
 * response, so only the main detail decides whether the page can show. The loading view is shown
 * when the zip is subscribed and hidden when the result or error arrives on the main thread.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.velrono.data.courseschedule.AdminApiFactory;
import com.velrono.data.courseschedule.response.GoodsDetailCourseScheduleRes;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.Category;
import com.velrono.data.server.entity.GoodsActivity;
import com.velrono.data.server.entity.GoodsGroupProductList;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.zaltenex.newclass.mall.base.IBassDataUI;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class GoodsDetailPresenterV2 extends GoodsDetailPresenter {

    public GoodsDetailPresenterV2(IGoodsDetailView mIGoodsDetailView) {
        super(mIGoodsDetailView);
    }

    /**
     * 聚合加载商品详情、评价、多规格和专区信息
     */
    @Override
    public void loadGoodsDetailInfo(int goodsId, boolean isUpgradeCourse, int upgradeGoodsId, int originalGoodsId, long originalOrderId) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // Wraps the blocking evaluation call so that it runs only when the zip subscribes, on an
        // io thread, with the fixed arguments 0 and 6. Any exception reaches onErrorResumeNext,
        // which emits an empty GoodsEvaluateListRes, so this request never fails the zip below.
        Observable<GoodsEvaluateListRes> evaluateResObservable = Observable.create(
                new Observable.OnSubscribe<GoodsEvaluateListRes>() {
                    @Override
                    public void call(Subscriber<? super GoodsEvaluateListRes> subscriber) {
                        try {
                            subscriber.onNext(
                                    serverApi.getGoodsEvaluateSync(goodsId, 0, 6));
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsEvaluateListRes>>() {
            @Override
            public Observable<? extends GoodsEvaluateListRes> call(Throwable throwable) {
                // Zip needs one item from every source. Emitting an empty response instead of an
                // error lets the page load without evaluations.
                return Observable.just(new GoodsEvaluateListRes());
            }
        }).subscribeOn(Schedulers.io());

        Observable<GoodsGroupMultiSpecificationBeanRes> multiSpecificationResObservable = Observable.create(
                new Observable.OnSubscribe<GoodsGroupMultiSpecificationBeanRes>() {
                    @Override
                    public void call(Subscriber<? super GoodsGroupMultiSpecificationBeanRes> subscriber) {
                        try {
                            // The token is read from the account service when this runs at
                            // subscribe time, not when the observable is built. The upgrade flag
                            // and upgradeGoodsId are passed through unchanged.
                            subscriber.onNext(
                                    serverApi.getGoodsGroupMultiSpecificationSync(goodsId,
                                            ServiceFactory.getAccountService().getToken(),
                                            isUpgradeCourse, upgradeGoodsId));
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupMultiSpecificationBeanRes>>() {
                    @Override
                    public Observable<? extends GoodsGroupMultiSpecificationBeanRes> call(Throwable throwable) {
                        // As with evaluations, a failed specification request becomes an empty
                        // response, so the combiner simply leaves multiSpecifications unset.
                        return Observable.just(new GoodsGroupMultiSpecificationBeanRes());
                    }
                }).subscribeOn(Schedulers.io());

        // The area request is passed the same flag and upgradeGoodsId as the multi-specification request.
        // Errors fall back to an empty GoodsAreaRes.
        Observable<GoodsAreaRes> goodsAreaResObservable = Observable.create(
                new Observable.OnSubscribe<GoodsAreaRes>() {
                    @Override
                    public void call(Subscriber<? super GoodsAreaRes> subscriber) {
                        try {
                            subscriber.onNext(
                                    serverApi.getGoodsArea(goodsId, isUpgradeCourse, upgradeGoodsId));
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsAreaRes>>() {
                    @Override
                    public Observable<? extends GoodsAreaRes> call(Throwable throwable) {
                        return Observable.just(new GoodsAreaRes());
                    }
                }).subscribeOn(Schedulers.io());

        // Zip waits for exactly one item from each of the four sources and hands them to
        // GoodsDetailInfoCombiner in this order. Each source replaces its own errors with a
        // fallback item, so a failing request usually gives an empty or partial model rather than
        // onError.
        view.getCompositeSubscription().add(
                Observable.zip(createGoodsDetailInfoModelObservable(goodsId,
                                isUpgradeCourse,
                                upgradeGoodsId,
                                originalGoodsId,
                                originalOrderId),
                        evaluateResObservable,
                        multiSpecificationResObservable,
                        goodsAreaResObservable,
                        GoodsDetailInfoCombiner.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            // In RxJava 1, doOnSubscribe runs on the scheduler of the nearest
                            // subscribeOn below it, which here is the main thread. So
                            // showLoadingView runs on the UI thread, while the earlier
                            // subscribeOn(io) still moves the requests off it.
                            @Override
                            public void call() {
                                // The view field is copied to a local and null-checked, so nothing
                                // is shown when view is null.
                                IBassDataUI iBassDataUI = view;
                                if (iBassDataUI != null) {
                                    iBassDataUI.showLoadingView();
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
                            public void onError(Throwable throwable) {
                                // The error is logged with an empty message text. The loading view
                                // is hidden before the error is passed on to the view.
                                YLog.error("", throwable);
                                IBassDataUI iBassDataUI = view;
                                if (iBassDataUI != null) {
                                    iBassDataUI.hideLoadingView();
                                    view.showDetailError(throwable);
                                }
                            }

                            @Override
                            public void onNext(GoodsDetailInfoModel model) {
                                IBassDataUI iBassDataUI = view;
                                if (iBassDataUI != null) {
                                    iBassDataUI.hideLoadingView();
                                    // A model without groupDetail, such as the fallback from a
                                    // failed main request, is reported as showDetailError(null)
                                    // instead of showing a partly filled page.
                                    if (model.groupDetail != null) {
                                        view.showGoodsDetail(model);
                                    } else {
                                        view.showDetailError(null);
                                    }
                                }
                            }
                        }));
    }

    /**
     * Builds the main model. First it fetches the group detail. In flatMap it adds the wrapped
     * HTML content and, for activity goods, the group-buy data. In map it adds either the course
     * schedule or the product list. Any error along this chain is logged and replaced by an empty
     * model, and the caller treats that model's null groupDetail as a failure.
     */
    private Observable<GoodsDetailInfoModel> createGoodsDetailInfoModelObservable(
            int groupId,
            boolean isUpgradeCourse,
            int upgradeGoodsId,
            int originalGoodsId,
            long originalOrderId) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // The token is read once, when this method builds the request.
        return serverApi.getGoodsGroupDetail(groupId,
                        ServiceFactory.getAccountService().getToken(),
                        upgradeGoodsId,
                        originalGoodsId,
                        originalOrderId)
                .flatMap(new Func1<GoodsGroupDetailRes, Observable<GoodsDetailInfoModel>>() {
                    @Override
                    public Observable<GoodsDetailInfoModel> call(
                            final GoodsGroupDetailRes res) {
                        // A new model is made per response. The zip functions below capture this
                        // same instance, fill it in and return it.
                        final GoodsDetailInfoModel model = new GoodsDetailInfoModel();
                        // pageNum takes the schedule type of the first content bean only. With a
                        // null or empty list it keeps the model's initial value. A value of 2
                        // later selects the course schedule fetch instead of the product list.
                        if (res.data.getGoodsGroupContentBeanList() != null && res.data
                                .getGoodsGroupContentBeanList().size() > 0) {
                            //商品类型
                            model.pageNum = res.data.getGoodsGroupContentBeanList().get(0).getScheduleType();
                        }

                        if (res != null && res.data != null) {

                            // Wraps the content HTML on an io thread. A null wrap result and any
                            // exception both end up as an empty string. The zip functions below
                            // check for that before filling contentHtml.
                            Observable<String> stringObservable =
                                    Observable.create(new Observable.OnSubscribe<String>() {
                                        @Override
                                        public void call(Subscriber<? super String> subscriber) {
                                            try {
                                                String wrap =
                                                        StringUtils.wrapHtmlForDisplay(res.data.content);
                                                subscriber.onNext(wrap != null ? wrap : "");
                                                subscriber.onCompleted();
                                            } catch (Exception e) {
                                                subscriber.onError(e);
                                            }
                                        }
                                    }).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                                        @Override
                                        public Observable<? extends String> call(
                                                Throwable throwable) {
                                            return Observable.just("");
                                        }
                                    }).subscribeOn(Schedulers.io());
                            //活动商品获取
                            Observable<GoodsPintuanChildGoodsRes> goodsPintuanChildGoodsObservable = null;
                            Observable<GoodsPintuanGroupRes> goodsPintuanGroupObservable = null;
                            // Both group-buy observables are built only when the detail carries a
                            // GoodsActivity, so they are either both set or both null.
                            GoodsActivity goodsActivity = res.data.getGoodsActivity();
                            if (goodsActivity != null) {
                                // Makes a blocking call for this group's group-buy child goods
                                // with the current token. Any error becomes an empty response.
                                goodsPintuanChildGoodsObservable = Observable
                                        .create(new Observable.OnSubscribe<GoodsPintuanChildGoodsRes>() {
                                            @Override
                                            public void call(
                                                    Subscriber<? super GoodsPintuanChildGoodsRes> subscriber) {
                                                try {
                                                    subscriber.onNext(
                                                            serverApi.getGoodsPintuanChildGoods(
                                                                    ServiceFactory.getAccountService()
                                                                            .getToken(), groupId));
                                                    subscriber.onCompleted();
                                                } catch (Exception e) {
                                                    subscriber.onError(e);
                                                }
                                            }
                                        }).onErrorResumeNext(
                                                new Func1<Throwable, Observable<? extends GoodsPintuanChildGoodsRes>>() {
                                                    @Override
                                                    public Observable<? extends GoodsPintuanChildGoodsRes> call(
                                                            Throwable throwable) {
                                                        return Observable.just(
                                                                new GoodsPintuanChildGoodsRes());
                                                    }
                                                })
                                        .subscribeOn(Schedulers.io());
                                // Group-buy orders come from getOtherjApi rather than the server
                                // api used for the child goods. Errors again become an empty
                                // response.
                                goodsPintuanGroupObservable = Observable
                                        .create(new Observable.OnSubscribe<GoodsPintuanGroupRes>() {
                                            @Override
                                            public void call(
                                                    Subscriber<? super GoodsPintuanGroupRes> subscriber) {
                                                try {
                                                    // Issues a synchronous call to fetch 12 groups from
                                                    // offset 0. The response is unwrapped with body()
                                                    // exactly as the call returns it.
                                                    subscriber.onNext(DataApiFactory.getInstance()
                                                            .getOtherjApi()
                                                            .getPintuanGroupBuyOrders(groupId, 0, 12)
                                                            .execute()
                                                            .body());
                                                    subscriber.onCompleted();
                                                } catch (Exception e) {
                                                    subscriber.onError(e);
                                                }
                                            }
                                        })
                                        .onErrorResumeNext(
                                                new Func1<Throwable, Observable<? extends GoodsPintuanGroupRes>>() {
                                                    @Override
                                                    public Observable<? extends GoodsPintuanGroupRes> call(
                                                            Throwable throwable) {
                                                        return Observable.just(
                                                                new GoodsPintuanGroupRes());
                                                    }
                                                })
                                        .subscribeOn(Schedulers.io());
                            }

                            //如果是拼团商品
                            if (goodsPintuanChildGoodsObservable != null
                                    && goodsPintuanGroupObservable != null) {
                                // Observable.just(res) re-emits the detail that was already
                                // fetched, so it can be zipped with the two group-buy responses
                                // and the wrapped content.
                                return Observable.zip(Observable.just(res),
                                        goodsPintuanChildGoodsObservable,
                                        goodsPintuanGroupObservable,
                                        stringObservable,
                                        new Func4<GoodsGroupDetailRes, GoodsPintuanChildGoodsRes, GoodsPintuanGroupRes, String, GoodsDetailInfoModel>() {
                                            @Override
                                            public GoodsDetailInfoModel call(
                                                    GoodsGroupDetailRes goodsGroupDetailRes,
                                                    GoodsPintuanChildGoodsRes goodsPintuanChildGoodsRes,
                                                    GoodsPintuanGroupRes goodsPintuanGroupRes,
                                                    String wrap) {

                                                // A failed child-goods response leaves pinTuanInfo
                                                // unset and puts a user-facing failure message in
                                                // description instead. A failed group list only
                                                // leaves pinTuanGroupInfo unset.
                                                if (goodsPintuanChildGoodsRes.isSuccessful()) {
                                                    model.pinTuanInfo =
                                                            goodsPintuanChildGoodsRes.data;
                                                } else {
                                                    model.description = "发起拼团商品加载失败，请重新进入页面或者提交意见反馈";
                                                }
                                                if (goodsPintuanGroupRes.isSuccessful()) {
                                                    model.pinTuanGroupInfo =
                                                            goodsPintuanGroupRes.getData();
                                                }

                                                // contentHtml is filled by wrapping content again,
                                                // but only when the earlier wrap produced non-empty
                                                // text. Otherwise it keeps the value the response
                                                // carried.
                                                if (!TextUtils.isEmpty(wrap)) {
                                                    goodsGroupDetailRes.data.contentHtml =
                                                            StringUtils.wrapHtmlForDisplay(
                                                                    goodsGroupDetailRes.data.content);
                                                }

                                                // Setting groupDetail is what makes the caller show
                                                // the page instead of the detail error.
                                                model.groupDetail = goodsGroupDetailRes.data;
                                                return model;
                                            }
                                        }).subscribeOn(Schedulers.io());
                            }

                            // For goods without an activity, the content is handled the same way,
                            // and the group-buy fields are not touched.
                            return Observable.zip(Observable.just(res),
                                    stringObservable,
                                    new Func2<GoodsGroupDetailRes, String, GoodsDetailInfoModel>() {
                                        @Override
                                        public GoodsDetailInfoModel call(
                                                final GoodsGroupDetailRes goodsGroupDetailRes,
                                                String wrap) {
                                            if (!TextUtils.isEmpty(wrap)) {
                                                goodsGroupDetailRes.data.contentHtml =
                                                        StringUtils.wrapHtmlForDisplay(
                                                                goodsGroupDetailRes.data.content);
                                            }
                                            model.groupDetail = goodsGroupDetailRes.data;
                                            return model;
                                        }
                                    }).subscribeOn(Schedulers.io());

                        } else {
                            return Observable.just(model);
                        }
                    }
                })
                .map(new Func1<GoodsDetailInfoModel, GoodsDetailInfoModel>() {
                    @Override
                    public GoodsDetailInfoModel call(GoodsDetailInfoModel model) {
                        // This runs on an io thread after flatMap has emitted, so the blocking
                        // calls below stay off the UI thread.
                        if (model.pageNum == 2) {
                            /*获取课程表信息*/
                            try {
                                // Fetches the course schedule synchronously by group id and the
                                // module's org id. Any failure is logged and swallowed, so the
                                // model keeps its other data and only lacks the schedule fields.
                                GoodsDetailCourseScheduleRes response = AdminApiFactory.getInstance()
                                        .getAdminApi()
                                        .getCourseScheduleByHqGroupIdAndSchId(groupId,
                                                AccountConfig.getModuleConfig().getOrgId())
                                        .execute()
                                        .body();
                                // courseSchedule and mode are set only from a response that has
                                // data. Otherwise they stay as the model was built.
                                if (response != null && response.getData() != null) {
                                    //课程表
                                    model.courseSchedule =
                                            response.getData().getCourseSchedule();
                                    //课程表集数
                                    model.mode =
                                            response.getData().getCourseScheduleNum();
                                }
                            } catch (Exception e) {
                                YLog.error(GoodsDetailPresenterV2.this, " "
                                        + " createGoodsDetailInfoModelObservable "
                                        + "getCourseScheduleByHqGroupIdAndSchId ", e);
                                e.printStackTrace();
                            }
                        } else {
                            // This call is not inside a try block. An exception here goes to
                            // onErrorResumeNext below, and the whole model is replaced by an empty
                            // one, which the page reports as a detail error.
                            GoodsGroupProductListRes goodsGroupProductsSync =
                                    serverApi.getGoodsGroupProductsSync(groupId,
                                            ServiceFactory.getAccountService().getToken());
                            // A null response leaves groupProductList unset. A response with null
                            // data sets it to null, and the loop is skipped.
                            if (goodsGroupProductsSync != null) {
                                model.groupProductList =
                                        goodsGroupProductsSync.data;
                                final List<GoodsGroupProductList> list =
                                        model.groupProductList;
                                // Each product gets its categoryName from the local category store
                                // by categoryId. A product whose category is not stored keeps its
                                // existing name.
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < model.groupProductList.size(); i++) {
                                        GoodsGroupProductList product =
                                                model.groupProductList.get(i);
                                        Category categoryInfo =
                                                DbStore.getInstance()
                                                        .getCategoryStorage()
                                                        .getCategoryById(product.categoryId);
                                        if (categoryInfo != null) {
                                            product.categoryName = categoryInfo.name;
                                        }
                                    }
                                }
                            }
                        }
                        return model;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsDetailInfoModel>>() {
                    // Every upstream error, including failures in flatMap or map, ends here. The
                    // outer zip therefore always receives a model, and its null groupDetail is
                    // what signals the failure.
                    @Override
                    public Observable<? extends GoodsDetailInfoModel> call(
                            Throwable throwable) {
                        YLog.error(this, " "
                                + " createGoodsDetailInfoModelObservable onErrorResumeNext call ",
                                throwable);
                        return Observable.just(new GoodsDetailInfoModel());
                    }
                })
                .subscribeOn(Schedulers.io());
    }

}
