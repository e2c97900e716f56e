/*
 * Wraps a native media engine proxy (YYMediaJniProxy) behind a Java API, and most methods forward
 * their arguments to it unchanged. The lifecycle runs in this order: the constructor stores the
 * message handler, onCreate builds the proxy and native instance, onServiceBound attaches the
 * Android service and a network monitor, setMediaReadyListener installs the status callback,
 * startMedia and stopMedia start and stop the engine, and onDestroy releases it. The status
 * callback passes engine events into mMessageHandler as messages of type 1. It also sets
 * mLoginedOnce, which gates the delayed system-volume sync, and connect, disconnect and
 * disconnectForResident reset that flag. Methods that do not null-check mJniProxy need onCreate to
 * have run and onDestroy not yet.
 */
package com.ralbevan.mobile.mediasdk;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;

import com.ralbevan.mobile.audio.AudioParams;
import com.ralbevan.mobile.audio.cap.AudioProcessConfig;
import com.ralbevan.mobile.util.AppSubType;
import com.ralbevan.mobile.util.AppType;
import com.ralbevan.mobile.util.PlayerRole;
import com.ralbevan.mobile.util.SessionType;
import com.ralbevan.mobile.video.network.NetworkChangeReceiver;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import sdk.host.core.log.Logger2;
import sdk.host.core.common.VideoConstants;
import sdk.util.DeviceUtils2;
import sdk.util.SdkConfig;
import media.sdk.core.login.LoginInfo;
import app.listener.NetworkChangeListener;
import app.audio.AudioDeviceManager;
import app.audio.MediaUtils;
import app.audio.NetworkMonitor;
import audio.listener.RequestNewMsListener;
import audio.jitter.JitterTask;

public class YYMediaInterface {
    public static final int CPUUSAGE_INTERVAL = 2500;
    /**
     * Delay in milliseconds between changeSystemVol and the run of changeSystemVolTask; a newer
     * call inside this window replaces the pending run instead of adding a second one.
     */
    public static final int DELAY_SYSTEM_VOLUMN_CHANGE = 500;
    public static final String TAG = "yy-media";
    /**
     * Filled only by prepare and read only by networkOP case 305; while it is still null,
     * networkOP logs an error and returns before building any arrays.
     */
    public LoginInfo mLoginInfo = null;
    /**
     * yymedia sdk proxy
     */
    public YYMediaJniProxy mJniProxy = null;
    /**
     * Set once in the constructor; every message from sendMediaMessage, and so every forwarded
     * connection status, ends up here.
     */
    public MediaMessageHandler mMessageHandler = null;
    /**
     * Created in onServiceBound; while null, startMedia and stopMedia skip all network receiver
     * handling and only drive the native engine.
     */
    public NetworkMonitor mNetStateListener = null;
    /**
     * Daemon handler from MediaUtils; it runs changeSystemVolTask and is handed to each new
     * JitterTask in startMedia.
     */
    public Handler mHandler = null;
    /**
     * Replaced with a new JitterTask on every startMedia call; getStatistics returns it and gets
     * null before the first start.
     */
    public JitterTask mCpuMemoryStatistcs = null;
    /**
     * request new media server list while uplink loss.
     */
    public RequestNewMsListener mRequestMSListener = new RequestNewMsListener() {
        // Minimum gap in milliseconds between two forwarded media-server requests; calls closer
        // together than this are logged and dropped.
        public static final int MIN_REQUEST_INTERV = 3000;
        // Uptime in milliseconds of the last forwarded request; starting at 0 means the first call
        // is forwarded once uptime exceeds 3000 ms.
        public long mLastRequestTs = 0;

        /**
         * request new media server list while uplink loss.
         */
        @Override
        public synchronized void requestNewMS() {
            // uptimeMillis counts from boot and does not follow wall-clock changes, so the gap
            // below cannot turn negative when the user changes the time.
            long curTs = SystemClock.uptimeMillis();
            // Example: last forward at 10000, call at 12000 gives a gap of 2000, so it is only
            // logged; a call at 13001 gives 3001, forwards, and records 13001. The method is
            // synchronized, so two threads cannot both pass this check.
            if (curTs - mLastRequestTs > MIN_REQUEST_INTERV) {
                Logger2.debug(TAG, "[yymedia-service]send MEDIA_REGET_MS_LIST message!");
                // Posts message type 1 with status 920, the same shape the status listener uses,
                // so the handler treats this throttled request like any other forwarded status.
                sendMediaMessage(1, 920);
                mLastRequestTs = curTs;
            } else {
                Logger2.warn(TAG, "[yymedia-service]ReGetMSAddr() already triggered before:" + (curTs - mLastRequestTs));
            }
        }
    };

    /* 打开扬声器时候，由于其他界面可能会改变音量，因此用此任务延迟500毫秒以后修改变量一次。 */
    public Runnable changeSystemVolTask = new Runnable() {
        @Override
        public void run() {
            // Reads the stream from volumeController, the same one that adjustSystemVol and
            // getSysVolPercentage use.
            if (mService != null) {
                // Uses the stream chosen by volumeController and its own maximum, so AudioParams
                // receives values on the same scale that adjustSystemVol and getSysVolPercentage
                // use.
                AudioManager mAudioManager = (AudioManager) mService.getSystemService(Context.AUDIO_SERVICE);
                int streamType = AudioDeviceManager.getInstance().volumeController.getStreamType();
                int curValue = mAudioManager.getStreamVolume(streamType);
                AudioParams mParams = AudioParams.inst();
                // If AudioParams has no instance yet, the volume that was read is dropped and
                // nothing else changes.
                if (mParams != null)
                    mParams.changeSystemVol(curValue, mAudioManager.getStreamMaxVolume(streamType));
            }
        }
    };
    /**
     * Set by onServiceBound. While it is null, changeSystemVolTask and changeSpeakerType do
     * nothing, and adjustSystemVol and getSysVolPercentage return 0.
     */
    public YYMediaService mService = null;
    /**
     * whether  logined
     */
    public boolean mLoginedOnce = false;


