/*
 * Wraps a bound Android media service and a native media engine behind one facade. bind() first
 * runs createSdk, which fills the global SdkEnvironment config from LorlaTorData device bytes,
 * sets up the AudioDeviceManager and its headset receiver, and creates the YYMediaInterface; it
 * then binds YYMediaService, whose connection callback hands the service to that interface. Almost
 * every public method forwards to mMediaInterface or changes mADM and the static
 * AudioDeviceManager helpers, but only after checkSdkCreated passes; otherwise it returns a set
 * default such as 0, false, -1 or null. Several fields, such as app type, audio profile and
 * scenario, live mode, player role, and the caller and voip flags, are cached here and read by
 * later calls. release() tears down the sdk and unbinds, while releaseForResident() only resets
 * per-session flags and keeps both alive.
 */
package com.ralbevan.mobile.mediasdk;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;
import android.util.Pair;

import com.ralbevan.mobile.audio.AudioParams;
import com.ralbevan.mobile.audio.LorlaTorData;
import com.ralbevan.mobile.util.AppSubType;
import com.ralbevan.mobile.util.AppType;
import com.ralbevan.mobile.util.AudioProfileType;
import com.ralbevan.mobile.util.AudioScenarioType;
import com.ralbevan.mobile.util.MicconnectMode;
import com.ralbevan.mobile.util.PlayerRole;
import com.ralbevan.mobile.util.SdkEnvironment;
import com.ralbevan.mobile.util.SessionType;

