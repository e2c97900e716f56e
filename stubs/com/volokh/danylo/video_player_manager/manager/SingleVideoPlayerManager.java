// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager), a video player that no
// registry serves and that is not rebuilt: written from the project's callers. There is no video player here: playNewVideo gives the view its address and
// tries to prepare it, which ends in ERROR (nothing is played); stopAnyPlayback stops the view.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.MediaPlayerWrapper;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public class SingleVideoPlayerManager implements VideoPlayerManager<MetaData>, VideoPlayerManagerCallback {
    private final PlayerItemChangeListener mItemChangeListener;
    private VideoPlayerView mCurrentPlayer;
    private PlayerMessageState mState = PlayerMessageState.IDLE;

    public SingleVideoPlayerManager(PlayerItemChangeListener listener) {
        mItemChangeListener = listener;
    }

    /**
     * The library queues these steps on its own thread; here they run at once on the caller's
     * thread, so the state is final on return.
     */
    @Override
    public void playNewVideo(MetaData currentItemMetaData, VideoPlayerView videoPlayerView, String url) {
        stopAnyPlayback();
        mCurrentPlayer = videoPlayerView;
        if (mItemChangeListener != null) {
            mItemChangeListener.onPlayerItemChanged(currentItemMetaData);
        }
        videoPlayerView.setDataSource(url);
        setVideoPlayerState(videoPlayerView, PlayerMessageState.DATA_SOURCE_SET);
        setVideoPlayerState(videoPlayerView, PlayerMessageState.PREPARING);
        videoPlayerView.prepare();
        setVideoPlayerState(videoPlayerView, videoPlayerView.getCurrentState() == MediaPlayerWrapper.State.ERROR
                ? PlayerMessageState.ERROR : PlayerMessageState.PREPARED);
    }

    @Override
    public void stopAnyPlayback() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer.stop();
            setVideoPlayerState(mCurrentPlayer, PlayerMessageState.STOPPED);
            mCurrentPlayer = null;
        }
    }

    @Override
    public void setVideoPlayerState(VideoPlayerView videoPlayerView, PlayerMessageState state) {
        mState = state;
    }

    @Override
    public PlayerMessageState getCurrentPlayerState() {
        return mState;
    }
}
