package com.volokh.danylo.video_player_manager.player_messages;

import static org.junit.Assert.assertEquals;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManagerCallback;
import com.volokh.danylo.video_player_manager.ui.MediaPlayerWrapper;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrepareAsyncTest {

    /** A player whose prepare succeeds is recorded as prepared. */
    @Test
    public void aSuccessfulPrepareIsRecordedAsPrepared() {
        VideoPlayerView player = new VideoPlayerView(RuntimeEnvironment.getApplication()) {
            MediaPlayerWrapper.State state = MediaPlayerWrapper.State.INITIALIZED;

            @Override
            public void prepare() {
                state = MediaPlayerWrapper.State.PREPARED;
            }

            @Override
            public MediaPlayerWrapper.State getCurrentState() {
                return state;
            }
        };
        PlayerMessageState[] recorded = new PlayerMessageState[1];
        new PrepareAsync(player, new VideoPlayerManagerCallback() {
            public void setVideoPlayerState(VideoPlayerView view, PlayerMessageState state) {
                recorded[0] = state;
            }

            public PlayerMessageState getCurrentPlayerState() {
                return recorded[0];
            }
        }).runMessage();
        assertEquals(PlayerMessageState.PREPARED, recorded[0]);
    }
}