    /**
     * Only stores the handler and fetches the daemon handler; the native proxy does not exist
     * until onCreate.
     */
    public YYMediaInterface(MediaMessageHandler mh) {
        mMessageHandler = mh;
        mHandler = MediaUtils.getDaemonHandler();
    }

    public void addDtmfEvent(byte code) {
        mJniProxy.yymedia_add_dtmf_event(code);
    }

    public void addKaraokeSoundEffect(int slot, String filepath) {
        mJniProxy.yymedia_add_karaoke_sound_effect(slot, filepath);
    }

    /**
     * adjust system vol.
     *
     * @param increase whether to  increase
     * @param showUi   whether need to  show ui
     */
    public int adjustSystemVol(boolean increase, boolean showUi) {
        // Stays 0 when there is no service or no AudioParams instance; otherwise it is whatever
        // AudioParams.adjustVolume returns for the current and maximum volume of the controlled
        // stream.
        int result = 0;
        if (mService != null) {
            AudioDeviceManager deviceManager = AudioDeviceManager.getInstance();
            AudioManager mAudioManager = (AudioManager) mService.getSystemService(Context.AUDIO_SERVICE);
            int cur = mAudioManager.getStreamVolume(deviceManager.volumeController.getStreamType());
            int max = mAudioManager.getStreamMaxVolume(deviceManager.volumeController.getStreamType());
            AudioParams mParams = AudioParams.inst();
            if (mParams != null)
                result = mParams.adjustVolume(cur, max, increase, showUi);
        }
        return result;
    }

    public void changeSpeakerType() {
        if (mService != null) {
            AudioManager mAudioManager = (AudioManager) mService.getSystemService(Context.AUDIO_SERVICE);
            // Maps the speakerphone state to device 1 when on and 0 when off; the same value
            // drives both AudioParams and the native switch below.
            int audioDevice = mAudioManager.isSpeakerphoneOn() ? 1 : 0;
            AudioParams mParams = AudioParams.inst();
            if (mParams != null) {
                mParams.changeSpeakerType(audioDevice);
                // 切换系统音量需要并同步修改AEC参数。
                enableAEC(true);
            }
            // Runs whenever a service is bound, even when AudioParams.inst() is null, because only
            // the parameter update and the AEC call sit inside that check.
            mJniProxy.yymedia_switch_to_speaker(audioDevice == 1);
        }
    }

    /**
     * change system vol while audio device change
     */
    public void changeSystemVol(int deviceId) {
        // The first 901 status sets mLoginedOnce and then calls this, so volume syncs before the
        // first login are ignored; deviceId is not used.
        if (mHandler != null && mLoginedOnce) {
            // Removing before posting collapses a burst of calls into a single run 500 ms after
            // the last one.
            mHandler.removeCallbacks(changeSystemVolTask);
            mHandler.postDelayed(changeSystemVolTask, DELAY_SYSTEM_VOLUMN_CHANGE);
        }
    }

    public void connect() {
        // Clearing the flag makes the next 901 status schedule the volume sync again for the new
        // connection.
        mLoginedOnce = false;
        mJniProxy.yymedia_connect();
    }

    public void disconnect() {
        // Audio parameters are saved before the native disconnect, in the same order as
        // disconnectForResident.
        AudioParams.inst().storeAudioParams();
        mLoginedOnce = false;
        mJniProxy.yymedia_disconnect();
    }

    public void disconnectForResident() {
        AudioParams.inst().storeAudioParams();
        mLoginedOnce = false;
        mJniProxy.yymedia_disconnectForResident();
    }

    public void enableAEC(boolean enable) {
        AudioProcessConfig.enableAecm(enable);
    }

    public void enableAnyFrame(boolean enable) {
        mJniProxy.yymedia_enable_any_frame(enable);
    }

    public void enableAudioLoop(boolean enable) {
        mJniProxy.yymedia_enable_audio_loop(enable);
    }

    public void enableAudioVolumeIndication(int interval, int smooth, boolean report_vad) {
        // Null-guarded like the other pollyMedia calls, so it is silently ignored before onCreate
        // or after onDestroy.
        if (mJniProxy != null)
            mJniProxy.pollyMedia_enableAudioVolumeIndication(interval, smooth, report_vad);
    }

    public void enableCompactVoiceHeader(boolean enable) {
        mJniProxy.yymedia_enable_compact_voice_header(enable);
    }

    public void enableCongAvoid(boolean zVal) {
        mJniProxy.yymedia_enable_app_cong_avoid(zVal);
    }

    public void enableInEarMonitoring(boolean enabled) {
        if (mJniProxy != null)
            mJniProxy.pollyMedia_enableInEarMonitoring(enabled);
    }

    public void enableMic(long mic_uid, boolean need_seat_color, int role, String role_name) {
        mJniProxy.yymedia_enable_mic(mic_uid, need_seat_color, role, role_name);
    }

    public void enableMicTest(boolean enable) {
        mJniProxy.yymedia_enable_mic_test(enable);
    }

    public void enableMultiConferenceLivePolicy(boolean enable) {
        mJniProxy.yymedia_enable_multiconference_live_policy(enable);
    }

    public void enableMultiFrameSwitch(boolean mf) {
        mJniProxy.yymedia_enable_multiframe_switch(mf);
    }

    public void enableNewRS(boolean enable) {
        mJniProxy.yymedia_enable_new_rs(enable);
    }

    public void enableP2p(boolean enabled, boolean only_p2p) {
        mJniProxy.yymedia_enable_p2p(enabled, only_p2p);
    }

    public void enablePeerAliveCheck(boolean enabled) {
        // Stores the flag in SdkConfig so that setPeerAliveThreshold and startMedia resend it; the
        // interval comes from the value last stored by setPeerAliveThreshold.
        SdkConfig.getInstance().enabled = enabled;
        mJniProxy.yymedia_enable_peer_alive_check(enabled, SdkConfig.getInstance().interval);
    }

    public void enablePlayRecord(boolean enable, int log_level) {
        mJniProxy.yymedia_enable_play_record(enable, log_level);
    }

    public void enableResident() {
        mJniProxy.yymedia_enableResident();
    }

    public void enableReverb(boolean res) {
        mJniProxy.yymedia_enable_reverb(res);
    }

