/*
 * Base fragment for paged live-schedule lists, using LiveAuditorAdapter as its adapter and
 * supplying its own empty-state icon and text. Once the view exists, it builds a
 * GoodsLiveEventDelegate around the list's RecyclerView and adds a LiveAuditorItemDecoration to
 * that list.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallPageDataFragment;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorAdapter;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemDecoration;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

public abstract class BaseLiveTypeListenerFragment<M> extends MallPageDataFragment<M> {

    /**
     * Read only once, when the delegate is built in onViewCreated, so subclasses must set it
     * before then; a later change does not reach the delegate.
     */
    protected int liveType = 0;

    protected GoodsLiveEventDelegate liveEventDelegate;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has handled the view, and uses the same RecyclerView that the
        // decoration is added to below.
        liveEventDelegate = new GoodsLiveEventDelegate(getActivity(), subscriptions, binding.refreshLayout.getRecyclerView(), liveType);

        binding.refreshLayout.getRecyclerView().addItemDecoration(new LiveAuditorItemDecoration(getActivity()));
    }

    @Override
    protected int getEmptyIcon() {
        return R.mipmap.ic_empty_content;
    }

    @Override
    public void showLoadingView() {
        // 仅当列表中没有数据时才显示loading状态
        if (adapter == null || adapter.getItemCount() <= 0) {
            // If the adapter already has rows, the loading state is skipped, so a refresh keeps
            // the current rows visible.
            super.showLoadingView();
        }
    }

    @Override
    protected AbstractMultiRecycleViewAdapter createAdapter() {
        return new LiveAuditorAdapter(getActivity());
    }

    @Override
    protected String getEmptyText() {
        return "暂时没有直播安排";
    }
}
