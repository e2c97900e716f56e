/*
 * Loads one live session's detail and hands the view a single model that combines it with up to
 * three recommended goods from the same second-level category. The detail request, the nested
 * recommendation call and the rewriting of the introduction HTML all run on an IO thread. The
 * loading indicator and all view calls happen on the main thread. The subscription is added to the
 * base presenter's composite subscription, and every result callback reaches the view only while
 * isActive() reports the presenter as attached.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailModel;
import com.velrono.data.server.liveinfo.response.GoodsLiveDetailRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.utils.HtmlParserUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodsLiveDetailActPresenter extends BaseMvpPresenter<IGoodsLiveDetailActPresenter.IGoodsLiveDetailActView> implements IGoodsLiveDetailActPresenter {
    public GoodsLiveDetailActPresenter() {
    }

    @Override
    public void loadLiveDetail(int liveId) {
        // Operator order matters here: the first subscribeOn(io) sets the thread for the network
        // source, flatMap and doOnNext, while the later subscribeOn(mainThread) only governs
        // doOnSubscribe, so showLoadingView runs on the UI thread before the request starts.
        getCompositeSubscription().add(DataApiFactory.getInstance()
                .getLiveInfoApi()
                .getLiveDetail(liveId, ServiceFactory.getAccountService().getToken())
                .flatMap(new Func1<GoodsLiveDetailRes, Observable<GoodsLiveDetailModel>>() {
                    @Override
                    public Observable<GoodsLiveDetailModel> call(GoodsLiveDetailRes goodsLiveDetailRes) {
                        // A model is emitted in every case; when the response is unsuccessful or
                        // carries no data, both of its fields stay unset and the view receives an
                        // empty model rather than an error.
                        GoodsLiveDetailModel model = new GoodsLiveDetailModel();
                        if (goodsLiveDetailRes.isSuccessful()) {
                            if (goodsLiveDetailRes.data != null) {
                                model.mGoodsLiveDetailBean = goodsLiveDetailRes.data;
                                // 加载该二级目录商品的列表推荐，取前3条
                                int categoryId = goodsLiveDetailRes.data.secondCategoryId;
                                // This call blocks inside flatMap, so it runs on the IO thread; it
                                // asks for three items in the detail's secondCategoryId, and a
                                // null response or null data simply leaves the recommendation list
                                // unset.
                                GoodsGroupRes goodsGroupRes = DataApiFactory.getInstance().getServerApi()
                                        .getGoodsGroupList(ServiceFactory.getAccountService().getToken(), categoryId, -1, 0, 3);
                                if (goodsGroupRes != null && goodsGroupRes.data != null) {
                                    List<GoodsGroupListBean> goodsGroupListBeans = goodsGroupRes.data;
                                    // 获取二级分类名称
                                    for (GoodsGroupListBean goodsGroupListBean : goodsGroupListBeans) {
                                        // Each item's second category id is resolved to a display
                                        // name through the app service and stored on the item, so
                                        // the list is changed in place before it is assigned to
                                        // the model.
                                        String secondCategoryName = ServiceFactory.getAppService()
                                                .getCategoryName(goodsGroupListBean.getSecondCategory());
                                        goodsGroupListBean.setSecondCategoryName(secondCategoryName);
                                    }
                                    model.mRecommendGoodsList = goodsGroupRes.data;
                                }
                            }
                        }
                        return Observable.just(model);
                    }
                })
                .doOnNext(new Action1<GoodsLiveDetailModel>() {
                    @Override
                    public void call(GoodsLiveDetailModel model) {
                        // Runs after flatMap on the IO thread; a null detail or an empty
                        // introduction passes through untouched.
                        if (model.mGoodsLiveDetailBean != null
                                && !TextUtils.isEmpty(model.mGoodsLiveDetailBean.introduce)) {
                            String introduce = HtmlParserUtils.parse(model.mGoodsLiveDetailBean.introduce);
                            // Prepends a style fragment, written with escaped angle brackets, that
                            // sizes images to full width and auto height, then passes the result
                            // through removeKeyPrefix before writing it back onto the bean.
                            introduce = "&lt;head&gt;&lt;style&gt;img{width:100%;height:auto !important;}&lt;/style&gt;&lt;/head&gt;"
                                    + introduce;
                            introduce = StringUtils.removeKeyPrefix(introduce);
                            model.mGoodsLiveDetailBean.introduce = introduce;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsLiveDetailModel>() {
                    @Override
                    public void onNext(GoodsLiveDetailModel model) {
                        if (isActive()) {
                            getMvpView().showLiveDetail(model);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged even when the view is gone; only the loading indicator
                        // is hidden and nothing else is shown to the user.
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                        }
                    }
                })
        );
    }
}