    public void enableSendDoubleVoice(boolean zVal) {
        mJniProxy.yymedia_enable_send_double_voice(zVal);
    }

    public void enableSupportFastMode(boolean enable) {
        mJniProxy.yymedia_enable_support_fast_mode(enable);
    }

    public void enableVoipCall(boolean isCallerOrCallee) {
        mJniProxy.yymedia_enable_voip_call(isCallerOrCallee);
    }

    public void enableYYCallAudioRS(boolean enable) {
        mJniProxy.yymedia_enable_app_rs(enable);
    }

    public void fixCompactHeader(boolean fix) {
        mJniProxy.yymedia_setFixCompactHeader(fix);
    }

    public void getAudioPlayStat(int[] stat) {
        // The native side fills the caller's array, so the caller chooses its length.
        mJniProxy.yymedia_get_audio_play_stat(stat);
    }

    public void getAudioSendStat(int[] stat) {
        mJniProxy.yymedia_get_audio_send_stat(stat);
    }

    public int getAudioStatByType(int code) {
        return mJniProxy.yymedia_get_statistics_data_by_type(code);
    }

    public void getAvSyncStatus(int[] status) {
        mJniProxy.yymedia_get_avsync_status(status);
    }

    public int getBytesRead() {
        return mJniProxy.yymedia_get_bytes_read();
    }

    public int getBytesReadPerSecond() {
        return mJniProxy.yymedia_get_bytes_read_per_second();
    }

    public int getBytesWrite() {
        return mJniProxy.yymedia_get_bytes_write();
    }

    public int getBytesWritePerSecond() {
        return mJniProxy.yymedia_get_bytes_write_per_second();
    }

    public int getCaptureTimestampHq() {
        return mJniProxy.yymedia_get_capture_timestamp_hq();
    }

    public byte[] getConnectorTrace() {
        return mJniProxy.yymedia_get_connector_trace_data();
    }

    public int getCurPlayTimestampHq() {
        return mJniProxy.yymedia_get_cur_play_timestamp_hq();
    }

    public int getCurrentEffectFilePlayPosition(int soundID) {
        // Effect methods return 0 when there is no proxy; getEffectsVolume is the exception and
        // returns 1 in that case.
        return mJniProxy != null ? mJniProxy.pollyMedia_getCurrentEffectFilePlayPosition(soundID) : 0;
    }

    public int getEffectFileDuration(int soundID) {
        return mJniProxy != null ? mJniProxy.pollyMedia_getEffectFileDuration(soundID) : 0;
    }

    public double getEffectsVolume() {
        return mJniProxy != null ? mJniProxy.pollyMedia_getEffectsVolume() : 1;
    }

    public int getEncryptionStatus() {
        return mJniProxy.yymedia_get_encryption_status();
    }

    public byte[] getExchangeInfoWithPC(boolean b_cert, boolean b_sid, boolean b_vid, long uid) {
        return mJniProxy.yymedia_get_exchange_info_with_pc(b_cert, b_sid, b_vid, uid);
    }

    /**
     * return extra volum percentage:0---100.
     */
    public int getExtraVolPercentage() {
        AudioParams mParams = AudioParams.inst();
        // Multiplies before dividing so the integer result keeps precision. Example: extra 3 of
        // max 8 gives 300 / 8 = 37, truncated toward zero.
        return (mParams.getExtraVol() * 100) / mParams.getExtraVolMax();
    }

    public void getFastStat(int[] stat) {
        mJniProxy.yymedia_get_fast_stat(stat);
    }

    public int getFirstConnectionType() {
        return mJniProxy.yymedia_get_first_connection_type();
    }

    public int getKaraokeCurrentPlayPosition() {
        return mJniProxy.yymedia_get_karaoke_current_play_position();
    }

    public int getKaraokeEqualizerPreset() {
        AudioParams audioParams = AudioParams.inst();
        if (audioParams != null)
            return audioParams.getKaraokeEqualizerPreset();
        return 0;
    }

    public int getKaraokeFileDuration() {
        return mJniProxy.yymedia_get_karaoke_file_duration();
    }

    public int getKaraokeMaxVolume() {
        return mJniProxy.yymedia_get_karaoke_max_volume();
    }

    public int getKaraokeMinVolume() {
        return mJniProxy.yymedia_get_karaoke_min_volume();
    }

    public int getKaraokeMixsendVolume() {
        return mJniProxy.yymedia_get_karaoke_mixsend_volume();
    }

    public int getKaraokePlayoutVolume() {
        return mJniProxy.yymedia_get_karaoke_playout_volume();
    }

    public int getKaraokeTone() {
        return mJniProxy.yymedia_get_karaoke_tone();
    }

    public int getKaraokeVolume() {
        return mJniProxy.yymedia_get_karaoke_volume();
    }

    public int getKeyAudioPacketPaddingSize() {
        return mJniProxy.yymedia_get_key_audiopacket_paddingsize();
    }

    public int getMicMaxVolume() {
        return mJniProxy.yymedia_get_mic_max_volume();
    }

    public int getMicMinVolume() {
        return mJniProxy.yymedia_get_mic_min_volume();
    }

    public int getMicVolume() {
        return mJniProxy.yymedia_get_mic_volume();
    }

    public int getMissingRate() {
        return mJniProxy.yymedia_get_play_loss_rate();
    }

    public int getRTT() {
        return mJniProxy.yymedia_get_rtt();
    }

    public int getRTTMS() {
        return mJniProxy.yymedia_get_rttMs();
    }

    public int getRTTRS() {
        return mJniProxy.yymedia_get_rttRs();
    }

    public void getRoomUserList(long tid, int page) {
        mJniProxy.yymedia_get_room_user_list(tid, page);
    }

    public int getSocketType() {
        return mJniProxy.yymedia_get_socket_type();
    }

    public JitterTask getStatistics() {
        // Returns the task created by the most recent startMedia, or null before any start.
        return mCpuMemoryStatistcs;
    }

