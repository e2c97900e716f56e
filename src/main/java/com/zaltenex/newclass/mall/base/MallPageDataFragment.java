package com.zaltenex.newclass.mall.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.newclass.mall.databinding.TotalAuditorFrgLayoutBinding;

import java.util.List;

/**
 * Base for the mall's paged list pages: a pull-to-refresh list with a status view, fed page by
 * page by the presenter that the subclass creates. Subclasses turn each page into list items.
 */
public abstract class MallPageDataFragment<M> extends MallBaseFragment implements IGetPageDataMvpView<M> {

    protected TotalAuditorFrgLayoutBinding binding;
    protected IGetPageDataPresenter presenter;
    protected AbstractMultiRecycleViewAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TotalAuditorFrgLayoutBinding.inflate(inflater, container, false);
        // Must be set here, because onViewCreated installs its click listener on it.
        loadingView = binding.loadingStatusView;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = binding.refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Pull-down reloads from the first page; pull-up asks the presenter for the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        // A tap on the status view retries from the first page.
        loadingView.setOnClickListener(v -> {
            loadData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Created and attached before the first loadData, which calls into it; the listeners above
        // only reach it later.
        presenter = createPresenter();
        presenter.onAttach(this);
        loadData();
    }

    /**
     * Loads the list again from its first page.
     */
    protected void loadData() {
        presenter.reset();
        presenter.refresh();
    }

    @Override
    public void showRefreshData(List<M> data, boolean isNoMoreData) {
        // A refresh replaces the list: the adapter is cleared before the new page is added.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setNoMoreData(isNoMoreData);
        adapter.clearData();
        fillData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreData(List<M> data, boolean isNoMoreData) {
        // Load-more appends to the items already shown.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setNoMoreData(isNoMoreData);
        fillData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoData() {
        // The list is emptied before the status view shows the subclass's empty icon and text.
        binding.refreshLayout.finishRefresh();
        adapter.clearData();
        adapter.notifyDataSetChanged();
        loadingView.showIconAndText(getEmptyIcon(), getEmptyText());
    }

    @Override
    public void onNoMoreData() {
        binding.refreshLayout.finishWithNoMoreData();
    }

    @Override
    public void onError(boolean isFirstTime, Throwable e) {
        YLog.error(this, "MallPageDataFragment onError", e);
        // Both finish calls run, since either a refresh or a load-more may have failed.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Only a failed first load shows the error view; a later failure keeps the items already
        // shown.
        if (isFirstTime) {
            loadingView.showErrorFromThrowable(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onViewCreated never ran.
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    /**
     * Adds one page to the adapter; the caller redraws the list afterwards.
     */
    protected abstract void fillData(List<M> data);

    protected abstract AbstractMultiRecycleViewAdapter createAdapter();

    /**
     * Called once per view, after createAdapter and the listeners are set.
     */
    protected abstract IGetPageDataPresenter createPresenter();

    /**
     * Shown with getEmptyText when the first page has no data.
     */
    protected abstract int getEmptyIcon();

    protected abstract String getEmptyText();
}
