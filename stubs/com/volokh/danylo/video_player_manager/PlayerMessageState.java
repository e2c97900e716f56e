// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager), a video player that no
// registry serves and that is not rebuilt: written from the project's callers. The states a player goes through.
package com.volokh.danylo.video_player_manager;

public enum PlayerMessageState {
    IDLE, SETTING_DATA_SOURCE, DATA_SOURCE_SET, PREPARING, PREPARED, STARTING, STARTED, PAUSING, PAUSED,
    STOPPING, STOPPED, RELEASING, RELEASED, RESETTING, RESET, CLEARING_PLAYER_INSTANCE,
    PLAYER_INSTANCE_CLEARED, CREATING_PLAYER_INSTANCE, PLAYER_INSTANCE_CREATED, END, ERROR
}
