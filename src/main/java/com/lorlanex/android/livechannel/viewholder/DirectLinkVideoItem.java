package com.lorlanex.android.livechannel.viewholder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.items.ListItem;

/**
 * 直接地址播放的视频列表项：滚动停下后可见比例最高的一项开始播放，离开时停止。封面 imagePath 由子类的 holder 绑定
 */
public abstract class DirectLinkVideoItem implements ListItem {

    private static final int VISIBLE_PERCENT_MAX = 100;

    private final VideoPlayerManager<MetaData> videoPlayerManager;
    protected String url;
    protected String imagePath;

    @SuppressWarnings("unchecked")
    public DirectLinkVideoItem(String url, VideoPlayerManager<?> videoPlayerManager, RequestManager imageLoader, String imagePath) {
        this.url = url;
        // Unchecked cast: setActive always passes an ItemMetaData, so the manager must accept any
        // MetaData.
        this.videoPlayerManager = (VideoPlayerManager<MetaData>) videoPlayerManager;
        this.imagePath = imagePath;
    }

    public abstract VideoViewHolder onCreateVideoViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(int position, VideoViewHolder viewHolder, VideoPlayerManager<?> videoPlayerManager);

    /**
     * Share of the item's height that is on screen, 0..100.
     */
    @Override
    public int getVisibilityPercents(View view) {
        Rect rect = new Rect();
        // getLocalVisibleRect returns false when no part of the view is on screen. The zero-height
        // check also guards the division below.
        if (!view.getLocalVisibleRect(rect) || view.getHeight() == 0) {
            return 0;
        }
        // Integer division truncates, so 150 of 200 px gives 75 and 199 of 200 gives 99. Only a
        // fully visible item reaches 100.
        return rect.height() * VISIBLE_PERCENT_MAX / view.getHeight();
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        Object tag = newActiveView.getTag();
        // Nothing plays without a manager, a non-empty url, and a VideoViewHolder stored as the
        // view's tag. Holders must put themselves in that tag.
        if (videoPlayerManager == null || TextUtils.isEmpty(url) || !(tag instanceof VideoViewHolder)) {
            return;
        }
        VideoViewHolder holder = (VideoViewHolder) tag;
        videoPlayerManager.playNewVideo(new ItemMetaData(newActiveViewPosition, newActiveView),
                holder.getVideoPlayerView(), url);
    }

    @Override
    public void deactivate(View currentView, int position) {
        if (videoPlayerManager != null) {
            // Stops whatever is playing, not only this item's video.
            videoPlayerManager.stopAnyPlayback();
        }
    }

    /**
     * The list position and view of the item that plays.
     */
    private static class ItemMetaData implements MetaData {
        final int position;
        final View view;

        ItemMetaData(int position, View view) {
            this.position = position;
            this.view = view;
        }
    }
}
