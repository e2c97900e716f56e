/*
 * Shows a pull-to-refresh, load-more vertical list whose pages come from a presenter that the
 * subclass builds. onCreateView wires up the binding, presenter, adapter and listeners. It then
 * either loads the first page at once or, when isLazyLoad is true, leaves that to onResume, and
 * the firstLoad flag limits this to one automatic first load per created view. The presenter calls
 * back into showRefreshData, showMoreData, onNoData, onNoMoreData and onError. These settle the
 * refresh layout's state and hand each raw page to the subclass's fillData before redrawing.
 */
package com.lorlanex.android.tiku.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.databinding.FragmentBasePageDataBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * T is the element type of the pages the presenter delivers, and M is the element type the adapter
 * holds; fillData is the bridge between them.
 */
public abstract class BasePageDataFragment<T, M> extends AppBaseFragment implements IGetPageDataMvpView<T> {
    protected FragmentBasePageDataBinding binding;
    protected HqwxRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected IGetPageDataPresenter presenter;
    protected AbstractBaseRecycleViewAdapter<M> adapter;

    private boolean firstLoad = true; //  只在第一次（或视图销毁重建后）于onResume中执行loadData

    protected void initViews() {
    }

    protected void initData(){
    }

    protected void initListeners() {
        // Pull-down restarts from the first page, and pull-up asks for the next one; no page
        // number is passed, so which page comes next is left to the presenter.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                presenter.getNextPageData();
            }
        });
        // The status view is what onNoData and onError show, so tapping it retries from the first
        // page.
        loadingView.setOnClickListener(v -> {
            loadData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // 首次加载
    protected void loadData() {
        presenter.getFirstPageData();
    }

    @Override
    public void showRefreshData(List<T> data, boolean isNoMoreData) {
        // A refresh replaces the list: old items are cleared before fillData, and the single
        // notifyDataSetChanged covers both the removal and whatever fillData added.
        boolean hasMore = !isNoMoreData;
        refreshLayout.finishRefreshData(hasMore);
        adapter.clearData();
        fillData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreData(List<T> data, boolean isNoMoreData) {
        // Load-more appends, so nothing is cleared before fillData.
        boolean hasMore = !isNoMoreData;
        refreshLayout.finishLoadMoreData(hasMore);
        fillData(data);
        adapter.notifyDataSetChanged();
    }

    protected abstract void fillData(List<T> data);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBasePageDataBinding.inflate(inflater);
        // This runs before any field below is assigned from the new binding, so an override can
        // only rely on binding itself.
        initViews();
        refreshLayout = binding.refreshLayout;
        // The RecyclerView comes from the refresh layout rather than the binding, so all list
        // setup must follow this line.
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        // Because loadingView is set here, AppBaseFragment.onViewCreated, which only looks up
        // view_loading when loadingView is null, skips both its lookup and its initial
        // showLoadingView call.
        loadingView = binding.statusView;
        presenter = createPresenter();
        // The presenter must be attached before initListeners or loadData can reach it.
        presenter.onAttach(this);
        adapter = createAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initListeners();
        initData();
        // Eager mode loads now and clears firstLoad, so the following onResume does not load a
        // second time.
        if (!isLazyLoad()) {
            firstLoad = false;
            loadData();
        }
        return binding.getRoot();
    }

    protected abstract AbstractBaseRecycleViewAdapter<M> createAdapter();

    /**
     * 生成presenter
     */
    protected abstract IGetPageDataPresenter createPresenter();

    protected boolean isLazyLoad(){
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the presenter here means a recreated view gets a fresh one from
        // createPresenter.
        if (presenter != null) {
            presenter.onDetach();
            presenter = null;
        }
        // Resetting the flag makes the next created view load again, either in onCreateView or,
        // for lazy fragments, in onResume.
        firstLoad = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter is null when no view is currently created, so detach is guarded.
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void onNoData() {
        refreshLayout.finishWithNoData();
        loadingView.showTips(getEmptyIcon(), getEmptyTip());
    }

    protected abstract String getEmptyTip() ;

    protected abstract int getEmptyIcon();

    @Override
    public void onNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For lazy fragments this is the first load, while for eager ones firstLoad is already
        // false. Clearing the flag after every resume keeps a return to the fragment from
        // reloading.
        if (firstLoad) {
            loadData();
        }
        firstLoad = false;
    }

    @Override
    public void showLoadingView() {
        // The full-page loading view only covers an empty list, so a refresh with items on screen
        // leaves them visible.
        if (adapter == null || adapter.getItemCount() == 0) {
            super.showLoadingView();
        }
    }

    @Override
    public void onError(boolean showTips, Throwable throwable) {
        // showTips is passed only to the refresh layout; the status view shows the error either
        // way.
        refreshLayout.finishWithError(showTips);
        loadingView.showError(throwable);
        YLog.error(this, " BasePageDataFragment onError ", throwable);
    }
}