    /**
     * return system volume percentage:0---100.
     */
    public int getSysVolPercentage() {
        if (mService != null) {
            AudioDeviceManager deviceManager = AudioDeviceManager.getInstance();
            AudioManager mAudioManager = (AudioManager) mService.getSystemService(Context.AUDIO_SERVICE);
            int cur = mAudioManager.getStreamVolume(deviceManager.volumeController.getStreamType());
            int max = mAudioManager.getStreamMaxVolume(deviceManager.volumeController.getStreamType());
            // Integer percentage of the controlled stream. Example: volume 7 of max 15 gives 700 /
            // 15 = 46.
            return (cur * 100) / max;
        }
        return 0;
    }

    public long getTotalBytesRead() {
        return mJniProxy.yymedia_get_total_bytes_read();
    }

    public long getTotalBytesWrite() {
        return mJniProxy.yymedia_get_total_bytes_write();
    }

    public int getVoiceBrokenCount() {
        return mJniProxy.yymedia_get_voice_broken_count();
    }

    public int getVoiceBrokenTime() {
        return mJniProxy.yymedia_get_voice_broken_time();
    }

    public void initLog() {
        mJniProxy.yymedia_initLog();
    }

    public boolean isAudioRSEnable() {
        return mJniProxy.yymedia_is_rs_enable();
    }

    public boolean isFastModeEnable() {
        return mJniProxy.yymedia_is_fast_mode_enable();
    }

    public boolean isInP2pMode() {
        return mJniProxy.yymedia_is_in_p2p_mode();
    }

    /**
     * Flattens the server list into parallel arrays where index i holds the IP and the TCP and UDP
     * ports of the i-th server. An empty list sends zero-length arrays.
     */
    public void joinChannel(long topsid, int appid, long subsid, int uid, List<IPInfo> vms, byte[] extra, int msgVersion) {
        int[] ips = new int[vms.size()];
        short[][] tcpPorts = new short[vms.size()][];
        short[][] udpPorts = new short[vms.size()][];
        int idx = 0;

        for (IPInfo server : vms) {
            ips[idx] = server.ip;
            // Each server's port collection becomes its own short array, so the rows of tcpPorts
            // and udpPorts may differ in length.
            tcpPorts[idx] = DeviceUtils2.toShortArray(server.tcpPorts);
            udpPorts[idx] = DeviceUtils2.toShortArray(server.udpPorts);
            ++idx;
        }

        mJniProxy.yymedia_join_channel(topsid, appid, subsid, uid, ips, tcpPorts, udpPorts, extra, msgVersion);
    }

    /**
     * Same flattening as joinChannel; extra and pk_extra are passed through unchanged in their own
     * argument positions.
     */
    public void joinPkChannel(long topsid, long subsid, int appid, byte[] extra, int uid, List<IPInfo> vms, byte[] pk_extra, int msgVersion) {
        int[] ips = new int[vms.size()];
        short[][] tcpPorts = new short[vms.size()][];
        short[][] udpPorts = new short[vms.size()][];
        int idx = 0;

        for (IPInfo server : vms) {
            ips[idx] = server.ip;
            tcpPorts[idx] = DeviceUtils2.toShortArray(server.tcpPorts);
            udpPorts[idx] = DeviceUtils2.toShortArray(server.udpPorts);
            ++idx;
        }

        mJniProxy.yymedia_join_pk_channel(topsid, subsid, appid, extra, uid, ips, tcpPorts, udpPorts, pk_extra, msgVersion);
    }

    public void leaveChannel() {
        mJniProxy.yymedia_leave_channel();
    }

    public void leavePkChannel(long pk_uid) {
        mJniProxy.yymedia_leave_pk_channel(pk_uid);
    }

    public void muteAllRemoteAudioStreams(boolean b_mute) {
        mJniProxy.yymedia_mute_all_remote_audio_streams(b_mute);
    }

    /**
     * mute all audio and video
     *
     * @param b_mute mute command
     */
    public void muteMe(boolean b_mute, boolean need_notify) {
        mJniProxy.yymedia_mute_me(b_mute, need_notify);
    }

    // 是否屏蔽播放方音量
    public void mutePlayer(boolean mute) {
        mJniProxy.yymedia_mute_player(mute);
    }

    public void muteRemoteAudioStream(long uid, boolean b_mute) {
        mJniProxy.yymedia_mute_remote_audio_stream(uid, b_mute);
    }

    /**
     * update media server ip list, or prepare again with the new list
     *
     * @param what        msgtype
     * @param vms         要提交给服务器的 ip(int) port(short)
     * @param sid         subtid
     * @param msgVersion  the protocol version
     */
    public void networkOP(int what, List<IPInfo> vms, long sid, int msgVersion) {
        // Both branches below need a prior prepare call, so without login data nothing is sent,
        // whatever the value of what.
        if (mLoginInfo == null) {
            Logger2.error(TAG, "no available loginfo.");
            return;
        }

        // The arrays are built before the switch, so an unknown code still builds them but never
        // sends them.
        int[] ips = new int[vms.size()];
        short[][] tcpPorts = new short[vms.size()][];
        short[][] udpPorts = new short[vms.size()][];
        int idx = 0;

        // Logs every server before it is flattened, so the log shows the full list that is handed
        // to the engine.
        for (IPInfo server : vms) {
            Logger2.info(TAG, "networkOP " + server.toString());
            ips[idx] = server.ip;
            tcpPorts[idx] = DeviceUtils2.toShortArray(server.tcpPorts);
            udpPorts[idx] = DeviceUtils2.toShortArray(server.udpPorts);
            ++idx;
        }

        switch (what) {
            /**
             * reget media server.
             */
            case 301: {
                // Code 301 sends the new server list together with sid and msgVersion.
                mJniProxy.yymedia_update_ms(ips, tcpPorts, udpPorts, sid, msgVersion);
                Logger2.error(TAG, "[yyservice]reget media server addr result:" + vms + ",sid=" + sid);
                break;
            }
            /**
             * prepare to relogin
             */
            case 305: {
                // Code 305 replays every field stored by prepare, in its fixed order, together
                // with the new server arrays; a field changed in prepare must keep its position
                // here.
                mJniProxy.yymedia_prepare(mLoginInfo.timestamp, mLoginInfo.pts, mLoginInfo.size, mLoginInfo.duration, mLoginInfo.payload, mLoginInfo.sequence, mLoginInfo.receiveTime, mLoginInfo.width, mLoginInfo.keyFrame, mLoginInfo.rotation, mLoginInfo.format, ips, tcpPorts, udpPorts, mLoginInfo.yBuffer, mLoginInfo.uBuffer, mLoginInfo.vBuffer, mLoginInfo.extraData, msgVersion);
                Logger2.error(TAG, "[yyservice]reset media server addr:" + vms.size());
                break;
            }
            // Any other code is only logged as a warning.
            default: {
                Logger2.warn(TAG, "[YYMediaService]unknown network OP:" + what);
                break;
            }
        }

    }