import app.audio.AudioDeviceManager;
import sdk.host.core.audio.AudioEventObserver;
import app.audio.AudioFocusManager;
import app.audio.AudioHeadsetDetector;
import app.audio.AudioVolumeController;
import app.audio.BluetoothConfig;
import app.audio.BluetoothController;
import app.audio.MediaUtils;
import audio.play.AudioPlayConfig;
import media.sdk.core.audio.record.AudioRecordConfig;
import sdk.util.DeviceUtils2;
import sdk.util.SdkConfig;
import sdk.host.core.log.Logger2;
import sdk.host.core.common.VideoConstants;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class used for media sdk api, you can use this class directly, or
 * implement your own media sdk api component base on YYMediaService. For
 * example you can retrieve the instance of YYMediaService and operate media
 * functions directly. Note that before you are calling media sdk functions, you
 * should call @{@link #bind(OnMediaServiceBoundListener)} firstly, and when you
 * finish the media service, don't forget call @{@link #release()} in the end.
 **/
public class YYMedia
{
	public static final int AUDIO_STAT_JITTER_AVG = 12;
	public static final int AUDIO_STAT_JITTER_MAX = 10;
	public static final int AUDIO_STAT_JITTER_MIN = 11;
	public static final int AUDIO_STAT_LOSS_BETWEEN_RECORD_ENCODED = 6;
	public static final int AUDIO_STAT_LOSS_FROM_MS_BY_PACKETS = 5;
	public static final int AUDIO_STAT_MS_IP = 15;
	public static final int AUDIO_STAT_RECEIVE_FROM_MS_BY_BYTES = 3;
	public static final int AUDIO_STAT_RECEIVE_FROM_MS_BY_PACKETS = 4;
	public static final int AUDIO_STAT_RECORD_DATA = 0;
	public static final int AUDIO_STAT_RTT_MS_AVG = 9;
	public static final int AUDIO_STAT_RTT_MS_MAX = 7;
	public static final int AUDIO_STAT_RTT_MS_MIN = 8;
	public static final int AUDIO_STAT_SEND_TO_MS_BY_BYTES = 1;
	public static final int AUDIO_STAT_SEND_TO_MS_BY_PACKETS = 2;
	public static final int AUDIO_STAT_WRITE_TO_PLAYBUFFER_BY_BYTES = 13;
	public static final int AUDIO_STAT_WRITE_TO_PLAYBUFFER_BY_PACKETS = 14;
	public static final int EARPIECE = 0;
	/**
	 * addKaraokeSoundEffect throws IllegalArgumentException for this id, and it does so before it
	 * checks whether the sdk exists.
	 */
	public static final int EFFECT_ID_ALL = -1;
	public static final int KARAOKE_STOP_REASON_END_OF_FILE = 0;
	public static final int KARAOKE_STOP_REASON_INVALID_FILE_FORMAT = -1;
	public static final int KARAOKE_STOP_REASON_STOP_WAS_CALLED = 1;
	public static final int LOUDSPEAKER = 1;
	public static final int MEDIA_AUDIO_RECORD_ALL_ZERO = 914;
	public static final int MEDIA_AUDIO_RECORD_INITFAILED = 931;
	public static final int MEDIA_AUDIO_RECORD_STARTED = 919;
	public static final int MEDIA_CONNECT_ERROR = 928;
	public static final int MEDIA_FIRST_FRAME_ARRIVED = 923;
	public static final int MEDIA_FIRST_FRAME_PLAYED = 922;
	public static final int MEDIA_FIRST_PACKET_SENDED = 924;
	public static final int MEDIA_FIRST_VOICE_RECEIVED = 913;
	public static final int MEDIA_LOGIN_DIRECTOR_RES = 930;
	public static final int MEDIA_NO_VOICE_PLAYED = 915;
	public static final int MEDIA_P2P_CONNECTED = 905;
	public static final int MEDIA_P2P_DISCONNECTED = 906;
	public static final int MEDIA_PEER_BECOME_ALIVE = 911;
	public static final int MEDIA_PEER_CONNECTED = 909;
	public static final int MEDIA_PEER_NOT_ALIVE = 910;
	public static final int MEDIA_PLAY_RECORD_PROCESS_DONE = 927;
	public static final int MEDIA_RECORDER_DEVICE_ERROR = 912;
	public static final int MEDIA_REDIRECT_DIRECTORIP = 929;
	public static final int MEDIA_REGET_MS_LIST = 920;
	public static final int MEDIA_RESET_AUDIO_RECORD_ALL_ZERO = 921;
	public static final int MEDIA_SERVER_CONNECTED = 901;
	public static final int MEDIA_SERVER_CONNECTED_TCP = 902;
	public static final int MEDIA_SERVER_CONNECTING = 903;
	public static final int MEDIA_SERVER_CONNECT_FAIL = 904;
	public static final int MEDIA_USER_INACTIVE = 925;
	public static final int MEDIA_USER_REACTIVE = 926;
	public static final int MEDIA_VOICE_PLAYED = 916;
	public static final int MEDIA_VOICE_QUALITY_LOW = 917;
	public static final int MEDIA_VOICE_QUALITY_NORMAL = 918;
	public static final int NETWORK_2G = 2;
	public static final int NETWORK_3G = 3;
	public static final int NETWORK_UNKNOWN = 5;
	public static final int NETWORK_WIFI = 1;
	public static final int OP_ADD_SERVER_LIST = 301;
	public static final int OP_FAIL_MS_IP_REPORT = 1002;
	public static final int OP_MEDIA_AUDIO_FLAG_REPORT = 1003;
	public static final int OP_MEDIA_ENABLE_MIC_FAILED = 1007;
	public static final int OP_MEDIA_ENABLE_MIC_RES = 1006;
	public static final int OP_MEDIA_GET_ROOM_USER_LIST_FAILED = 1008;
	public static final int OP_MEDIA_KICKED = 1009;
	public static final int OP_MEDIA_MIC_INFO_UPDATE = 1004;
	public static final int OP_MEDIA_RECV_EXTRA_DATA = 1010;
	public static final int OP_MEDIA_ROOM_USER_LIST = 1005;
	public static final int OP_RESET_SERVER_LIST = 305;
	public static final int OP_SUCCESS_MS_IP_REPORT = 1001;
	/**
	 * Flag values for setFileOutputDir. OUTPUT_CONFIG replaces the config directory, while
	 * OUTPUT_DEBUG sets the debug directory only once. Any other flag just creates the directory
	 * and stores nothing.
	 */
	public static final int OUTPUT_CONFIG = 1;
	public static final int OUTPUT_DEBUG = 0;
	public static int netType;
	/**
	 * Shared by every instance and set by setDebugMode. While it is true, checkSdkCreated throws
	 * IllegalStateException instead of logging and returning false.
	 */
	public static boolean sIsDebug;
	/**
	 * Filled once by the static initializer below with exact device model strings. HashSet lookups
	 * match only identical, case-sensitive text.
	 */
	public static final HashSet<String> MODELS_STEREO_ONLY = new HashSet<>();
	public Context mContext = null;
	public AppType mAppType = AppType.Unknown;
	public AppSubType mAppSubType = AppSubType.Unknown;
    /**
     * Stored as enum ordinals, so they can be compared with AudioScenarioType ordinals in
     * updateCommunicationMode and forwarded unchanged by setAppType and
     * pollyMedia_setAudioProfile.
     */
    public int mAudioProfile = AudioProfileType.AUDIO_PROFILE_DEFAULT.ordinal();
    public int mAudioScenario = AudioScenarioType.AUDIO_SCENARIO_DEFAULT.ordinal();
    /**
     * Set through pollyMedia_setAudioProfile. updateCommunicationMode uses it to decide whether
     * the current player role picks the call mode.
     */
    public boolean mIsLiveMode = false;
    /**
     * Written by the connection callback on connect and cleared on disconnect. checkService
     * requires it together with mIsBound before forwarding service-level calls.
     */
    public YYMediaService mServiceImpl = null;
    /**
     * Created at the end of createSdk and cleared by releaseSdk. It is volatile so a reference
     * written on one thread is visible to wrappers called from another. Wrappers reach it only
     * after checkSdkCreated passes.
     */
    public volatile YYMediaInterface mMediaInterface = null;
    public AudioDeviceManager mADM = null;
	public MediaMessageHandler mMessageHandler = null;
	/**
	 * Gate read by checkSdkCreated. It is true from the end of createSdk until releaseSdk
	 * finishes. releaseSdkForResident leaves it true, so a later bind skips re-creation.
	 */
	public boolean mIsSdkCreated = false;
	public OnPeriodNotifyVoiceResentListener mOnPeriodNotifyVoiceResentListener;
	public boolean mIsLiveVideoHost = false;
	/**
	 * When true, stopPlayRingtone also drops the ringtone completion listener.
	 */
	public boolean mEnableResident = false;
	public static final String TAG = "YYMedia";
	public OnMediaServiceBoundListener mListener;
	/**
	 * Holds the result of the scenario rules in updateCommunicationMode. stopRecord resets it to
	 * false.
	 */
	public boolean mIsUseCallMode = false;
	public int mSeatUidCount = 0;
	public boolean mIsCaller = false;
	public MediaCrossPlatformApi mMediaCrossPlatformApi = MediaCrossPlatformApi.instance();
	public AtomicBoolean mIsCallModeSet = new AtomicBoolean(false);

	/**
	 * setPlayerRole compares the previous role with the new one to pick a join tone, then copies
	 * mCurPlayerRole here. releaseSdkForResident resets it to Unknown.
	 */
	public PlayerRole mLastPlayerRole = PlayerRole.Unknown;
    public PlayerRole mCurPlayerRole = PlayerRole.Unknown;

	static {
		// Runs once when the class loads, so the set is shared by every YYMedia instance for the
		// life of the process.
		MODELS_STEREO_ONLY.add("MI 2");
		MODELS_STEREO_ONLY.add("MI-ONE Plus");
		MODELS_STEREO_ONLY.add("MI 1S");
		MODELS_STEREO_ONLY.add("GIO-GiONEE C620");
		MODELS_STEREO_ONLY.add("Coolpad 5891");
	}

	/**
	 * setGameTransModel sends ordinal(), so declaration order is the value the engine receives:
	 * ReliableTransmission 0, Penetrate 1, DoubleTrans 2. Reordering constants or inserting new
	 * ones changes those values.
	 */
	public enum GameDataTransModel {
		ReliableTransmission,
		Penetrate,
		DoubleTrans
	}

	/**
	 * putGameData sends ordinal(), so Full is 0 and Increment is 1. The order must stay as it is.
	 */
	public enum GameDataType {
		Full,
		Increment
	}

	/**
	 * Each constant carries an int code set at construction. TOKEN_ERROR holds 401, and the
	 * accessor below returns it.
	 */
	public enum MediaDisconnectErrorType {
		TOKEN_ERROR(401);

		public final int value;

		MediaDisconnectErrorType(int value) {
			this.value = value;
		}

		public int Media_DisconnectErrorType(){
			return this.value;

		}
	}

    /**
	 * The interface used for notify the binder service result
	 * You should implement this interface to get the binder notification
	 */
	public interface OnMediaServiceBoundListener {
		/**
		 * Called from serviceBound after onBoundSdk has already handed the service to the media
		 * interface, so service-level calls work inside this callback.
		 */
		public void onMediaServiceBound();
	}

	/**
	 * Constructor for YYMedia component
	 * You should initiate this class using this method
	 * @param context The application context
	 * @param appType The media application type
	 */
	public YYMedia(Context context, AppType appType) {
            // Only stores the arguments. Nothing is created until bind runs createSdk, so every
            // checked wrapper returns its default before then.
            mContext = context;
            mAppType = appType;
	}

	/**
	 * Prints a throwaway Throwable's stack into a string, so the warning log names the caller that
	 * ran too early. In debug mode the check throws instead of returning false. Otherwise wrappers
	 * use the false result to skip the call and return their default.
	 */
	private boolean checkSdkCreated(){
		if(!mIsSdkCreated){
			StringWriter stringWriter = new StringWriter();
			PrintWriter writer = new PrintWriter(stringWriter);
			(new Throwable()).printStackTrace(writer);
			Logger2.warn(TAG, "sdk not created stack=" + stringWriter.toString());
			if(sIsDebug){
				throw new IllegalStateException("YYMedia sdk not created");
			}
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Checks the Android service binding, not sdk creation. The foreground and unbind-test calls
	 * therefore work as long as the connection callback has delivered the service.
	 */
	private boolean checkService(){
		if(mIsBound && mServiceImpl != null){
			return true;
		}else {
			Logger2.error(TAG, "[yymedia-svc]service haven't been bound!");
			return false;
		}
	}
    public boolean mIsBound = false;

    /**
     * Only a YYMediaService.LocalBinder is accepted. Any other binder is ignored and mIsBound
     * stays false, so checkService keeps failing.
     */
    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger2.d("YYMedia", "[YYMedia]connected with yymedia service.");
            if (service instanceof YYMediaService.LocalBinder) {
                YYMediaService.LocalBinder binder = (YYMediaService.LocalBinder)service;
                mServiceImpl = binder.getService();
                mIsBound = true;
                // Must follow the two assignments above, because serviceBound passes mServiceImpl
                // on to the media interface.
                serviceBound();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger2.d("YYMedia", "[YYMedia]disconnected with yymedia service.");
            // Clears both values so checkService and IsServiceOK fail until the system reconnects
            // the service.
            mIsBound = false;
		    mServiceImpl = null;
        }
    };

    
    /**
	 * Check if the media service is bound and return result
	 * @return Return true if the service is bound
	 */
    public boolean IsServiceOK() {
        // Same test as checkService, but without logging an error.
        return mIsBound && (mServiceImpl != null);
    }
    
    /**
     * @return Return the application context of the YYMedia
     */
    public Context context() {
        return mContext;
    }
    
    /**
     * Returns true at once when the sdk already exists. Otherwise the steps run in order:
     * directories and native build info, then a new message handler and SdkConfig, then the
     * LorlaTorData-backed device config, then the AudioDeviceManager with headset detection and
     * observers, and last the YYMediaInterface. The onCreate result of that interface becomes the
     * return value.
     */
    private boolean createSdk() {
        boolean bSuccess = false;
        if (mIsSdkCreated) {
            Logger2.info(TAG, "sdk has been created...");
            bSuccess = true;
            return bSuccess;
        }
	    // The config directory is overwritten on every creation, so
	    // setFileOutputDir(OUTPUT_CONFIG) only sticks when called after bind. The debug directory
	    // is set here only if setFileOutputDir(OUTPUT_DEBUG) has not already set it.
	    SdkEnvironment.appFilesDir = mContext.getFilesDir().getPath();
	    SdkEnvironment.configOutputDir =  SdkEnvironment.appFilesDir + File.separator;
	    if (!SdkEnvironment.debugFileOutputDirInit){
		    SdkEnvironment.debugOutputDir =  Environment.getExternalStorageDirectory() + File.separator + "sdk"+File.separator;
		    SdkEnvironment.debugFileOutputDirInit = true;
	    }
        Logger2.d(TAG, "[YYMediaAPI]create instance @" + SystemClock.uptimeMillis());
        Logger2.d(TAG, "[YYMediaAPI]SDK Version:" + "1.0.47");
        Logger2.d(TAG, "[YYMediaAPI]SDK Version Code:" + 5839);
        Logger2.d(TAG, "[YYMediaAPI]SDK Version Tag:" + "release-build");
		// The native layer gets the build identifiers and the platform API level before any other
		// native setup. The static getVersion methods return the same literals, so both places
		// must change together.
		YYMediaJniProxy.yymedia_set_build_info(5839, "1.0.47", "release-build", false, "Android", Build.VERSION.SDK_INT);
	    Logger2.d(TAG, "versionCode 5839 versionName 1.0.47 versionTag release-build DEBUG false Android Version " + Build.VERSION.SDK_INT);

		// A new handler and a new SdkConfig singleton are made on each creation, so listener
		// registrations and config values from an earlier session do not carry over.
		mMessageHandler = new MediaMessageHandler();
		(SdkConfig.instance = new SdkConfig()).reset();

	    AudioManager am = (AudioManager)mContext.getSystemService(mContext.AUDIO_SERVICE);
	    int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    // mode is derived from the device's music stream range. For example, a maximum of 15 gives
	    // 15 + 4 + 1 = 20.
	    SdkConfig.getInstance().mode = maxVolume + 4 + 1;

	    // Both stores must be initialized before the LorlaTorData reads below and before
	    // setNativeSampleRate.
	    LorlaTorData.init(mContext);
        AudioParams.init(mContext);

        // load the device specific media configuration stored in the sdk data
        SdkEnvironment.Config config = SdkEnvironment.CONFIG;
        // Boolean flags go through isTrueBytes with whatever get returns for the key, including
        // when the key is absent.
        config.useNv21 = config.isTrueBytes(LorlaTorData.getInstance().get("video_use_nv21"));
        config.tenSecondFocus = config.isTrueBytes(LorlaTorData.getInstance().get("video_10s_focus"));
        config.useYv12 = config.isTrueBytes(LorlaTorData.getInstance().get("video_use_yv12"));
        config.autoFocusMode = config.isTrueBytes(LorlaTorData.getInstance().get("video_auto_focus_mode"));
        // Single-byte settings take only the first byte and are left unchanged when the key is
        // absent. A value that is present but empty would throw ArrayIndexOutOfBoundsException.
        byte[] cameraOrientation = LorlaTorData.getInstance().get("video_camera_orientation");
        if (cameraOrientation != null) {
            config.cameraOrientation = cameraOrientation[0];
        }
        byte[] comfortNoise = LorlaTorData.getInstance().get("comfort_noise_db");
        if (comfortNoise != null) {
            config.comfortNoiseDb = comfortNoise[0];
        }
        // Numeric settings are stored as decimal text: bytes spelling "3" parse to 3, and an
        // absent key gives 0. Text that is not a decimal integer throws NumberFormatException.
        // That exception is not caught here, so it leaves createSdk and bind.
        byte[] encodecConfig = LorlaTorData.getInstance().get("video_encodec_config");
        if (encodecConfig != null) {
            config.videoEncodeConfig = Integer.parseInt(new String(encodecConfig));
        } else {
            config.videoEncodeConfig = 0;
        }
        byte[] decodecConfig = LorlaTorData.getInstance().get("video_decodec_config");
        if (decodecConfig != null) {
            config.videoDecodeConfig = Integer.parseInt(new String(decodecConfig));
        } else {
            config.videoDecodeConfig = 0;
        }
        byte[] hwCodecConfig = LorlaTorData.getInstance().get("video_hw_codec_config");
        if (hwCodecConfig != null) {
            config.videoHwCodecConfig = Integer.parseInt(new String(hwCodecConfig));
        } else {
            config.videoHwCodecConfig = 0;
        }
        byte[] disableHwDecoder = LorlaTorData.getInstance().get("video_force_disable_hw_decoder");
        if (disableHwDecoder != null) {
            config.videoForceDisableHwDecoder = Integer.parseInt(new String(disableHwDecoder));
        } else {
            config.videoForceDisableHwDecoder = 0;
        }
        byte[] hwCodecConfigForEnc = LorlaTorData.getInstance().get("video_hw_codec_config_for_enc");
        if (hwCodecConfigForEnc != null) {
            config.videoHwCodecConfigForEnc = Integer.parseInt(new String(hwCodecConfigForEnc));
        } else {
            config.videoHwCodecConfigForEnc = 0;
        }
        Logger2.d("SdkEnvironment", "init: videoHWCodecConfigForEnc " + config.videoHwCodecConfigForEnc + " videoHWCodecConfig " + config.videoHwCodecConfig);
        byte[] h264ColorFormat = LorlaTorData.getInstance().get("video_codec_h264_hardware_colorformat");
        if (h264ColorFormat != null) {
            config.h264HwColorFormat = Integer.parseInt(new String(h264ColorFormat));
        } else {
            config.h264HwColorFormat = 0;
        }
        byte[] h265ColorFormat = LorlaTorData.getInstance().get("video_codec_h265_hardware_colorformat");
        if (h265ColorFormat != null) {
            config.h265HwColorFormat = Integer.parseInt(new String(h265ColorFormat));
        } else {
            config.h265HwColorFormat = 0;
        }
        Logger2.d("yy-audio", "VIDEO_CONFIG: ENC:" + config.videoEncodeConfig + ", DEC:" + config.videoDecodeConfig + ", H264 Format:" + config.h264HwColorFormat + ", H265 Format" + config.h265HwColorFormat
                + ", VIDEO_HW_CONFIG:" + config.videoHwCodecConfig);
        // Unlike the codec settings, an absent congestion mode defaults to 1.
        byte[] congestionMode = LorlaTorData.getInstance().get("video_congestion_mode");
        if (congestionMode != null) {
            config.videoCongestionMode = Integer.parseInt(new String(congestionMode));
        } else {
            config.videoCongestionMode = 1;
        }
        Logger2.d("yy-audio", "VIDEO_CONGESTION_MODE:" + config.videoCongestionMode + ", VIDEO_WEBRTC_ALGO_SETTING:" + config.videoCongestionExtra);
        // Also defaults to 1 when the key is absent.
        byte[] earFeedback = LorlaTorData.getInstance().get("ear_feedback_params");
        if (earFeedback != null) {
            config.earFeedbackParams = Integer.parseInt(new String(earFeedback));
        } else {
            config.earFeedbackParams = 1;
        }
        Logger2.d("yy-audio", "OpenSLDevice ear feedback params " + config.earFeedbackParams);
        byte[] openslRecord = LorlaTorData.getInstance().get("opensl_record_params");
        // The record block needs at least 6 bytes. Shorter or absent data leaves all five OpenSL
        // fields as they were and only logs an error. Bytes 2 and 3 form the minimum buffer size,
        // low byte first: 0x40, 0x01 gives 0x0140 = 320. The short cast makes values above 32767
        // negative, so 0x00, 0x80 gives -32768.
        if (openslRecord != null && openslRecord.length >= 6) {
            config.useOpenslRecord = openslRecord[0];
            config.openslRecordSampleRateInKHz = openslRecord[1];
            // little-endian 16 bit value
            config.openslRecordMinBufSize = (short) ((openslRecord[2] & 0xff) + ((openslRecord[3] & 0xff) << 8));
            config.openslRecordRingBufSizeIn10ms = openslRecord[4];
            config.openslRecordSource = openslRecord[5];
            Logger2.d("yy-audio", "OpenSLDevice OPENSL_RECORD_PARAMS useOpenslRecord:" + (int) config.useOpenslRecord + ", openslRecordSampleRateInKHz:"
                    + (int) config.openslRecordSampleRateInKHz + ", openslRecordMinBufSize:" + (int) config.openslRecordMinBufSize + ", openslRecordRingBufSizeIn10ms:"
                    + (int) config.openslRecordRingBufSizeIn10ms + ", openslRecordSource:" + (int) config.openslRecordSource);
        } else {
            Logger2.error("yy-audio", "OpenSLDevice OPENSL_RECORD_PARAMS param error");
        }
        // Assigned only when the key exists, so an absent key keeps whatever value the config
        // already held.
        byte[] faceBeautify = LorlaTorData.getInstance().get("video_face_beautify");
        if (faceBeautify != null) {
            config.videoFaceBeautify = config.isTrueBytes(faceBeautify);
        }
        byte[] cpuHeatVer = LorlaTorData.getInstance().get("cpu_heat_ver");
        // The version byte is stored as part of the test. The relic table is read only when that
        // byte is 0 and the relic value has at least 12 bytes; otherwise cpuHeatRelic is
        // untouched.
        if (cpuHeatVer != null && (config.cpuHeatVer = cpuHeatVer[0]) == 0) {
            byte[] cpuHeatRelic = LorlaTorData.getInstance().get("cpu_heat_relic");
            if (cpuHeatRelic != null && cpuHeatRelic.length >= 12) {
                config.bytesToInts(cpuHeatRelic, config.cpuHeatRelic);
            }
        }
        AudioParams.inst().setNativeSampleRate();

        // Kept in mADM for this instance. Once the setup below finishes, it is also published as
        // AudioDeviceManager.instance, which setPlayerRole reads even when the sdk check fails.
        AudioDeviceManager deviceManager = new AudioDeviceManager(mContext);
        mADM = deviceManager;
        Logger2.error("StartSeq", "AudioDeviceManager run");
        if (!deviceManager.isGroupCall) {
            Logger2.verbose("AudioDeviceManager", "Current Mode is " + deviceManager.audioManager.getMode());
        }
        AudioHeadsetDetector detector = AudioDeviceManager.wiredHeadsetHelper;
        Logger2.verbose("AudioHeadsetDetector", "registerHeadsetPlugReceiver()");
        // Registration is skipped when the receiver is already registered, so repeated creation
        // never registers it twice. Any exception is only logged, and creation continues without
        // headset state.
        try {
            AudioParams params = AudioParams.inst();
            if (!detector.receiverRegistered) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.HEADSET_PLUG");
                // the sticky broadcast tells whether a headset is already plugged in
                Intent intent = detector.context.registerReceiver(detector.headsetReceiver, filter);
                // Marked as registered right after the call, so releaseSdk knows to unregister it
                // even if reading the returned intent fails.
                detector.receiverRegistered = true;
                if (intent != null) {
                    detector.headsetState = intent.getIntExtra("state", 0);
                    detector.headsetMic = intent.getIntExtra("microphone", 0);
                    detector.headsetName = intent.getStringExtra("name");
                    // Headset status mapping: state 1 with microphone 1 gives 2, and state 1
                    // without a microphone gives 1. Any other stored state gives 0, including when
                    // no intent came back. releaseSdk later sets -1.
                    if (detector.headsetState == 1) {
                        Logger2.warn("AudioHeadsetDetector", "Headset \"" + detector.headsetName + "\" with"
                                + (detector.headsetMic == 1 ? "" : "out") + " mic is already pluged in");
                        if (detector.headsetMic == 1) {
                            params.setHeadsetStatus(2);
                        } else {
                            params.setHeadsetStatus(1);
                        }
                    }
                }
                if (detector.headsetState != 1) {
                    params.setHeadsetStatus(0);
                    Logger2.warn("AudioHeadsetDetector", "No headset detected");
                }
            }
        } catch (Exception e) {
            Logger2.error("AudioHeadsetDetector", "registerHeadsetPlugReceiver error");
        }
        // One observer instance is shared by the device manager, the player and the recorder, so
        // their events all reach the same place.
        AudioEventObserver observer = new AudioEventObserver();
        deviceManager.setObserver(observer, true);
        AudioDeviceManager.player.setObserver(observer);
        AudioDeviceManager.recorder.setObserver(observer);
        // started and ready are set before the manager is published as the static instance, so
        // code that finds AudioDeviceManager.instance sees a fully set-up manager. releaseSdk
        // checks started to decide whether to tear down.
        deviceManager.started = true;
        Logger2.warn("AudioDeviceManager", "Current Mode is " + deviceManager.audioManager.getMode() + ", speaker:" + deviceManager.audioManager.isSpeakerphoneOn());
        deviceManager.ready = true;
        AudioDeviceManager.instance = deviceManager;

	    // The interface posts through the message handler created above. mIsSdkCreated is set
	    // regardless of the onCreate result, so wrappers forward calls even when bind returned
	    // false.
	    mMediaInterface = new YYMediaInterface(mMessageHandler);
        bSuccess = mMediaInterface.onCreate(mContext, mAppType, mAppSubType);
	    // Applies a host flag stored earlier by setLiveVideoHost, so that setter can be called
	    // before bind.
	    mMediaInterface.setIsLiveHost(mIsLiveVideoHost);
	    mIsSdkCreated = true;

		Logger2.info(TAG, "[YYMedia] Sdk Created.");
        return bSuccess;
    }
    
    /**
     * Does nothing if no sdk exists. Otherwise it shuts down the message handler, resets SdkConfig
     * and destroys the interface. It then tears down the device manager only if it was started,
     * and last saves LorlaTorData and clears the created flag. After it returns, checked wrappers
     * return defaults until bind runs again.
     */
    private void releaseSdk() {
	    if (!mIsSdkCreated) {
		    Logger2.info(TAG, "has no sdk to release...");
		    return;
	    }
	    mMessageHandler.shutdown();
	    mMessageHandler = null;
	    SdkConfig.instance.reset();
	    mMediaInterface.onDestroy();
	    mMediaInterface = null;
	    AudioDeviceManager deviceManager = mADM;
	    // A manager that never started skips teardown, but it is still dropped from mADM below.
	    if (!deviceManager.started) {
		    Logger2.error("AudioDeviceManager", "[AudioDeviceManager] onDestroy has no initiated...");
	    } else {
		    // tear down the audio device manager and its helpers
		    deviceManager.stopAudioThread();
		    Logger2.verbose("AudioDeviceManager", "ADM destroying 160725 allinone lianmai on " + Build.MODEL + "," + Build.VERSION.RELEASE);
		    // The focus controller is detached from any player before the static helper references
		    // are cleared below.
		    AudioDeviceManager.routeController.bindPlayer(null, false);
		    AudioPlayConfig playConfig = AudioDeviceManager.player;
		    Logger2.verbose("AudioPlayConfig", "Player reset done");
		    playConfig.started = false;
		    AudioDeviceManager.recorder.reset();
		    AudioHeadsetDetector detector = AudioDeviceManager.wiredHeadsetHelper;
		    Logger2.verbose("AudioHeadsetDetector", "unregisterHeadsetPlugReceiver()");
		    AudioParams params = AudioParams.inst();
		    if (params != null) {
			    params.setHeadsetStatus(-1);
		    }
		    // Any exception from unregistering is swallowed. The stored headset state, microphone
		    // and name are reset to -1, -1 and empty whenever the receiver was registered.
		    if (detector.receiverRegistered) {
			    try {
				    detector.context.unregisterReceiver(detector.headsetReceiver);
				    detector.receiverRegistered = false;
			    } catch (Exception e) {
			    }
			    detector.headsetState = -1;
			    detector.headsetMic = -1;
			    detector.headsetName = "";
		    }
		    Logger2.warn("AudioDeviceManager", "Setting Mode to 0");
		    // Mode 0 is AudioManager.MODE_NORMAL, which returns the system audio mode to normal
		    // playback.
		    deviceManager.audioManager.setMode(0);
		    deviceManager.started = false;
		    deviceManager.audioStarted = false;
		    deviceManager.appType = AppType.Unknown;
		    deviceManager.earPhoneSupport = false;
		    // The static helpers are cleared here. Code that reads them later, such as
		    // setAudioRouteChangeListener, adjustSystemVol and setDefaultAudioRoutetoSpeakerphone,
		    // checks them for null first.
		    AudioDeviceManager.recorder = null;
		    AudioDeviceManager.player = null;
		    AudioDeviceManager.volumeController = null;
		    AudioDeviceManager.routeController = null;
		    AudioDeviceManager.headsetHelper = null;
		    AudioDeviceManager.wiredHeadsetHelper = null;
		    deviceManager.context = null;
	    }
	    mADM = null;

	    // LorlaTorData is saved and released here, and also by releaseSdkForResident. The next
	    // createSdk initializes it again.
	    LorlaTorData.saveAndRelease();
        mIsSdkCreated = false;

		Logger2.info(TAG, "[YYMedia] Sdk Released.");
    }

	/**
	 * Resets per-session state but keeps the native interface, message handler, device manager and
	 * service binding alive, and leaves mIsSdkCreated true. It clears the ringtone listener,
	 * caller flag and last player role. It also returns the device manager's mic, route, karaoke
	 * and volume-sync flags to their defaults.
	 */
	private void releaseSdkForResident()
	{
		if (!mIsSdkCreated) {
			Logger2.info(TAG, "has no sdk to release2...");
			return;
		}
		mMessageHandler.setRingtoneCompletingListener(null);
		mIsCaller = false;
		mADM.micEnabled = true;
		mADM.routeDisabled = false;
		mADM.karaokeHost = false;
		mADM.karaokeAudience = false;
		mADM.volumeSyncEnabled = false;
		mLastPlayerRole = PlayerRole.Unknown;
		LorlaTorData.saveAndRelease();

		Logger2.info(TAG, "[YYMedia] Sdk Released resident.");
	}

    /**
     * Without a listener, the connection is only logged and the interface never receives the
     * service. Because release clears mListener first, a connection that arrives after release
     * goes nowhere.
     */
    private void serviceBound() {
        if (mListener != null) {
        	onBoundSdk();
        	mListener.onMediaServiceBound();
        	Logger2.info(TAG, "MediaSDK service connected");
        } else {
        	Logger2.info(TAG, "MediaSDK service connected but no listener to handle it");
        }
    }

	/**
	 * Assumes createSdk has already set mMediaInterface. bind ensures this by creating the sdk
	 * before it starts the binding.
	 */
	private void onBoundSdk() {
		mMediaInterface.onServiceBound(mServiceImpl);
		Logger2.info(TAG, "[YYMedia] onBoundSdk.");
	}

	/**
	 * Bind to media service. You should call this method before you call any
	 * media functions, the bind result will be notified through the listener.
	 * @param listener The listener to deal the service binder result
	 * @return Result of creating the sdk
	 */
	public boolean bind(OnMediaServiceBoundListener listener){
		// The listener is stored first so the connection callback can find it. Binding starts even
		// when createSdk fails. The return value reports only sdk creation; the binding result
		// arrives later through the listener.
		mListener = listener;
		boolean ret = createSdk();
		if (ret) {
			MediaCrossPlatformApi.instance().setAndroidDeviceInfo(android.os.Build.MODEL.toLowerCase(), Build.BRAND.toLowerCase());
		}
        doBindService();
		return ret;
	}

	public void prepare(long cid, long uid, int maxPlayers, long peerUidHq, byte[] peerClientIp, long role, long ownerSid, int codecId, byte terminalType, int inAppBuildId, byte[] operator, byte[] countryCode, byte[] clip, byte [] roomUid) {
		Logger2.info(TAG, "[YYMediaAPI]prepare:"+cid+","+uid);

		// The current network type is read from the device at call time and narrowed to a byte,
		// then passed along with the caller's arguments.
		if (checkSdkCreated())
			mMediaInterface.prepare(cid, uid, maxPlayers, peerUidHq, peerClientIp, role, ownerSid, codecId, terminalType, inAppBuildId, (byte) DeviceUtils2.getNetworkType(mContext), operator, countryCode, clip, roomUid);
	}

	/**
	 * Stop statistics data gathering
	 */
	public void stopStatistics() {
	    Logger2.info(TAG, "[YYMediaAPI]stopStatistics");
		if (checkSdkCreated())
        mMediaInterface.stopStatistics();
	}

    /**
     * These counters return 0 when the sdk is absent, which callers cannot tell apart from a real
     * zero count.
     */
    public int getBytesRead() {
		if (checkSdkCreated())
    	return mMediaInterface.getBytesRead();
		return 0;
    }

    public int getBytesWrite() {
		if (checkSdkCreated())
    	return mMediaInterface.getBytesWrite();
		return 0;
    }

    public int getBytesReadPerSecond() {
		if (checkSdkCreated())
    	return mMediaInterface.getBytesReadPerSecond();
		return 0;
    }

    public int getBytesWritePerSecond() {
		if (checkSdkCreated())
    	return mMediaInterface.getBytesWritePerSecond();
		return 0;
    }
    

    /**
     * The interface fills the caller's array in place. When the sdk is absent, the array is left
     * unchanged.
     */
    public void getAudioSendStat(int[] buffer) {
		if (checkSdkCreated())
    	mMediaInterface.getAudioSendStat(buffer);
    }
    

    public void getAudioPlayStat(int[] buffer) {
		if (checkSdkCreated())
    	mMediaInterface.getAudioPlayStat(buffer);
    }
    

    public void getAvSyncStatus(int[] buffer) {
		if (checkSdkCreated())
    	mMediaInterface.getAvSyncStatus(buffer);
    }
    

    public void enableAudioLoop(boolean enable){
    	Logger2.info(TAG, "[YYMediaAPI]enable AudioLoop:" + enable);
		if (checkSdkCreated())
    	mMediaInterface.enableAudioLoop(enable);
    }

	public void enableAnyFrame(boolean enable){
		Logger2.d(TAG, "[YYMediaAPI]enableAnyFrame" + enable);
		if (checkSdkCreated())
			mMediaInterface.enableAnyFrame(enable);
	}

    public int getAudioStatByType(int type) {
		if (checkSdkCreated())
    	return mMediaInterface.getAudioStatByType(type);
		return 0;
    }
    

    public void enableMicTest(boolean bTest){
    	Logger2.d(TAG, "[YYMediaAPI] enableMicTest:" + bTest);
		if (checkSdkCreated())
    	mMediaInterface.enableMicTest(bTest);

		// traceEnabled is written even when the sdk check fails.
		SdkConfig.getInstance().traceEnabled = bTest;
    }
    

    public int getMissingRate(){
    	Logger2.info(TAG, "[YYMediaAPI]getMissingRate");
		if (checkSdkCreated())
    	return mMediaInterface.getMissingRate();
		return 0;
    }
    

    public void enablePeerAliveCheck(boolean enable){
    	Logger2.info(TAG, "[YYMediaAPI]enable PeerAliveCheck:" + enable);
		if (checkSdkCreated())
    	mMediaInterface.enablePeerAliveCheck(enable);
    }
    /**
     * Stop all the background tasks and reset SDK status, 
     * if you want to use SDK again, you should call bind() again.   
     */
    public void release() {
    	// The listener is cleared before teardown, so a connection callback arriving afterwards
    	// does not reach onBoundSdk with a released interface. Unbinding comes last, and
    	// doUnBindService decides whether it actually happens.
    	Logger2.d(TAG, "[YYMediaAPI]release yymedia service.");
        mListener = null;
        releaseSdk();
        doUnBindService();
    }

	/**
	 * Reset the SDK status but keep the sdk and the service binding alive.
	 */
	public void releaseForResident()
	{
		// Only per-session flags are reset. The service stays bound, so no new bind is needed, and
		// bind would find the sdk already created anyway.
		Logger2.d(TAG, "[YYMediaAPI]release yymedia service.");
		releaseSdkForResident();
	}
    
    /**
     * Start SDK background tasks.
     */
    public void startMedia(){
    	Logger2.info(TAG, "[YYMediaAPI]startMedia");
		if (checkSdkCreated())
		mMediaInterface.startMedia();
    }

    public void addDtmfEvent(byte tone){
		Logger2.info(TAG, "[YYMediaAPI]addDtmfEvent:"+tone);
		if (checkSdkCreated())
			mMediaInterface.addDtmfEvent(tone);
	}


	/**
     * Stop SDK background tasks.
     */
    public void stopMedia(){
    	// Karaoke is stopped before the media session. The local IP and SdkEnvironment state are
    	// reset even when the sdk check fails. stopMediaForResident below does the same but keeps
    	// SdkEnvironment.
    	Logger2.info(TAG, "[YYMediaAPI]stopMedia");
		if (checkSdkCreated())
        {
            mMediaInterface.stopKaraoke();

            mMediaInterface.stopMedia();
        }
		VideoConstants.localIp = 0;		
		SdkEnvironment.reset();
    }

	public void stopMediaForResident(){
		Logger2.info(TAG, "[YYMediaAPI]stopMedia");
		if (checkSdkCreated()){
			mMediaInterface.stopKaraoke();
			mMediaInterface.stopMedia();
		}
		VideoConstants.localIp = 0;
	}
    /**
     * Start record, you should call startMedia() before you start record
     */
    public void startRecord(){
    	Logger2.info(TAG, "[YYMediaAPI]startRecord");
		if (checkSdkCreated())
		mMediaInterface.startRecord();
    }
    /**
     * stop record
     */
    public void stopRecord(){
		// mIsUseCallMode is cleared only when the sdk exists. updateCommunicationMode sets it
		// again.
		Logger2.info(TAG, "[YYMediaAPI]stopRecord");
		if (checkSdkCreated()){
			mIsUseCallMode = false;
			mMediaInterface.stopRecord();
		}
	}
    /**
     * SDK connection function, you should call connect() before you start get and send voice
     */
    public void connect(){
    	// The route thread is made once per device manager: a new thread is created only when
    	// mADM.audioThread is null. The Bluetooth controller is tied to the first thread created.
    	// An exception from start, such as starting an already started thread, is ignored, and the
    	// connect still goes ahead.
    	Logger2.info(TAG, "[YYMediaAPI]connect");
		if (checkSdkCreated()) {
			if (mADM.audioThread == null) {
				AudioDeviceManager.AudioRouteThread thread = mADM.new AudioRouteThread();
				mADM.audioThread = thread;
				if (mADM.bluetoothController == null) {
					mADM.bluetoothController = new BluetoothController(mADM.context,
							thread);
				}
				try {
					thread.start();
				} catch (Exception e) {
					;
				}
			}
			mMediaInterface.connect();
		}
    }
    /**
     * Disconnect the connection of SDK
     */
    public void disconnect(){
    	Logger2.info(TAG, "[YYMediaAPI]disconnect");
		if (checkSdkCreated())
		mMediaInterface.disconnect();
    }

	public void disconnectForResident(){
		Logger2.info(TAG, "[YYMediaAPI]releaseAll");
		if (checkSdkCreated()) {
			// Stops the device manager's audio thread before the resident disconnect. connect
			// creates a new thread only if audioThread is null again.
			mADM.stopAudioThread();
			mMediaInterface.disconnectForResident();
		}
	}


	/**
	 * generate sdk log file
	 */
	public void initLog(){
		if (checkSdkCreated())
			mMediaInterface.initLog();
	}


    /**
	 * Set the application ID
	 * @param id The application ID
	 */
    public void setAppId(int id){
		if (checkSdkCreated())
		mMediaInterface.setAppId(id);
    }

    
    /**
	 * Set the application type.
	 * @param type The application type
	 */
    public void setAppType(AppType type, AppSubType subType){
    	// The type fields are stored even without an sdk, and createSdk passes them to onCreate,
    	// so calling this before bind is enough. When the sdk exists, the cached audio profile and
    	// scenario are sent along, and the device manager's type is updated too.
    	Logger2.info(TAG, "setAppType appType "+type+" appSubType "+subType);
    	mAppType = type;
    	mAppSubType = subType;
		if (checkSdkCreated())
		{
			mMediaInterface.setAppType(mAppType, mAppSubType, mAudioProfile, mAudioScenario);
			mADM.appType = mAppType;
		}
    }

	public void setAppSubType(AppSubType subType) {
		// Only caches the value. It reaches the engine at the next setAppType call or the next
		// createSdk.
		mAppSubType = subType;
	}


	public void setChannelExtraData(String key, String value){
		if (checkSdkCreated())
			mMediaInterface.setChannelExtraData(key, value);
	}

	/**
     * @brief 设置 直播间是否频道主
	 * @param isLiveVideoHost true：频道主  false：频道观众
     */
    public void setLiveVideoHost(boolean isLiveVideoHost){
       // Cached first, so createSdk can apply it if the sdk does not exist yet.
       mIsLiveVideoHost = isLiveVideoHost;
	   if (checkSdkCreated())
		   mMediaInterface.setIsLiveHost(mIsLiveVideoHost);
    }

    /**
	 * @brief enable voip call
	 * @param enable true：voip enable false:disable
	 */
	public void enableVoipCall(boolean enable) {
		Logger2.info(TAG, "[YYMediaAPI]enable AudioVoipCall:" + enable);
		// Cached regardless of sdk state. setCallAccepted reads it to skip the callee-answered
		// message for voip calls.
		mIsVoipCall = enable;
		if (checkSdkCreated()) {
			mMediaInterface.enableVoipCall(enable);
		}
	}
	public boolean mIsVoipCall = false;
	/**
	 * @brief enable yycall audio rs
	 * @param enable true：enable audio rs false:disable
     */
	public void enableYYCallAudioRS(boolean enable){
    	Logger2.info(TAG, "[YYMediaAPI]enable AudioYYCallAudioRS:" + enable);
		if (checkSdkCreated())
    	mMediaInterface.enableYYCallAudioRS(enable);
    }
	/**
	 * @brief 设置连接个数
	 * @param num 连接个数
     */
    public boolean setConnectionNumber(int num){
        Logger2.info(TAG, "[YYMediaAPI]setConnectionNumber:" + num);
        // Only 0, 1 and 2 are accepted, so 3 or -1 returns false. An accepted value returns true
        // even when the sdk is absent and nothing is forwarded.
        if (num > 2 || num < 0) {
            return false;
        }
		
		if (checkSdkCreated())
        mMediaInterface.setConnectionNumber(num);
        return true;
    }
    
	/**
	 * @brief Enable/disable  AEC function
	 * @param isAEC If true, the AEC function will enable, and disable when false
	 **/
	public void enableAEC(boolean isAEC){
		Logger2.info(TAG, "[YYMediaAPI]enableAEC:" + isAEC);
		if (checkSdkCreated())
		mMediaInterface.enableAEC(isAEC);
	}
	
	/**
	 * @brief Enable/disable the multi frames switch function
	 * @param isMultiFrame If true, enable the function. Disable it if false 
	 **/
	public void enableMultiFrameSwitch(boolean isMultiFrame){
		Logger2.info(TAG, "[YYMediaAPI]enable MultiFrame:" + isMultiFrame);
		if (checkSdkCreated())
		mMediaInterface.enableMultiFrameSwitch(isMultiFrame);
	}
    
    /**
	 * @brief Enable/disable the compact voice header 
	 * @param isCompact If true,enable the compact voice header and disable it when false
	 **/
    public void enableCompactVoiceHeader(boolean isCompact){
    	Logger2.info(TAG, "[YYMediaAPI]enable CompactVoiceHeader:" + isCompact);
		if (checkSdkCreated())
    	mMediaInterface.enableCompactVoiceHeader(isCompact);
    }
    
    /**
	 * @brief Enable/disable congestion avoidance
	 * @param isCongAvoid If true, enable the function and disable it when false
	 **/
    public void enableCongAvoid(boolean isCongAvoid){
    	Logger2.info(TAG, "[YYMediaAPI]enable CongAvoid:" + isCongAvoid);
		if (checkSdkCreated())
    	mMediaInterface.enableCongAvoid(isCongAvoid);
    }
    
	public void setPeerAliveThreshold(int threshold){
		if (checkSdkCreated())
		mMediaInterface.setPeerAliveThreshold(threshold);
	}

	public void setSdkDataListener(SdkDataListener listener) {
		Logger2.d(TAG, "setSdkDataListener");
		if (checkSdkCreated())
		mMediaInterface.setSdkDataListener(listener);
	}
	
	/**
	 * Static, so it can run before any instance exists. If the directory does not exist and cannot
	 * be created, nothing is stored. A separator is appended when absent, so a directory given as
	 * dir/sub becomes dir/sub/.
	 */
	public static void setFileOutputDir(int flag,String outputDir)
	{
		Logger2.d(TAG, "[YYMediaAPI]setFileOutputDir, type: "+flag+", dir: "+outputDir);
		File fileOutputDir = new File(outputDir);
		if (!fileOutputDir.exists()){
			if (!fileOutputDir.mkdirs()) {
				Logger2.error(TAG, "[YYMediaService]create output dir failed.");
				return;
			}
		}

		if (!outputDir.endsWith(File.separator)) {
			outputDir += File.separator;
		}

		// OUTPUT_CONFIG always overwrites, but createSdk overwrites it again later. OUTPUT_DEBUG
		// is taken only while no debug directory has been set, whether by this method or by
		// createSdk.
		if (flag == OUTPUT_CONFIG) {
			SdkEnvironment.configOutputDir = outputDir;
		} else if (flag == OUTPUT_DEBUG) {
			if (!SdkEnvironment.debugFileOutputDirInit) {
				SdkEnvironment.debugOutputDir = outputDir;
				SdkEnvironment.debugFileOutputDirInit = true;
			}
		}
	}

	public void setPlayerMaxCount(int count){
		Logger2.info(TAG, "[YYMediaAPI]setPlayerMaxCount=" + count);
		if (checkSdkCreated())
		mMediaInterface.setPlayerMaxCount(count);
	}
	
	public void setMicconnectMode(MicconnectMode mode){
		// Sends the enum ordinal, so the engine sees the mode's declaration position.
		if (checkSdkCreated())
		mMediaInterface.setMicconnectMode(mode.ordinal());
	}
	
	public void precautionMicconnect(PlayerRole role){
		Logger2.d(TAG,"precautionMicconnect, role" + role);
		if (checkSdkCreated()) {
			mMediaInterface.precautionMicconnect(role);
			if (mADM != null) {
				// After the role hint, the device manager re-evaluates the speaker route.
				mADM.changeSpeakerType();
			}
		}
	}

	public void enableP2p(boolean isAlwaysSetDirectPeer, boolean enable) {
		if (checkSdkCreated())
		mMediaInterface.enableP2p(isAlwaysSetDirectPeer, enable);
	}
	
	public int getFirstConnectionType(){
		if (checkSdkCreated())
		return mMediaInterface.getFirstConnectionType();
		return 0;
	}
	
	public boolean isInP2pMode(){
		if (checkSdkCreated())
		return mMediaInterface.isInP2pMode();
		return false;
	}
	
	public byte[] onReportTimer(int startLockFrameType, long stateTrackEventLogFlag) {
		if (checkSdkCreated())
		return mMediaInterface.onReportTimer(startLockFrameType, stateTrackEventLogFlag);
		return null;
	}

	public void setMediaReadyListener(OnMediaConnectionStatusListener mediaReadyListener){
		Logger2.d(TAG,"[YYMediaAPI]setMediaReadyListener:" + mediaReadyListener);
		if (checkSdkCreated()) {
			// The handler receives the listener first, and only then is the interface told to
			// start reporting, so early status events have somewhere to go.
			mMessageHandler.setMediaReadyListener(mediaReadyListener);
			mMediaInterface.setMediaReadyListener();
		}
	}

	public void setMediaSideCallback(IMediaSideCallback callback) {
		// There is no checkSdkCreated guard here and both fields must be set, so this may only be
		// called between bind and release.
		mMessageHandler.setMediaSideCallback(callback);
		mMediaInterface.setMediaSideCallback();
	}

	public void sendMediaSideInfo(final ByteBuffer buffer) {
		// Copies the buffer's remaining bytes and advances its position to the limit. For example,
		// position 4 and limit 10 copies 6 bytes and leaves position 10. Like
		// setMediaSideCallback, it assumes the sdk exists.
		int length = buffer.remaining();
		byte[] data = new byte[length];
		buffer.get(data, 0, length);
		mMediaInterface.sendMediaSideInfo(data);
	}

	public void setSeatUids(long[] uids) {
    	Logger2.info(TAG, "[YYMediaAPI]setOnSeatList size:" + uids.length);
		if (checkSdkCreated()) {
			// The seat count is cached only when the uids are actually forwarded.
			mSeatUidCount = uids.length;
			mMediaInterface.setSeatUids(uids);
		}
	}

	public void setUidHq(long uidHq){
		if (checkSdkCreated()){
			mMediaInterface.setUidHq(uidHq);
		}
	}

	public void setLocalVadConfig(int aggressive, int enableDDL){
	}

	public void setVadConfig(int aggressive, int enableDDL){
		Logger2.info(TAG, "[YYMediaAPI]setVadConfig:" + aggressive + "," + enableDDL);

		if (checkSdkCreated()){
			mMediaInterface.setVadConfig(aggressive, enableDDL);
		}

	}

	public boolean isUseCommunicationMode()
	{
		Logger2.d(TAG, "IsUseCommunicatioMode");
		// The answer comes from the device manager, not from mIsUseCallMode.
		if (checkSdkCreated())
			return mADM.isUseCommunicationMode();
		return false;
	}

	/**
	 * Chooses call mode from the cached scenario, live-mode flag and current role. The argument
	 * matters only for the multi-conference scenario and for scenarios not listed. For example,
	 * showroom in live mode gives true with role UserInteractive and false with role User, and any
	 * other role keeps the previous value. The result goes to the engine and to the device
	 * manager's forced flag.
	 */
	public void updateCommunicationMode(boolean isUseCallMode){
		Logger2.d(TAG, "updateCommunicationMode");
		if (checkSdkCreated()){

			if (mAudioScenario == AudioScenarioType.AUDIO_SCENARIO_GAME_STREAMING.ordinal()){
				mIsUseCallMode = false;
			}else if (mAudioScenario == AudioScenarioType.AUDIO_SCENARIO_DEFAULT.ordinal()
					|| mAudioScenario == AudioScenarioType.AUDIO_SCENARIO_SHOWROOM.ordinal()
					|| mAudioScenario == AudioScenarioType.AUDIO_SCENARIO_EDUCATION.ordinal()){
				// In live mode, only User and UserInteractive change the value. Other roles leave
				// mIsUseCallMode as it was.
				if (mIsLiveMode) {
					if (mCurPlayerRole == PlayerRole.User ){
						mIsUseCallMode = false;
					}else if(mCurPlayerRole == PlayerRole.UserInteractive){
						mIsUseCallMode = true;
					}
				}else {
					mIsUseCallMode = true;
				}
			}else if (mAudioScenario == AudioScenarioType.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT.ordinal()
					|| mAudioScenario == AudioScenarioType.AUDIO_SCENARIO_CHATROOM_GAMING.ordinal()){
				mIsUseCallMode = true;
			}else if ((mAudioScenario == AudioScenarioType.AUDIO_SCENARIO_MULTI_CONFERENCE.ordinal())){
				// Multi-conference uses the caller's choice, then returns after the same two
				// updates the other branches reach below.
				mIsUseCallMode = isUseCallMode;
				mMediaInterface.pollyMedia_setUseCommunicationMode(mIsUseCallMode);
				mADM.communicationModeForced = mIsUseCallMode;
				return;
			}else {
				mIsUseCallMode = isUseCallMode;
			}

			mMediaInterface.pollyMedia_setUseCommunicationMode(mIsUseCallMode);
			mADM.communicationModeForced = mIsUseCallMode;
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void switchToCallMode(boolean isCallMode)
	{
		checkSdkCreated();
	}

	public void setIsUseCallMode(boolean isCallMode)
	{
		Logger2.d(TAG, "setIsUseCallMode");
		if (checkSdkCreated()){
			// Maps the flag to 1 or -1 in the device manager only. mIsUseCallMode and the engine's
			// communication mode are left unchanged.
			mADM.forcedAudioMode = isCallMode ? 1 : -1;
		}
	}

	public void setIsUseStereoRecord(boolean isStereoRecord){
		Logger2.d(TAG, "setIsUseStereoRecord");
		if (checkSdkCreated())
		{
			// Applies only to a recorder that currently exists. releaseSdk nulls the recorder, so
			// the setting must be repeated after a new bind.
			AudioRecordConfig recordConfig = AudioDeviceManager.recorder;
			if (recordConfig != null)
			{
				recordConfig.useStereoRecord = isStereoRecord;
			}
		}
	}

	/**
	 * @brief Enable/disable the Multi Framework Fast Mode
	 * @param isUseFastMode If true, enable the Multi Framework Fast Mode and disable it when false
	 **/
	public void enableSupportFastMode(boolean isUseFastMode){
		Logger2.info(TAG, "[YYMediaAPI]enable SupportFastMode:" + isUseFastMode);
		if (checkSdkCreated()){
			mMediaInterface.enableSupportFastMode(isUseFastMode);
		}

	}
	
	/**
	 * @brief if current is FastMode
	 * @return true if it is in Fast Mode, false if it is not
	 **/
	public boolean isFastModeEnable(){
		if (checkSdkCreated())
		return mMediaInterface.isFastModeEnable();
		return false;
	}
	
	/**
	 * @brief Enable/disable the new RS encoder
	 * @param isNewRS If true, enable the new RS encoder and disable it when false
	 **/
	public void enableNewRS(boolean isNewRS){
		Logger2.info(TAG, "[YYMediaAPI]enable AudioNewRS:" + isNewRS);
		if (checkSdkCreated())
		mMediaInterface.enableNewRS(isNewRS);
	}
	
	/**
	 * @brief Return if the RS encoder is enabled
	 **/
	public boolean isAudioRSEnable(){
		if (checkSdkCreated())
		return mMediaInterface.isAudioRSEnable();
		return false;
	}
	
	
	
	public void enableSendDoubleVoice(boolean isDouble){
		Logger2.info(TAG, "[YYMediaAPI]enableSendDoubleVoice:" + isDouble);
		if (checkSdkCreated())
		mMediaInterface.enableSendDoubleVoice(isDouble);
	}
	
	public void setConfigs(int[] configKey, int[] configValue)
	{
		
		// A null key array is ignored. The value array is passed as given.
		if (checkSdkCreated() && configKey != null) 
		{
				mMediaInterface.setConfigs(configKey, configValue);
		}
	}

	public void internalMutePlayer(boolean isMute){
		// Same as mutePlayer, except that the focus controller's muted flag is not updated.
		doMute(isMute, false);
	}

	public void pauseMedia() {
		Logger2.info(TAG, "[YYMediaAPI]pauseMedia, stop sending voice to me.");
		if (checkSdkCreated())
		mMediaInterface.pauseMedia();
	}

	public void resumeMedia(){
		Logger2.info(TAG, "[YYMediaAPI]resumeMedia, start sending voice to me.");
		if (checkSdkCreated())
		mMediaInterface.resumeMedia();
	}
	
	public void setOnPeriodNotifyVoiceResentListener(OnPeriodNotifyVoiceResentListener onPeriodNotifyVoiceResentListener) {
		Logger2.d(TAG, "[YYMediaAPI]setOnPeriodNotifyVoiceResentListener:" + onPeriodNotifyVoiceResentListener);
		// Only stored here, with no sdk check. releaseSdk does not clear it.
		mOnPeriodNotifyVoiceResentListener = onPeriodNotifyVoiceResentListener;
	}

	public interface OnPeriodNotifyVoiceResentListener {
		/**
		 * @param amountPlayer the recent player amount
		 **/
		public void onPeriodNotifyVoiceResent(int amountPlayer);
	}
	
	public void setOnSpeakerChangeListener(OnSpeakerChangeListener onSpeakerChangeListener) {
		Logger2.d(TAG, "[YYMediaAPI]setOnSpeakerChangeListener:" + onSpeakerChangeListener);
		if (checkSdkCreated())
			mMessageHandler.setOnSpeakerChangeListener(onSpeakerChangeListener);
	}

	public interface OnSpeakerChangeListener {
		public void onSpeakerChange(long[] uids, int length);
	}

	public void setLocalSpeakChangeListener(LocalSpeakChangeListener listener){
		Logger2.d(TAG, "[YYMediaAPI]setLocalSpeakChangeListener:" + listener);
		if (checkSdkCreated()) {
			mMessageHandler.setLocalSpeakChangeListener(listener);
		}
	}

	public interface LocalSpeakChangeListener {
		public void onLocalSpeakChange(int speaking);
	}

	public void setLocalSpeakVolListener(LocalSpeakVolListener listener){
		Logger2.d(TAG, "[YYMediaAPI]setLocalSpeakVolListener:" + listener);
		if (checkSdkCreated()) {
			mMessageHandler.setLocalSpeakVolListener(listener);
		}
	}

	public interface LocalSpeakVolListener {
		public void onLocalSpeakVol(int volume);
	}

	public void setVoiceDetectListener(VoiceDetectListener listener){
		if (checkSdkCreated()) {
			mMessageHandler.setVoiceDetectListener(listener);
		}
	}

	public interface VoiceDetectListener {
		public void onVoiceDetect(int[] data, int length);
	}

	/**
	 * mute sound playback but not stop voice process
	 * @param isMute mute or stop
	 */
	public void mutePlayer(boolean isMute){
		Logger2.info(TAG, "[YYMediaAPI]mute player:" + isMute);

		doMute(isMute, true);
	}

	/**
	 * Mute/cancel mute the playback of assigned user
	 * @param uid player uid
	 * @param isMute mute or cancel
	 */
	public void muteRemoteAudioStream(final long uid, final boolean isMute) {
		Logger2.info(TAG, "[YYMediaAPI]muteRemoteAudioStream:"+"uid="+uid+" muted="+isMute);
		if (checkSdkCreated()){
			mMediaInterface.muteRemoteAudioStream(uid, isMute);
		}
	}

	/**
	 * Mute/cancel mute the playback of all user
	 * @param isMute mute or cancel
	 */
    public void muteAllRemoteAudioStreams(final boolean isMute) {
    	Logger2.info(TAG, "[YYMediaAPI]muteAllRemoteAudioStreams:" + "muted="+isMute);
		if (checkSdkCreated()){
			mMediaInterface.muteAllRemoteAudioStreams(isMute);
		}
	}

	/**
	 * Set default mute all remote audio streams when we join the channel.
	 * @param isMute mute or cancel
	 */
	public void setDefaultMuteAllRemoteAudioStreams(boolean isMute) {
		Logger2.info(TAG, "[YYMediaAPI]setDefaultMuteAllRemoteAudioStreams:"
				+ "muted" + isMute);
		if (checkSdkCreated()){
			mMediaInterface.setDefaultMuteAllRemoteAudioStreams(isMute);
		}
	}


	/**
	 * mute or cancel mute the voice send out
	 * @param isMute mute or cancel
	 */
	public void muteMe(boolean isMute){
		Logger2.info(TAG, "[YYMediaAPI]mute me:" + isMute);

		if (checkSdkCreated()){
			mMediaInterface.muteMe(isMute, true);
			// The device manager is told as well, so it tracks the outgoing mute state.
			mADM.muteMe(isMute);
		}
	}

	/**
	 * mute or cancel mute the voice send out
	 * @param isMute mute or cancel
	 * @param isChangeSpeakerType
	 */
	public void muteMe(boolean isMute, boolean isChangeSpeakerType){
		Logger2.info(TAG, "[YYMediaAPI]mute me:" + isMute+",isSend"+isChangeSpeakerType);

		if (checkSdkCreated()){
			mMediaInterface.muteMe(isMute, isChangeSpeakerType);
			mADM.muteMe(isMute);
		}
	}

    public void getRoomUserList(long sessionID, int batchSeq){
    	Logger2.info(TAG, "[YYMediaAPI]getRoomUserList:sid="+sessionID+" batchSeq="+batchSeq);
		if (checkSdkCreated()){
			mMediaInterface.getRoomUserList(sessionID, batchSeq);
		}
	}

	/**
	 * Set proxy server configs.
	 *
	 * @param enable False to disable entire proxy function.
	 * @param ip The binary format ipv4 proxy server IP.
	 * @param port The proxy server port.
	 */
	public void setProxy(boolean enable, int ip, short port) {
		// Goes straight to the native layer with no sdk check, so proxy settings can be given
		// before bind.
		Logger2.d(TAG,"[YYMediaAPI]setProxy enable="+enable+" proxyIp="+ip+" proxyPort="+port);
		YYMediaJniProxy.yymedia_set_proxy_info(enable, ip, port);
	}
	/**
	 * Set proxy auth info.
	 *
	 * @param enable False to disable entire proxy function.
	 * @param userName auth username or null.
	 * @param password auth password or null.
	 */
	public void setProxyAuth(boolean enable, String userName, String password)
	{
		Logger2.d(TAG,"[YYMediaAPI]setProxyAuth enable="+enable);
		YYMediaJniProxy.yymedia_set_proxy_auth_name(enable, userName, password);
	}
	
	private void doUnBindService() {
		// Unbinding is skipped while crashEnabled is set through enableUnBindTest. In that case
		// mIsBound and mServiceImpl stay as they were.
		if (!SdkConfig.getInstance().crashEnabled) {
        	Logger2.info(TAG, "[YYMedia]start unbind yymedia service.");
			mContext.unbindService(mConnection);
			mIsBound = false;
        }
	}
	private void doBindService() {
		Logger2.info(TAG, "[YYMedia]start bind yymedia service.");
		Intent intent = new Intent(mContext, YYMediaService.class);
        // BIND_AUTO_CREATE starts the service if needed. The outcome arrives on mConnection, not
        // as a return value here.
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * Mutes the engine's playback, then changes the speaker route only when routeDisabled actually
	 * flips, so muting twice re-routes once. Only mutePlayer passes true, which also records the
	 * state on the focus controller.
	 */
	private void doMute(boolean isMute, boolean isChangeSpeakerType) {
		if (checkSdkCreated()) {
			mMediaInterface.mutePlayer(isMute);
			if (mADM.routeDisabled != isMute) {
				mADM.routeDisabled = isMute;
				mADM.changeSpeakerType();
			}
			if (isChangeSpeakerType) {
				AudioFocusManager router = AudioDeviceManager.routeController;
				if (router != null) {
					router.muted = isMute;
				}
	       	}
		}
	}
	
	public void enableUnBindTest(boolean enable) {
		// Gated on the service binding, not on the sdk. doUnBindService reads the flag.
		if (checkService()) {
			SdkConfig.getInstance().crashEnabled = enable;
		}
	}
	
	public void startServiceForeground(final int notificationId, final Notification notification) {
		Logger2.info(TAG, "[YYMediaAPI]startServiceForeground");
		if (checkService()) {
			mServiceImpl.startServiceForeground(notificationId, notification);
		}
	}
	
	public void stopServiceForeground() {
		Logger2.info(TAG, "[YYMediaAPI]stopServiceForeground");
		if (checkService()) {
			mServiceImpl.stopServiceForeground();
		}
	}

	public void setRemoteBackground(long uid, boolean isbackground){
		Logger2.d(TAG, "[YYMediaAPI]setRemoteBackground");
        if (checkSdkCreated())
        	mMediaInterface.setRemoteBackground(uid, isbackground);
	}
	/**
	 * @brief 设置音频效果
	 **/
    public void setAudioQuality(int audioQuality) {
    	Logger2.info(TAG, "[YYMediaAPI]setAudioQuality:" + audioQuality);
		if (checkSdkCreated())
    	mMediaInterface.setAudioQuality(audioQuality);
    }
    
    public void changeSpeakerType() {
    	if (checkSdkCreated()){
    		mMediaInterface.changeSpeakerType();
    		mADM.changeSpeakerType();
    	}
    }

	public void enablePlayRecord(boolean enabled, int time) {
		Logger2.d(TAG,"enablePlayRecord "+ enabled + " "+time);
		if (checkSdkCreated())
		mMediaInterface.enablePlayRecord(enabled, time);
	}

	public void pauseMediaFromServer(){
		Logger2.info(TAG, "[YYMediaAPI]pause media from  server.");
		// Sends constant arguments with empty uid and timestamp arrays. resumeMediaFromServer
		// sends the same shape.
		long[] fromUid = new long[0];
		int[] speakTs = new int[0];
		if (checkSdkCreated())
		mMediaInterface.pauseMediaFromServer(0, 1, fromUid, speakTs);
	}
	
	public void resumeMediaFromServer(){
		Logger2.info(TAG, "[YYMediaAPI]resume media from server.");
		long[] fromUid = new long[0];
		int[] speakTs = new int[0];
		if (checkSdkCreated())
        mMediaInterface.resumeMediaFromServer(0, 1, fromUid, speakTs);
	}

	public boolean isKaraokeHost(){
		if (checkSdkCreated()){
			return mADM.karaokeHost;
		}else{
			return false;
		}
	}

	public boolean isKaraokeAudience(){
		if (checkSdkCreated()){
			return mADM.karaokeAudience;
		}else{
			return false;
		}

	}

	public void setKaraokeHost(boolean karaokeHost){
		Logger2.info(TAG, "[YYMediaAPI]setKaraokeHost:" + karaokeHost);
		if (checkSdkCreated()){
			Logger2.info("AudioDeviceManager", "setIsKaraokeHost " + karaokeHost);
			// Applies only in a group call and only when the value changes, which then re-routes
			// the speaker. Otherwise the call is logged and dropped.
			if (mADM.isGroupCall && karaokeHost != mADM.karaokeHost) {
				mADM.karaokeHost = karaokeHost;
				mADM.changeSpeakerType();
			}
		}
	}

	public void setKaraokeAudience(boolean karaokeAudience){
		Logger2.info(TAG, "[YYMediaAPI]setKaraokeAudience:" + karaokeAudience);
		if (checkSdkCreated()){
			Logger2.info("AudioDeviceManager", "setIsKaraokeAudience " + karaokeAudience);
			// Ignored while this side is the karaoke host, outside a group call, or when the value
			// is unchanged.
			if (mADM.isGroupCall && !mADM.karaokeHost && karaokeAudience != mADM.karaokeAudience) {
				mADM.karaokeAudience = karaokeAudience;
				mADM.changeSpeakerType();
			}
		}

	}

	public void setKaraokeMixsendVolume(int volume){
		Logger2.info(TAG, "[YYMediaAPI]setKaraokeMixsendVolume:" + volume);
		if (checkSdkCreated()){
			mMediaInterface.setKaraokeMixsendVolume(volume);
		}
	}

	/**
	 * @brief 开始伴唱
	 **/
	public void startKaraoke(String filePath, int musicID, boolean nextIsSend){
		Logger2.info(TAG, "[YYMediaAPI]startKaraoke filePath"+ filePath +", musicID="+musicID+" mixAndSend="+nextIsSend);
		if (checkSdkCreated()){
			mMediaInterface.startKaraoke(filePath, musicID, nextIsSend);
		}
	}

	public String postAudioCmd(int mediaCmd,int audioCmd, boolean testCmd) {
		// Hands the whole command, including this instance, to MediaUtils and returns its string
		// result.
		return MediaUtils.handleMediaCommand(this, mediaCmd, audioCmd, testCmd);
	}

	public String postAudioCmd(int mediaCmd, String cmdData, boolean testCmd){
		String result;
		// Test commands go to MediaUtils with audio command 0. Otherwise only media command 1 does
		// anything: it starts karaoke with cmdData as the file path, music id 0 and mix-send on.
		// The non-test path always returns "0".
		if(testCmd) {
			result = MediaUtils.handleMediaCommand(this, mediaCmd, 0, testCmd);
		} else {
			if (mediaCmd == 1) {
				startKaraoke(cmdData, 0, true);
			}
			result = "0";
		}
		return result;
	}

	public void resumeKaraoke(){
		Logger2.info(TAG, "[YYMediaAPI]resumeKaraoke");
		if (checkSdkCreated()){
			mMediaInterface.resumeKaraoke();
		}
	}
	
	public void setKaraokeVolume(int karaokeVolume){
		Logger2.info(TAG, "[YYMediaAPI]setKaraokeVolume:" + karaokeVolume);
		if (checkSdkCreated()){
			mMediaInterface.setKaraokeVolume(karaokeVolume);
		}

	}
	
	public int getKaraokeVolume(){
		int vol = 0;
		if (checkSdkCreated()){
			vol = mMediaInterface.getKaraokeVolume();
		}
		Logger2.info(TAG, "[YYMediaAPI]getKaraokeVolume:" + vol);
		return vol;
	}
	
	public int getKaraokeMaxVolume(){
		Logger2.info(TAG, "[YYMediaAPI]getKaraokeMaxVolume");
		int vol = 0;
		if (checkSdkCreated()){
			vol = mMediaInterface.getKaraokeMaxVolume();
		}
		return vol;
	}

	public int getKaraokeMinVolume(){
		Logger2.info(TAG, "[YYMediaAPI]getKaraokeMinVolume");
		int vol = 0;
		if (checkSdkCreated()){
			vol = mMediaInterface.getKaraokeMinVolume();
		}
		return vol;
	}
	
	/**
	 * @brief 获取音调
	 **/
	public int getKaraokeTone(){
		Logger2.info(TAG, "[YYMediaAPI]setKaraokeTone");
		int tone = 0;
		if (checkSdkCreated()){
			tone = mMediaInterface.getKaraokeTone();
		}
		return tone;
	}

	/**
	 * @brief 设置音调
	 **/
	public void setKaraokeTone(int tone){
		Logger2.info(TAG, "[YYMediaAPI]setKaraokeTone");
		if (checkSdkCreated()){
			mMediaInterface.setKaraokeTone(tone);
		}
	}
	
	/**
	 * @brief 音调的最大值
	 **/
	public int getKaraokeToneMax(){
		Logger2.info(TAG, "[YYMediaAPI]getKaraokeToneMax");
		// The tone range here is -12 to 12, with no sdk check.
		int tone = 12;

		return tone;
	}

	/**
	 * @brief 音调的最小值
	 **/
	public int getKaraokeToneMin(){
		Logger2.info(TAG, "[YYMediaAPI]getKaraokeToneMin");
		int tone = -12;

		return tone;
	}

	/**
	 * @brief 暂停伴唱
	 **/
	public void pauseKaraoke(){
		Logger2.info(TAG, "[YYMediaAPI]pauseKaraoke");
		if (checkSdkCreated()){
			mMediaInterface.pauseKaraoke();
		}
	}

	/**
	 * @brief 停止伴唱
	 **/
	public void stopKaraoke(){
		Logger2.info(TAG, "[YYMediaAPI]stopKaraoke");
		if (checkSdkCreated()){
			mMediaInterface.stopKaraoke();
		}
	}

	/**
	 * @brief 获取伴唱播放位置
	 **/
	public int getKaraokeCurrentPlayPosition() {
		Logger2.info(TAG, "[YYMediaAPI]getKaraokeCurrentPlayPosition");
		if (checkSdkCreated()){
			return mMediaInterface.getKaraokeCurrentPlayPosition();
		}
		return 0;
	}

	/**
	 * @brief 设置伴唱播放位置
	 **/
	public int setKaraokeCurrentPlayPosition(int playPosition) {
		Logger2.info(TAG, "[YYMediaAPI]setKaraokeCurrentPlayPosition: " + playPosition);
		if (checkSdkCreated()){
			return mMediaInterface.setKaraokeCurrentPlayPosition(playPosition);
		}
		return 0;
	}

	/**
	 * @brief 获取伴唱播放时长
	 **/
	public int getKaraokeFileDuration() {
		Logger2.info(TAG, "[YYMediaAPI]getKaraokeFileDuration");
		if (checkSdkCreated()){
			return mMediaInterface.getKaraokeFileDuration();
		}
		return 0;
	}
	
	public void enableResident(boolean enableResident) {
		// The native resident switch is only turned on here, and only when the sdk exists.
		// mEnableResident is stored either way and read by stopPlayRingtone.
		if (checkSdkCreated() && enableResident) {
			mMediaInterface.enableResident();
		}
		mEnableResident = enableResident;
	}

	public interface onRingtoneCompletionListener {
		/**
		 * callback when ringtone play complete
		 **/
		public void onCompletion();
	}

	public interface OnRecvTransmissionDataListener {
		public void onRecvTransmissionData(byte[] data, int length);
	}
	
	public interface onAudioFrameListener {
		public void onRecordFrame(byte[] audioFrame, int bitsPerSample, int sampleRate, int numOfChannels, int length);
        public void onPlaybackFrame(byte[] audioFrame, int bitsPerSample, int sampleRate, int numOfChannels, int length);
        public void onEffectFileFrame(byte[] audioFrame, int bitsPerSample, int sampleRate, int numOfChannels, int length);
    }

	public interface onAudioVolumeInfoListener {
		public void onAudioVolumeIndication(long[] uids, int[] volumes, int[] vads, String[] voicePrints, int count, int totalVolume);
		public void onActiveSpeaker(long uid);
	}
	
	public interface onKaraokePlayerStatusListener {
		public void onAudioMixingStateChanged(int state, int errorCode);
	}

	public interface onAudioEffectFilePlayerStatusListener {
		public void onAudioEffectStateChange(int soundId, int state, int errorCode);
	}


    public  void setHasMicconnectUser(boolean hasUser){
       if (checkSdkCreated()){
    	   mMediaInterface.setHasMicconnectUser(hasUser);
       }
    }

	public byte[] getConnectorTrace(){
		Logger2.info(TAG, "[YYMediaAPI] getConnectorTrace");
		if (checkSdkCreated()){
			return mMediaInterface.getConnectorTrace();
		}else{
			return null;
		}
	}

	public void setIsCaller(boolean isCaller) {
		Logger2.info(TAG, "[YYMediaAPI]:setIsCaller = "+isCaller);
        // Cached before the sdk check. setCallAccepted reads it, and releaseSdkForResident clears
        // it.
        mIsCaller = isCaller;
		if (checkSdkCreated()) {
			mMediaInterface.setIsCaller(isCaller);
			// The device manager's SCO request mirrors the caller flag. A caller re-routes at once
			// rather than waiting for the peer to accept.
			mADM.scoRequested = isCaller;
			if (isCaller) {
				Logger2.verbose("AudioDeviceManager", "As a caller, call changeSpeakerType() while waiting for peer to accept call");
				mADM.changeSpeakerType();
			}
		}
	}

	public void setIsGroupCall(boolean isGroupCall) {
		Logger2.info(TAG, "[YYMediaAPI]:setIsGroupCall = "+isGroupCall);
		if (checkSdkCreated()) {
            mMediaInterface.setIsGroupCall(isGroupCall);
            Logger2.info("AudioDeviceManager", "setIsGroupCall " + isGroupCall);
            // The group-call flag gates setKaraokeHost and setKaraokeAudience.
            mADM.isGroupCall = isGroupCall;
        }
	}

    public int getKeyAudioPacketPaddingSize(){
    	int keyAudioPacketPaddingSize = 0;
    	if (checkSdkCreated()){
    		keyAudioPacketPaddingSize = mMediaInterface.getKeyAudioPacketPaddingSize();
    	}
    	return keyAudioPacketPaddingSize;
    }

    public void setExchangeInfoWithPC(final byte[] info, boolean offline, boolean isDataChannel, boolean isTcp){
    	if (checkSdkCreated()){
			mMediaInterface.setExchangeInfoWithPC(info, offline, isDataChannel, isTcp);
    	}
    }
    
    public byte[] getExchangeInfoWithPC(boolean offline, boolean isDataChannel, boolean isTcp, long uid){
    	byte[] raw = null;
    	if (checkSdkCreated()){
    		raw = mMediaInterface.getExchangeInfoWithPC(offline, isDataChannel, isTcp, uid);
    	}
    	return raw;
    }
    
    public int getRTTMS(){
    	int rttMs = 0;
    	if (checkSdkCreated()){
    		rttMs = mMediaInterface.getRTTMS();
    	}
    	return rttMs;
    }
    
    public int getRTTRS(){
    	int rttRs = 0;
    	if (checkSdkCreated()){
    		rttRs = mMediaInterface.getRTTRS();
    	}
    	return rttRs;
    }
    
    public void fixCompactHeader(boolean fixCompactHeader) {
    	Logger2.d(TAG, "[YYMedia]fixCompactHeader="+fixCompactHeader);
		if (checkSdkCreated()){
    		mMediaInterface.fixCompactHeader(fixCompactHeader);
    	}    	
    }

	public  void setRecvTransmissionDataListener(OnRecvTransmissionDataListener listener) {
		Logger2.d(TAG, "[YYMediaAPI]setTransmissionDataRecvListener:" + listener);
		if (checkSdkCreated()) {
			mMessageHandler.setRecvTransmissionDataListener(listener);
		}
	}

    public int getCaptureTimestampHq(){
    	int timestamp = 0;
    	if (checkSdkCreated()){
    		timestamp = mMediaInterface.getCaptureTimestampHq();
    	}
    	return timestamp;    	
    }

	public void networkOP(int op , List<IPInfo> ipInfoList , long voiceSession , int type ) {
        Logger2.info(TAG, "[YYMediaAPI]networkOP:" + op  + ",msList:"+ipInfoList.size()+",sid:"+voiceSession);
		if (checkSdkCreated())
		mMediaInterface.networkOP( op ,  ipInfoList ,  voiceSession , type );
    }

	public int setRecordMuteCapture(boolean mute)
	{
		Logger2.info(TAG, "[YYMediaAPI]setRecordMuteCapture");
		if (checkSdkCreated()){
			// Returns 0 when forwarded and -1 when the sdk is absent.
			mMediaInterface.setRecordMuteCapture(mute);
			return 0;
		}
		return -1;
	}
	public int setNativeAudioFrameListener(long pListener)
	{
		Logger2.info(TAG, "[YYMediaAPI]setNativeAudioFrameListener");
		if (checkSdkCreated()) {
			mMediaInterface.setNativeAudioFrameListener(pListener);
		}
		// Returns 0 whether or not the pointer was forwarded.
		return 0;
	}

	public void setAudioFrameListener(onAudioFrameListener listener) {
		Logger2.info(TAG, "[YYMediaAPI]setAudioFrameListener");
		if (checkSdkCreated()){
			mMessageHandler.setAudioFrameListener(listener);
			// The engine is told whether any Java listener is present, so passing null switches
			// frame delivery off.
			if(listener != null){
				mMediaInterface.setAudioFrameListenerState(true);
			}
			else{
				mMediaInterface.setAudioFrameListenerState(false);
			}
		}
	}

	public void setCallerFeeUseoutListener(CallerFeeUseoutListener listener) {
		if (checkSdkCreated())
			mMessageHandler.setCallerFeeUseoutListener(listener);
	}
	public void setStatEventListener(StatEventListener statEventListener) {
		Logger2.d(TAG, "[YYMediaAPI]setStatEventListener");
		if (checkSdkCreated()) {
			mMediaInterface.setStatEventListener(statEventListener);
		}
	}

	public interface StatEventListener {
		public void onStatEvent(StatEvent statEvent);
	}

	public interface IMediaSideCallback {
		public void onRecvMediaSideInfo(long uid, ByteBuffer buffer, int length);
	}

	/**
	 * Value holder passed to onStatEvent. type takes one of the constants above, and value carries
	 * the measurement as a float with time alongside.
	 */
	public static class StatEvent {
		public static final int FIRST_FRAME_ARRIVED = 7;
		public static final int STAT_EVENT_NET_RTT_AVG = 3;
		public static final int STAT_EVENT_NET_RTT_MAX = 1;
		public static final int STAT_EVENT_NET_RTT_MIN = 2;
		public static final int STAT_EVENT_PLAY_EMPTY_TIME_PERMIN = 5;
		public static final int STAT_EVENT_PLAY_JITTER_LENGTH = 4;
		public static final int STAT_EVENT_PLAY_LOSS_RATE = 0;
		public static final int STAT_EVENT_TOTAL_DELAY = 6;
		public long time;
		public int type;
		public float value;
	}

	public interface OnGameDataRecvListener
	{
		public void OnGameDataRecv(byte[] data, int length);
	}

	public void setOnGameDataRecvListener(OnGameDataRecvListener onGameDataRecvListener)
	{
		Logger2.d(TAG,"[YYMediaAPI]setOnGameDataRecvListener:" + onGameDataRecvListener);
		if (checkSdkCreated()) {
			mMessageHandler.setOnGameDataRecvListener(onGameDataRecvListener);
		}
	}

	public void putGameData(byte[] data, GameDataType gameDataType)
	{
		if (checkSdkCreated()) {
			mMediaInterface.putGameData(data, gameDataType.ordinal());
		}
	}

	public void setGameTransModel(GameDataTransModel transModel)
	{
		if (checkSdkCreated()) {
			mMediaInterface.setGameTransModel(transModel.ordinal());
		}
	}

	public void resetGameStatus()
	{
		if(checkSdkCreated())
		{
			mMediaInterface.resetGameStatus();
		}
	}

	public interface CallerFeeUseoutListener
	{
		void onCallerFeeUseout(long uid, long sessionId);
	}

	public boolean enableAudioFocusManagement(boolean manage) {
		Logger2.info(TAG, "[YYMediaAPI]request AudioFocus management:" + manage);
		if (checkSdkCreated() ){
			AudioFocusManager r = AudioDeviceManager.routeController;
			// Returns the focus controller's bindPlayer result. It returns false when the sdk or
			// the controller is absent.
			if (r != null) {
				return r.bindPlayer(this, manage);
			}
		}
		return false;
	}

	public void setBackground(boolean inBackground){
		Logger2.d(TAG, "[YYMediaAPI]setBackground");
		if (checkSdkCreated()){
			mMediaInterface.setBackground(inBackground);
			// The engine and the focus controller both learn the state, and the controller then
			// recomputes its player mute.
			AudioFocusManager r = AudioDeviceManager.routeController;
			if (r != null) {
				r.inBackground = inBackground;
				r.updatePlayerMute();
			}
		}

	}
	
	public static String getVersion() {
		// Same literal that createSdk sends to the native layer and logs. The version code and tag
		// below follow the same rule, so keep them in step.
		return "1.0.47";
	}
    
    public static int getVersionCode() {
        return 5839;
    }
    
    public static String getVersionTag() {
        return "release-build";
    }
    
    public static void writeLog(String content) {
        YYMediaJniProxy.yymedia_log_write(content);
    }
    
    public static void setJitterDebugMode(boolean isDebug) {
        YYMediaJniProxy.yymedia_set_jitter_debug_mode(isDebug);
    }
    
    /**
     * Callbacks over a port-to-uid map, as the types show: insert stores a uid under a port, erase
     * removes one port, and clear empties the map.
     */
    public interface SdkDataListener {
        Map<Integer, Long> getGlobalRecvUdpPortMap();
        void insertGlobalRecvUdpPort(int port, long uid);
        void eraseGlobalRecvUdpPort(int port);
        void clearGlobalRecvUdpPortMap();
        
    }

	/**
	 * @brief Set the player role
	 * @param role role to set
	 **/
	public void setPlayerRole(PlayerRole role) {
		// Stores the role, then sets the device manager's volume sync for the two interactive
		// roles; this part uses the static instance and runs even without an sdk. When the sdk
		// exists, the engine gets the role and the mic status, where every role except User counts
		// as on mic. A join tone then plays on two transitions, and the role is remembered for the
		// next call.
		Logger2.info(TAG, "setPlayerRole " + role);

		mCurPlayerRole = role;

		boolean enableInteractive = role == PlayerRole.BroadcasterInteractive || role == PlayerRole.UserInteractive;
		AudioDeviceManager adm = AudioDeviceManager.instance;
		if (adm != null) {
			Logger2.info("AudioDeviceManager", "enableInteractive " + enableInteractive);
			adm.volumeSyncEnabled = enableInteractive;
			adm.changeSpeakerType();
		}
		if (checkSdkCreated()){
			mMediaInterface.setPlayerRole(role);
			AudioDeviceManager deviceManager = AudioDeviceManager.getInstance();
			boolean onMic = role != PlayerRole.User;
			deviceManager.onMic = onMic;
			Logger2.info("AudioDeviceManager", "OnMic:" + onMic);
			AudioDeviceManager.AudioRouteThread thread = deviceManager.audioThread;
			// Wakes the route thread only while it is sleeping, so it picks up the new mic state.
			if (thread != null && thread.sleeping) {
				thread.interrupt();
			}
			mMediaInterface.setOnMicStatus(role != PlayerRole.User);
		}

		// play a tone when switching into an interactive role
		if(mLastPlayerRole == PlayerRole.Broadcaster
				&& mCurPlayerRole == PlayerRole.BroadcasterInteractive) {
			// Loads and plays the tone on a background-priority thread so the caller is not held
			// up. Preload must come before play, and the null listener keeps any completion
			// listener already set.
			new Thread(new Runnable() {
				@Override
				public void run() {
					Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
					preloadRingtone(mContext.getFilesDir().getAbsolutePath()+File.separator+"UserJoinTone.wav");
					playPreloadedRingtone(null, false);
				}
			}).start();
		}

		if(mLastPlayerRole == PlayerRole.User
				&& mCurPlayerRole == PlayerRole.UserInteractive) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
					preloadRingtone(mContext.getFilesDir().getAbsolutePath() + File.separator + "AcceptConnect.wav");
					playPreloadedRingtone(null, false);
				}
			}).start();
		}

		// Updated last, so calling twice with the same role plays the tone only once, because the
		// second call sees equal last and current roles.
		mLastPlayerRole = mCurPlayerRole;
	}


	public int getSysVolPercentage() {
		if (checkSdkCreated()){
			return mMediaInterface.getSysVolPercentage();
		}else{
			return 0;
		}
	}

	public int getExtraVolPercentage() {
		if (checkSdkCreated()){
			return mMediaInterface.getExtraVolPercentage();
		}else{
			return 0;
		}
	}

	/**
	 * @brief Play the ringtone from a pcm buffer
	 **/
	public void playRingtone(byte[] buffer, com.ralbevan.mobile.mediasdk.YYMedia.onRingtoneCompletionListener listener, boolean loop){
		Logger2.d(TAG,"[YYMediaAPI]playRingtone. pcm buffer length:" + buffer.length  + ", loop:" + loop);
		// A null listener leaves the previous completion listener in place, and the listener is
		// stored only while the message handler exists.
		if (listener != null && mMessageHandler != null) {
			mMessageHandler.setRingtoneCompletingListener(listener);
		}

        if (checkSdkCreated())
        mMediaInterface.playRingtone(buffer, loop);
	}

	/**
	 * @brief Load the ringtone file
	 * @param filePath Ringtone wav file path
	 */
	public void preloadRingtone(String filePath){
		// Must run before playPreloadedRingtone. setPlayerRole uses this pair on a background
		// thread.
		Logger2.d(TAG,"[YYMediaAPI]preloadRingtone. wav file path:" + filePath);

        if (checkSdkCreated())
		mMediaInterface.preloadRingtone(filePath);
	}

	/**
	 * @brief must call preloadRingtone first, then call this function
     **/
	public void playPreloadedRingtone(com.ralbevan.mobile.mediasdk.YYMedia.onRingtoneCompletionListener listener, boolean loop){
		Logger2.d(TAG,"[YYMediaAPI]playPreloadedRingtone. loop:" + loop);
		if (listener != null && mMessageHandler != null) {
			mMessageHandler.setRingtoneCompletingListener(listener);
		}

        if (checkSdkCreated())
		mMediaInterface.playPreloadedRingtone(loop);
	}
	/**
	 * @brief Stop the ringtone
     **/
    public void stopPlayRingtone(){
        // The completion listener is cleared only in resident mode. Otherwise it stays on the
        // handler until another ringtone call replaces it or the handler is recreated.
        if (checkSdkCreated())
        mMediaInterface.stopPlayRingtone();

        if (mEnableResident){
            mMessageHandler.setRingtoneCompletingListener(null);
        }
    }

	/**
	 * @brief Set the audio route change listener
     **/
    public  void setAudioRouteChangeListener(onAudioRouteChangeListener listener) {
        Logger2.info(TAG, "[YYMediaAPI]setAudioRouteChangeListener");
		if (checkSdkCreated() ){
			AudioPlayConfig playConfig = AudioDeviceManager.player;
			// Stored on the current player only. releaseSdk nulls the player, so the listener must
			// be set again after a new bind.
			if (playConfig != null) {
				playConfig.routeChangeListener = listener;
			}
		}
	}

	public interface onAudioRouteChangeListener {
		/**
		 * Route codes passed to onAudioRouteChanged. -1 is the default, and 0 to 5 name specific
		 * routes.
		 */
		public static final int AUDIO_ROUTE_DEFAULT = -1;
		public static final int AUDIO_ROUTE_HEADSET = 0;
		public static final int AUDIO_ROUTE_EARPIECE = 1;
		public static final int AUDIO_ROUTE_HEADSETNOMIC = 2;
		public static final int AUDIO_ROUTE_SPEAKERPHONE = 3;
		public static final int AUDIO_ROUTE_LOUDSPEAKER = 4;
		public static final int AUDIO_ROUTE_HEADSETBLUETOOTH = 5;

		void onAudioRouteChanged(int routing);
	}

	public interface OnMediaConnectionStatusListener{
		public void onMediaConnectionStatusChange(int status);
		public void onMediaConnectionStatusChange(int status, String ip, HashMap<String, String> ips, HashMap<String, Long> ports);
		public void onMediaConnectionStatusChange(int status, long usr);
		public void onMediaConnectionStatusChange(int status, int retryTime, int[] extraInt, short[][] extraAddrs, short[][] extraAddrsIpv6, long sid, long ssid, byte[] businessExtra, int bussinessExtraLen, int reason);
		public void onMediaConnectionStatusChange(int status, long[] users);
		public void onMediaConnectionStatusChange(int status, long usr, long sid, short charge);
	}

	public void enableMic(long skipChid, boolean enabled, int deviceType, String userContext) {
		Logger2.info(TAG, "[YYMediaAPI]enableMic:sid="+skipChid+" enable="+enabled+" micNum="+deviceType);
		if (checkSdkCreated()){
			mMediaInterface.enableMic(skipChid, enabled, deviceType, userContext);
		}
	}

	public void pollyMedia_enableAudioVolumeIndication(int interval,int smooth,boolean report_vad){
		Logger2.info(TAG, "[YYMediaAPI]enableAudioVolumeIndication interval:" + interval + ",smooth:" + smooth+",report_vad:" + report_vad);
		if (checkSdkCreated()){
			mMediaInterface.enableAudioVolumeIndication(interval, smooth, report_vad);
		}

	}
	
	public void setAudioVolumeInfoListener(onAudioVolumeInfoListener listener) {
		Logger2.info(TAG, "[YYMediaAPI]setAudioVolumeInfoListener");
		if (checkSdkCreated()){
			mMessageHandler.setAudioVolumeInfoListener(listener);
		}
	}

    public void pollyMedia_setInEarMonitoringVolume(int volume) {
        if (checkSdkCreated()) {
            Logger2.info(TAG, "pollyMedia_setInEarMonitoringVolume : " + volume);
            mMediaInterface.setInEarMonitoringVolume(volume);
        }
    }

    public void pollyMedia_setInEarMonitoringVolumeRange(int minVolume, int maxVolume) {
        if (checkSdkCreated()) {
        	Logger2.info(TAG, "pollyMedia_setInEarMonitoringVolumeRange  minVolume: " + minVolume + "   maxVolume: " + maxVolume);
            mMediaInterface.setInEarMonitoringVolumeRange(minVolume, maxVolume);
        }
    }

    public void pollyMedia_enableInEarMonitoring(boolean enabled) {
        if (checkSdkCreated()) {
            Logger2.info(TAG, "pollyMedia_enableInEarMonitoring : " + enabled);
            mMediaInterface.enableInEarMonitoring(enabled);
        }
    }

    public int pollyMedia_setAudioProfile(int audioProfile, int scenario,boolean isLiveMode) {
		Logger2.d(TAG, "setAudioProfile "+"profile " + audioProfile  + " scenario " + scenario + " isLiveMode " + isLiveMode);
        // All three values are cached before the sdk check, and the method always returns 0.
        // setAppType and updateCommunicationMode read the cached values later.
        mAudioProfile = audioProfile;
        mAudioScenario = scenario;
        mIsLiveMode = isLiveMode;
		if (checkSdkCreated()) {
			mMediaInterface.setAudioProfile(mAudioProfile, mAudioScenario);
		}
        return 0;
    }

	public double pollyMedia_getEffectsVolume() {
		if (checkSdkCreated()) {
			return mMediaInterface.getEffectsVolume();
		}else{
			// Without an sdk the reported effects volume is 1.0, not 0 like the other effect
			// getters.
			return 1.0;
		}
	}

    public int pollyMedia_setEffectsVolume(double  volume) {
    	
        if (checkSdkCreated()) {
            // The effect calls return the engine's code when the sdk exists and 0 otherwise.
            return mMediaInterface.setEffectsVolume(volume);
        }
        return 0;
    }

	public int pollyMedia_setVolumeOfEffect(int soundId, double volume) {
     	
        if (checkSdkCreated()) {
            return mMediaInterface.setVolumeOfEffect(soundId, volume);
        }
        return 0;
   }

    public int pollyMedia_playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, boolean swapLR) {
    	
        if (checkSdkCreated()) {
          return mMediaInterface.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish, swapLR);
        }
        return 0;
   }

		public int pollyMedia_preloadEffect(int soundId, String filePath) {

		if (checkSdkCreated()) {
			return mMediaInterface.preloadEffect(soundId, filePath);
		}
		return 0;
	}

    public int pollyMedia_unloadEffect(int soundId) {
    		
        if (checkSdkCreated()) {
            return mMediaInterface.unloadEffect(soundId);
        }
        return 0;
    }

		public int pollyMedia_pauseEffect(int soundId) {
     	
        if (checkSdkCreated()) {
            return mMediaInterface.pauseEffect(soundId);
        }
        return 0;
    }

    public int pollyMedia_pauseAllEffects() {
    	
        if (checkSdkCreated()) {
            return mMediaInterface.pauseAllEffects();
        }
        return 0;
    }

    public int pollyMedia_resumeEffect(int soundId) {
    	
        if (checkSdkCreated()) {
            return mMediaInterface.resumeEffect(soundId);
        }
        return 0;
    }

    public int pollyMedia_resumeAllEffects() {
    	
        if (checkSdkCreated()) {
            return mMediaInterface.resumeAllEffects();
        }
        return 0;
    }

   public int pollyMedia_stopEffect(int soundId) {
   
        if (checkSdkCreated()) {
            return mMediaInterface.stopEffect(soundId);
        }
        return 0;
    }

   public int pollyMedia_stopAllEffects() {
  
        if (checkSdkCreated()) {
            return mMediaInterface.stopAllEffects();
        }
        return 0;
    }

   public int pollyMedia_setCurrentEffectFilePlayPosition(int soundId, int position) {
  
    if (checkSdkCreated()) {
        return mMediaInterface.setCurrentEffectFilePlayPosition(soundId, position);
    }
    return 0;
}
   public int pollyMedia_getCurrentEffectFilePlayPosition(int soundId) {
  
    if (checkSdkCreated()) {
        return mMediaInterface.getCurrentEffectFilePlayPosition(soundId);
    }
    return 0;
}
   public int pollyMedia_getEffectFileDuration(int soundId) {
  
    if (checkSdkCreated()) {
        return mMediaInterface.getEffectFileDuration(soundId);
    }
    return 0;
}
	
	public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
		Logger2.d(TAG, "setDefaultAudioRoutetoSpeakerphone "+defaultToSpeaker);
		if (checkSdkCreated()){
			AudioPlayConfig playConfig = AudioDeviceManager.player;
			if (playConfig != null) {
				// Returns 0 only when a player exists to hold the flag. -1 means nothing was
				// stored.
				playConfig.defaultToSpeaker = defaultToSpeaker;
				return 0;
			}
		}

		return -1;
	}

	public int setKaraokeLoopcount(int ntimes)
	{
		Logger2.info(TAG, "[YYMediaAPI]setKaraokeLoopcount:" + ntimes);
		if (checkSdkCreated()){
			mMediaInterface.setKaraokeLoopcount(ntimes);
			return 0;
		}
		return -1;
	}

	public int getKaraokeMixsendVolume()
	{
		Logger2.info(TAG, "[YYMediaAPI]getKaraokeMixsendVolume");
		if (checkSdkCreated()){
			return mMediaInterface.getKaraokeMixsendVolume();
		}
		// Returns -1 rather than 0 when the sdk is absent, so callers can tell it apart from a
		// real zero volume.
		return -1;
	}

	public void setKaraokePlayoutVolume(int volume){
		Logger2.info(TAG, "[YYMediaAPI]setKaraokePlayoutVolume:" + volume);
		if (checkSdkCreated()){
			mMediaInterface.setKaraokePlayoutVolume(volume);
		}
	}

	public int getKaraokePlayoutVolume(){
		Logger2.info(TAG, "[YYMediaAPI]getKaraokePlayoutVolume");
		if (checkSdkCreated()){
			return mMediaInterface.getKaraokePlayoutVolume();
		}
		return -1;
	}

	public void setKaraokePlayerStatusListener(onKaraokePlayerStatusListener listener) {
		Logger2.info(TAG, "[YYMediaAPI]setKaraokePlayerStatusListener");
		if (checkSdkCreated()){
			mMessageHandler.setKaraokePlayerStatusListener(listener);
		}
	}

	public void setAudioEffectFilePlayerStatusListener(onAudioEffectFilePlayerStatusListener listener) {
		Logger2.info(TAG, "[YYMediaAPI]setKaraokePlayerStatusListener");
		if (checkSdkCreated()){
			mMessageHandler.setAudioEffectFilePlayerStatusListener(listener);
		}
	}

	/**
	 * Adjusts the system stream locally through the volume controller, then returns the engine's
	 * adjustSystemVol result. Without a controller only the engine call runs, and without an sdk
	 * it returns 0.
	 */
	public int adjustSystemVol(boolean increase, boolean useExtra) {
		Logger2.info(TAG, "[YYMediaAPI]adjustSystemVol:" + increase + ",extra" + useExtra);
		if (checkSdkCreated()) {
			AudioVolumeController controller = AudioDeviceManager.volumeController;
			if (controller != null) {
				AudioPlayConfig playConfig = AudioDeviceManager.player;
				if (playConfig == null) {
					Logger2.error("AudioVolumeController", "adjustPlayStreamVolume audioPlaycon is null");
				} else {
					// at the lowest step the stream is toggled between volume 0 and 1
					if (controller.getStreamType() == 0 && playConfig.mode == 0 || playConfig.mode == 1) {
						// Reached when the player mode is 1, or when the stream type is 0 and the
						// mode is 0. Raising from volume 1 or below while muted sets volume 1 and
						// unmutes; lowering at 1 or below while unmuted sets 0 and mutes. Either
						// case skips the normal step and returns the engine result directly.
						if (increase) {
							if (controller.audioManager.getStreamVolume(controller.getStreamType()) <= 1 && controller.muted) {
								controller.audioManager.setStreamVolume(controller.getStreamType(), 1, AudioManager.FLAG_SHOW_UI);
								controller.muted = false;
								controller.currentVolume = 1;
								return mMediaInterface.adjustSystemVol(increase, useExtra);
							}
						} else if (controller.audioManager.getStreamVolume(controller.getStreamType()) <= 1 && !controller.muted) {
							controller.audioManager.setStreamVolume(controller.getStreamType(), 0, AudioManager.FLAG_SHOW_UI);
							controller.muted = true;
							controller.currentVolume = 0;
							return mMediaInterface.adjustSystemVol(increase, useExtra);
						}
					}
					if (increase) {
						controller.muted = false;
					}
					// With extra volume, extraVol 1 while lowering only shows the volume UI
					// without a step. extraVol 0 steps the stream, except when raising at the
					// maximum: volume 15 of maximum 15 leaves the stream as is. Every other
					// combination skips the stream step.
					if (useExtra) {
						int extraVol = AudioParams.inst().getExtraVol();
						int streamVolume = controller.audioManager.getStreamVolume(controller.getStreamType());
						int streamMaxVolume = controller.audioManager.getStreamMaxVolume(controller.getStreamType());
						if (extraVol == 1 && !increase) {
							controller.audioManager.adjustStreamVolume(controller.getStreamType(), AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
						} else if ((streamVolume != streamMaxVolume || !increase) && extraVol == 0) {
							controller.audioManager.adjustStreamVolume(controller.getStreamType(), increase ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
						}
					} else {
						controller.audioManager.adjustStreamVolume(controller.getStreamType(), increase ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
					}
					// The controller's cached volume is re-read from the system after the step.
					controller.currentVolume = controller.audioManager.getStreamVolume(controller.getStreamType());
				}
			}
			return mMediaInterface.adjustSystemVol(increase, useExtra);
		}
		return 0;
	}

	public void addKaraokeSoundEffect(int effectId, String filePath) {
		Logger2.info(TAG, "[YYMediaAPI]addKaraokeSoundEffect: " + filePath);
		// The id is checked before the sdk, so EFFECT_ID_ALL throws even when the sdk is absent.
		if (effectId == EFFECT_ID_ALL) {
			throw new IllegalArgumentException("effectId equals to EFFECT_ID_ALL");
		}
		if (checkSdkCreated()) {
			mMediaInterface.addKaraokeSoundEffect(effectId, filePath);
		}
	}

	public void changeSystemVol(int volume) {
		Logger2.info(TAG, "[YYMediaAPI]changeSystemVol:" + volume);
		if (checkSdkCreated()) {
			// The engine is updated first, then the local volume controller when it exists.
			mMediaInterface.changeSystemVol(volume);
			AudioVolumeController controller = AudioDeviceManager.volumeController;
			if (controller != null) {
				controller.setVolumeLevel(volume);
			}
		}
	}

	public void enableMultiConferenceLivePolicy(boolean enable) {
		Logger2.d(TAG, "enableMultiConferenceLivePolicy enable:" + enable);
		if (checkSdkCreated()) {
			mMediaInterface.enableMultiConferenceLivePolicy(enable);
		}
	}

	public void enableReverb(boolean enable) {
		Logger2.info(TAG, "[YYMediaAPI]enableReverb:" + enable);
		if (checkSdkCreated()) {
			mMediaInterface.enableReverb(enable);
		}
	}

	public int getCurPlayTimestampHq() {
		if (checkSdkCreated()) {
			return mMediaInterface.getCurPlayTimestampHq();
		}
		return 0;
	}

	public int getEncryptionStatus() {
		if (checkSdkCreated()) {
			return mMediaInterface.getEncryptionStatus();
		}
		return 0;
	}

	public void getFastStat(int[] buffer) {
		if (checkSdkCreated()) {
			mMediaInterface.getFastStat(buffer);
		}
	}

	public int getKaraokeEqualizerPreset() {
		Logger2.info(TAG, "[YYMediaAPI]getKaraokeEqualizerPreset:");
		if (checkSdkCreated()) {
			return mMediaInterface.getKaraokeEqualizerPreset();
		}
		return 0;
	}

	public int getMicMaxVolume() {
		Logger2.info(TAG, "[YYMediaAPI]getMicMaxVolume");
		if (checkSdkCreated()) {
			return mMediaInterface.getMicMaxVolume();
		}
		return 0;
	}

	public int getMicMinVolume() {
		Logger2.info(TAG, "[YYMediaAPI]getMicMinVolume");
		if (checkSdkCreated()) {
			return mMediaInterface.getMicMinVolume();
		}
		return 0;
	}

	public int getMicVolume() {
		Logger2.info(TAG, "[YYMediaAPI]getMicVolume");
		if (checkSdkCreated()) {
			return mMediaInterface.getMicVolume();
		}
		return 0;
	}

	public int getRTT() {
		if (checkSdkCreated()) {
			return mMediaInterface.getRTT();
		}
		return 0;
	}

	public int getSocketType() {
		if (checkSdkCreated()) {
			return mMediaInterface.getSocketType();
		}
		return 0;
	}

	public long getTotalBytesRead() {
		if (checkSdkCreated()) {
			return mMediaInterface.getTotalBytesRead();
		}
		return 0L;
	}

	public long getTotalBytesWrite() {
		if (checkSdkCreated()) {
			return mMediaInterface.getTotalBytesWrite();
		}
		return 0L;
	}

	public int getVoiceBrokenCount() {
		if (checkSdkCreated()) {
			return mMediaInterface.getVoiceBrokenCount();
		}
		return 0;
	}

	public int getVoiceBrokenTime() {
		if (checkSdkCreated()) {
			return mMediaInterface.getVoiceBrokenTime();
		}
		return 0;
	}

	public void joinChannel(long channelId, int channelType, long uid, int version, List<IPInfo> servers, byte[] token, int options) {
		Logger2.info(TAG, "[YYMediaAPI] markJoinChannel");
		if (checkSdkCreated()) {
			mMediaInterface.joinChannel(channelId, channelType, uid, version, servers, token, options);
		}
	}

	public void joinPkChannel(long pkChannelId, long uid, int appId, byte[] channelName, int version, List<IPInfo> servers, byte[] token, int options) {
		Logger2.info(TAG, "[YYMediaAPI] joinPkChannel");
		if (checkSdkCreated()) {
			mMediaInterface.joinPkChannel(pkChannelId, uid, appId, channelName, version, servers, token, options);
		}
	}

	public void leaveChannel() {
		Logger2.info(TAG, "[YYMediaAPI] markLeaveChannel");
		if (checkSdkCreated()) {
			mMediaInterface.leaveChannel();
		}
	}

	public void leavePkChannel(long pkChannelId) {
		Logger2.info(TAG, "[YYMediaAPI] leavePkChannel");
		if (checkSdkCreated()) {
			mMediaInterface.leavePkChannel(pkChannelId);
		}
	}

	public void playRecorderCancelProcess() {
		Logger2.d(TAG, "playRecorderCancelProcess");
		if (checkSdkCreated()) {
			mMediaInterface.playRecorderCancelProcess();
		}
	}

	public Pair<Long, Integer> playRecorderStart(String filePath) {
		Logger2.d(TAG, "playRecorderStart " + filePath);
		if (checkSdkCreated()) {
			// Returns the engine's pair, or null when the sdk is absent.
			return mMediaInterface.playRecorderStart(filePath);
		}
		return null;
	}

	public void playRecorderStartProcess() {
		Logger2.d(TAG, "playRecorderStartProcess");
		if (checkSdkCreated()) {
			mMediaInterface.playRecorderStartProcess();
		}
	}

	public void playSoundEffectEffect(String filePath) {
		Logger2.info(TAG, "[YYMediaAPI]playSoundEffectEffect: " + filePath);
		if (checkSdkCreated()) {
			mMediaInterface.playSoundEffectFile(filePath);
		}
	}

	public void prepareBluetoothSpeaker(boolean enable) {
		if (checkSdkCreated()) {
			BluetoothConfig bluetoothConfig = AudioDeviceManager.headsetHelper;
			if (bluetoothConfig != null) {
				Logger2.info("BluetoothConfig", "setDefaultToBluetooth:" + enable);
			}
		}
	}

	public void sendTransmissionData(byte[] data, long uid, int length, boolean reliable) {
		if (checkSdkCreated()) {
			mMediaInterface.sendTransmissionData(data, uid, length, reliable);
		}
	}

	public void setBluetoothManagementEnabled(boolean enable) {
		if (checkSdkCreated()) {
			BluetoothConfig bluetoothConfig = AudioDeviceManager.headsetHelper;
			if (bluetoothConfig != null) {
				Logger2.info("BluetoothConfig", "enableBluetoothManagement:" + enable);
			}
		}
	}

	public void setCallAccepted(boolean accepted) {
		Logger2.info(TAG, "[YYMediaAPI]set call accepted:" + accepted);
		if (checkSdkCreated()) {
			mMediaInterface.setCallAccepted(accepted);
			// Callee-answered is sent only when the call is accepted on the caller side, SdkConfig
			// does not disable it, and the call is not a voip call set through enableVoipCall.
			boolean calleeAnsweredDisabled = SdkConfig.getInstance().calleeAnsweredDisabled;
			if (accepted && mIsCaller && !calleeAnsweredDisabled && !mIsVoipCall) {
				Logger2.info(TAG, "[YYMediaApi] sendCalleeAnswered");
				mMediaInterface.sendCalleeAnswered();
			}
		}
	}

	public void setCallConfig(int[] configKeys, int[] configValues) {
		Logger2.d(TAG, "[YYMediaAPI]setCallConfig");
		if (checkSdkCreated()) {
			mMediaInterface.setCallConfig(configKeys, configValues);
		}
	}

	public void setCountry(String country) {
		Logger2.d(TAG, "[YYMediaAPI]setCountry");
		if (checkSdkCreated()) {
			mMediaInterface.setCountry(country);
		}
	}

	public void setDebugMode(boolean isDebug, int level) {
		Logger2.info(TAG, "[YYMediaAPI]setDebugMode:" + isDebug);
		// sIsDebug is set before the sdk check, so enabling debug mode before bind makes that
		// check throw IllegalStateException here.
		YYMedia.sIsDebug = isDebug;
		Logger2.setDebug(isDebug);
		if (checkSdkCreated()) {
			mMediaInterface.setDebugMode(isDebug, level);
		}
	}

	public void setEarPhoneSupport(boolean support) {
		Logger2.info(TAG, "[YYMediaAPI]setEarPhoneSupport " + support);
		if (checkSdkCreated()) {
			mADM.earPhoneSupport = support;
		}
	}

	public void setInSystemCall(boolean inSystemCall) {
		Logger2.info(TAG, "[YYMediaAPI]setInSystemCall:" + inSystemCall);
		if (checkSdkCreated()) {
			AudioFocusManager r = AudioDeviceManager.routeController;
			if (r != null) {
				// The focus controller recomputes its player mute with the new in-call state, and
				// the device manager records the state too.
				r.inCall = inSystemCall;
				r.updatePlayerMute();
			}
			mADM.inSystemCall = inSystemCall;
		}
	}

	public void setJoinChannelProtocolVersion(int version) {
		Logger2.d(TAG, "[YYMediaAPI]setJoinChannelProtocolVersion");
		if (checkSdkCreated()) {
			mMediaInterface.setJoinChannelProtocolVersion(version);
		}
	}

	public void setJoinChannelTs(long timestamp) {
		// Passed straight to MediaCrossPlatformApi with no sdk check.
		MediaCrossPlatformApi.instance().setPKChannelTs(timestamp);
	}

	public void setKaraokeEqualizerPreset(int preset) {
		Logger2.info(TAG, "[YYMediaAPI]setKaraokeEqualizerPreset:" + preset);
		if (checkSdkCreated()) {
			mMediaInterface.setKaraokeEqualizerPreset(preset);
		}
	}

	public void setLogHandler(Logger2.LogHandler handler) {
		if (checkSdkCreated()) {
			mMediaInterface.setLogHandler(handler);
		}
	}

	public void setMicVolume(int volume) {
		Logger2.info(TAG, "[YYMediaAPI]setMicVolume:" + volume);
		if (checkSdkCreated()) {
			mMediaInterface.setMicVolume(volume);
		}
	}

	public void setOperator(String operator, int type) {
		Logger2.d(TAG, "[YYMediaAPI]setOperator");
		if (checkSdkCreated()) {
			mMediaInterface.setOperator(operator, type);
		}
	}

	public void setSessionType(SessionType type) {
		Logger2.d(TAG, "setSessionType type=" + type);
		if (checkSdkCreated()) {
			mMediaInterface.setSessionType(type);
		}
	}

	public void setStatId(int statId) {
		Logger2.d(TAG, "[YYMediaAPI]setCountry");
		if (checkSdkCreated()) {
			mMediaInterface.setStatId(statId);
		}
	}

	public void setStereoPlayer(boolean stereo) {
		Logger2.info(TAG, "[YYMediaAPI]setStereoPlayer for device not support mono mix:" + stereo);
		if (checkSdkCreated()) {
			mMediaInterface.setStereoPlayer(stereo);
		}
	}

	public void setVolLevel(int level) {
		Logger2.info(TAG, "[YYMediaAPI]setVolLevel:" + level);
		if (checkSdkCreated()) {
			mMediaInterface.setVolLevel(level);
		}
	}

	public void stopKaraokeSoundEffect(int effectId) {
		Logger2.info(TAG, "[YYMediaAPI]stopPlaySoundEffectEffect effectId=" + effectId);
		if (checkSdkCreated()) {
			mMediaInterface.stopKaraokeSoundEffect(effectId);
		}
	}

	public void stopPlaySoundEffectEffect() {
		Logger2.info(TAG, "[YYMediaAPI]stopPlaySoundEffectEffect");
		if (checkSdkCreated()) {
			mMediaInterface.stopPlaySoundEffectFile();
		}
	}

	public void updatePeersNetworkType(int localNetType, int remoteNetType) {
		// Both network types are stored globally even without an sdk. When the sdk exists, the
		// engine also receives the current local IP, which stopMedia resets to 0.
		SdkEnvironment.localNetType = localNetType;
		SdkEnvironment.remoteNetType = remoteNetType;
		if (checkSdkCreated()) {
			mMediaInterface.updatePeersNetworkType(localNetType, remoteNetType);
			mMediaInterface.updateLocalIp(VideoConstants.localIp);
		}
	}
}
