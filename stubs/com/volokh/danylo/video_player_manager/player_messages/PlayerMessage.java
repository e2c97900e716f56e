// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager), a video player that no
// registry serves and that is not rebuilt: written from the project's callers. One step of a player's work: it records the state before, does the step,
// and records the state after.
package com.volokh.danylo.video_player_manager.player_messages;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManagerCallback;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public abstract class PlayerMessage {
    private final VideoPlayerView mVideoPlayerView;
    private final VideoPlayerManagerCallback mCallback;

    public PlayerMessage(VideoPlayerView videoPlayerView, VideoPlayerManagerCallback callback) {
        mVideoPlayerView = videoPlayerView;
        mCallback = callback;
    }

    public final void runMessage() {
        mCallback.setVideoPlayerState(mVideoPlayerView, stateBefore());
        performAction(mVideoPlayerView);
        mCallback.setVideoPlayerState(mVideoPlayerView, stateAfter());
    }

    protected abstract void performAction(VideoPlayerView currentPlayer);

    protected abstract PlayerMessageState stateBefore();

    protected abstract PlayerMessageState stateAfter();
}
