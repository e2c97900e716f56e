package com.lorlanex.android.livechannel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

/**
 * 可自动播放视频的列表项：封面、播放器与可见比例文字由子类提供
 */
public abstract class VideoViewHolder extends RecyclerView.ViewHolder {

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract ImageView getImageView();

    /**
     * setActive plays into this view. It finds the holder through the item view's tag, which must
     * hold this holder.
     */
    public abstract VideoPlayerView getVideoPlayerView();

    public abstract TextView getPercentText();
}
