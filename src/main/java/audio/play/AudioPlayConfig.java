/*
 * Holds the playback settings and state for one audio output. Its defaults are 44.1 kHz stereo
 * 16-bit on the music stream, with no device. applyParams copies four AudioConfig values in under
 * lock, and paramsChanged says whether a new AudioConfig differs in the values behind device,
 * stream, rate and channels. describe renders the current values through the static name helpers.
 * setLooping can also start a pending speaker switch on the AudioDeviceManager singleton.
 */
package audio.play;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;

import com.ralbevan.mobile.audio.AudioParams;
import com.ralbevan.mobile.mediasdk.YYMedia;
import com.ralbevan.mobile.util.SdkEnvironment;

import sdk.host.core.audio.AudioEventObserver;
import sdk.host.core.log.Logger2;
import app.audio.AudioConfig;
import app.audio.AudioDeviceManager;

public class AudioPlayConfig {
    public int channelCount() {
        return channelConfig == AudioFormat.CHANNEL_OUT_MONO ? 1 : 2;
    }
    // Bytes of one sample of every channel.
    public int bytesPerSample() {
        // Any encoding other than 8-bit counts as 2 bytes, so stereo 16-bit gives 4.
        return (frameFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2) * channelCount();
    }
    // Bytes in one 20 ms frame.
    public int bytesPerFrame() {
        // With the defaults, 44100 * 20 * 2 * 2 / 1000 = 3528 bytes; dividing last keeps the
        // remainder that 44100 / 1000 would drop.
        return sampleRate * 20 * (frameFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2) * channelCount() / 1000;
    }

    public int device;
    public int streamType;
    public int sampleRate;
    public int channelConfig;
    public int frameFormat;
    public int mode;
    public boolean started;
    /**
     * volatile, so a value written on one thread is seen on another without taking lock.
     */
    public volatile boolean looping;
    public volatile boolean paused;
    public YYMedia.onAudioRouteChangeListener routeChangeListener;
    public int bufferCount;
    public Context context;
    public AudioManager audioManager;
    /**
     * Taken only by applyParams; the other setters write without it.
     */
    public Object lock;
    public boolean defaultToSpeaker = false;
    public AudioEventObserver observer;

    // CONSTRUCTOR -------------------------------------------------------------
    public AudioPlayConfig(Context context) {
        this.device = -1;
        this.streamType = AudioManager.STREAM_MUSIC;
        this.sampleRate = 44100;
        this.channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
        this.frameFormat = AudioFormat.ENCODING_PCM_16BIT;
        this.mode = 3;
        this.started = false;
        this.looping = false;
        this.paused = false;
        this.routeChangeListener = null;
        this.bufferCount = 0;

        Logger2.error("StartSeq", "AudioPlayConfig constructor");
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.lock = new Object();
    }

    // PUBLIC INTERFACE --------------------------------------------------------
    public String describe() {
        AudioParams audioParams = null;
        audioParams = AudioParams.inst();

        String descr = "Play Device: ";
        // AudioParams.inst() can return null, and then the OpenSL part is left out.
        if (audioParams != null && audioParams.isUsingOpenslPlay()) {
            descr += "OpenSL ";

            if (SdkEnvironment.CONFIG.aecUseOpensl != 0) {
                // The literal "0" after each count turns a value in tens of ms into ms text, so 4
                // prints as "40ms".
                descr += "conf: " +
                        (int) SdkEnvironment.CONFIG.sampleRate + "kHz," +
                        (int) SdkEnvironment.CONFIG.openslPlayChannels + "," +
                        (int) SdkEnvironment.CONFIG.minBuffer + "0ms," +
                        (int) SdkEnvironment.CONFIG.ringBuffer + "0ms. ";
            }
        }

        descr += deviceName(device);
        descr += ", " + streamName(streamType);
        descr += ", " + channelName(channelConfig);
        descr += ", " + sampleRateName(sampleRate);

        return descr;
    }

    public void applyParams(AudioConfig audioConfig) {
        synchronized (lock) {
            // Names do not line up: device comes from channelConfig, sampleRate from captureRate,
            // channelConfig from frameCount and mode from channelCount.
            device = audioConfig.channelConfig;
            streamType = audioConfig.streamType;
            sampleRate = audioConfig.captureRate;
            channelConfig = audioConfig.frameCount;
            mode = audioConfig.channelCount;
        }
    }

    public boolean paramsChanged(AudioConfig lastConfig, AudioConfig curConfig) {
        // Compares the four fields that feed device, streamType, sampleRate and channelConfig;
        // channelCount, which feeds mode, is not compared, so a change in it alone returns false.
        return (lastConfig.channelConfig != curConfig.channelConfig ||
                lastConfig.streamType != curConfig.streamType ||
                lastConfig.captureRate != curConfig.captureRate ||
                lastConfig.frameCount != curConfig.frameCount);
    }

    public void setLooping(boolean flag) {
        Logger2.info("AudioPlayConfig", "Player looping = " + flag);
        looping = flag;
        AudioDeviceManager audioMgr = AudioDeviceManager.getInstance();
        if (audioMgr != null) {
            audioMgr = AudioDeviceManager.getInstance();
            // Reads the looping flag of AudioDeviceManager.player, not the field set above, and
            // sets pendingScoSwitch first so the check passes only while no switch is pending.
            if (audioMgr.pendingScoSwitch == false && AudioDeviceManager.player.looping) {
                audioMgr.pendingScoSwitch = true;
                // Without a SCO request the switch runs at once; with one it runs only for a
                // karaoke host or audience, or else pendingScoSwitch stays set and no call is
                // made.
                if (audioMgr.scoRequested == false) {
                    Logger2.debug("AudioDeviceManager", "As an answerer, launch delayed changeSpeakerType() when call accepted");
                    audioMgr.changeSpeakerType();
                } else if (audioMgr.karaokeAudience || audioMgr.karaokeHost) {
                    Logger2.debug("AudioDeviceManager", "Karaoking, launch delayed changeSpeakerType() when call accepted");
                    audioMgr.changeSpeakerType();
                }
            }
        }
    }

    public void setObserver(AudioEventObserver observer) {
        this.observer = observer;
    }

    // UTILITIES ---------------------------------------------------------------
    public static String streamName(int streamType) {
        switch (streamType) {
            case AudioManager.STREAM_VOICE_CALL: return "Voice";
            case AudioManager.STREAM_MUSIC: return "Media";
            default: return "Unknown Stream";
        }
    }

    public static String sampleRateName(int sampleRate) {
        switch (sampleRate) {
            case 48000: return "48KHz";
            case 44100: return "44.1KHz";
            case 16000: return "16KHz";
            case 8000: return "8KHz";
            default: return "?? Hz";
        }
    }

    public static String deviceName(int device) {
        // Codes 0 to 5 and -1 have labels; any other code prints as "Unknown Device".
        switch (device) {
            case 0: return "Speakerphone";
            case 1: return "Earphone";
            case 2: return "Wired Headset";
            case 3: return "Wired Earpiece";
            case 4: return "Bluetooth Sco";
            case 5: return "Bluetooth A2dp";
            case -1: return "None";
            default: return "Unknown Device";
        }
    }

    public static String channelName(int channelConfig) {
        switch (channelConfig) {
            case AudioFormat.CHANNEL_OUT_MONO: return "Mono";
            case AudioFormat.CHANNEL_OUT_STEREO: return "Stereo";
            default: return "Unknown Channel";
        }
    }

}
