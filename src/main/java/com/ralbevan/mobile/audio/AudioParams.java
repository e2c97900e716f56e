/*
 * Keeps a Java-side table of integer audio-processing parameters, indexed by the constants below,
 * and pushes changed entries to native code. Each mutator opens a batch with resetParamsFlag and
 * records touched positions through markParamsChanged. It closes the batch with
 * notifyAudioParamsChanged, which calls the native setAudioParams and then empties the batch. init
 * builds the single shared instance. loadParams fills the table from LorlaTorData,
 * SdkEnvironment.CONFIG and device properties and pushes every position; storeAudioParams calls
 * the native getAudioParams and writes delay, gain, AEC-mode, CPU-heat and amplitude values back
 * to storage. The static getIntParamFromJava and setIntParamToJava serve integer queries and
 * commands keyed by the CGET_ and CSET_ codes.
 */
package com.ralbevan.mobile.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;

import com.ralbevan.mobile.util.SdkEnvironment;

import java.util.HashMap;
import java.util.HashSet;

import app.audio.AudioDeviceManager;
import audio.jitter.JitterMonitor;
import audio.play.AudioPlayConfig;
import sdk.util.DeviceUtils2;
import sdk.util.SdkConfig;
import sdk.host.core.log.Logger2;

/**
 * Java side cache of the native audio parameters.
 * Loads the stored parameters into the native side and stores the native
 * parameters back to local storage.
 **/

public class AudioParams {
    /**
     * Log tag for most messages here; some player and statistics messages use their own tags.
     */
    public static final String TAG = "sdk-audio";

    //audio parameters enum value
    public final int AEC_MODE = 0;
    /**
     * The small constants from AEC_MODE to EAR_FEEDBACK_PARAMS (0 to 62) are positions in params
     * and in the changed-index batch, except where noted below. The default array further down is
     * laid out in the same order, so a new position needs a matching default entry there. NS, VAD
     * and NLP reuse 0 to 2 as modeConfig columns instead.
     */
    public static final int SYS_DELAY = 1;
    public final int OPENSL_SYS_DELAY = 2;
    public final int ERR_CODE = 3;
    public static final int NS = 0;
    public static final int VAD = 1;
    public static final int NLP = 2;
    public final int VOLUMN_INFO_ARRAY_LEN = 4;
    public final int AGC_MIC_LEVEL_EARPIECE = 5;
    public static final int FAR_VOLUME_GAIN = 6;
    public final int SPEECH_AMP_EARPIECE = 7;
    public final int SPEECH_AMP_LOUDER = 8;
    public static final int COMFORT_NOISE_DB = 9;
    public final int NEAR_MIC_IN_BOOST = 10;
    public final int SPEAKER_TYPE = 11;
    public final int AUDIO_OUT_ROUTE = 12;
    public final int SYSTEM_VOL = 13;
    public final int EXTRA_VOL = 14;
    public final int EXTRA_VOL_MAX = 15;
    public final int AGC_MODEL_STRESS = 16;
    public final int NS_MODEL_STRESS = 17;
    public final int FAR_SPEAKER_OUT_BOOST = 18;
    public final int COMBINED_VOL = 19;
    public static final int AUDIOTRACK_LOWDELAY_IN_MS = 20;
    public final int DELAY_FAR_DATA_FOR_AEC = 21;
    public static final int ADM_PLAY_BLOCK_NUM = 22;
    public static final int ADM_RECORD_BLOCK_NUM = 23;
    public static final int AEC_SUPPRESS_FURTHER = 24;
    public final int HEADSET_NEAR_MIC_IN_BOOST = 25;
    public final int HEADSET_FAR_SPEAKER_OUT_BOOST = 26;
    public final int HEADSET_STATUS = 27;
    public final int PLAY_PARAMS = 29;
    public final int AUDIO_DEVICE_COMMAND = 30;
    public final int FAR_FILTER_COMPENSATE = 31;
    public final int SET_OPENSL_ENABLE = 32;
    public final int SET_OPENSL_SAMPLE_RATE = 33;
    public final int SET_OPENSL_MIN_BUFFER_SIZE = 34;
    public final int SET_OPENSL_RING_BUFFER_SIZE = 35;
    public final int SET_OPENSL_AEC_DELAY = 36;
    public final int NEAR_FILTER_COMPENSATE = 37;
    public final int EARPHONE_VOLUME_SOFT_ADJUST = 38;
    public final int SPEAKER_VOLUME_SOFT_ADJUST = 39;
    public final int RECORD_PARAMS = 40;
    public final int NLP_STRESS_CONFIG = 41;
    public final int VAD_STRESS_CONFIG = 42;
    public final int SYSTEM_VOL_MAX = 43;
    public final int AUDIO_FUNC_SWITCH = 44;
    public final int PAUSE_AUDIO_PROCEDURE = 45;
    public final int EQUALIZER_PRESET = 46;
    public final int NS_EXTRA_SETTING = 47;
    /**
     * These four numbers are not params positions, since they exceed the table size. They only act
     * as keys in mMap and as cases in setParamsFromIndex, which routes them to the low-delay and
     * play-block helpers when Build.HARDWARE matches. So they never reach the default branch that
     * writes params[index].
     */
    public static final int AUDIOTRACK_LOWDELAY_IN_MS_QCOM = 153;
    public static final int AUDIOTRACK_LOWDELAY_IN_MS_MTK = 154;
    public static final int ADM_PLAY_BLOCK_NUM_QCOM = 155;
    public static final int ADM_PLAY_BLOCK_NUM_MTK = 156;
    /**
     * Upper bound for an accepted low-delay value: updateAudioTrackLowDelay, clearLowDelaySetting,
     * loadDelay and saveDelay treat only 1..100 as an active low-delay setting.
     */
    public static final int MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS = 100;
    public final int USE_AUDIO_HARDWARE_CODEC = 48;
    public final int AUDIO_CPU_HEAT_INC_CONFIG = 49;
    public final int AUDIO_CPU_HEAT_DEC_CONFIG = 50;
    public final int AUDIO_MIX_FAR_QUEUE_THRES = 55;
    public final int OPENSL_STREAM_TYPE = 56;
    public final int SET_OPENSL_READ_BLOCK = 57;
    public final int SET_OPENSL_SLEEP_TIME = 58;
    public final int OPUS_MODE_PARAMS = 59;
    public final int AUDIO_NORM_HISTORY_AMPL = 60;
    public final int SET_PLAYING_STATE = 61;
    public final int EAR_FEEDBACK_PARAMS = 62;

    /**
     * Sizes changedParamIndices and bounds getParamsFromIndex, so a single batch cannot record
     * more entries than this.
     */
    public static final int NUM_OF_PARAMS = 64;

    /**
     * These match the defaults at params positions 22 and 23; loadAdmPlayBuffer and
     * loadAdmRecordBuffer replace them only with a stored byte in 1..49.
     */
    public static final int DEFAULT_ADM_PLAY_BLOCK_NUM = 8;
    public static final int DEFAULT_ADM_RECORD_BLOCK_NUM = 8;

    /**
     * Bounds of the extra-volume steps; adjustVolume itself caps against params[EXTRA_VOL_MAX],
     * whose default in the table is 4.
     */
    public static final int EXTRA_VOL_MAX_VALUE = 4;
    public static final int EXTRA_VOL_MIN_VALUE = 0;

    /**
     * setHeadsetStatus accepts exactly this range, -1 to 2, and drops anything else without a
     * native call; -1 is also the default at params[HEADSET_STATUS].
     */
    public static final int HEADSETSTATUS_UNPREPARED = -1;
    public static final int HEADSETSTATUS_NO_HEADSET = 0;
    public static final int HEADSETSTATUS_WITHOUT_MIC = 1;
    public static final int HEADSETSTATUS_WITH_MIC = 2;

    /**
     * Values stored at params[AUDIO_OUT_ROUTE] by changeAudioOutRoute. The default there is -1, so
     * any of these routes counts as a change the first time it is set.
     */
    public static final int OUTROUTE_INNERSPEAKER = 0;
    public static final int OUTROUTE_OUTERSPEAKER = 1;
    public static final int OUTROUTE_BLUETOOTHSCO = 2;
    public static final int OUTROUTE_WIREDHEADSET = 3;
    public static final int OUTROUTE_BLUETOOTHA2DP = 4;

    /**
     * Threshold for DeviceUtils2.getCpuMaxFreq in calculateAecMode; together with a single-core
     * CPU it selects AECM for both speaker types.
     */
    public static final int MAX_CPU_FREQ_LIMIT = 900000;

    /**
     * Version markers for the stored delay statistics. saveDelay writes the newer marker whenever
     * it updates the statistics, and data tagged below it is compacted once before use.
     */
    public static final int SDK_DATA_VERSION_20140226 = 100;
    public static final int SDK_DATA_VERSION_20141026 = 110;

    /**
     * Query codes handled by getIntParamFromJava; any other code returns the caller's default.
     */
    public static final int CGET_PLAY_BUFFER_JITTER = 1001;
    public static final int CGET_RECORD_BUFFER_JITTER = 1002;
    public static final int CGET_AUDIOTRACK_LOWDELAY_IN_MS = 1004;
    public static final int CGET_SHOULD_AUDIO_PLAY_WAIT_ORDER = 1005;
    public static final int CGET_AUDIO_TRACK_STATIC = 1008;

    /**
     * Command codes handled by setIntParamToJava. The three heat codes can also be read through
     * getIntParamFromJava, which returns the stored word.
     */
    public static final int CSET_OPENSL_PLAY_STREAM_TYPE = 2001;
    public static final int CSET_OPENSL_PLAYING = 2002;
    public static final int CSET_PREPARE_FOR_PLAY = 2003;
    public static final int CSET_HEAT_STAT_RELIC_HEAT_0 = 2005;
    public static final int CSET_HEAT_STAT_RELIC_HEAT_1 = 2006;
    public static final int CSET_HEAT_STAT_RELIC_HEAT_2 = 2007;

    //speaker types
    public static final int LOUDSPEAKER = 1;
    /**
     * Speaker types index aecModeConfig and the rows of modeConfig, and they are the values kept
     * at params[SPEAKER_TYPE].
     */
    public static final int EARPHONE = 0;

    //audio device commands
    public static final int AUDIO_DEVICE_COMMAND_FLUSH_PLAYERS = 1;
    /**
     * Command bits are OR-ed into params[AUDIO_DEVICE_COMMAND] by writeAudioDeviceCommand. Values
     * 1 and 2 fall in the low nibble covered by the play-unit mask, and 16 falls in the high
     * nibble covered by the capture-unit mask.
     */
    public static final int AUDIO_DEVICE_COMMAND_RESET_OPENSL_PLAY = 2;

    public static final int AUDIO_DEVICE_COMMAND_RESET_AEC_FAR_QUEUE = 16;

