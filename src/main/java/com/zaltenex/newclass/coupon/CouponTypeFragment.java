/*
 * Shows one coupon status list (unused, used or expired) with pull-to-refresh and load-more, and
 * opens a detail screen when a coupon is tapped. All fetching goes through the presenter built in
 * onCreateView, which calls back into showCoupons, appendCoupons, setHasMore and the error and
 * empty methods. couponStatus must be set through setCouponStatus before the view is created,
 * because the adapter and presenter read it there. It is saved in the instance state and restored
 * in onCreate. For the unused list, the total is reported to the hosting CouponTypeListActivity
 * for its tab title.
 */
package com.zaltenex.newclass.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.TypeUserCouponBeanList;
import com.velrono.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;
import com.zaltenex.newclass.coupon.presenter.IUserCouponTypeFrgPresenter;
import com.zaltenex.newclass.coupon.presenter.UserCouponTypeFrgPresenter;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseFragment;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 优惠券 分类列表
 *
 */

public class CouponTypeFragment extends OrderBaseFragment implements IUserCouponTypeFrgPresenter.IUserCouponTypeFrgView {

    private CouponAdapter adapter;
    private HqwxRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Created in onCreateView from the inherited subscriptions and this view, so it is null until
     * the view exists.
     */
    private IUserCouponTypeFrgPresenter presenter;
    // 优惠券状态
    private int couponStatus;

    /**
     * These values equal the tab position plus one in CouponTypeListActivity, so the three
     * constants and the tab order must stay aligned.
     */
    public static final int STATUS_UNUSED = 1;   //未使用
    public static final int STATUS_USED = 2;     //已使用
    public static final int STATUS_EXPIRED = 3;  //已过期

    private CouponTypeListActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host other than CouponTypeListActivity throws a ClassCastException here.
        this.activity = ((CouponTypeListActivity) activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View v = inflater.inflate(R.layout.order_coupon_type_frg_layout, null);

        refreshLayout = v.findViewById(R.id.refresh_layout);
        loadingView = v.findViewById(R.id.coupon_type_frg_loading_status_view);
        // The RecyclerView belongs to the refresh layout, so pull and load-more gestures act on
        // this same list.
        recyclerView = refreshLayout.getRecyclerView();

        // 创建LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);

        adapter = new CouponAdapter(getActivity(), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click handler expects the row's tag to hold its UserCouponBean. Third-party
                // coupons open by their id, and all others open by couponId.
                UserCouponBean userCouponBean = (UserCouponBean) v.getTag();
                if (userCouponBean.isThirdCoupon()) {
                    ThirdCouponDetailActivity.start(getActivity(), userCouponBean.id);
                } else {
                    CouponDetailActivity.start(getActivity(), userCouponBean.couponId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, null);
        // Reads couponStatus, so setCouponStatus must already have been called, or it stays at 0.
        adapter.setCouponState(couponStatus);
        adapter.setListMode(CouponAdapter.MODE_DEFAULT);
        recyclerView.setAdapter(adapter);

        presenter = new UserCouponTypeFrgPresenter(subscriptions, this);
        presenter.setCouponType(couponStatus);

        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        // First load, run as a refresh.
        loadCoupons(true);

        // Tapping the loading or error view retries the first page.
        loadingView.setOnClickListener(v1 -> {
            loadCoupons(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        return v;
    }

    @Override
    protected String getTitle() {
        // Any status other than 1 or 2, including the default 0, gets the expired title.
        if (couponStatus == STATUS_USED) {
            return "已使用优惠券";
        } else if (couponStatus == STATUS_UNUSED) {
            return "未使用优惠券";
        } else {
            return "已过期优惠券";
        }
    }

    @Override
    public void showLoadingView() {
        // The full-screen loading view appears only while nothing is listed, so a refresh over
        // existing coupons keeps the list visible.
        if (adapter == null || adapter.isEmpty()) {
            super.showLoadingView();
        }
    }

    @Override
    public void showCoupons(TypeUserCouponBeanList userCouponList) {
        refreshLayout.finishRefresh();

        // Null or empty results show the empty view. The adapter's earlier data is left as it was.
        if (userCouponList != null && userCouponList.couponInsts != null && userCouponList.couponInsts.size() > 0) {
            adapter.setData(userCouponList.couponInsts);
            adapter.notifyDataSetChanged();
            // Only the unused list reports its total, which becomes the count in that tab's title.
            if (activity != null && this.couponStatus == STATUS_UNUSED) {
                activity.setNotUsedCount(userCouponList.total);
            }
        } else {
            loadingView.showEmptyView(R.mipmap.order_ic_empty_coupon, "您还没有优惠券");
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appendCoupons(TypeUserCouponBeanList userCouponList) {
        refreshLayout.finishLoadMore();
        adapter.addData(userCouponList.couponInsts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRefreshLoading() {
        showLoadingView();
    }

    @Override
    public void hideRefreshLoading() {
        hideLoadingView();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // true clears the no-more-data state so load-more works again. false locks load-more.
        if (hasMore) {
            refreshLayout.resetNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(Throwable error) {
        if (error instanceof HqException) {
            ToastUtil.showDefaultMessage(getContext(), ((HqException) error).getMessage());
        } else {
            ToastUtil.showDefaultMessage(getContext(), "网络加载异常");
        }

        refreshLayout.finishRefresh();

        // Once coupons are shown, errors give only a toast. The error view replaces the screen
        // only while the list is empty.
        if (adapter == null || adapter.isEmpty()) {
            // 没有加载过数据
            loadingView.showErrorView(error);
        }
    }

    @Override
    public void showLoadMoreError() {
        refreshLayout.finishLoadMore();
        ToastUtil.showDefaultMessage(getContext(), "更多优惠券信息加载异常！");
    }

    @Override
    public void showLoadMoreEmpty() {
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ToastUtil.showDefaultMessage(getContext(), "没有更多优惠券");
    }

    @Override
    public void showEmpty() {
        loadingView.showEmptyView(R.mipmap.order_ic_empty_coupon, "您还没有优惠券");
    }

    /**
     * The pager adapter calls this right after construction, before the fragment is attached.
     */
    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    private static final String KEY_COUPON_STATUS = "coupon_status";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A fragment the framework recreates is built without setCouponStatus, so the saved value
        // is restored before super.onCreate. The current value is the fallback when the key is
        // absent.
        if (savedInstanceState != null) {
            couponStatus = savedInstanceState.getInt(KEY_COUPON_STATUS, couponStatus);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_COUPON_STATUS, couponStatus);
    }

    /**
     * When offline, each handler stops its spinner itself, because no presenter callback will
     * arrive to finish it.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtils.isNetworkConnected(getContext())) {
                presenter.loadNextPage();
            } else {
                ToastUtil.showDefaultMessage(getActivity(), getString(R.string.network_not_available_new));
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onRefresh(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtils.isNetworkConnected(getContext())) {
                reloadCoupons();
            } else {
                ToastUtil.showDefaultMessage(getActivity(), getString(R.string.network_not_available_new));
                refreshLayout.finishRefresh();
            }
        }
    };

    private void loadCoupons(boolean isRefresh) {
        presenter.loadCoupons(couponStatus, isRefresh);
    }

    /**
     * Resetting first makes paging start again from the first page rather than continuing from the
     * last page loaded.
     */
    private void reloadCoupons() {
        presenter.reset();
        loadCoupons(true);
    }

}