    public boolean onCreate(Context context, AppType appType, AppSubType appSubType) {
        // The proxy is linked back to this object before the native instance is created.
        mJniProxy = new YYMediaJniProxy();
        mJniProxy.setYYMediaInterface(this);
        // Enum ordinals are sent as integers, so reordering the AppType or AppSubType constants
        // changes the values the engine receives; setAppType, setPlayerRole, setSessionType and
        // precautionMicconnect work the same way.
        boolean rc = mJniProxy.yymedia_createSdkIns(context, appType.ordinal(), appSubType.ordinal());

        // getBytes uses the platform default charset.
        mJniProxy.yymedia_set_machine_info(Build.MODEL.getBytes(), Build.DEVICE.getBytes());

        int cpuMaxFreq = DeviceUtils2.getCpuMaxFreq();
        // estimate the core count from the cpu nodes present in sysfs
        int cpuCores = 1;
        // Trace: no cpu1 gives 1 core; cpu1 but no cpu3 gives 2; cpu3 and cpu4 give 8; cpu3 but no
        // cpu4 gives 4. A device listing cpu0 through cpu5 reports 8. An exception keeps the
        // default of that step: single core, two cores, then four.
        boolean singleCore = true;
        try {
            singleCore = !new File("/sys/devices/system/cpu/cpu1").exists();
        } catch (Exception e) {
        }
        if (!singleCore) {
            boolean noCpu3 = true;
            try {
                noCpu3 = !new File("/sys/devices/system/cpu/cpu3").exists();
            } catch (Exception e) {
            }
            if (noCpu3) {
                cpuCores = 2;
            } else {
                boolean hasCpu4 = false;
                try {
                    hasCpu4 = new File("/sys/devices/system/cpu/cpu4").exists();
                } catch (Exception e) {
                }
                cpuCores = hasCpu4 ? 8 : 4;
            }
        }
        // The method returns only the result of native instance creation; these later calls do not
        // affect it.
        mJniProxy.yymedia_set_cpu_features(cpuMaxFreq, cpuCores);
        return rc;
    }

    public void onDestroy() {
        // The native instance is released first, then the listeners are detached and the proxy
        // dropped; afterwards the null-checked methods become no-ops.
        mJniProxy.yymedia_releaseSdkIns();
        mJniProxy.setMediaReadyListener(null);
        mJniProxy.setYYMediaInterface(null);
        mJniProxy = null;
    }

    public byte[] onReportTimer(int cmd, long flag) {
        return mJniProxy.yymedia_on_report_timer(cmd, flag);
    }

    public void onServiceBound(YYMediaService daemonService) {
        mService = daemonService;
        mNetStateListener = new NetworkMonitor(mService);
        // The monitor's media-server requests go through the same 3000 ms throttle as status 920.
        mNetStateListener.mediaServerListener = mRequestMSListener;
    }

    public int pauseAllEffects() {
        return mJniProxy != null ? mJniProxy.pollyMedia_pauseAllEffects() : 0;
    }

    public int pauseEffect(int soundID) {
        return mJniProxy != null ? mJniProxy.pollyMedia_pauseEffect(soundID) : 0;
    }

    public void pauseKaraoke() {
        mJniProxy.yymedia_pause_karaoke();
    }

    public void pauseMedia() {
        mJniProxy.yymedia_pause_media();
    }

    public void pauseMediaFromServer(long sid, int size, long[] muteuid, int[] muteStatus) {
        mJniProxy.yymedia_pause_media_from_server(sid, size, muteuid, muteStatus);
    }

    /**
     * start to  play recorder file synchronously
     */
    public Pair<Long, Integer> playRecorderStart(String fileName) {
        long[] data = new long[2];
        // The native side fills two slots; slot 0 is returned as the Long and slot 1 is narrowed
        // to int.
        mJniProxy.yymedia_play_recorder_start(fileName, data);
        return new Pair<Long, Integer>(data[0], (int) data[1]);
    }

    /**
     * cancel playing the recorder file
     */
    public void playRecorderCancelProcess() {
        Logger2.debug(TAG, "playRecorderCancelProcess");
        mJniProxy.yymedia_play_recorder_cancel_process();
    }

    public void playRecorderStartProcess() {
        Logger2.debug(TAG, "playRecorderStartProcess");
        mJniProxy.yymedia_play_recorder_start_process();
    }

    public int playEffect(int soundID, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, boolean restart) {
        return mJniProxy != null ? mJniProxy.pollyMedia_playEffect(soundID, filePath, loopCount, pitch, pan, gain, publish, restart) : 0;
    }

    public void playPreloadedRingtone(boolean zVal) {
        mJniProxy.yymedia_play_preloaded_ringtone(zVal);
    }

    public void playRingtone(byte[] ringtone_buf, boolean zVal) {
        mJniProxy.yymedia_play_ringtone(ringtone_buf, zVal);
    }

    public void playSoundEffectFile(String filePath) {
        mJniProxy.yymedia_play_sound_effect_file(filePath);
    }

    public void pollyMedia_setUseCommunicationMode(boolean zVal) {
        mJniProxy.pollyMedia_setUseCommunicationMode(zVal);
    }

    public void precautionMicconnect(PlayerRole role) {
        mJniProxy.yymedia_precaution_micconnect(role.ordinal());
    }

    public int preloadEffect(int soundID, String filePath) {
        return mJniProxy != null ? mJniProxy.pollyMedia_preloadEffect(soundID, filePath) : 0;
    }

