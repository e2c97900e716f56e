// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager), a video player that no
// registry serves and that is not rebuilt: written from the project's callers. The player's states and the events it reports on the main thread (none are
// reported here: nothing is played).
package com.volokh.danylo.video_player_manager.ui;

public abstract class MediaPlayerWrapper {
    public enum State {
        IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, PLAYBACK_COMPLETED, END, ERROR
    }

    /**
     * The project implements these under one-letter names (declared as it uses them): a(): the
     * video is ready; b(), d(): playback ended or stopped; b(percent): buffering progress;
     * a(width, height), b(what, extra): size change and error.
     */
    public interface MainThreadMediaPlayerListener {
        void a(int width, int height);

        void a();

        void b();

        void b(int what, int extra);

        void b(int percent);

        void d();
    }
}
