/*
 * Shows a paged list of a user's deliveries, optionally for one order id, opened through the
 * "/deliveryList" route behind LoginInterceptor. getServicePhone only asks the presenter for the
 * first page, whether called on create, on pull-to-refresh, or on a tap of the status view. The
 * presenter replies through showRefreshData, showMoreData, onNoData, onNoMoreData or onError.
 * bindDeliveries flattens each delivery into a category row, goods rows and a status row. All of
 * these rows share itemClickListener, which opens DeliveryDetailActivity.
 */
package com.zaltenex.newclass.order.delivery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.BaseUserBuyDelivery;
import com.velrono.data.server.entity.UserBuyDelivery;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.delivery.adapter.LogisticsListAdapter;
import com.zaltenex.newclass.order.delivery.model.DeliveryBaseModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryCategoryModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryGoodsModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryModel;
import com.zaltenex.newclass.order.delivery.presenter.GetDeliveryPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@RouterUri(path = "/deliveryList", interceptors = {LoginInterceptor.class})
public class DeliveryListActivity extends OrderBaseActivity implements IGetPageDataMvpView<UserBuyDelivery> {

    /**
     * 用户订单id
     */
    private long orderId = -1;
    /**
     * 页面适配器
     */
    private LogisticsListAdapter adapter;
    /**
     * 页面分页presenter
     */
    private IGetPageDataPresenter presenter;
    /**
     * 页面刷新
     */
     HqwxRefreshLayout refreshLayout;
    /**
     * 页面内容区域
     */
    RecyclerView recyclerView;

    @Override
    public void showLoading() {
        loadingView.showLoadingProgressBar();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_delivery_activity_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = refreshLayout.getRecyclerView();
        loadingView = (LoadingDataStatusView) findViewById(R.id.status_view);
        orderId = getIntent().getLongExtra("orderId", -1);
        // The order id is fixed at construction, so one presenter serves a single order filter for
        // the activity's lifetime.
        presenter = new GetDeliveryPageDataPresenter<>(orderId);
        presenter.onAttach(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                // Offline, the refresh is ended at once with a toast instead of issuing a request.
                if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    ToastUtil.showDefaultMessage(getApplicationContext(), "当前网络不可用");
                    refreshLayout.finishRefresh();
                } else {
                   getServicePhone();
                }
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                // Same offline guard for paging, ending load-more instead of refresh.
                if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    ToastUtil.showDefaultMessage(getApplicationContext(), "当前网络不可用");
                    refreshLayout.finishLoadMore();
                } else {
                    presenter.getNextPageData();
                }
            }
        });
        // Tapping the status view, for example on the empty or error view, reloads the first page.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                getServicePhone();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        adapter = new LogisticsListAdapter(this);
        adapter.setPhoneClickListener(this::callPhone);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first load is started directly here, not through a refresh gesture.
        getServicePhone();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    /**
     * 复用的条目点击事件
     */
    private View.OnClickListener itemClickListener = view -> {
        // Relies on each clicked row view carrying its UserBuyDelivery as the tag.
        UserBuyDelivery userBuyDelivery = (UserBuyDelivery) view.getTag();
        // A delivery with a null or empty number gets a toast and no navigation, but the click is
        // still tracked.
        if (TextUtils.isEmpty(userBuyDelivery.getDeliveryNo())) {

            ToastUtil.showDefaultMessage(this, "暂无物流信息");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        DeliveryDetailActivity.start(DeliveryListActivity.this, userBuyDelivery);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    /**
     * 绑定物流数据
     */
    private void bindDeliveries(List<UserBuyDelivery> delivers) {
        // Each delivery adds one category row, its goods rows (or one fallback goods row) and one
        // status row. A delivery with two same-number goods therefore adds four rows.
        for (UserBuyDelivery userBuyDelivery : delivers) {
            DeliveryCategoryModel categoryModel = new DeliveryCategoryModel();
            categoryModel.setUserBuyDelivery(userBuyDelivery);
            categoryModel.setClickListener(itemClickListener);
            adapter.addData(categoryModel);
            if (userBuyDelivery.getSameDeliveryNoList() != null) {
                // The visible flag is true only for a single goods entry, matching the detail
                // screen's rule.
                boolean goodsSingle = userBuyDelivery.getSameDeliveryNoList().size() == 1;
                for (BaseUserBuyDelivery baseUserBuyDelivery : userBuyDelivery.getSameDeliveryNoList()) {
                    DeliveryGoodsModel goodsModel = new DeliveryGoodsModel();
                    goodsModel.setGoodsDelivery(baseUserBuyDelivery);
                    goodsModel.setUserBuyDelivery(userBuyDelivery);
                    goodsModel.setVisible(goodsSingle);
                    goodsModel.setClickListener(itemClickListener);
                    adapter.addData(goodsModel);
                }
            } else {
                DeliveryGoodsModel goodsModel = new DeliveryGoodsModel();
                goodsModel.setUserBuyDelivery(userBuyDelivery);
                goodsModel.setVisible(true);
                goodsModel.setClickListener(itemClickListener);
                adapter.addData(goodsModel);
            }
            DeliveryModel statusModel = new DeliveryModel();
            statusModel.setUserBuyDelivery(userBuyDelivery);
            // Unlike the detail screen, the status row here is added with visible set to false.
            statusModel.setVisible(false);
            statusModel.setClickListener(itemClickListener);
            adapter.addData(statusModel);
        }
        // Rows are only appended here; showRefreshData clears first, while showMoreData appends to
        // the existing pages.
        adapter.notifyDataSetChanged();
    }

    private void getServicePhone() {
        presenter.getFirstPageData();
    }

    @Override
    public void showMoreData(List<UserBuyDelivery> list, boolean isNoMoreData) {
        // Passes whether more pages remain, before the new rows are bound.
        refreshLayout.finishLoadMoreData(!isNoMoreData);
        bindDeliveries(list);
    }

    @Override
    public void onNoData() {
        refreshLayout.finishWithNoData();
        loadingView.showEmptyView("暂无物流信息~");
    }

    @Override
    public void onNoMoreData() {
        refreshLayout.finishWithNoMoreData();
    }

    @Override
    public void showLoadingView() {
        // The full-screen loader appears only while no rows are shown, so refresh and paging keep
        // the current list visible.
        if (adapter == null || adapter.isEmpty()) {
            super.showLoadingView();
        }
    }

    /**
     * 物流列表启动
     */
    public static void start(Context context) {
        // -1 is the order id for the unfiltered list.
        startForOrder(context, -1);
    }

    @Override
    public void showRefreshData(List<UserBuyDelivery> list, boolean isNoMoreData) {
        // A refresh replaces all rows rather than appending the first page again.
        adapter.clearData();
        bindDeliveries(list);
        refreshLayout.finishRefreshData(!isNoMoreData);
    }

    /**
     * 启动某个订单的物流信息
     */
    public static void startForOrder(Context context, long orderId) {
        // Launching by route path instead of an explicit Intent lets the interceptor declared in
        // @RouterUri run first.
        DefaultUriRequest request = new DefaultUriRequest(context, "/deliveryList");
        request.putExtra("orderId", orderId);
        request.start();
    }

    @Override
    public void onError(boolean isRefresh, Throwable throwable) {
        refreshLayout.finishWithError(isRefresh);
        // The error view is shown for a failed refresh and for a failed page load alike.
        loadingView.showErrorView();
    }

}
