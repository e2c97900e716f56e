// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager), a video player that no
// registry serves and that is not rebuilt: written from the project's callers. Which list item a player belongs to.
package com.volokh.danylo.video_player_manager.meta;

public interface MetaData {
}