    public void preloadRingtone(String filePath) {
        mJniProxy.yymedia_preload_ringtone(filePath);
    }

    /**
     * callback call this function to tell login's info
     */
    public void prepare(long timestamp, long pts, int size, long duration, byte[] payload, long sequence, long receiveTime, int width, byte keyFrame, int rotation, byte format, byte[] yBuffer, byte[] uBuffer, byte[] vBuffer, byte[] extra) {
        // Each call replaces the previous login data entirely; the arrays are stored as the same
        // references that were passed in, not copied.
        mLoginInfo = new LoginInfo();
        mLoginInfo.timestamp = timestamp;
        mLoginInfo.pts = pts;
        mLoginInfo.size = size;
        mLoginInfo.duration = duration;
        mLoginInfo.payload = payload;
        mLoginInfo.sequence = sequence;
        mLoginInfo.receiveTime = receiveTime;
        mLoginInfo.width = width;
        mLoginInfo.keyFrame = keyFrame;
        mLoginInfo.rotation = rotation;
        mLoginInfo.format = format;
        mLoginInfo.yBuffer = yBuffer;
        mLoginInfo.uBuffer = uBuffer;
        mLoginInfo.vBuffer = vBuffer;
        mLoginInfo.extraData = extra;
    }

    public void putGameData(byte[] data, int playerID) {
        mJniProxy.yymedia_put_game_data(data, playerID);
    }

    public void resetGameStatus() {
        mJniProxy.yymedia_reset_game_status();
    }

    public int resumeAllEffects() {
        return mJniProxy != null ? mJniProxy.pollyMedia_resumeAllEffects() : 0;
    }

    public int resumeEffect(int soundID) {
        return mJniProxy != null ? mJniProxy.pollyMedia_resumeEffect(soundID) : 0;
    }

    public void resumeKaraoke() {
        mJniProxy.yymedia_resume_karaoke();
    }

    public void resumeMedia() {
        mJniProxy.yymedia_resume_media();
    }

    public void resumeMediaFromServer(long sid, int size, long[] muteuid, int[] muteStatus) {
        mJniProxy.yymedia_resume_media_from_server(sid, size, muteuid, muteStatus);
    }

    public void sendCalleeAnswered() {
        mJniProxy.yymedia_send_callee_answered();
    }

    public boolean sendMediaMessage(int what, Object... objVal) {
        // Returns whatever the handler's sendMessage returns; every status forwarded by the
        // listener passes through here.
        return mMessageHandler.sendMessage(what, objVal);
    }

    public void sendMediaSideInfo(byte[] data) {
        mJniProxy.yymedia_sendMediaSideInfo(data);
    }

    public void sendTransmissionData(byte[] msg, long tSid, int vers, boolean online) {
        mJniProxy.yymedia_send_transmission_data(msg, tSid, vers, online);
    }

    public void setAppId(int appid) {
        mJniProxy.yymedia_set_app_id(appid);
    }

    public void setAppType(AppType type, AppSubType subType, int clienttype, int version) {
        mJniProxy.yymedia_set_app_type(type.ordinal(), subType.ordinal(), clienttype, version);
    }

    public void setAudioFrameListenerState(boolean enabled) {
        if (mJniProxy != null)
            mJniProxy.pollyMedia_setAudioFrameListenerState(enabled);
    }

    public void setAudioProfile(int profile, int channelType) {
        if (mJniProxy != null)
            mJniProxy.yymedia_set_audio_profile(profile, channelType);
    }

    public void setAudioQuality(int audioQuality) {
        mJniProxy.yymedia_set_audio_quality(audioQuality);
    }

    public void setBackground(boolean background) {
        mJniProxy.yymedia_set_background(background);
    }

    public void setCallAccepted(boolean accepted) {
        mJniProxy.yymedia_set_call_accepted(accepted);
    }

    public void setCallConfig(int[] name, int[] value) {
        mJniProxy.setCallConfig(name, value);
    }

    public void setChannelExtraData(String key, String value) {
        mJniProxy.yymedia_set_channel_extradata(key, value);
    }

    public void setConfigs(int[] name, int[] value) {
        // A null array on either side skips both calls. Otherwise the pairs go to the general
        // config and the call config, whereas setCallConfig only reaches the latter.
        if (name == null || value == null) return;
        mJniProxy.yymedia_set_configs(name, value);
        mJniProxy.setCallConfig(name, value);
    }

    public boolean setConnectionNumber(int count) {
        // Returns true in every case; the native call gives no result.
        mJniProxy.yymedia_set_conn_number(count);
        return true;
    }

    public void setCountry(String countryName) {
        if (mJniProxy != null)
            mJniProxy.yymedia_set_country(countryName);
    }

    public int setCurrentEffectFilePlayPosition(int soundID, int position) {
        return mJniProxy != null ? mJniProxy.pollyMedia_setCurrentEffectFilePlayPosition(soundID, position) : 0;
    }

    public void setDebugMode(boolean zVal, int debugStatflag) {
        mJniProxy.yymedia_set_debug_mode(zVal, debugStatflag);
    }

    public void setDefaultMuteAllRemoteAudioStreams(boolean zVal) {
        mJniProxy.yymedia_set_default_mute_all_remote_audio_streams(zVal);
    }

    public int setEffectsVolume(double volume) {
        return mJniProxy != null ? mJniProxy.pollyMedia_setEffectsVolume(volume) : 0;
    }

    public void setExchangeInfoWithPC(byte[] buffer, boolean videocall, boolean hasExtrinfo, boolean hasPassport) {
        mJniProxy.yymedia_set_exchange_info_with_pc(buffer, videocall, hasExtrinfo, hasPassport);
    }

    public void setGameTransModel(int controlMode) {
        mJniProxy.yymedia_set_game_data_trans_model(controlMode);
    }

    public void setHasMicconnectUser(boolean value) {
        mJniProxy.yymedia_set_has_micconnect_user(value);
    }

    public void setInEarMonitoringVolume(int volume) {
        if (mJniProxy != null)
            mJniProxy.pollyMedia_setInEarMonitoringVolume(volume);
    }

