/*
 * Shows the tracking detail for one delivery passed in by start() under the "deliveryInfo" extra.
 * onCreate wires the views and attaches the presenter, then autoRefresh fires onRefresh, which
 * asks the presenter to load detail by the delivery number. The presenter answers through
 * showDeliveries, showEmpty or onError. showDeliveries rebuilds the adapter in a fixed order:
 * goods rows, one status row, then one row per tracking entry. The presenter is attached in
 * onCreate and detached in onDestroy.
 */
package com.zaltenex.newclass.order.delivery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.BaseUserBuyDelivery;
import com.velrono.data.server.entity.BuyOrderDeliveryNo100;
import com.velrono.data.server.entity.UserBuyDelivery;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.delivery.adapter.LogisticsDetailAdapter;
import com.zaltenex.newclass.order.delivery.model.DeliveryBaseModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryDetailModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryGoodsModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryModel;
import com.zaltenex.newclass.order.delivery.presenter.GetDeliveryDetailPresenter;
import com.zaltenex.newclass.order.delivery.presenter.IGetDeliveryDetailMvpView;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DeliveryDetailActivity extends OrderBaseActivity implements IGetDeliveryDetailMvpView, View.OnClickListener {

    //物流信息
    private UserBuyDelivery deliveryInfo;
    /**
     * 页面presenter
     */
    private GetDeliveryDetailPresenter presenter;
    /**
     * 页面适配器
     */
    private LogisticsDetailAdapter adapter;
    /**
     * 下拉刷新
     */
     SmartRefreshLayout refreshLayout;
    /**
     * 数据加载
     */
    LoadingDataStatusView statusView;
    /**
     * 数据容器
     */
    RecyclerView recyclerView;
    /**
     * 状态行下方间距
     */
    private RecyclerView.ItemDecoration statusGapDecoration;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Called when a load completes, so the status overlay gives way to the list.
        statusView.hide();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_delivery_activity_detail);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        statusView = findViewById(R.id.status_view);
        // Must be present: onRefresh and showDeliveries dereference it without a null check, and
        // start() is the entry that supplies it under this key.
        deliveryInfo = getIntent().getParcelableExtra("deliveryInfo");
        presenter = new GetDeliveryDetailPresenter();
        // Paired with onDetach in onDestroy; callbacks below assume the views found above already
        // exist.
        presenter.onAttach(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.b(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every pull-to-refresh requests the whole detail again, and showDeliveries clears
                // the adapter before rebuilding it.
                presenter.loadDeliveryDetail(deliveryInfo.getDeliveryNo());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        adapter = new LogisticsDetailAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Triggers the first load through the same onRefresh path as a manual pull.
        refreshLayout.autoRefresh();

        adapter.setPhoneClickListener(new TelephoneClickableSpan.OnPhoneNumberClickListener() {
            @Override
            public void onPhoneNumberClick(String phoneNumber) {
                callPhone(phoneNumber);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    public void showDeliveries(final List<BuyOrderDeliveryNo100> deliveryList) {
        // Without this, each refresh would append a second copy of every row.
        adapter.clearData();
        //商品model
        if (deliveryInfo.getSameDeliveryNoList() != null) {
            // The visible flag is true only when there is exactly one goods entry; with three
            // entries, all three get false.
            boolean goodsSingle = deliveryInfo.getSameDeliveryNoList().size() == 1;
            for (int i = 0; i < deliveryInfo.getSameDeliveryNoList().size(); i++) {
                BaseUserBuyDelivery baseUserBuyDelivery = deliveryInfo.getSameDeliveryNoList().get(i);
                DeliveryGoodsModel goodsModel = new DeliveryGoodsModel();
                goodsModel.setGoodsDelivery(baseUserBuyDelivery);
                goodsModel.setUserBuyDelivery(deliveryInfo);
                goodsModel.setVisible(goodsSingle);
                // Only the first goods row is marked checked.
                if (i == 0) {
                    goodsModel.setChecked(true);
                }
                adapter.addData(goodsModel);
            }
        } else {
            // With no same-number list, a single goods row is built from the main delivery alone,
            // shown and checked.
            DeliveryGoodsModel goodsModel = new DeliveryGoodsModel();
            goodsModel.setUserBuyDelivery(deliveryInfo);
            goodsModel.setVisible(true);
            goodsModel.setChecked(true);
            adapter.addData(goodsModel);
        }
        //物流状态model
        DeliveryModel statusModel = new DeliveryModel();
        statusModel.setUserBuyDelivery(deliveryInfo);
        adapter.addData(statusModel);
        // Taken before tracking rows are appended, so it indexes the status row. For example, two
        // goods rows plus the status row give itemCount 3 and last 2, so the 15dp gap falls under
        // the status row, not under the final tracking entry.
        final int last = adapter.getItemCount() - 1;
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // At least the status row is always added, so last is never negative and cannot
                // match the -1 returned for an unbound view.
                if (parent.getChildAdapterPosition(view) == last) {
                    outRect.bottom = DisplayUtils.dip2px(15f);
                }
            }
        };
        // Each call replaces the previous decoration, so only the current "last" index applies.
        if (statusGapDecoration != null) {
            recyclerView.removeItemDecoration(statusGapDecoration);
        }
        // Kept so the next refresh can remove this decoration before adding its own.
        statusGapDecoration = itemDecoration;
        recyclerView.addItemDecoration(itemDecoration);
        for (int i = 0; i < deliveryList.size(); i++) {
            BuyOrderDeliveryNo100 delivery = deliveryList.get(i);
            DeliveryDetailModel detailModel = new DeliveryDetailModel();
            detailModel.setDelivery(delivery);
            // Only the first tracking entry starts expanded, and only the last is checked; with
            // four entries, index 0 is expanded and index 3 checked.
            detailModel.setExpanded(i == 0);
            detailModel.setChecked(i == deliveryList.size() - 1);
            // An entry is marked visible only when its state equals the previous entry's. With
            // states A, A, B, only index 1 is set; index 0 and the entry where the state changes
            // keep the model's default.
            if (i - 1 >= 0 && deliveryList.get(i - 1).getState() == delivery.getState()) {
                detailModel.setVisible(true);
            }
            adapter.addData(detailModel);
        }
        // A full notify, because the list was rebuilt from scratch.
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        // The detail arrives in one response, so load-more is switched off and marked finished.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(true);
        statusView.showEmptyView("暂无物流信息~");
    }

    @Override
    public void onError(Throwable throwable) {
        refreshLayout.finishRefresh();
        // Unlike showEmpty, this leaves the load-more settings untouched.
        statusView.showErrorView();
    }

    /**
     * 启动物流详情页面
     *
     * @param deliveryInfo 物流主信息
     */
    public static void start(Context context, @NonNull UserBuyDelivery deliveryInfo) {
        // onCreate reads the parcelable back under the same key, so the two key strings must stay
        // equal.
        Intent intent = new Intent(context, DeliveryDetailActivity.class);
        intent.putExtra("deliveryInfo", deliveryInfo);
        context.startActivity(intent);
    }
}
