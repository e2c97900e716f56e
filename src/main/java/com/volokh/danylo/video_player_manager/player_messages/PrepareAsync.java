/*
 * Player message that prepares a video view and records what came of it. performAction calls
 * prepare() and maps the view's resulting player state to a message state of PREPARED or ERROR.
 * stateAfter then reports that state. stateBefore declares that the message expects a data source
 * to be set already. stateAfter returns null until performAction has run.
 */
package com.volokh.danylo.video_player_manager.player_messages;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManagerCallback;
import com.volokh.danylo.video_player_manager.ui.MediaPlayerWrapper;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.volokh.danylo.video_player_manager.utils.Logger;

public class PrepareAsync extends PlayerMessage {

    /**
     * Logger tag, the simple class name.
     */
    private static final String g = PrepareAsync.class.getSimpleName();

    private static final boolean f = true;

    /**
     * Result of the last performAction; null before the first run.
     */
    private PlayerMessageState e;

    public PrepareAsync(VideoPlayerView videoPlayerView, VideoPlayerManagerCallback videoPlayerManagerCallback) {
        super(videoPlayerView, videoPlayerManagerCallback);
    }

    @Override
    protected void performAction(VideoPlayerView videoPlayerView) {
        videoPlayerView.prepare();
        // The state is read right after prepare() returns, so the switch sees whatever state prepare() left
        // behind.
        MediaPlayerWrapper.State currentState = videoPlayerView.getCurrentState();
        // The state is logged before the switch, so an unexpected state appears in the log before
        // the exception is thrown.
        Logger.d(g, "resultOfPrepare " + currentState);
        // PREPARED stays PREPARED, and ERROR becomes ERROR. Any other state means prepare() did
        // not finish as it should, and throws.
        switch (currentState) {
            case PREPARED:
                e = PlayerMessageState.PREPARED;
                break;
            case IDLE:
            case INITIALIZED:
            case PREPARING:
            case STARTED:
            case PAUSED:
            case STOPPED:
            case PLAYBACK_COMPLETED:
            case END:
                throw new RuntimeException("unhandled state " + currentState);
            case ERROR:
                e = PlayerMessageState.ERROR;
                break;
        }
    }

    @Override
    protected PlayerMessageState stateAfter() {
        return e;
    }

    @Override
    protected PlayerMessageState stateBefore() {
        // Fixed precondition: the view must already be in the data-source-set stage when this
        // message runs.
        return PlayerMessageState.DATA_SOURCE_SET;
    }
}