    public void setInEarMonitoringVolumeRange(int min, int max) {
        if (mJniProxy != null)
            mJniProxy.pollyMedia_setInEarMonitoringVolumeRange(min, max);
    }

    public void setIsCaller(boolean zVal) {
        mJniProxy.yymedia_set_is_caller(zVal);
    }

    public void setIsGroupCall(boolean value) {
        // The report flag in SdkConfig is written before the native call.
        SdkConfig.getInstance().reportEnabled = value;
        mJniProxy.yymedia_set_is_group_call(value);
    }

    public void setIsLiveHost(boolean value) {
        mJniProxy.yymedia_set_is_live_host(value);
    }

    public void setJoinChannelProtocolVersion(int version) {
        if (mJniProxy != null)
            mJniProxy.yymedia_set_join_channel_protocol_version(version);
    }

    public int setKaraokeCurrentPlayPosition(int position) {
        return mJniProxy.yymedia_set_karaoke_current_play_position(position);
    }

    public void setKaraokeEqualizerPreset(int preset) {
        AudioParams audioParams = AudioParams.inst();
        if (audioParams != null)
            audioParams.setKaraokeEqualizerPreset(preset);
    }

    public void setKaraokeLoopcount(int loopcnt) {
        mJniProxy.yymedia_set_karaoke_loopcount(loopcnt);
    }

    public void setKaraokeMixsendVolume(int volume) {
        mJniProxy.yymedia_set_karaoke_mixsend_volume(volume);
    }

    public void setKaraokePlayoutVolume(int volume) {
        mJniProxy.yymedia_set_karaoke_playout_volume(volume);
    }

    public void setKaraokeTone(int tone) {
        mJniProxy.yymedia_set_karaoke_tone(tone);
    }

    public void setKaraokeVolume(int volume) {
        mJniProxy.yymedia_set_karaoke_volume(volume);
    }

    public void setLogHandler(Logger2.LogHandler handler) {
        // The Java-side handler is set under the log lock before the new handler is handed to
        // the proxy.
        synchronized (Logger2.logLock) {
            Logger2.logHandler = handler;
        }
        mJniProxy.setLogHandler(handler);
    }

    /**
     * set callback interface to  listen the event
     */
    public void setMediaReadyListener() {
        mJniProxy.setMediaReadyListener(new YYMedia.OnMediaConnectionStatusListener() {
            /**
             * media server connection status change.
             */
            @Override
            public void onMediaConnectionStatusChange(int status) {
                // The first 901 after a connect sets the flag and schedules the volume sync; later
                // 901s skip this step until connect or disconnect clears it.
                if (status == 901 && !mLoginedOnce) {
                    mLoginedOnce = true;
                    changeSystemVol(-1);
                }
                // Every 901 pushes the IP held in VideoConstants.localIp to the engine.
                if (status == 901) {
                    // get local ip
                    updateLocalIp(VideoConstants.localIp);
                }
                // Status 920 goes through the throttled requester, which forwards it at most once
                // per 3000 ms. Every other status, including 901, is forwarded directly as message
                // type 1.
                if (status == 920) {
                    mRequestMSListener.requestNewMS();
                } else {
                    sendMediaMessage(1, status);
                }
            }

            @Override
            public void onMediaConnectionStatusChange(int status, long sids) {
                // The overloads below forward their status and payload unchanged, in the same
                // argument order, as message type 1.
                sendMediaMessage(1, status, sids);
            }

            @Override
            public void onMediaConnectionStatusChange(int status, long sid, long subsid, short subsid_layers) {
                sendMediaMessage(1, status, sid, subsid, subsid_layers);
            }

            @Override
            public void onMediaConnectionStatusChange(int status, long[] array) {
                sendMediaMessage(1, status, array);
            }

            @Override
            public void onMediaConnectionStatusChange(int status, String uid, HashMap<String, String> keyMap, HashMap<String, Long> values) {
                sendMediaMessage(1, status, uid, keyMap, values);
            }

            @Override
            public void onMediaConnectionStatusChange(int status, int mode, int[] vms, short[][] tcpPorts, short[][] udpPorts, long sid, long subsid, byte[] lian, int subsid_ver, int msg_protocol_version) {
                sendMediaMessage(1, status, mode, vms, tcpPorts, udpPorts, sid, subsid, lian, subsid_ver, msg_protocol_version);
            }
        });
    }

    public void setMediaSideCallback() {
        mJniProxy.yymedia_setMediaSideCallback();
    }

    public void setMicVolume(int volume) {
        mJniProxy.yymedia_set_mic_volume(volume);
    }

    public void setMicconnectMode(int mode) {
        mJniProxy.yymedia_set_micconnect_mode(mode);
    }

    public int setNativeAudioFrameListener(long listener) {
        return mJniProxy != null ? mJniProxy.pollyMedia_setNativeAudioFrameListener(listener) : 0;
    }

    public void setNewEncoderType(int type) {
    }

    public void setOnMicStatus(boolean onMic) {
        // On mic selects jitter mode 0 and off mic selects mode 1.
        mJniProxy.yymedia_set_jitter_mode(onMic ? 0 : 1);
    }

    public void setOperator(String op, int optype) {
        if (mJniProxy != null)
            mJniProxy.yymedia_set_operator(op, optype);
    }

    public void setPeerAliveThreshold(int peerAliveThreshold) {
        // Keeps the interval in SdkConfig and reuses the stored enabled flag, so this and
        // enablePeerAliveCheck can be called in either order and the engine ends up with both
        // values.
        SdkConfig.getInstance().interval = peerAliveThreshold;
        mJniProxy.yymedia_enable_peer_alive_check(SdkConfig.getInstance().enabled, peerAliveThreshold);
    }

    public void setPlayerMaxCount(int count) {
        mJniProxy.yymedia_set_max_player_count(count);
    }

    public void setPlayerRole(PlayerRole role) {
        mJniProxy.yymedia_set_player_role(role.ordinal());
    }

    // 录音配置：是否屏蔽上行的声音?
    public void setRecordMuteCapture(boolean muteValue) {
        mJniProxy.yymedia_mute_capture(muteValue);
    }

    public void setRemoteBackground(long uid, boolean value) {
        mJniProxy.yymedia_set_remote_background(uid, value);
    }

