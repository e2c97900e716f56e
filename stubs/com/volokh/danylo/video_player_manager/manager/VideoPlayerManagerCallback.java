// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager), a video player that no
// registry serves and that is not rebuilt: written from the project's callers. How player messages report the state they leave the player in.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public interface VideoPlayerManagerCallback {
    void setVideoPlayerState(VideoPlayerView videoPlayerView, PlayerMessageState state);

    PlayerMessageState getCurrentPlayerState();
}
