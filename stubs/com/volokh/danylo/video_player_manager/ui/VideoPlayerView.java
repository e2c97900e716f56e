// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager), a video player that no
// registry serves and that is not rebuilt: written from the project's callers. The view a video would show in: a black area with the player's state;
// preparing fails (there is no player), so it never shows a picture.
package com.volokh.danylo.video_player_manager.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerView extends FrameLayout {
    /**
     * Never called in this stub; the real view reports player events to these listeners.
     */
    private final List<MediaPlayerWrapper.MainThreadMediaPlayerListener> mListeners = new ArrayList<>();
    private MediaPlayerWrapper.State mState = MediaPlayerWrapper.State.IDLE;
    private String mUrl;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void setDataSource(String url) {
        mUrl = url;
        mState = url == null ? MediaPlayerWrapper.State.IDLE : MediaPlayerWrapper.State.INITIALIZED;
    }

    /** There is no player to prepare: the view goes to ERROR. */
    public void prepare() {
        mState = MediaPlayerWrapper.State.ERROR;
    }

    public void stop() {
        mState = MediaPlayerWrapper.State.STOPPED;
    }

    public MediaPlayerWrapper.State getCurrentState() {
        return mState;
    }
}
