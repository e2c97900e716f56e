/*
 * Plain holder of audio capture and playback settings with fixed starting values; copyFrom
 * overwrites every field with another instance's values.
 */
package app.audio;

import android.media.AudioManager;

public class AudioConfig {
    public int sampleRateMode = 0;
    public int micSource = -1;
    public int channelConfig = -1;
    public int encoding = 0;
    public int streamType = AudioManager.STREAM_MUSIC;
    public int sampleRate = 16000;
    public int captureRate = 16000;
    public int bufferCount = 4;
    public int frameCount = 4;
    public int channelCount = 3;

    /**
     * Copies all ten fields by value from cfg, so afterwards this instance matches cfg field for
     * field; a null cfg throws NullPointerException.
     */
    public void copyFrom(AudioConfig cfg) {
        this.sampleRateMode      = cfg.sampleRateMode;
        this.micSource           = cfg.micSource;
        this.channelConfig       = cfg.channelConfig;
        this.encoding            = cfg.encoding;
        this.streamType          = cfg.streamType;
        this.sampleRate          = cfg.sampleRate;
        this.captureRate         = cfg.captureRate;
        this.bufferCount         = cfg.bufferCount;
        this.frameCount          = cfg.frameCount;
        this.channelCount        = cfg.channelCount;
    }
}
