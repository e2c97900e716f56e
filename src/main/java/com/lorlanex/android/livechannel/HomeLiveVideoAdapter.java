package com.lorlanex.android.livechannel;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.livechannel.viewholder.LiveVideoItem;
import com.lorlanex.android.livechannel.viewholder.VideoViewHolder;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播频道列表的适配器：每一项由 LiveVideoItem 自己创建和绑定视图
 */
public class HomeLiveVideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    private final VideoPlayerManager<MetaData> videoPlayerManager;
    private List<LiveVideoItem> datas = new ArrayList<>();

    public HomeLiveVideoAdapter(VideoPlayerManager<MetaData> videoPlayerManager) {
        this.videoPlayerManager = videoPlayerManager;
    }

    /**
     * Keeps the list itself (not a copy), so later changes to it show after notifyDataSetChanged.
     */
    public void setData(List<LiveVideoItem> datas) {
        this.datas = datas;
    }

    public List<LiveVideoItem> getDatas() {
        return datas;
    }

    /**
     * The position is the view type, so onCreateViewHolder knows which item builds the view.
     */
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never reused across positions and
        // every item builds its own view.
        return position;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the position from getItemViewType, so this asks the item at that position to
        // build the view.
        return datas.get(viewType).onCreateVideoViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // The item binds itself and gets the shared player manager for its video.
        datas.get(position).bindViewHolder(position, holder, videoPlayerManager);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
