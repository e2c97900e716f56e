/*
 * Decides whether the bound player is muted from four flags: inCall, muted, inBackground and
 * hasFocus. Focus changes arrive through the AudioFocusHelper listener registered in the
 * constructor and update hasFocus, which then drives updatePlayerMute. bindPlayer passes a request
 * for the playback stream to the focus handler and records the player, and no mute call is made
 * until a player is bound. The other flags are public fields set by other code, which must call
 * updatePlayerMute afterwards for a change to take effect.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import audio.play.AudioPlayConfig;
import app.common.AudioFocusHelper;
import sdk.host.core.log.Logger2;

import com.ralbevan.mobile.mediasdk.YYMedia;

public class AudioFocusManager implements AudioFocusHelper.AudioFocusListener {
    public boolean inBackground    = false;
    public boolean hasFocus        = false;
    public boolean inCall          = false;
    public YYMedia mediaPlayer     = null;
    public boolean muted           = false;

    /**
     * Registers this instance with the shared helper, so it receives focus callbacks from
     * construction on.
     */
    public AudioFocusManager(Context context) {
        Logger2.error("StartSeq", "AudioFocusManager constructor");
        AudioFocusHelper.getInstance(context).addListener(this);
    }

    @Override
    public void onFocusChange(int streamType, int state) {
        Logger2.debug("AudioFocusManager", "AudioFocus changed:" + 
            (state == AudioManager.AUDIOFOCUS_GAIN ? "Focus Gain" : 
            (state == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT ? "Focus Gain Transient" :
            (state == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE ? "Focus Gain Transient Exclusive" :
            (state == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK ? "Focus Gain Transient May Duck" : 
            (state == AudioManager.AUDIOFOCUS_LOSS ? "Focus Loss" : 
            (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ? "Focus Loss Transient Can Duck" :
            (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ? "Focus Loss Transient" : 
                Integer.toString(state))))))))
        );

        // With no player bound the change is only logged, and hasFocus keeps its old value.
        if (mediaPlayer == null) {
            return;
        }

        // States not listed here, such as GAIN_TRANSIENT_MAY_DUCK or LOSS_TRANSIENT_CAN_DUCK,
        // change nothing.
        switch (state) {
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN:
                hasFocus = true;
                // In the background a gain only records hasFocus, so a player that was muted stays
                // muted until updatePlayerMute runs again.
                if (!inBackground) {
                    updatePlayerMute();
                } else {
                    Logger2.debug("AudioFocusManager", "togglePlayerMute: Call:" + inCall +
                            ", BG:" + inBackground + ", Focus:" + hasFocus + ", Muted:");
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                hasFocus = false;
                updatePlayerMute();
                break;
        }
    }

    /**
     * Returns false and leaves mediaPlayer untouched when no playback config exists. Otherwise it
     * passes bind to the focus handler for the config's stream type and returns that result, but
     * stores the player (or clears it) whatever that result is.
     */
    public boolean bindPlayer(YYMedia player, boolean bind) {
        AudioPlayConfig pc = AudioDeviceManager.player;
        if (pc == null) {
            return false;
        }
        boolean ret = AudioFocusHelper.focusHandler.updateFocus(pc.streamType, bind);
        mediaPlayer = bind ? player : null;
        return ret;
    }

    /**
     * Checks run in priority order: a call mutes, then the muted flag mutes, then the foreground
     * unmutes. In the background the player is muted only without focus. Example: inCall=false,
     * muted=false, inBackground=true, hasFocus=true appends " keep" and leaves the player as it
     * was.
     */
    public final void updatePlayerMute() {
        String msg = "togglePlayerMute: Call:" + inCall + ", BG:" + inBackground +
                ", Focus:" + hasFocus + ", Muted:" + muted;

        // The single-pass loop lets break skip to the log line when no player is bound.
        do {
            if (mediaPlayer == null) break;

            if (inCall) {
                msg += "->true";
                mediaPlayer.internalMutePlayer(true);
            } else if (muted) {
                msg += "->true";
                mediaPlayer.internalMutePlayer(true);
            } else {
                if (!inBackground) {
                    msg += "->false";
                    mediaPlayer.internalMutePlayer(false);
                } else {
                    if (!hasFocus) {
                        msg += "->true";
                        mediaPlayer.internalMutePlayer(true);
                    } else {
                        msg += (" keep");
                    }
                }
            }
        } while (false);

        Logger2.debug("AudioFocusManager", msg);
    }
}
