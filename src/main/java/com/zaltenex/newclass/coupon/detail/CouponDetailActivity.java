package com.zaltenex.newclass.coupon.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SectionAdapter;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.ServiceFactory;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.coupon.detail.model.CouponDetailModel;
import com.zaltenex.newclass.coupon.detail.model.CouponDetailModelKt;
import com.zaltenex.newclass.coupon.detail.viewholder.CouponDetailViewHolder;
import com.zaltenex.newclass.coupon.detail.viewholder.CouponGoodsViewHolder;
import com.zaltenex.newclass.coupon.detail.viewholder.CouponSectionTitleViewHolder;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.databinding.OrderActivityCouponDetailV2Binding;
import com.zaltenex.newclass.order.databinding.OrderCouponItemDetailBinding;
import com.zaltenex.newclass.order.databinding.OrderCouponItemGoodsBinding;
import com.zaltenex.newclass.order.databinding.OrderItemSectionTitleBinding;

import java.util.List;

/**
 * 优惠券详情: the coupon itself, then the goods it applies to, paged on pull-up.
 */
public class CouponDetailActivity extends OrderBaseActivity implements ICouponDetailContract.ICouponDetailMvpView {

    private static final String EXTRA_COUPON_ID = "extra_coupon_id";

    private OrderActivityCouponDetailV2Binding binding;
    private CouponDetailMvpPresenterImpl<CouponDetailActivity> presenter;
    private CouponDetailModel model;
    private long couponId;
    private final SectionAdapter adapter = new SectionAdapter() {
        @NonNull
        @Override
        public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == CouponDetailModelKt.SECTION_TYPE_COUPON_INFO) {
                return new CouponDetailViewHolder(OrderCouponItemDetailBinding.inflate(inflater, parent, false));
            } else if (viewType == CouponDetailModelKt.SECTION_TYPE_GOODS_TITLE) {
                return new CouponSectionTitleViewHolder(OrderItemSectionTitleBinding.inflate(inflater, parent, false));
            }
            return new CouponGoodsViewHolder(OrderCouponItemGoodsBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
            holder.bind(getItem(position));
        }
    };

    public static void start(Context context, long couponId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderActivityCouponDetailV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        couponId = getIntent().getLongExtra(EXTRA_COUPON_ID, 0);

        binding.smartRefreshLayout.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.smartRefreshLayout.getRecyclerView().setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                loadDetail();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                presenter.getGoodsGroupListByCouponId(ServiceFactory.getAccountService().getToken(), couponId);
            }
        });
        binding.statusView.setOnClickListener(v -> loadDetail());

        presenter = new CouponDetailMvpPresenterImpl<>(DataApiFactory.getInstance().getOtherjApi());
        presenter.onAttach(this);
        loadDetail();
    }

    private void loadDetail() {
        presenter.getCouponDetail(ServiceFactory.getAccountService().getToken(), couponId);
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showCouponDetail(@NonNull CouponDetailModel couponDetailModel) {
        binding.smartRefreshLayout.finishRefresh();
        model = couponDetailModel;
        if (model.getSections().isEmpty()) {
            binding.statusView.setVisibility(View.VISIBLE);
            binding.statusView.showEmptyView("当前没有查询到该优惠券");
            return;
        }
        binding.statusView.setVisibility(View.GONE);
        showSections();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showSections() {
        adapter.setMPairs((List) model.getSections());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCouponDetailError(@NonNull Throwable e) {
        binding.smartRefreshLayout.finishRefresh();
        binding.statusView.setVisibility(View.VISIBLE);
        binding.statusView.showErrorView(e);
    }

    @Override
    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    @Override
    public void showHasMoreGoods() {
        binding.smartRefreshLayout.finishLoadMoreData(true);
    }

    @Override
    public void showNoMoreGoods() {
        binding.smartRefreshLayout.finishLoadMoreData(false);
    }

    @Override
    public void showGoodsGroupError(@NonNull Throwable e) {
        ToastUtil.showDefaultMessage(getApplicationContext(), e.getMessage());
    }

    @Override
    public void showGoodsGroupList(@NonNull List<? extends GoodsGroupListBean> goodsGroupListBeans) {
        if (model != null && !goodsGroupListBeans.isEmpty()) {
            model.addSectionItems(CouponDetailModelKt.SECTION_TYPE_GOODS_LIST, new java.util.ArrayList<>(goodsGroupListBeans));
            showSections();
        }
    }
}
