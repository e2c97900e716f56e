// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager), a video player that no
// registry serves and that is not rebuilt: written from the project's callers. Told which item the shared player now belongs to.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;

public interface PlayerItemChangeListener {
    void onPlayerItemChanged(MetaData currentItemMetaData);
}