    /**
     * These masks split the command word by unit: 0x0F selects play-unit bits and 0xF0 selects
     * capture-unit bits. For example, 0x11 & 0x0F is 1 and 0x11 & 0xF0 is 16.
     */
    public static final int AUDIO_DEVICE_COMMNAD_MASK_AUDIOPLAYUNIT = 0x0F;
    public static final int AUDIO_DEVICE_COMMNAD_MASK_AUDIOCAPUTREUNIT = 0xF0;

    /**
     * True while adjustVolume is stepping extra volume above the system maximum; changeSystemVol
     * and a change of volMax clear it.
     */
    public boolean mIsAdjustingExtraVol = false;

    // models that always use AECM on the loudspeaker
    public static final HashSet<String> MODELS_AECM_LOUDSPEAKER = new HashSet<>();

    static {
        // calculateAecMode checks Build.MODEL against this set and, on a match, forces AECM (0)
        // for the loudspeaker slot.
        MODELS_AECM_LOUDSPEAKER.add("Nexus 4");
    }

    /**
     * Per-model OpenSL values; setOpenslParams copies them into the four SET_OPENSL_ positions
     * when Build.MODEL has an entry.
     */
    public class OpenslPresetParams {
        public int sampleRate;
        public int minBufferSize;
        public int ringBufferSize;
        public int aecDelay;
    }

    // maps server config keys to parameter indices
    public static final HashMap<Integer, Integer> mMap = new HashMap<>();
    /**
     * Keyed by Build.MODEL and read by setOpenslParams during construction.
     */
    public static final HashMap<String, OpenslPresetParams> mPresetOpenslParamsMap = new HashMap<>();

    /**
     * Used for the package manager and AudioManager queries, so getNativeSampleRate and the
     * low-latency checks need the context that init passes in.
     */
    public Context mContext = null;
    /**
     * Chooses which delay statistics storeAudioParams saves, and gates the stream-type handling in
     * setIntParamToJava; loadOpenslParams and setOpenslParams set it.
     */
    public boolean useOpenslPlay = false;
    public boolean useOpenslRecord = false;

    /**
     * Order matters here. The JitterMonitor must exist before getIntParamFromJava reads jitter,
     * and calculateAecMode runs after the constructor so it overwrites the aecModeConfig defaults.
     * loadParams is not run here; it has to be called separately before the table holds stored
     * values.
     */
    public static void init(Context context) {
        mAudioStatisticsInstance = new JitterMonitor(context);
        instance = new AudioParams(context);
        instance.calculateAecMode();
        Logger2.debug(TAG, "[AudioParams]## init & load ##");
    }

    /**
     * Reads an audio parameter requested by the native side.
     *
     * @param cmd  command to get params
     * @param defaultVal default value
     * @return param value
     */
    public static int getIntParamFromJava(int cmd, int defaultVal) {
        // Requires init to have run, since every handled code dereferences instance or
        // mAudioStatisticsInstance.
        int ret = defaultVal;
        switch (cmd) {
            // report() is followed by reset(), so each jitter query covers only the period since
            // the previous query of the same kind.
            case CGET_PLAY_BUFFER_JITTER: {
                ret = mAudioStatisticsInstance.playJitter.report();
                mAudioStatisticsInstance.playJitter.reset();
            }
            break;
            case CGET_RECORD_BUFFER_JITTER: {
                ret = mAudioStatisticsInstance.recordJitter.report();
                mAudioStatisticsInstance.recordJitter.reset();
            }
            break;
            case CGET_AUDIOTRACK_LOWDELAY_IN_MS: {
                ret = instance.params[AUDIOTRACK_LOWDELAY_IN_MS];
            }
            break;

            case CGET_AUDIO_TRACK_STATIC: {
                JitterMonitor.TrackStat stat = mAudioStatisticsInstance.trackStat;
                // Packs two counters into one int, with lastValue in the high 16 bits and count in
                // the low 16 bits. Each is clamped to 65535 first so it cannot spill into the
                // other half. For lastValue 300 and count 12 the result is 300 * 65536 + 12 =
                // 19660812. Both counters are zeroed after reading.
                if(stat.count > 65535)
                    stat.count = 65535;
                if(stat.lastValue > 65535)
                    stat.lastValue = 65535;
                ret = ((stat.lastValue << 16) + stat.count);
                Logger2.notice("AudioStatistics", "AudioTrackBufferStatic left0:" + stat.count + ",left20:" + stat.lastValue);
                stat.count = 0;
                stat.lastValue = 0;
            }
            break;

            // Returns the raw word last stored by setIntParamToJava or loaded by loadCpuHeatRelic.
            case CSET_HEAT_STAT_RELIC_HEAT_0:
                ret = instance.cpuHeatStatTable[0];
                break;
            case CSET_HEAT_STAT_RELIC_HEAT_1:
                ret = instance.cpuHeatStatTable[1];
                break;
            case CSET_HEAT_STAT_RELIC_HEAT_2:
                ret = instance.cpuHeatStatTable[2];
                break;
            default:
                ret = defaultVal;
                break;
        }
        return ret;
    }

    /**
     * The static maps already exist, so initParamsMap only re-puts the same pairs on a second
     * construction. setOpenslParams must come after initPresetOpenslParamsMap so its lookup sees
     * the preset table.
     */
    public AudioParams(Context context) {
        mContext = context;
        resetParamsFlag();
        initParamsMap();
        initPresetOpenslParamsMap();
        setOpenslParams();
    }


    private void initPresetOpenslParamsMap() {
    }

    private void initParamsMap() {
        // Keys are config identifiers and values are params positions that setParamsFromIndex
        // accepts; a later put with the same key replaces the earlier value.
        mMap.put(AGC_MIC_LEVEL_EARPIECE, 1);
        mMap.put(SPEECH_AMP_EARPIECE, 6);
        mMap.put((102), COMFORT_NOISE_DB);
        mMap.put((103), NEAR_MIC_IN_BOOST);
        mMap.put((104), FAR_SPEAKER_OUT_BOOST);
        mMap.put((107), DELAY_FAR_DATA_FOR_AEC);
        mMap.put((108), ADM_PLAY_BLOCK_NUM);
        mMap.put((109), ADM_RECORD_BLOCK_NUM);
        mMap.put((110), AEC_SUPPRESS_FURTHER);
        mMap.put((105), HEADSET_NEAR_MIC_IN_BOOST);
        mMap.put((106), HEADSET_FAR_SPEAKER_OUT_BOOST);

        mMap.put((111), FAR_FILTER_COMPENSATE);
        mMap.put((113), AUDIOTRACK_LOWDELAY_IN_MS);

        mMap.put(117, NEAR_FILTER_COMPENSATE);
        mMap.put(118, EARPHONE_VOLUME_SOFT_ADJUST);
        mMap.put(119, SPEAKER_VOLUME_SOFT_ADJUST);

        mMap.put(13, 2);
        mMap.put((126), NLP_STRESS_CONFIG);
        mMap.put((128), AUDIO_FUNC_SWITCH);
        mMap.put((129), NS_EXTRA_SETTING);
        mMap.put((130), NS_MODEL_STRESS);

        mMap.put((136), AUDIO_MIX_FAR_QUEUE_THRES);

        // Identity entries: each chip-specific number is both the key and the value handed to
        // setParamsFromIndex, whose switch filters it by Build.HARDWARE.
        mMap.put(AUDIOTRACK_LOWDELAY_IN_MS_QCOM, AUDIOTRACK_LOWDELAY_IN_MS_QCOM);
        mMap.put(AUDIOTRACK_LOWDELAY_IN_MS_MTK, AUDIOTRACK_LOWDELAY_IN_MS_MTK);
        mMap.put(ADM_PLAY_BLOCK_NUM_QCOM, ADM_PLAY_BLOCK_NUM_QCOM);
        mMap.put(ADM_PLAY_BLOCK_NUM_MTK, ADM_PLAY_BLOCK_NUM_MTK);

        mMap.put(162, OPUS_MODE_PARAMS);
    }

