// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager), a video player that no
// registry serves and that is not rebuilt: written from the project's callers. Plays one video at a time in the list's player views.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public interface VideoPlayerManager<T extends MetaData> {
    /** Stops what plays and plays url in videoPlayerView for the item currentItemMetaData. */
    void playNewVideo(T currentItemMetaData, VideoPlayerView videoPlayerView, String url);

    void stopAnyPlayback();
}