    public void setSdkDataListener(YYMedia.SdkDataListener soucesInfoListener) {
        mJniProxy.setSdkDataListener(soucesInfoListener);
    }

    public void setSeatUids(long[] seatuids) {
        mJniProxy.yymedia_set_seat_uids(seatuids);
    }

    public void setSessionType(SessionType type) {
        mJniProxy.yymedia_set_session_type(type.ordinal());
    }

    public void setStatEventListener(YYMedia.StatEventListener listener) {
        mJniProxy.setStatEventListener(listener);
    }

    public void setStatId(int statId) {
        mJniProxy.yymedia_setStatId(statId);
    }

    /**
     * open use stereo to  play the audio
     */
    public void setStereoPlayer(boolean value) {
        mJniProxy.yymedia_set_use_stereo_player(value);
    }

    public void setUidHq(long uid) {
        mJniProxy.yymedia_set_uid_hq(uid);
    }

    /**
     * config vad parameter
     *
     * @param zVal        speex or webrtc.
     * @param likehoodVal value
     */
    public void setVadConfig(int zVal, int likehoodVal) {
        mJniProxy.yymedia_set_vad_config(zVal, likehoodVal);
    }

    // 声音是否屏蔽对方的声音?
    public void setVolLevel(int level) {
        mJniProxy.yymedia_set_volume_level(level);
    }

    public int setVolumeOfEffect(int soundID, double volume) {
        return mJniProxy != null ? mJniProxy.pollyMedia_setVolumeOfEffect(soundID, volume) : 0;
    }

    public void startKaraoke(String fileName, int loopcnt, boolean publish) {
        mJniProxy.yymedia_start_karaoke(fileName, loopcnt, publish);
    }

    /**
     * start media init and enable audio
     */
    public void startMedia() {
        // Order: load audio parameters, register for network changes, create the statistics task,
        // set the player channels, apply peer-alive settings, build the UDP port map, and then
        // start the engine last.
        AudioParams.inst().loadParams();
        // add receiver to tell network status change
        if (mNetStateListener != null) {
            NetworkChangeReceiver receiver = mNetStateListener.networkReceiver;
            synchronized (receiver.listeners) {
                if (receiver.listeners != null) {
                    // register the monitor only once
                    boolean found = false;
                    Iterator<WeakReference<NetworkChangeListener>> iterator = receiver.listeners.iterator();
                    while (iterator.hasNext()) {
                        if (mNetStateListener.equals(iterator.next().get())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        receiver.listeners.add(new WeakReference<NetworkChangeListener>(mNetStateListener));
                    }
                }
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // The started flag records this registration so that stopMedia knows to unregister.
            mNetStateListener.context.registerReceiver(mNetStateListener.networkReceiver, filter);
            mNetStateListener.started = true;
            mNetStateListener.monitoring = true;
        }

        // start report cpu memory losspk
        mCpuMemoryStatistcs = new JitterTask(mHandler);

        // Stereo is requested only when the player's channelConfig equals 12; stereo is also
        // requested when AudioDeviceManager has no instance.
        if (null != AudioDeviceManager.getInstance())
            mJniProxy.yymedia_set_use_stereo_player(AudioDeviceManager.player.channelConfig == 12);
        else
            mJniProxy.yymedia_set_use_stereo_player(true);

        // Values stored earlier by enablePeerAliveCheck or setPeerAliveThreshold are applied again
        // before the engine starts.
        mJniProxy.yymedia_enable_peer_alive_check(SdkConfig.getInstance().enabled, SdkConfig.getInstance().interval);
        mJniProxy.initGlobalRecvUdpPortMap();
        mJniProxy.yymedia_start();
    }

    public void startRecord() {
        mJniProxy.yymedia_start_capture();
    }

    public int stopAllEffects() {
        return mJniProxy != null ? mJniProxy.pollyMedia_stopAllEffects() : 0;
    }

    public int stopEffect(int soundID) {
        return mJniProxy != null ? mJniProxy.pollyMedia_stopEffect(soundID) : 0;
    }

    public void stopKaraoke() {
        mJniProxy.yymedia_stop_karaoke();
    }

    public void stopKaraokeSoundEffect(int slot) {
        mJniProxy.yymedia_stop_karaoke_sound_effect(slot);
    }

    public void stopMedia() {
        if (mNetStateListener != null) {
            NetworkChangeReceiver receiver = mNetStateListener.networkReceiver;
            synchronized (receiver.listeners) {
                if (receiver.listeners != null) {
                    // Clears every weak reference and then empties the list, removing all
                    // listeners of the shared receiver, not only this monitor.
                    for (WeakReference<NetworkChangeListener> reference : receiver.listeners) {
                        reference.clear();
                    }
                    receiver.listeners.clear();
                }
            }
            // Unregisters only after a startMedia registration and resets started, so a second
            // stopMedia skips this step.
            if (mNetStateListener.started) {
                mNetStateListener.context.unregisterReceiver(mNetStateListener.networkReceiver);
                mNetStateListener.started = false;
            }
        }

        // The engine is stopped even when no network monitor exists.
        mJniProxy.yymedia_stop();
    }

    public void stopPlayRingtone() {
        mJniProxy.yymedia_stop_play_ringtone();
    }

    public void stopPlaySoundEffectFile() {
        mJniProxy.yymedia_stop_play_sound_effect_file();
    }

    public void stopRecord() {
        mJniProxy.yymedia_stop_capture();
    }

    public void stopStatistics() {
        mJniProxy.yymedia_stop_statistics();
    }

    public int unloadEffect(int soundID) {
        return mJniProxy != null ? mJniProxy.pollyMedia_unloadEffect(soundID) : 0;
    }

    public void updateLocalIp(int localIP) {
        // Null-guarded because it is also reached from the status callback, which may still fire
        // while the proxy is being torn down.
        if (mJniProxy != null)
            mJniProxy.yymedia_update_localIp(localIP);
    }

    public void updatePeersNetworkType(int currentNetworkType, int netType) {
        mJniProxy.yymedia_update_peers_network_type(currentNetworkType, netType);
    }

}
