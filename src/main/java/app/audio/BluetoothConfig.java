package app.audio;

import android.content.Context;
import android.media.AudioManager;

import media.sdk.core.audio.AudioModeConfig;
import sdk.host.core.log.Logger2;

/**
 * Holds Bluetooth audio settings with fixed defaults. The constructor only keeps the context; no
 * field here is read from the system. The audio modes and the enabled switch are the AudioModeConfig
 * fields, so the server config (key 133, AudioDeviceManager.audioModeConfig) rewrites them: primary
 * below API 21, secondary on API 21 and 22, tertiary from API 23; A with the speakerphone, B without.
 */
public class BluetoothConfig extends AudioModeConfig {
    public int scoStreamType = 0;
    /**
     * Record source used for SCO capture; 7 is MediaRecorder.AudioSource.VOICE_COMMUNICATION.
     */
    public int scoAudioSource = 7;
    public Context context;

    public BluetoothConfig(Context context) {
    	Logger2.error("StartSeq","BluetoothConfig constructor");
    	this.context = context;
        primaryModeA = AudioManager.MODE_IN_CALL;
        primaryModeB = AudioManager.MODE_IN_CALL;
        secondaryModeA = secondaryModeB = tertiaryModeA = tertiaryModeB = 3;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
