/*
 * Shows a horizontally scrolling row of live lessons for one channel inside a sectioned list, and
 * links it to the live list page and to exposure statistics. The constructor sets up the layout,
 * item spacing, an edge-drag gesture and the "more" link, then creates one LiveAdapter whose item
 * holders share this holder's listener and channelId. bind swaps the adapter's list and redraws
 * the row. LiveExposureStat watches the same RecyclerView and adapter; the owner adds it as a
 * scroll listener with attachExposureStat, removes it with detachExposureStat, and toggles
 * counting with startExposureStat and stopExposureStat.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.examchannel.databinding.HomeMallItemLiveBinding;
import com.lorlanex.android.examchannel.databinding.HomeMallItemLiveGroupBinding;
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener;
import com.lorlanex.android.examchannel.stat.ExposureStatManager;
import com.lorlanex.android.examchannel.stat.LiveExposureStat;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.service.AppRouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 首页课程直播item
 */
public class HomeMallLiveGroupViewHolder extends SectionViewHolder {

    private final HomeMallItemLiveGroupBinding binding;
    private final OnLiveBookListener listener;
    private final int channelId;
    /**
     * Created once in the constructor over the single adapter, so it keeps tracking the same list
     * across every bind.
     */
    private LiveExposureStat exposureStat;
    private LiveAdapter adapter;

    public HomeMallLiveGroupViewHolder(@NotNull HomeMallItemLiveGroupBinding binding, OnLiveBookListener listener,int channelId) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
        this.channelId = channelId;
        // Pull-down refresh is off; only the load-more drag at the row's end is handled.
        binding.smartRefreshHorizontal.setEnableRefresh(false);
        this.binding.smartRefreshHorizontal.g(1.0f);
        this.binding.smartRefreshHorizontal.a(0.43f);
        // Dragging past the end of the row opens this channel's live list instead of appending
        // items.
        this.binding.smartRefreshHorizontal.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                AppRouter.openLiveList(itemView.getContext(), String.valueOf(HomeMallLiveGroupViewHolder.this.channelId));

            }
        });

        binding.recycleView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.binding.recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // First item gets 16dp left, last gets 8dp left and 16dp right, others 8dp left.
                // Three items give (16,0), (8,0), (8,16) dp; a single item matches position 0 and
                // gets no right inset.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = DisplayUtils.dip2px(itemView.getContext(), 16f);
                    outRect.right = 0;
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = DisplayUtils.dip2px(itemView.getContext(), 8f);
                    outRect.right = DisplayUtils.dip2px(itemView.getContext(), 16f);
                } else {
                    outRect.left = DisplayUtils.dip2px(itemView.getContext(), 8f);
                    outRect.right = 0;
                }
            }
        });

        // Same destination as the edge drag, plus a click event for the analytics SDK.
        this.binding.tvLiveMore.setOnClickListener(v -> {
            AppRouter.openLiveList(v.getContext(), String.valueOf(channelId));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Starts with a null list, which getItemCount reports as zero rows until bind supplies
        // data.
        adapter = new LiveAdapter(null, listener,channelId);
        this.binding.recycleView.setAdapter(adapter);

        exposureStat = new LiveExposureStat(adapter, this.binding.recycleView, channelId);
    }

    /**
     * Counting starts at once only when ExposureStatManager's exposure count equals this
     * channelId; otherwise it waits for startExposureStat.
     */
    public void attachExposureStat() {
        if (exposureStat != null) {
            binding.recycleView.addOnScrollListener(exposureStat);
            if (ExposureStatManager.getInstance().getExposureCount() == channelId) {
                exposureStat.startExposure();
            }
        }
    }

    @Override
    public void bind(@NotNull Object data) {
        super.bind(data);
        // data must be a List of GoodsLiveDetailBean; setItems does not notify, so the full redraw
        // below is what makes the new list appear.
        List<GoodsLiveDetailBean> datas = (List<GoodsLiveDetailBean>) data;
        adapter.setItems(datas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only removes the scroll listener; counting itself is stopped through stopExposureStat.
     */
    public void detachExposureStat() {
        if (exposureStat != null) {
            binding.recycleView.removeOnScrollListener(exposureStat);
        }
    }

    public void stopExposureStat() {
        if (exposureStat != null) {
            exposureStat.stopExposure();
        }
    }

    public void startExposureStat() {
        if (exposureStat != null) {
            exposureStat.startExposure();
        }
    }


    public static class LiveAdapter extends RecyclerView.Adapter<HomeMallLiveItemViewHolder> {
        private List<GoodsLiveDetailBean> items;
        private final OnLiveBookListener listener;
        private final int channelId;

        public LiveAdapter(List<GoodsLiveDetailBean> items, OnLiveBookListener listener,int channelId) {
            this.items = items;
            this.listener = listener;
            this.channelId = channelId;
        }

        public void setItems(List<GoodsLiveDetailBean> items) {
            this.items = items;
        }

        /**
         * No null or bounds check; position must be below getItemCount.
         */
        public GoodsLiveDetailBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull HomeMallLiveItemViewHolder holder, int position) {
            holder.bind(items.get(position), position);
        }

        @NonNull
        @Override
        public HomeMallLiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HomeMallLiveItemViewHolder(HomeMallItemLiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener,channelId);
        }

    }
}
