/*
 * Holds the capture settings and state for one audio input. Its defaults are the default source at
 * 44.1 kHz, mono and 16-bit, with no device. applyParams copies four AudioConfig values in under
 * lock, and paramsChanged compares exactly those four. describe builds a readable line from the
 * name helpers and from resolveMode, which asks the AudioDeviceManager singleton which audio mode
 * fits a device.
 */
package media.sdk.core.audio.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;

import com.ralbevan.mobile.audio.AudioParams;
import com.ralbevan.mobile.util.SdkEnvironment;

import sdk.host.core.audio.AudioEventObserver;
import sdk.host.core.log.Logger2;
import app.audio.AudioConfig;
import app.audio.BluetoothConfig;
import app.audio.AudioDeviceManager;

public class AudioRecordConfig {
    // MEMBER VARIABLE ---------------------------------------------------------
    public int device;
    public int source;
    public int sampleRate;
    public int channelConfig;
    public int audioFormat;
    /**
     * volatile, so these flags written on one thread are seen on another without taking lock.
     */
    public volatile boolean looping;
    public volatile boolean recording;
    public boolean ready;
    public boolean started;
    public Context context;
    public AudioManager audioManager;
    /**
     * Taken only by applyParams; other fields are written without it.
     */
    public Object lock;
    public boolean useStereoRecord = false;
    public boolean usbDetectionEnabled = true;
    public boolean usbAudioConnected = false;
    public AudioEventObserver observer;

    // CONSTRUCTOR -------------------------------------------------------------
    public AudioRecordConfig(Context context) {
        this.device = -1;
        this.source = MediaRecorder.AudioSource.DEFAULT;
        this.sampleRate = 44100;
        this.channelConfig = AudioFormat.CHANNEL_IN_MONO;
        this.audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        this.looping = false;
        this.recording = false;
        this.ready = false;
        this.started = false;

        Logger2.error("StartSeq", "AudioRecordConfig constructor");
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.lock = new Object();
    }

    // PUBLIC INTERFACE --------------------------------------------------------
    public void reset() {
        Logger2.info("AudioRecordConfig", "Recorder reset done");
        // Clears only recording; looping, ready, started and the settings keep their values.
        recording = false;
    }

    public String describe() {
        AudioParams audioParams = AudioParams.inst();
        String descr;

        descr = "Record Device:";
        // AudioParams.inst() can return null, and then the OpenSL part is skipped.
        if (audioParams != null && audioParams.isUsingOpenslRecord()) {
            descr += "OpenSL ";

            // The literal "0" after each count prints ten times the stored value, so 4 becomes
            // "40byte" or "40ms".
            if (SdkEnvironment.CONFIG.useOpenslRecord != 0) {
                descr += "conf: " +
                        (int) SdkEnvironment.CONFIG.openslRecordSampleRateInKHz + "kHz," +
                        (int) SdkEnvironment.CONFIG.openslRecordSource + "," +
                        (int) SdkEnvironment.CONFIG.openslRecordMinBufSize + "0byte," +
                        (int) SdkEnvironment.CONFIG.openslRecordRingBufSizeIn10ms + "0ms. ";
            }
        }

        descr += deviceName(device);
        descr += ", " + sourceName(source);
        descr += ", " + channelName(channelConfig);
        descr += ", " + sampleRateName(sampleRate);
        // Goes through resolveMode, so describe depends on AudioDeviceManager.getInstance().
        descr += ", mode " + resolveMode(device);

        return descr;
    }

    /**
     * For device 4 with a headsetHelper, one of six BluetoothConfig mode values is chosen by
     * speakerphone use and API level. Every other case returns a platform AudioManager mode.
     */
    @TargetApi(11)
    public final int resolveMode(int device) {
        // Depending on AudioDevice and voice communication mode, use communication or normal mode.
        if (4 == device) { // bluetooth mic
            AudioDeviceManager audioMgr = AudioDeviceManager.getInstance();
            if (audioMgr != null && audioMgr.headsetHelper != null) {
                audioMgr = AudioDeviceManager.getInstance();
                BluetoothConfig bth = audioMgr.headsetHelper;
                // Below API 21 the primary value is used, at 21 or 22 the secondary, and above 22
                // the tertiary; A values apply with speakerphone, B values without. Example: API
                // 23 with speakerphone returns tertiaryModeA.
                if (AudioDeviceManager.getInstance().shouldUseSpeakerphone()) {
                    return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? bth.primaryModeA : 
                            Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1/*not 21 or 22*/ ? bth.tertiaryModeA : bth.secondaryModeA;
                } else {
                    return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? bth.primaryModeB : 
                            Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1/*not 21 or 22*/ ? bth.tertiaryModeB : bth.secondaryModeB;
                }
            }
        }
        // Reached for any device other than 4, and for 4 without a headsetHelper. Communication
        // mode gives MODE_IN_COMMUNICATION from API 11 and MODE_IN_CALL below it; otherwise
        // MODE_NORMAL.
        return AudioDeviceManager.getInstance().isUseCommunicationMode() ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_IN_CALL : AudioManager.MODE_NORMAL;
    }

    public void applyParams(AudioConfig audioConfig) {
        synchronized (lock) {
            // Names do not line up: device comes from micSource, source from encoding and
            // channelConfig from bufferCount.
            device = audioConfig.micSource;
            source = audioConfig.encoding;
            sampleRate = audioConfig.sampleRate;
            channelConfig = audioConfig.bufferCount;
        }
    }

    public boolean paramsChanged(AudioConfig lastConfig, AudioConfig curConfig) {
        // Checks the same four fields applyParams reads, so a change in any one of them returns
        // true.
        return (lastConfig.micSource != curConfig.micSource ||
                lastConfig.encoding != curConfig.encoding ||
                lastConfig.sampleRate != curConfig.sampleRate ||
                lastConfig.bufferCount != curConfig.bufferCount);
    }

    public void setObserver(AudioEventObserver observer) {
        this.observer = observer;
    }

    public void setLooping(boolean flag) {
        Logger2.info("AudioRecordConfig", "Recorder looping = " + flag);
        // Unlike the player's setLooping, this only logs and stores the flag.
        looping = flag;
    }

    // UTILITIES ---------------------------------------------------------------
    public static String sourceName(int source) {
        // Sources other than the four listed print as "Unknown Source".
        switch (source) {
            case MediaRecorder.AudioSource.DEFAULT: return "Source Default";
            case MediaRecorder.AudioSource.MIC: return "Source Mic";
            case MediaRecorder.AudioSource.VOICE_CALL: return "Source Voice Call";
            case MediaRecorder.AudioSource.VOICE_COMMUNICATION:
            return "Source Voice Comm";

            default: return "Unknown Source";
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
        switch (device) {
            // Same codes as the player's deviceName, labelled as microphones, except that 5 reads
            // "Builtin".
            case 0: return "Speaker Mic";
            case 1: return "Earphone Mic";
            case 2: return "Wired HeadMic";
            case 3: return "Wired Earpiece";
            case 4: return "Bluetooth Mic";
            case 5: return "Builtin";
            case -1: return "None";
            default: return "Unknown Device";
        }
    }

    public static String channelName(int channelConfig) {
        switch (channelConfig) {
            case AudioFormat.CHANNEL_IN_MONO: return "Mono";
            case AudioFormat.CHANNEL_IN_STEREO: return "Stereo";
            default: return "Unknown Channel";
        }
    }

}