    /**
     * Reports whether the package manager has FEATURE_AUDIO_LOW_LATENCY;
     * isLowLatencyInputSupported builds on this.
     */
    private boolean isLowLatencyOutputSupported() {
        return mContext.getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY);
    }

    public boolean isLowLatencyInputSupported() {
        // Requires API 21 or higher, the low-latency feature, and a model string that does not
        // contain the one excluded substring. When this returns false,
        // setRecordSampleRateAndChannelCount sets the disable-low-latency bit.
        String m = Build.MODEL.toLowerCase();
        String b = Build.BRAND.toLowerCase();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isLowLatencyOutputSupported()
                && (m.indexOf("sm-a217f") == -1);
    }

    /**
     * Returns null before init.
     */
    public static JitterMonitor getAudioStatisticsManager() {
        return mAudioStatisticsInstance;
    }

    /**
     * Returns the constant 0 regardless of any state.
     */
    public int getAudioEnableTrafficShaperFromJava() {
        return 0;
    }

    /**
     * Applies a parameter pushed from the native side.
     *
     * @param cmd   command
     * @param param value
     * @return resulting value, -1 for unknown commands
     */
    public static int setIntParamToJava(int cmd, int param) {
        // Returns -1 for unknown codes and for CSET_PREPARE_FOR_PLAY, which only logs.
        // AudioDeviceManager.getInstance() serves only as a null gate; the player itself is read
        // from the static AudioDeviceManager.player.
        int ret = -1;
        Logger2.notice(TAG, "setIntParamToJava(" + cmd + ", " + param + ")");
        AudioDeviceManager audioDeviceManager = AudioDeviceManager.getInstance();
        switch (cmd) {
            case CSET_OPENSL_PLAY_STREAM_TYPE:
                if (audioDeviceManager != null) {
                    AudioPlayConfig playPref = AudioDeviceManager.player;
                    // The incoming value is first stored in playPref.bufferCount. It is returned
                    // as-is when no AudioParams exists or OpenSL play is off; otherwise that same
                    // field is read back below as the requested stream type.
                    ret = playPref.bufferCount = param;
                    Logger2.notice("AudioPlayConfig", "Using OpenSL play, change speaker type");
                    AudioParams ap = AudioParams.inst();
                    if (ap == null || !ap.isUsingOpenslPlay()) {
                        return ret;
                    }
                    // Stereo output is forced whenever OpenSL play is active.
                    synchronized (playPref.lock) {
                        playPref.channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                    }
                    int tempStreamType = playPref.bufferCount;
                    synchronized (playPref.lock) {
                        // Only voice-call, ring, music and type 6 are accepted. Any other value
                        // leaves playPref.streamType unchanged and is logged.
                        if (tempStreamType == AudioManager.STREAM_VOICE_CALL ||
                                tempStreamType == 6 ||
                                tempStreamType == AudioManager.STREAM_RING ||
                                tempStreamType == AudioManager.STREAM_MUSIC) {
                            playPref.streamType = tempStreamType;
                        } else {
                            Logger2.error("AudioPlayConfig", "setPlayStream("
                                    + playPref.streamType + ") not supported, " +
                                    "setting back to " + playPref.streamType);
                        }
                    }
                    // The value comes from params[SET_OPENSL_SAMPLE_RATE]. Only 8000, 16000, 44100
                    // or 48000 replace playPref.sampleRate; anything else, such as the default 0
                    // before loadOpenslParams, keeps the current rate.
                    int opensl_playback_buffer_size = ap.getOpenslPlaySampleRate();
                    synchronized (playPref.lock) {
                        if (opensl_playback_buffer_size == 8000
                                || opensl_playback_buffer_size == 16000
                                || opensl_playback_buffer_size == 44100
                                || opensl_playback_buffer_size == 48000) {
                            playPref.sampleRate = opensl_playback_buffer_size;
                        } else {
                            Logger2.error("AudioPlayConfig", "setPlaySampleRate"
                                    + " parameter " + opensl_playback_buffer_size + " not supported, "
                                    + "setting back to : " + playPref.sampleRate);
                        }
                    }
                    ret = playPref.bufferCount;
                }
                break;

            case CSET_OPENSL_PLAYING:
                Logger2.notice(TAG, "CSET Opensl Playing :" + param);
                // Looping turns on for any positive value and off for 0 or below. param is echoed
                // back even when no device manager exists.
                if (audioDeviceManager != null) {
                    AudioPlayConfig playPfr = AudioDeviceManager.player;
                    if (playPfr != null) {
                        playPfr.setLooping((param <= 0) ? false : true);
                    }
                }
                return param;
            case CSET_PREPARE_FOR_PLAY:
                Logger2.notice(TAG, "CSET_PREPARE_FOR_PLAY");
                break;
            case CSET_HEAT_STAT_RELIC_HEAT_0:
                ret = 0;
                // Each heat code stores param into its table slot and returns it, or returns 0
                // before init. The log splits the word into its high and low 16 bits, so
                // 0x00030005 prints as 3/5.
                if (instance != null) {
                    instance.cpuHeatStatTable[0] = param;
                    ret = instance.cpuHeatStatTable[0];
                }
                Logger2.notice(TAG, "CSET_HEAT_STAT_RELIC: Heat 0: " + (param >>> 16) + "/" + (param & 65535));
                break;
            case CSET_HEAT_STAT_RELIC_HEAT_1:
                ret = 0;
                if (instance != null) {
                    instance.cpuHeatStatTable[1] = param;
                    ret = instance.cpuHeatStatTable[1];
                }
                Logger2.notice(TAG, "CSET_HEAT_STAT_RELIC: Heat 1: " + (param >>> 16) + "/" + (param & 65535));
                break;
            case CSET_HEAT_STAT_RELIC_HEAT_2:
                ret = 0;
                if (instance != null) {
                    instance.cpuHeatStatTable[2] = param;
                    ret = instance.cpuHeatStatTable[2];
                }
                Logger2.notice(TAG, "CSET_HEAT_STAT_RELIC: Heat 2: " + (param >>> 16) + "/" + (param & 65535));
                break;

        }

        return ret;
    }

    /**
     * Returns null and logs an error when init has not run, so callers such as setIntParamToJava
     * check the result for null.
     */
    public static AudioParams inst() {
        if (instance == null) {
            Logger2.error(TAG, "[AudioParams]inst():audio params is not inited!");
        }
        return instance;
    }

    /**
     * The single shared instance set by init; the static methods read it directly.
     */
    public static AudioParams instance = null;
    public static JitterMonitor mAudioStatisticsInstance = null;

    /**
     * Returns -1 for positions outside 0..NUM_OF_PARAMS-1, which cannot be told apart from a
     * stored -1 such as an unknown SYS_DELAY.
     */
    public synchronized int getParamsFromIndex(int index) {
        if ((index >= 0) && (index < NUM_OF_PARAMS)) {
            return params[index];
        }

        return -1;
    }

    /**
     * Every call forms its own batch. The counter is reset first, and notifyAudioParamsChanged
     * runs at the end even when no branch marked anything, so the native setAudioParams is called
     * on each invocation. Any index not named in the switch is written unchecked, so it must lie
     * within params.
     */
    public synchronized void setParamsFromIndex(int index, int value) {
        resetParamsFlag();
        switch (index) {
            case FAR_VOLUME_GAIN:
            {
                Logger2.debug(TAG, "[AGC]Get farVolumeGain parameter from server:" + value);
                // The range check applies to the incoming value; the new value is taken only
                // when it lies within 16..192.
                if ((value >= 16) &&
                        (value <= 192)) {
                    params[FAR_VOLUME_GAIN] = value;
                    markParamsChanged(FAR_VOLUME_GAIN);
                    Logger2.debug(TAG, "[AGC]Use farVolumeGain value from server:" + params[FAR_VOLUME_GAIN]);

                }
            }
            break;
            case SYS_DELAY: /** system delay */
            {
                Logger2.debug(TAG, "[AEC]Get delay parameter from server:" + value);
                // While OpenSL is enabled, the server delay is ignored entirely.
                if(params[SET_OPENSL_ENABLE] > 0) {
                    Logger2.debug(TAG, "[AEC]Skip server congif since now is OPENSL mode");
                }
                else {
                    // The server value is taken only when params holds no positive delay, for
                    // example when loadDelay found nothing stored (-1). It becomes the normalized
                    // delay, and any active low delay is subtracted: server 180 with low delay 40
                    // gives SYS_DELAY 140. Server 80 with low delay 40 gives 40, which is below
                    // 50, so clearLowDelaySetting restores 80 and zeroes the low delay.
                    if (params[SYS_DELAY] <= 0) {
                        params[SYS_DELAY] = value;
                        Logger2.notice(TAG, "[AEC]Use delay value from server since no local stored info:" + params[SYS_DELAY] + " i_stored_sys_delay= " + i_stored_sys_delay);
                        normalizedInitAecDelay = value;
                        if(params[AUDIOTRACK_LOWDELAY_IN_MS] > 0 && params[AUDIOTRACK_LOWDELAY_IN_MS] <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS ) {
                            params[SYS_DELAY] = normalizedInitAecDelay - params[AUDIOTRACK_LOWDELAY_IN_MS];
                            if(params[SYS_DELAY] < 50) {
                                clearLowDelaySetting();
                                Logger2.error(TAG, "[AEC]java: with the lowdelay setting, params[SYS_DELAY] is out of range (<50ms), so set params[AUDIOTRACK_LOWDELAY_IN_MS] = 0");
                            }
                            Logger2.notice(TAG, "[AEC]java: real delay is " + params[SYS_DELAY] + " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
                        }
                        markParamsChanged(SYS_DELAY);
                    }
                }
            }
                break;

            case AUDIOTRACK_LOWDELAY_IN_MS:
            {
                Logger2.notice(TAG, "[AEC]Get AUDIOTRACK_LOWDELAY_IN_MS parameter from server:" + value + " while previous value is " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
                // Passing true marks the value as coming through the generic index, which then
                // blocks later chip-specific low-delay values.
                updateAudioTrackLowDelay(value,true);
            }
            break;

            /** audio track queue used for opensl aec */
            case ADM_PLAY_BLOCK_NUM:
                // Passing true marks the value as coming through the generic index, which then
                // blocks later chip-specific play-block values.
                updatePlayBlockNum(value,true);
                break;

            case AUDIOTRACK_LOWDELAY_IN_MS_QCOM:
                // Applies only when Build.HARDWARE contains the tag. Because override is false, it
                // is also skipped once a generic value has been set.
                if(Build.HARDWARE.toLowerCase().contains("qcom"))
                  updateAudioTrackLowDelay(value,false);
                break;
            case AUDIOTRACK_LOWDELAY_IN_MS_MTK:
                if(Build.HARDWARE.toLowerCase().contains("mt"))
                  updateAudioTrackLowDelay(value,false);
                break;
            case ADM_PLAY_BLOCK_NUM_QCOM:
                if(Build.HARDWARE.toLowerCase().contains("qcom"))
                    updatePlayBlockNum(value,false);
                break;
            case ADM_PLAY_BLOCK_NUM_MTK:
                if(Build.HARDWARE.toLowerCase().contains("mt"))
                    updatePlayBlockNum(value,false);
                break;
            default: {
                // Positions such as HEADSET_STATUS, PLAY_PARAMS, RECORD_PARAMS,
                // AUDIO_DEVICE_COMMAND, SET_PLAYING_STATE and EQUALIZER_PRESET arrive here from
                // the public setters.
                params[index] = value;
                markParamsChanged(index);
                Logger2.debug(TAG, "[Params]Use index: " + index + " value from server:" + params[index]);
                break;
            }
        }
        notifyAudioParamsChanged();
    }

    public void setHeadsetStatus(int status) {
        if (status >= -1 && status <= 2)
            setParamsFromIndex(HEADSET_STATUS, status);
    }

    public void setAudioTrackPlayingState(int status) {
        setParamsFromIndex(SET_PLAYING_STATE, status);
    }



    private void setOpenslParams() {
        // On a match, OpenSL play is switched on and the four SET_OPENSL_ values are overwritten.
        // loadOpenslParams, run later from loadParams, sets SET_OPENSL_ENABLE and useOpenslPlay
        // again from CONFIG.
        OpenslPresetParams presetParams = mPresetOpenslParamsMap.get(Build.MODEL);
        if (presetParams != null) {
            Logger2.error(TAG, "OpenslParams Preset");
            params[SET_OPENSL_ENABLE] = 1;
            params[SET_OPENSL_SAMPLE_RATE] = presetParams.sampleRate;
            params[SET_OPENSL_MIN_BUFFER_SIZE] = presetParams.minBufferSize;
            params[SET_OPENSL_RING_BUFFER_SIZE] = presetParams.ringBufferSize;
            params[SET_OPENSL_AEC_DELAY] = presetParams.aecDelay;
            useOpenslPlay = true;
        }
    }

    /**
     * Only the flag changes; params[SET_OPENSL_ENABLE] and the native side are not touched here.
     */
    public void setUseOpenslPlay(boolean openslEnable) {
        useOpenslPlay = openslEnable;
    }

    public void setUseOpenslRecord(boolean openslEnable) {
        useOpenslRecord = openslEnable;
    }

    public boolean isUsingOpenslPlay() {
        return useOpenslPlay;
    }

    public boolean isUsingOpenslRecord() {
        return useOpenslRecord;
    }

    /**
     * Marks nothing itself; it relies on loadParams having marked every position and pushing them
     * in one batch.
     */
    public void loadOpenslParams() {
        SdkEnvironment.Config config = SdkEnvironment.CONFIG;
        if (config.aecUseOpensl > 0) {
            params[SET_OPENSL_ENABLE] = 1;
            params[SET_OPENSL_READ_BLOCK] = config.openslReadBlock;
            params[SET_OPENSL_SLEEP_TIME] = config.openslSleepTime;
            // CONFIG.sampleRate is multiplied by 1000. Exact rates pass through unchanged, while
            // the rounded ones gain 1/440 of themselves: 44 becomes 44000 + 100 = 44100, 11
            // becomes 11025, 22 becomes 22050 and 88 becomes 88200. Any other value falls back to
            // the device's native output rate.
            int sr = config.sampleRate * 1000;
            switch (sr) {
                case 8000:
                case 16000:
                case 48000:
                case 96000:
                    break;
                case 11000: sr += sr / 440; break;
                case 22000: sr += sr / 440; break;
                case 44000: sr += sr / 440; break;
                case 88000: sr += sr / 440; break;
                default:
                    sr = getNativeSampleRate();
            }
            params[SET_OPENSL_SAMPLE_RATE] = sr;

            // sr / 100 is the frame count of 10 ms, so minBuffer counts 10 ms blocks: 2 at 48000
            // gives 960 frames. The result is raised to the device's native buffer size in frames
            // when that is larger.
            int minSize = SdkEnvironment.CONFIG.minBuffer * sr / 100;
            int nativeSize = getNativeMinBufSizeInFrame(sr);
            if (minSize < nativeSize) {
                minSize = nativeSize;
            }

            // The channel count defaults to 1 when there is no device manager.
            int c = 1;
            AudioDeviceManager adm = AudioDeviceManager.getInstance();
            if (adm != null) {
                c = AudioDeviceManager.player.channelCount();
            }
            // Frames are scaled by 2 and by the channel count, so 960 frames in stereo give 3840.
            params[SET_OPENSL_MIN_BUFFER_SIZE] = minSize * 2 * c;

            int ringSize = SdkEnvironment.CONFIG.ringBuffer * sr / 100;
            // The ring buffer holds at least two minimum buffers. The floor is applied in frames,
            // before the same scaling by 2 and the channel count.
            if (ringSize < minSize * 2) {
                ringSize = minSize * 2;
            }

            params[SET_OPENSL_RING_BUFFER_SIZE] = ringSize * 2 * c;

            params[EAR_FEEDBACK_PARAMS] = SdkEnvironment.CONFIG.earFeedbackParams;

            useOpenslPlay = true;
            Logger2.error(TAG, "OpenslParams init from SdkEnvironment.CONFIG: " + sr + "," + params[SET_OPENSL_MIN_BUFFER_SIZE] + "," + params[SET_OPENSL_RING_BUFFER_SIZE]  + ", EAR_FEEDBACK_PARAMS:" + params[EAR_FEEDBACK_PARAMS]);
        } else {
            // With OpenSL off in CONFIG, any preset values stay in params, but the enable flag and
            // useOpenslPlay are cleared.
            params[SET_OPENSL_ENABLE] = 0;
            useOpenslPlay = false;
        }
    }

    public int getSystemVol() {
        return params[SYSTEM_VOL];
    }

    public int getExtraVol() {
        return params[EXTRA_VOL];
    }

    public int getExtraVolMax() {
        return params[EXTRA_VOL_MAX];
    }

    // Once the system volume is at its maximum, further raising adds extra volume steps.
    public synchronized int adjustVolume(int vol, int volMax, boolean isRaising, boolean useExtraVol) {
        // Returns the resulting extra volume. With useExtraVol false, the requested volume is only
        // clamped to 0..volMax. A raise at vol >= volMax first arms extra mode without adding a
        // step; each later raise adds one step, up to params[EXTRA_VOL_MAX]. Lowering in extra
        // mode removes steps; lowering outside it only floors vol at 0.
        resetParamsFlag();
        int sysVol = params[SYSTEM_VOL];
        int extraVol = params[EXTRA_VOL];
        // A new volMax, for example on the first call while the default -1 is still stored, resets
        // extra mode. It is sent as its own batch before the volume logic runs.
        if (params[SYSTEM_VOL_MAX] != volMax) {
            // 系统音量最大值变化或者是第一次调节就重置额外音量的数据
            params[SYSTEM_VOL_MAX] = volMax;
            markParamsChanged(SYSTEM_VOL_MAX);
            extraVol = 0;
            mIsAdjustingExtraVol = false;
            notifyAudioParamsChanged();
        }
        if (!useExtraVol) {
            vol = (vol > volMax) ? volMax : (vol < 0 ? 0 : vol);
        } else if (isRaising) {
            // With volMax 15, a raise at vol 15 arms extra mode with extraVol 0; the next raise
            // gives 1, and so on until the cap.
            if (mIsAdjustingExtraVol) {
                extraVol++;
                if (extraVol > params[EXTRA_VOL_MAX]) {
                    extraVol = params[EXTRA_VOL_MAX];
                }
            } else {
                extraVol = 0;
                if (vol >= volMax) {
                    mIsAdjustingExtraVol = true;
                }
            }
        } else if (mIsAdjustingExtraVol) {
            // Going below zero also leaves extra mode, so the next lowering changes only the
            // system volume.
            extraVol--;
            if (extraVol < 0) {
                extraVol = 0;
                mIsAdjustingExtraVol = false;
            }
        } else {
            vol = (vol > 0 ? vol : 0);
            extraVol = 0;
        }
        // Two batches are sent: first COMBINED_VOL = vol + extraVol, then SYSTEM_VOL and
        // EXTRA_VOL. notifyAudioParamsChanged empties the list between them, so each native call
        // sees only its own positions. Nothing is sent when neither value changed.
        if ((sysVol != vol) || (extraVol != params[EXTRA_VOL])) {
            params[COMBINED_VOL] = vol + extraVol;
            markParamsChanged(COMBINED_VOL);
            notifyAudioParamsChanged();
            params[SYSTEM_VOL] = vol;
            params[EXTRA_VOL] = extraVol;
            markParamsChanged(SYSTEM_VOL);
            markParamsChanged(EXTRA_VOL);
            notifyAudioParamsChanged();
        }
        return params[EXTRA_VOL];
    }

    /**
     * Sends a batch only when the extra volume was non-zero; mIsAdjustingExtraVol is left as it
     * is.
     */
    public synchronized void resetExtraVol() {
        resetParamsFlag();
        if (params[EXTRA_VOL] != 0) {
            params[EXTRA_VOL] = 0;
            markParamsChanged(EXTRA_VOL);
            notifyAudioParamsChanged();
        }
    }

    /**
     * index must be EARPHONE (0) or LOUDSPEAKER (1), since it indexes aecModeConfig. Values other
     * than 0 and 1 become 1 for the earphone and 0 for the loudspeaker.
     */
    public synchronized void setAecModeConfig(int index, int value) {
        if (value != 1 && value != 0) {
            Logger2.debug(TAG, "invalid aecMode value, now set to " +
                    "default: earphone = AEC, loudspeaker = AECM");
            value = index == EARPHONE ? 1 : 0;
        }
        Logger2.debug(TAG, "setAecModeConfig speakerType=" + index + ",aecMode=" + value);
        aecModeConfig[index] = value;
        // only reapply when the changed speaker type is the active one
        if (index == params[SPEAKER_TYPE]) {
            // changeSpeakerType then compares the stored mode with params[AEC_MODE] and pushes it
            // if it differs.
            changeSpeakerType(params[SPEAKER_TYPE]);
        }
    }


    /**
     * Stores the value without a range check and pushes it at once.
     */
    public synchronized void setAudioCpuHeatDecConfig(int value) {
        params[AUDIO_CPU_HEAT_DEC_CONFIG] = value;
        markParamsChanged(AUDIO_CPU_HEAT_DEC_CONFIG);
        Logger2.debug(TAG, "[Params]Use index: " + AUDIO_CPU_HEAT_DEC_CONFIG + " value :" + params[AUDIO_CPU_HEAT_DEC_CONFIG]);
        notifyAudioParamsChanged();
    }

    public synchronized void setAudioCpuHeatIncConfig(int value) {
        params[AUDIO_CPU_HEAT_INC_CONFIG] = value;
        markParamsChanged(AUDIO_CPU_HEAT_INC_CONFIG);
        Logger2.debug(TAG, "[Params]Use index: " + AUDIO_CPU_HEAT_INC_CONFIG + " value :" + params[AUDIO_CPU_HEAT_INC_CONFIG]);
        notifyAudioParamsChanged();
    }


    /**
     * Pushes a batch only when the stream type actually changes.
     */
    public void setOpenslStreamType(int streamType) {
        if (params[OPENSL_STREAM_TYPE] != streamType) {
            params[OPENSL_STREAM_TYPE] = streamType;
            markParamsChanged(OPENSL_STREAM_TYPE);
            notifyAudioParamsChanged();
        }
    }


    /**
     * speakerType must be 0 or 1, since it indexes aecModeConfig and modeConfig. nsMode, vadMode
     * and nlpMode are copied from the speaker's modeConfig row only when the AEC mode switches to
     * 1; switching to the loudspeaker this way sets them to 3, 3 and 2. Returns the AEC mode now
     * in effect.
     */
    public synchronized int changeSpeakerType(int speakerType) {
        resetParamsFlag();
        int aecMode = aecModeConfig[speakerType];
        boolean mustNotify = false;
        if (aecMode != params[AEC_MODE]) {
            params[AEC_MODE] = aecMode;
            mustNotify = true;
            markParamsChanged(AEC_MODE);
            if (params[AEC_MODE] == 1) {
                nsMode = modeConfig[speakerType][NS];
                vadMode = modeConfig[speakerType][VAD];
                nlpMode = modeConfig[speakerType][NLP];
            }
        }
        if (speakerType != params[SPEAKER_TYPE]) {
            params[SPEAKER_TYPE] = speakerType;
            mustNotify = true;
            markParamsChanged(SPEAKER_TYPE);
        }
        Logger2.debug(TAG, "speaker type change: aecMode=" + params[AEC_MODE] + ",speakerType=" + params[SPEAKER_TYPE]);
        if (mustNotify) {
            notifyAudioParamsChanged();
        }
        return params[AEC_MODE];
    }

    /**
     * Unlike adjustVolume, this clears extra volume and extra mode on every call. It also marks
     * and sends COMBINED_VOL unconditionally, so the native side gets a batch even when nothing
     * else changed.
     */
    public synchronized void changeSystemVol(int vol, int volMax) {
        mIsAdjustingExtraVol = false;
        resetParamsFlag();
        if (params[SYSTEM_VOL] != vol) {
            params[SYSTEM_VOL] = vol;
            markParamsChanged(SYSTEM_VOL);
        }
        if (params[EXTRA_VOL] != 0) {
            params[EXTRA_VOL] = 0;
            markParamsChanged(EXTRA_VOL);
        }
        if (params[SYSTEM_VOL_MAX] != volMax) {
            params[SYSTEM_VOL_MAX] = volMax;
            markParamsChanged(SYSTEM_VOL_MAX);
        }
        params[COMBINED_VOL] = params[SYSTEM_VOL] + params[EXTRA_VOL];
        markParamsChanged(COMBINED_VOL);
        notifyAudioParamsChanged();
    }
    /**
     * Sends a batch only on an actual route change.
     */
    public synchronized void changeAudioOutRoute(int route) {
        resetParamsFlag();
        if (route != params[AUDIO_OUT_ROUTE]) {
            params[AUDIO_OUT_ROUTE] = route;
            markParamsChanged(AUDIO_OUT_ROUTE);
            notifyAudioParamsChanged();
        }
    }

    public int getAudioOutRoute(){
        return params[AUDIO_OUT_ROUTE];
    }

    /**
     * ORs the command into the pending word, so commands accumulate: pending 1 plus command 16
     * gives 17. This method only adds bits, and the result goes through the default branch of
     * setParamsFromIndex as a normal batch.
     */
    public void writeAudioDeviceCommand(int cmd) {
        setParamsFromIndex(AUDIO_DEVICE_COMMAND,params[AUDIO_DEVICE_COMMAND] | cmd);
    }

    /**
     * setAudioParams is called from notifyAudioParamsChanged while changedParamIndices and
     * changedParamNum still describe the batch; getAudioParams is called from storeAudioParams
     * before anything is saved.
     */
    private native void setAudioParams();

    private native void getAudioParams();

    /**
     * loadParams chooses between these two according to SdkConfig.reportEnabled.
     */
    private native void enableLowVoiceSuppression();

    private native void disableLowVoiceSuppression();

    /**
     * checkAudioParamsAecDelay compares this result with params[SYS_DELAY].
     */
    private native int fetchAecInitDelay();
    /**
     * Set only by changeSpeakerType, from modeConfig, when the AEC mode changes to 1.
     */
    public int nsMode;
    public int vadMode;
    public int nlpMode;
    // default values, indexed by the parameter indices above
    public int[] params = new int[]{
            1, -1, -1, 0, 0, 127, 64, 0, 0, -66,
            256, -1, -1, -1, 0, 4, -1, 8738, 256, -1,
            0, 0, 8, 8, 0, 0, 0, -1, 16000, 109636,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            109636, 4385, 8738, -1, 1, 0, 0, 1638403, 0, 0,
            10, 0, 0, 0, 0, 0, 3, 0, 0, 0,
            -1, 0, 1
    };

    public final static int localOpusVersion = 0;

    /**
     * These are the values held in aecModeConfig entries and in params[AEC_MODE].
     */
    public static final int AECTYPE_WEBRTC_AECM = 0;
    public static final int AECTYPE_WEBRTC_AEC = 1;

    /**
     * Raw and parsed stored delays. The int forms hold -1 when nothing usable was loaded, and the
     * save methods overwrite them with running averages.
     */
    public String str_stored_sys_delay;
    public String str_stored_opensl_sys_delay;
    public int i_stored_sys_delay;
    public int i_stored_opensl_sys_delay;
    /**
     * Storage keys for params positions 16, 17 and 18, in that order; saveDefault and loadDefault
     * pair key i with position AGC_MODEL_STRESS + i.
     */
    public String[] defaultParamKeys = {"stored_agc_model_stress", "stored_ns_model_stress",
            "stored_far_speaker_out_boost"};
    public final static String mBuildModel = Build.MODEL;
    /**
     * Appends without a bounds check, so a batch must start with resetParamsFlag and record at
     * most NUM_OF_PARAMS entries. loadParams records params.length entries in one batch.
     */
    private void markParamsChanged(int index) {
        changedParamIndices[changedParamNum++] = index;
    }

    /**
     * Loads and saves the array sized by loadRatio; saveRatio skips it while the array is still
     * null.
     */
    public LorlaTorDataVolInfo mVolumnInfo  = new LorlaTorDataVolInfo();
    public int[] mVolumnInfoArray = null;
    /**
     * Rows are speaker types (0 earphone, 1 loudspeaker) and columns are NS, VAD and NLP (0, 1,
     * 2).
     */
    public int[][] modeConfig = {
            {2, 0, 1},
            {3, 3, 2},
    };
    /**
     * AEC type per speaker type; calculateAecMode overwrites these zero defaults during init.
     */
    public int[] aecModeConfig = {0, 0};
    /**
     * Three packed words, each logged as a high and a low 16-bit half; they are loaded from and
     * saved to SdkEnvironment.CONFIG.cpuHeatRelic.
     */
    public int[] cpuHeatStatTable = {0, 0, 0};

    /**
     * changedParamIndices[0..changedParamNum-1] is the current batch of params positions.
     * Duplicates are possible, for example SYS_DELAY marked twice in one server update.
     */
    public int[] changedParamIndices = new int[NUM_OF_PARAMS];
    public int changedParamNum = 0;
    /**
     * Starts a new batch by clearing only the count; the array contents are left in place.
     */
    private void resetParamsFlag() {
        changedParamNum = 0;
    }

    /**
     * Record whether the low-delay and play-block values came through the generic index (true);
     * while true, the chip-specific variants are ignored.
     */
    public boolean mLowDelayIsModelRelated = false;
    public boolean mPlayBlockIsModelRelated = false;

    /**
     * Returns 1 when the native initial delay equals params[SYS_DELAY], and -1 otherwise.
     */
    public int checkAudioParamsAecDelay() {
        int aecDelay = fetchAecInitDelay();
        Logger2.notice(TAG, "fetchAecInitDelay = " + aecDelay + " and params[SYS_DELAY] = " + params[SYS_DELAY]);
        if(aecDelay == params[SYS_DELAY]) {
            return 1;
        }
        else
        {
            return -1;
        }
    }

    /**
     * Runs inside the batch opened by setParamsFromIndex. Any active low delay is cleared first,
     * then a value in 1..100 is applied against normalizedInitAecDelay. When no normalized delay
     * is known, the low delay is stored but SYS_DELAY is left as it is.
     */
    private synchronized void updateAudioTrackLowDelay(int value,boolean override){
       // a model-specific value is not replaced by a generic one
       if((override == false) && (mLowDelayIsModelRelated == true)){
           return;
       }

       Logger2.notice(TAG, "[AEC]Get AUDIOTRACK_LOWDELAY_IN_MS parameter from server:" + value + " while previous value is " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
       if(params[AUDIOTRACK_LOWDELAY_IN_MS] > 0) {
           clearLowDelaySetting();
       }
       // With normalized 190 and value 40, SYS_DELAY becomes 150. A value of 0 or above 100 is
       // only logged, so the low delay stays at 0 after the earlier clear.
       if(value > 0 && value <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS) {
           params[AUDIOTRACK_LOWDELAY_IN_MS] = value;
           if(normalizedInitAecDelay > 0) {
               params[SYS_DELAY] = normalizedInitAecDelay - params[AUDIOTRACK_LOWDELAY_IN_MS];
               if(params[SYS_DELAY] < 50) {
                   clearLowDelaySetting();
                   Logger2.error(TAG, "[AEC]java: with the lowdelay setting, params[SYS_DELAY] is out of range (<50ms), so set params[AUDIOTRACK_LOWDELAY_IN_MS] = 0");
               }
               Logger2.notice(TAG, "[AEC]java: real delay is " + params[SYS_DELAY] + " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
           }
       }
       else{
           Logger2.error(TAG, "[AEC]java: AUDIOTRACK_LOWDELAY_IN_MS is out of range, reset to 0");

       }
       markParamsChanged(SYS_DELAY);
       // The flag takes the override value even when the value was rejected, so a rejected generic
       // value still blocks the chip-specific ones.
       mLowDelayIsModelRelated = override;
    }

    /**
     * With an active low delay, SYS_DELAY goes back to the normalized delay, or to -1 when none is
     * known, and the low delay is zeroed. With an out-of-range low delay, only the low delay is
     * zeroed. It marks nothing; its callers' batches already include SYS_DELAY or mark it.
     */
    public void clearLowDelaySetting(){
        if(params[AUDIOTRACK_LOWDELAY_IN_MS] > 0 && params[AUDIOTRACK_LOWDELAY_IN_MS] <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS ) {
            if(normalizedInitAecDelay > 0) {
                params[SYS_DELAY] = normalizedInitAecDelay;
                Logger2.notice(TAG, "restore params[SYS_DELAY] = " + params[SYS_DELAY]);
                params[AUDIOTRACK_LOWDELAY_IN_MS] = 0;
            }
            else{
                params[SYS_DELAY] = -1;
                Logger2.notice(TAG, "restore params[SYS_DELAY] = " + params[SYS_DELAY]);
                params[AUDIOTRACK_LOWDELAY_IN_MS] = 0;
            }
        }
        else{
            Logger2.error(TAG, "[AEC]java: AUDIOTRACK_LOWDELAY_IN_MS is out of range, reset to 0");
            params[AUDIOTRACK_LOWDELAY_IN_MS] = 0;
        }
    }
    /**
     * Stores the value without a range check. As with the low delay, a generic value (override
     * true) blocks later chip-specific ones.
     */
    private synchronized void updatePlayBlockNum(int value,boolean override){
        if((override == false) && (mPlayBlockIsModelRelated == true)) {
                  return;
          }
        params[ADM_PLAY_BLOCK_NUM] = value;
        markParamsChanged(ADM_PLAY_BLOCK_NUM);
        mPlayBlockIsModelRelated = override;
    }

    /**
     * The delay with any low-delay offset added back, where -1 means none is known. SYS_DELAY is
     * derived as this value minus params[AUDIOTRACK_LOWDELAY_IN_MS].
     */
    public int normalizedInitAecDelay = -1;

    public void setPlaySampleRateAndChannelCount(int sample_rate, int channelCount) {
        // The low 16 bits carry the rate and bits 16-19 the channel count, so 48000 with 2
        // channels gives 48000 | 0x20000 = 179072. Rates above 65535 lose their high bits; 96000
        // becomes 30464.
        int cfg = sample_rate & 0xFFFF;
        cfg |= (channelCount & 0xF) << 16;
        setParamsFromIndex(PLAY_PARAMS, cfg);
    }

    public void setRecordSampleRateAndChannelCount(int sample_rate, int channelCount) {
        int cfg = (sample_rate & 0xFFFF) | ((channelCount & 0xF) << 16);

        // One model also sets bit 20. Bit 24 goes on when low-latency input is unsupported or when
        // the model or brand matches the listed substrings. Both bits sit above the 4-bit channel
        // field.
        boolean isLenovoA3860 = Build.MODEL.equals("Lenovo A3860");

        if (isLenovoA3860) {
            cfg |= SDK_NOT_USE_INTRENAL_QUEUE;
        }

        String m = Build.MODEL.toLowerCase();
        String b = Build.BRAND.toLowerCase();

        boolean needCancelLowLatency =  !isLowLatencyInputSupported()
                                        || m.indexOf("redmi") != -1
                                        || b.indexOf("meizu") != -1
                                        || m.indexOf("lenovo") != -1;

        if (needCancelLowLatency) {
            cfg |= SDK_DISABLE_LOW_LATENCY_RECORD;
        }

        setParamsFromIndex(RECORD_PARAMS, cfg);
    }

    // disables low-latency recording
    private static final int SDK_DISABLE_LOW_LATENCY_RECORD = (1 << 24);
    /**
     * Bit 20, set for a single model in setRecordSampleRateAndChannelCount.
     */
    private static final int SDK_NOT_USE_INTRENAL_QUEUE     = (1 << 20);

    /**
     * Must run after the marking: it calls the native setAudioParams while the batch is still
     * recorded, then starts a new empty batch.
     */
    private void notifyAudioParamsChanged() {
        setAudioParams();
        resetParamsFlag();
    }
    /**
     * The stored normalized delay is a decimal string; a missing or unparsable entry gives -1 for
     * both SYS_DELAY and normalizedInitAecDelay.
     */
    private void loadDelay() {
       byte[] delayData = LorlaTorData.getInstance().get("stored_sys_delay");
        if (delayData != null) {
            str_stored_sys_delay = new String(delayData);
            Logger2.debug(TAG, "[AEC]Get stored delay param:" + str_stored_sys_delay);
            try {
                i_stored_sys_delay = Integer.parseInt(str_stored_sys_delay);
            } catch (NumberFormatException e) {
                i_stored_sys_delay = -1;
            }
        } else {
            i_stored_sys_delay = -1;
        }

        params[SYS_DELAY] = i_stored_sys_delay;
        Logger2.notice(TAG, "[AEC]java: normailized delay is " + params[SYS_DELAY] + " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
        normalizedInitAecDelay = i_stored_sys_delay;
        // An active low delay is subtracted from a known delay: stored 190 with low delay 40 gives
        // SYS_DELAY 150. Stored 80 gives 40, which is below 50, so clearLowDelaySetting restores
        // 80 and zeroes the low delay.
        if (normalizedInitAecDelay > 0) {
            if(params[AUDIOTRACK_LOWDELAY_IN_MS] > 0 && params[AUDIOTRACK_LOWDELAY_IN_MS] <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS ) {
                params[SYS_DELAY] = normalizedInitAecDelay - params[AUDIOTRACK_LOWDELAY_IN_MS];
                if(params[SYS_DELAY] < 50) {
                    clearLowDelaySetting();
                    Logger2.error(TAG, "[AEC]java: with the lowdelay setting, params[SYS_DELAY] is out of range (<50ms), so set params[AUDIOTRACK_LOWDELAY_IN_MS] = 0");
                }
                Logger2.notice(TAG, "[AEC]java: real delay is " + params[SYS_DELAY] + " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
            }
        }
    }


    private void loadCpuHeatRelic() {
        byte[] paramData = LorlaTorData.getInstance().get("cpu_heat_ver");
        // The assignment inside the condition stores the first byte in CONFIG.cpuHeatVer whatever
        // its value. The relic bytes are read only when that byte is 0 and at least 12 bytes
        // (three ints) are present. The table is then copied from CONFIG either way, so it takes
        // CONFIG's current values when nothing was loaded.
        if (paramData != null && (SdkEnvironment.CONFIG.cpuHeatVer = paramData[0]) == 0) {
            paramData = LorlaTorData.getInstance().get("cpu_heat_relic");
            if (paramData != null && paramData.length >= 3 * 4) {
                SdkEnvironment.Config config = SdkEnvironment.CONFIG;
                config.bytesToInts(paramData, config.cpuHeatRelic);
            }
        }
        String logInfo = "HeatRelic: Load {";
        for (int i = 0; i < 3; i++) {
            cpuHeatStatTable[i] = SdkEnvironment.CONFIG.cpuHeatRelic[i];
            logInfo += "0x" + Integer.toHexString(cpuHeatStatTable[i]) + ", ";
        }
        Logger2.error(TAG, logInfo + "} from SdkConfig!");
    }

    /**
     * Writes version 0 so the next loadCpuHeatRelic accepts the data, then writes the three words
     * through CONFIG.intsToBytes.
     */
    private void saveCpuHeatRelic() {
        String logInfo = "HeatRelic: Save {";
        for (int i = 0; i < 3; i++) {
            SdkEnvironment.CONFIG.cpuHeatRelic[i] = cpuHeatStatTable[i];
            logInfo += "0x" + Integer.toHexString(cpuHeatStatTable[i]) + ", ";
        }
        logInfo += "} to SdkConfig!";
        SdkEnvironment.CONFIG.cpuHeatVer = 0;
        Logger2.error(TAG, logInfo);

        LorlaTorData.getInstance().put("cpu_heat_ver", new byte[] {SdkEnvironment.CONFIG.cpuHeatVer});
        SdkEnvironment.Config config = SdkEnvironment.CONFIG;
        LorlaTorData.getInstance().put("cpu_heat_relic", config.intsToBytes(config.cpuHeatRelic));
    }

    /**
     * VOLUMN_INFO_ARRAY_LEN (position 4) becomes twice SdkConfig.mode and sizes mVolumnInfoArray,
     * which mVolumnInfo.load fills. Stored gains are decimal strings; a missing or unparsable
     * value falls back to 127 for the earpiece mic level and to 0 for the speech amps.
     */
    private void loadRatio() {
       int gainTables = SdkConfig.getInstance().mode;
       this.params[4] = (2 * gainTables);
       this.mVolumnInfoArray = new int[this.params[4]];

       this.mVolumnInfo.load(this.mVolumnInfoArray);
       String strAMicLevelEp = null;
       byte[] paramsData = LorlaTorData.getInstance().get("stored_agc_mic_level_earpiece");
       if (paramsData != null) {
          strAMicLevelEp = new String(paramsData);
          Logger2.debug(TAG, "[AGC]Get stored earpiece mic level param:" + strAMicLevelEp);
          try {
             this.params[this.AGC_MIC_LEVEL_EARPIECE] = Integer.parseInt(strAMicLevelEp);
          } catch (NumberFormatException e) {
             this.params[this.AGC_MIC_LEVEL_EARPIECE] = 127;
          }
       } else {
          this.params[this.AGC_MIC_LEVEL_EARPIECE] = 127;
       }

       // The earpiece mic level is floored at 105, so a stored 90 loads as 105.
       if (this.params[this.AGC_MIC_LEVEL_EARPIECE] < 105) {
          this.params[this.AGC_MIC_LEVEL_EARPIECE] = 105;
          Logger2.debug(TAG, "[AGC]set earpiece mic level param as lowest: 105 (peek -9DB)");
       }

       paramsData = LorlaTorData.getInstance().get("stored_speech_amp_earpiece");
       if (paramsData != null) {
          strAMicLevelEp = new String(paramsData);
          Logger2.debug(TAG, "[AGC]Get stored speechAmpEarpiece:" + strAMicLevelEp);

          try {
             this.params[SPEECH_AMP_EARPIECE] = Integer.parseInt(strAMicLevelEp);
          } catch (NumberFormatException e) {
             this.params[SPEECH_AMP_EARPIECE] = 0;
          }
       } else {
          this.params[SPEECH_AMP_EARPIECE] = 0;
       }

       paramsData = LorlaTorData.getInstance().get("stored_speech_amp_louder");
       if (paramsData != null) {
          strAMicLevelEp = new String(paramsData);
          Logger2.debug(TAG, "[AGC]Get stored speechAmpLouder:" + strAMicLevelEp);

          try {
             this.params[SPEECH_AMP_LOUDER] = Integer.parseInt(strAMicLevelEp);
          } catch (NumberFormatException e) {
             this.params[SPEECH_AMP_LOUDER] = 0;
          }
       } else {
          this.params[SPEECH_AMP_LOUDER] = 0;
       }
    }



    public int getOpenslPlaySampleRate() {
        return params[SET_OPENSL_SAMPLE_RATE];
    }

    /**
     * Pushes the device output rate with 2 channels through setPlaySampleRateAndChannelCount.
     */
    public void setNativeSampleRate() {
        setPlaySampleRateAndChannelCount(getNativeSampleRate(), 2);
    }

    /**
     * The result is 44100 below API 17, when the property fails to parse, or when it is a rate
     * other than 8000, 16000, 44100 or 48000.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int getNativeSampleRate() {
        int sampleRate = 44100;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AudioManager am = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
            String strSampleRate;
            strSampleRate = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            int nativeSampleRate = 44100;
            try {
                nativeSampleRate = Integer.valueOf(strSampleRate);
            } catch (Exception ex) {
                Logger2.logThrowable(TAG, "opensl parse native sample rate failed", ex);
            }
            if (nativeSampleRate == 8000 || nativeSampleRate == 16000 || nativeSampleRate == 44100 || nativeSampleRate == 48000) {
                sampleRate = nativeSampleRate;
            }
        }

        Logger2.info(TAG, "getNativeSampleRate: " + sampleRate);
        return sampleRate;
    }

    /**
     * Starts from sampleRate / 50 frames, for example 882 at 44100. On API 17 or higher,
     * PROPERTY_OUTPUT_FRAMES_PER_BUFFER replaces it when it parses to a positive number.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int getNativeMinBufSizeInFrame(int sampleRate) {
        int bufSize = sampleRate / 50;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AudioManager am = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
            String strBufSize = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            int nativeBufSize = bufSize;
            try {
                nativeBufSize = Integer.valueOf(strBufSize);
            } catch (Exception ex) {
                Logger2.logThrowable(TAG, "opensl parse native buffer failed", ex);
            }
            if (nativeBufSize > 0) {
                bufSize = nativeBufSize;
            }
        }

        return bufSize;
    }

    /**
     * Rounds the native buffer up to whole 20 ms blocks and returns the count of 10 ms units. At
     * 48000 a block is 960 frames, so 240 frames give 1 block and a result of 2, while 1920 frames
     * give 2 blocks and a result of 4. sampleRate must be at least 50 so that the divisor is not
     * zero.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int getNativeMinBufSizeIn10ms(int sampleRate) {
        int bufSizeInFrame = getNativeMinBufSizeInFrame(sampleRate);
        int bufSizeIn10ms = ((bufSizeInFrame / (sampleRate / 50)) + (bufSizeInFrame % (sampleRate / 50) == 0 ? 0 : 1)) * 2;
        Logger2.info(TAG, "getNativeMinBufferSize: " + bufSizeInFrame + "(frames), align to 20ms: " + bufSizeIn10ms * 10 + "(ms)");
        return bufSizeIn10ms;
    }

    /**
     * Stored modes are decimal strings parsed without a catch, so a non-numeric value throws
     * NumberFormatException. The speaker type is reapplied only once one has been set, meaning not
     * -1.
     */
    private void loadAecMode() {
        byte[] aecModeData = LorlaTorData.getInstance().get("aecModeEarphone");
        if (aecModeData != null) {
            aecModeConfig[0] = Integer.parseInt(new String(aecModeData));
        }
        aecModeData = LorlaTorData.getInstance().get("aecModeLoudspeaker");
        if (aecModeData != null) {
            aecModeConfig[1] = Integer.parseInt(new String(aecModeData));
        }
        if (params[SPEAKER_TYPE] != -1) {
            changeSpeakerType(params[SPEAKER_TYPE]);
        }
    }

    /**
     * Both modes are written as decimal strings, the format loadAecMode parses.
     */
    private void saveAecMode() {
        LorlaTorData.getInstance().put("aecModeEarphone", Integer.toString(aecModeConfig[EARPHONE]).getBytes());
        LorlaTorData.getInstance().put("aecModeLoudspeaker", Integer.toString(aecModeConfig[LOUDSPEAKER]).getBytes());
    }

    /**
     * Only the first stored byte is used, and only when it lies between 1 and 49; otherwise the
     * default of 8 stays.
     */
    private void loadAdmPlayBuffer() {
        byte[] admPlayBlockNum = LorlaTorData.getInstance().get("adm_play_block_num");
        if (admPlayBlockNum != null && admPlayBlockNum[0] > 0 && 50 > admPlayBlockNum[0]) {
            params[ADM_PLAY_BLOCK_NUM] = admPlayBlockNum[0];
        }
    }

    private void loadAdmRecordBuffer() {
        byte[] admRecordBlockNum = LorlaTorData.getInstance().get("adm_record_block_num");
        if (admRecordBlockNum != null && admRecordBlockNum[0] > 0 && 50 > admRecordBlockNum[0]) {
            params[ADM_RECORD_BLOCK_NUM] = admRecordBlockNum[0];
        }
    }

    /**
     * Each value is blended with the stored one before it is written. The mic level is averaged
     * with the previous value only when that lies in 127..255, so stored 200 and current 150 give
     * 175; otherwise the current value is written as is.
     */
    private void saveRatio() {
        if (mVolumnInfoArray != null) {
            mVolumnInfo.save(mVolumnInfoArray);
        }
        String strAMicLevelEp;
        String strAMicLevelEpOld = "0";
        byte[] paramsData = LorlaTorData.getInstance().get("stored_agc_mic_level_earpiece");
        if (paramsData != null) {
            strAMicLevelEpOld = new String(paramsData);
        }
        int storedMicLevelInt = 0;
        Logger2.debug(TAG, "[AGC]previous stored earpiece agc mic level is: " + strAMicLevelEpOld);
        try {
                storedMicLevelInt = Integer.parseInt(strAMicLevelEpOld);
            } catch (NumberFormatException e) {
            }
        if ((storedMicLevelInt < 127) || (storedMicLevelInt > 255)) {
                strAMicLevelEp = Integer.toString(params[AGC_MIC_LEVEL_EARPIECE]);
            } else {
                strAMicLevelEp = Integer.toString((storedMicLevelInt + params[AGC_MIC_LEVEL_EARPIECE]) / 2);
            }
        LorlaTorData.getInstance().put("stored_agc_mic_level_earpiece", strAMicLevelEp.getBytes());
        Logger2.debug(TAG, "[AGC]now stored earpiece agc mic level is: " + strAMicLevelEp);

        paramsData = LorlaTorData.getInstance().get("stored_speech_amp_earpiece");
        if (paramsData != null) {
            strAMicLevelEpOld = new String(paramsData);
        } else {
            strAMicLevelEpOld = "0";
        }
        Logger2.debug(TAG, "[AGC]previous stored_speech_amp_earpiece is: " + strAMicLevelEpOld);
        try {
            storedMicLevelInt = Integer.parseInt(strAMicLevelEpOld);
        } catch (NumberFormatException e) {
            storedMicLevelInt = params[SPEECH_AMP_EARPIECE];
        }

        // The speech amps are always averaged, with a missing entry read as 0, so current 10 with
        // nothing stored gives 5. An unparsable entry is replaced by the current value, which
        // averages to itself.
        strAMicLevelEp = Integer.toString((storedMicLevelInt + params[SPEECH_AMP_EARPIECE]) / 2);
        LorlaTorData.getInstance().put("stored_speech_amp_earpiece", strAMicLevelEp.getBytes());
        Logger2.debug(TAG, "[AGC]now stored_speech_amp_earpiece is: " + strAMicLevelEp);

        paramsData = LorlaTorData.getInstance().get("stored_speech_amp_louder");
        if (paramsData != null) {
            strAMicLevelEpOld = new String(paramsData);
        } else {
            strAMicLevelEpOld = "0";
        }
        Logger2.debug(TAG, "[AGC]previous stored_speech_amp_louder is: " + strAMicLevelEpOld);
        try {
            storedMicLevelInt = Integer.parseInt(strAMicLevelEpOld);
        } catch(NumberFormatException e) {
            storedMicLevelInt = params[SPEECH_AMP_LOUDER];
        }

        strAMicLevelEp = Integer.toString((storedMicLevelInt + params[SPEECH_AMP_LOUDER]) / 2);
        LorlaTorData.getInstance().put("stored_speech_amp_louder", strAMicLevelEp.getBytes());
        Logger2.debug(TAG, "[AGC]now stored_speech_amp_louder is: " + strAMicLevelEp);
    }


    /**
     * Apart from the error code, nothing is written when SYS_DELAY is not positive. The stored
     * figure is normalized by adding back an active low delay, so SYS_DELAY 150 with low delay 40
     * is saved as 190.
     */
    private void saveDelay() {
        int sysDelay = params[SYS_DELAY];
        int aecErrCode = params[ERR_CODE];

        Logger2.debug(TAG, "[AEC]java: delay is " + sysDelay);
        if (sysDelay > 0) {
            if( params[AUDIOTRACK_LOWDELAY_IN_MS] > 0 &&  params[AUDIOTRACK_LOWDELAY_IN_MS] <= MAX_VALUE_OF_AUDIOTRACK_LOWDELAY_IN_MS) {
                sysDelay = params[SYS_DELAY] + params[AUDIOTRACK_LOWDELAY_IN_MS];
                Logger2.notice(TAG, "[AEC]java: normalized delay is " + sysDelay + " with params[AUDIOTRACK_LOWDELAY_IN_MS] = " + params[AUDIOTRACK_LOWDELAY_IN_MS]);
            }
            byte[] paramsData = LorlaTorData.getInstance().get("stored_normal_sys_delay_sum");
            String strRecordDelay = "0";
            if (paramsData != null) {
                strRecordDelay = new String(paramsData);
            }
            paramsData = LorlaTorData.getInstance().get("stored_normal_count");
            String strRecordCount = "0";
            if (paramsData != null) {
                strRecordCount = new String(paramsData);
            }
            paramsData = LorlaTorData.getInstance().get("stored_abnormal_count");
            String strAbnormalCount = "0";
            if (paramsData != null) {
                strAbnormalCount = new String(paramsData);
            }
            paramsData = LorlaTorData.getInstance().get("sdk_data_version");
            String strAECReportVer = "0";
            if (paramsData != null) {
                strAECReportVer = new String(paramsData);
            }

            Logger2.debug(TAG, "[AEC]previous stored data is: " + str_stored_sys_delay + "," + strRecordDelay + "," + strRecordCount + "," + strAbnormalCount);

            int storedNormalDelaySum = 0;
            int storedNormalCount = 0;
            int storedAbnomalCount = 0;
            int aecReportVer = 0;

            // Any parse failure resets all counters, and the non-positive-count check below does
            // the same.
            try {
                storedNormalDelaySum = Integer.parseInt(strRecordDelay);
                storedNormalCount = Integer.parseInt(strRecordCount);
                storedAbnomalCount = Integer.parseInt(strAbnormalCount);
                aecReportVer = Integer.parseInt(strAECReportVer);
            } catch (NumberFormatException e) {
                storedNormalDelaySum = 0;
                storedNormalCount = 0;
                storedAbnomalCount = 0;
                aecReportVer = 0;
                i_stored_sys_delay = 0;
            }

            if (storedNormalCount <= 0) {
                storedNormalDelaySum = 0;
                storedNormalCount = 0;
                storedAbnomalCount = 0;
                i_stored_sys_delay = 0;
            }
            // Data tagged below SDK_DATA_VERSION_20141026 is compacted once. An average above 500
            // discards the data; otherwise more than two samples shrink to two with the same
            // average, so a sum of 1000 over 5 becomes 400 over 2.
            if ((aecReportVer < SDK_DATA_VERSION_20140226)||(aecReportVer < SDK_DATA_VERSION_20141026)) {
                if (storedNormalDelaySum > (storedNormalCount * 500)) {
                    storedNormalDelaySum = 0;
                    storedNormalCount = 0;
                } else if (storedNormalCount > 2) {
                    storedNormalDelaySum = storedNormalDelaySum * 2 / (storedNormalCount);
                    storedNormalCount = 2;
                }
            }
           // The first three samples are averaged unconditionally: sum 400 over 2 plus 220 gives
           // 620 over 3, average 206. After that, a sample within 50 of the stored average joins
           // it and clears the outlier count. A sample further off only counts as an outlier, and
           // the fourth consecutive one wipes the statistics.
           if (storedNormalCount < 3) {
                    storedNormalDelaySum += sysDelay;
                    storedNormalCount++;
                    i_stored_sys_delay = storedNormalDelaySum / storedNormalCount;
                    storedAbnomalCount = 0;
            } else {
                    int localDelay = i_stored_sys_delay;
                    int thresh = sysDelay - localDelay;
                    if ((thresh < -50) || (thresh > 50)) {
                        storedAbnomalCount++;
                        if (storedAbnomalCount > 3) {
                            storedNormalDelaySum = 0;
                            storedNormalCount = 0;
                            storedAbnomalCount = 0;
                            i_stored_sys_delay = 0;
                        }
                    } else {
                        storedNormalDelaySum += sysDelay;
                        storedNormalCount++;
                        i_stored_sys_delay = storedNormalDelaySum / storedNormalCount;
                        storedAbnomalCount = 0;
                    }
                }


            // The newer version marker is written here, so the compaction above does not repeat on
            // later saves.
            LorlaTorData.getInstance().put("stored_sys_delay", Integer.toString(i_stored_sys_delay).getBytes());
            LorlaTorData.getInstance().put("stored_normal_sys_delay_sum", Integer.toString(storedNormalDelaySum).getBytes());
            LorlaTorData.getInstance().put("stored_normal_count", Integer.toString(storedNormalCount).getBytes());
            LorlaTorData.getInstance().put("stored_abnormal_count", Integer.toString(storedAbnomalCount).getBytes());
            LorlaTorData.getInstance().put("sdk_data_version", Integer.toString(SDK_DATA_VERSION_20141026).getBytes());


            Logger2.debug(TAG, "[AEC]after update, stored data is: " + i_stored_sys_delay + "," + storedNormalDelaySum + "," + storedNormalCount + "," + storedAbnomalCount);

        }
        LorlaTorData.getInstance().put("stored_aec_error_code", Integer.toString(aecErrCode).getBytes());
    }

    /**
     * Only a positive stored value replaces params[SET_OPENSL_AEC_DELAY]; -1 means nothing stored
     * or an unparsable entry.
     */
    private void loadOpenslDelay() {
        byte[] paramsData = LorlaTorData.getInstance().get("stored_opensl_sys_delay");
        if (paramsData != null) {
            str_stored_opensl_sys_delay = new String(paramsData);
            Logger2.debug(TAG, "[OPENSL-AEC]Get stored opensl delay:" + str_stored_opensl_sys_delay);
            try {
                i_stored_opensl_sys_delay = Integer.parseInt(str_stored_opensl_sys_delay);
            } catch (NumberFormatException e) {
                i_stored_opensl_sys_delay = -1;
            }
        } else {
            i_stored_opensl_sys_delay = -1;
        }

        Logger2.debug(TAG, "[AEC]load Opensl aec-delay" + i_stored_opensl_sys_delay);
        if (i_stored_opensl_sys_delay > 0) {
            params[SET_OPENSL_AEC_DELAY] = i_stored_opensl_sys_delay;
        }
    }

    /**
     * Uses the same running-average scheme as saveDelay, on separate keys and without version
     * handling or low-delay normalization. Outliers wipe the statistics only once they outnumber
     * the accepted samples, and an accepted sample does not clear the outlier count.
     */
    private void saveOpenslDelay() {
        int sysDelay = params[SYS_DELAY];
        int aecErrCode = params[ERR_CODE];
        Logger2.debug(TAG, "[OPENSL-AEC]save opensl delay is " + sysDelay);

        if (sysDelay > 0) {
            byte[] paramsData = LorlaTorData.getInstance().get("stored_opensl_normal_sys_delay_sum");
            String strOpenslRecordDelay = "0";
            if (paramsData != null) {
                strOpenslRecordDelay = new String(paramsData);
            }
            paramsData = LorlaTorData.getInstance().get("stored_opensl_normal_count");
            String strOpenslRecordCount = "0";
            if (paramsData != null) {
                strOpenslRecordCount = new String(paramsData);
            }
            paramsData = LorlaTorData.getInstance().get("stored_opensl_abnormal_count");
            String strOpenslAbnormalCount = "0";
            if (paramsData != null) {
                strOpenslAbnormalCount = new String(paramsData);
            }

            Logger2.debug(TAG, "[OPENSL-AEC]previous stored data is: " + str_stored_opensl_sys_delay + "," + strOpenslRecordDelay + "," + strOpenslRecordCount + "," + strOpenslAbnormalCount);

            int storedOpenslNormalDelaySum = 0;
            int storedOpenslNormalCount = 0;
            int storedOpenslAbnomalCount = 0;
            try {
                storedOpenslNormalDelaySum = Integer.parseInt(strOpenslRecordDelay);
                storedOpenslNormalCount = Integer.parseInt(strOpenslRecordCount);
                storedOpenslAbnomalCount = Integer.parseInt(strOpenslAbnormalCount);
            } catch (NumberFormatException e) {
                storedOpenslNormalDelaySum = 0;
                storedOpenslNormalCount = 0;
                storedOpenslAbnomalCount = 0;
                i_stored_opensl_sys_delay = 0;
            }

            if (storedOpenslNormalCount <= 0) {
                storedOpenslNormalDelaySum = 0;
                storedOpenslNormalCount = 0;
                storedOpenslAbnomalCount = 0;
                i_stored_opensl_sys_delay = 0;
            }

            if (storedOpenslNormalCount < 3) {
                storedOpenslNormalDelaySum += sysDelay;
                storedOpenslNormalCount++;
                i_stored_opensl_sys_delay = storedOpenslNormalDelaySum / storedOpenslNormalCount;
                storedOpenslAbnomalCount = 0;
            } else {
                int localDelay = i_stored_opensl_sys_delay;
                int thresh = sysDelay - localDelay;
                if ((thresh < -50) || (thresh > 50)) {
                    storedOpenslAbnomalCount++;
                    if (storedOpenslAbnomalCount > storedOpenslNormalCount) {
                        storedOpenslNormalDelaySum = 0;
                        storedOpenslNormalCount = 0;
                        storedOpenslAbnomalCount = 0;
                        i_stored_opensl_sys_delay = 0;
                    }
                } else {
                    storedOpenslNormalDelaySum += sysDelay;
                    storedOpenslNormalCount++;
                    i_stored_opensl_sys_delay = storedOpenslNormalDelaySum / storedOpenslNormalCount;
                }
            }

            LorlaTorData.getInstance().put("stored_opensl_sys_delay", Integer.toString(i_stored_opensl_sys_delay).getBytes());
            LorlaTorData.getInstance().put("stored_opensl_normal_sys_delay_sum", Integer.toString(storedOpenslNormalDelaySum).getBytes());
            LorlaTorData.getInstance().put("stored_opensl_normal_count", Integer.toString(storedOpenslNormalCount).getBytes());
            LorlaTorData.getInstance().put("stored_opensl_abnormal_count", Integer.toString(storedOpenslAbnomalCount).getBytes());

            Logger2.debug(TAG, "[OPENSL-AEC]after update, stored opensl data is: " + i_stored_opensl_sys_delay + "," + storedOpenslNormalDelaySum + "," + storedOpenslNormalCount + "," + storedOpenslAbnomalCount);
        }
        LorlaTorData.getInstance().put("stored_opensl_aec_error_code", Integer.toString(aecErrCode).getBytes());
    }

    /**
     * A missing or unparsable stored amplitude gives -1.
     */
    private void loadAudioNormHistoryAmpl() {
        byte[] paramsData = LorlaTorData.getInstance().get("audio_norm_history_ampl");
        int i_stored_history_ampl = -1;
        if (paramsData != null) {
            String strHistoryAmpl = new String(paramsData);
            Logger2.debug(TAG, "[AudioNorm]Get stored audionorm ampl param:" + strHistoryAmpl);
            try {
                i_stored_history_ampl = Integer.parseInt(strHistoryAmpl);
            } catch (NumberFormatException e) {
            }
        }
        params[AUDIO_NORM_HISTORY_AMPL] = i_stored_history_ampl;

        Logger2.notice(TAG, "[AudioNorm]java: stored audionorm ampl is " + params[AUDIO_NORM_HISTORY_AMPL]);
    }

    private void saveAudioNormHistoryAmpl() {
        Logger2.notice(TAG, "[AudioNorm]java: save audionorm ampl is " + params[AUDIO_NORM_HISTORY_AMPL]);
        LorlaTorData.getInstance().put("audio_norm_history_ampl", Integer.toString(params[AUDIO_NORM_HISTORY_AMPL]).getBytes());
    }

    /**
     * Takes the value straight from SdkEnvironment.CONFIG.
     */
    private void loadComfortNoiseDB() {
        params[COMFORT_NOISE_DB] = SdkEnvironment.CONFIG.comfortNoiseDb;
    }

    /**
     * Writes params positions 16 to 18 as decimal strings under the defaultParamKeys names.
     */
    private void saveDefault() {
        for (int index = AGC_MODEL_STRESS; index < AGC_MODEL_STRESS + defaultParamKeys.length; ++index) {
            LorlaTorData.getInstance().put(defaultParamKeys[index - AGC_MODEL_STRESS], Integer.toString(params[index]).getBytes());
            Logger2.debug(TAG, "[SAVE DEFAULT PARAMS]" + defaultParamKeys[index - AGC_MODEL_STRESS] + " is: " + params[index]);
        }
    }

    /**
     * Parses without a catch, so a non-numeric stored entry throws NumberFormatException; absent
     * keys keep their defaults.
     */
    private void loadDefault() {
        for (int index = AGC_MODEL_STRESS; index < AGC_MODEL_STRESS + defaultParamKeys.length; ++index) {
            byte[] paramData = LorlaTorData.getInstance().get(defaultParamKeys[index - AGC_MODEL_STRESS]);
            if (paramData != null) {
                params[index] = Integer.parseInt(new String(paramData));
                Logger2.debug(TAG, "[LOAD DEFAULT PARAMS]" + defaultParamKeys[index - AGC_MODEL_STRESS] + " is: " + params[index]);
            }
        }
    }

    public int getKaraokeEqualizerPreset() {
        return getParamsFromIndex(EQUALIZER_PRESET);
    }

    /**
     * Sent as a one-entry batch through the default branch of setParamsFromIndex.
     */
    public void setKaraokeEqualizerPreset(int preset) {
        setParamsFromIndex(EQUALIZER_PRESET, preset);
    }

    // single core CPUs below the frequency limit use AECM, everything else AEC
    private void calculateAecMode() {
                // Models listed in MODELS_AECM_LOUDSPEAKER then override only the loudspeaker
                // slot, even on a multi-core CPU.
                if (DeviceUtils2.isSingleCore() && DeviceUtils2.getCpuMaxFreq() < MAX_CPU_FREQ_LIMIT) {
                    aecModeConfig[0] = 0;
                    aecModeConfig[1] = 0;
                } else {
                    aecModeConfig[0] = 1;
                    aecModeConfig[1] = 1;
                }
                if (MODELS_AECM_LOUDSPEAKER.contains(Build.MODEL)) {
                    aecModeConfig[1] = 0;
                }
    }

    /**
     * Marks every params position first, so the single notifyAudioParamsChanged at the end pushes
     * the whole table once. The loaders run in order. loadDelay comes before loadOpenslParams,
     * which can change SET_OPENSL_ENABLE; that flag later governs whether setParamsFromIndex
     * accepts a server delay.
     */
    public synchronized void loadParams() {
        if (LorlaTorData.getInstance() == null) {
            Logger2.error(TAG, "LorlaTorData not initialized.");
        }
        resetParamsFlag();
        for (int index = 0; index < params.length; index++) {
            markParamsChanged(index);
        }
        loadRatio();
        loadDelay();
        loadAdmPlayBuffer();
        loadAdmRecordBuffer();
        loadOpenslParams();
        loadOpenslDelay();
        loadCpuHeatRelic();
        loadAudioNormHistoryAmpl();
        loadComfortNoiseDB();
        if (SdkConfig.getInstance().reportEnabled) {
            Logger2.debug(TAG, "[AGC] java enable LowVoiceSuppression");
            enableLowVoiceSuppression();
        } else {
            Logger2.debug(TAG, "[AGC] java disable LowVoiceSuppression");
            disableLowVoiceSuppression();
        }
        Logger2.debug(TAG, "[AEC]Set preset system delay value:" + params[SYS_DELAY] + "dataChanged:" + changedParamIndices);
        notifyAudioParamsChanged();
    }

    /**
     * Marks five positions, calls the native getAudioParams, and only then saves from params.
     * useOpenslPlay decides whether the OpenSL or the normal delay statistics are updated; only
     * one of the two is saved per call.
     */
    public synchronized void storeAudioParams() {
        resetParamsFlag();
        markParamsChanged(VOLUMN_INFO_ARRAY_LEN);
        markParamsChanged(AGC_MIC_LEVEL_EARPIECE);
        markParamsChanged(SPEECH_AMP_EARPIECE);
        markParamsChanged(SPEECH_AMP_LOUDER);
        markParamsChanged(OPENSL_STREAM_TYPE);
        getAudioParams();
        if (useOpenslPlay) {
            Logger2.notice(TAG, "useOpenslPlay,save delay");
            saveOpenslDelay();
        } else {
            saveDelay();
        }
        saveRatio();
        saveAecMode();
        saveCpuHeatRelic();
        saveAudioNormHistoryAmpl();
    }
}
