/*
 * Maps an application volume level to the system volume of the current playback stream and records
 * the resulting system value.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import sdk.host.core.log.Logger2;
import sdk.util.SdkConfig;

public class AudioVolumeController {
    public AudioManager audioManager = null;

    public boolean muted = false;
    public int currentVolume = 0;
    public Context context = null;

    public AudioVolumeController(Context context) {
        Logger2.error("StartSeq", "AudioVolumeController constructor");
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Reads the shared playback config; it throws NullPointerException when
     * AudioDeviceManager.player is null.
     */
    public int getStreamType() {
        return AudioDeviceManager.player.streamType;
    }

    /**
     * newVol = max * (volume + 1) / mode, clamped to max. Example: max 15, mode 10, volume 4 gives
     * 15*5/10 = 7. Level 0 forces 0 and sets muted.
     */
    public void setVolumeLevel(int volume) {
        int mxSysVol = audioManager.getStreamMaxVolume(getStreamType());
        int newVol = mxSysVol * (volume + 1)
                / SdkConfig.getInstance().mode;
        
        if (newVol > mxSysVol) {
            audioManager.setStreamVolume(getStreamType(),
                    mxSysVol, 0);
        } else if (volume == 0) {
            muted = true;
            audioManager.setStreamVolume(getStreamType(), 0, 0);
        } else {
            audioManager.setStreamVolume(getStreamType(), newVol, 0);
        }

        // Read back from the system, so it shows the value actually applied rather than newVol.
        currentVolume = audioManager.getStreamVolume(getStreamType());
    }
}
