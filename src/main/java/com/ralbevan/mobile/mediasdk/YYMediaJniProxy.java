/*
 * Bridges Java and a native media library: the native declarations carry channel, audio, karaoke,
 * effect and statistics requests down, and the public Java methods receive native callbacks.
 * Status callbacks translate MediaMsgCode values into listener codes for the connection-status
 * listener. Event callbacks forward to YYMediaInterface.sendMediaMessage with a fixed message id,
 * and these callbacks drop or only log their event when the target is unset. onCallConfig decodes
 * server type/value pairs into SdkEnvironment.CONFIG, AudioParams and AudioDeviceManager, then
 * notifies the config listeners. UDP receive-port bookkeeping is delegated to an SdkDataListener
 * and copied to native code on request.
 */
package com.ralbevan.mobile.mediasdk;

import android.content.Context;
import android.os.Debug;

import com.ralbevan.mobile.audio.AudioParams;
import com.ralbevan.mobile.audio.LorlaTorData;
import com.ralbevan.mobile.util.SdkEnvironment;

import java.util.HashMap;
import java.util.Map;

import sg.bigo.opensdk.utils.Log;

import app.audio.AudioDeviceManager;
import media.sdk.core.audio.AudioModeConfig;
import sdk.host.core.log.Logger2;

/**
 * Actual Media JNI Proxy
 */
public class YYMediaJniProxy {
    /**
     * Tag for most log calls in this class; a few branches of onCallConfig, and setCallConfig, log
     * under their own literal tags instead.
     */
    public static final String TAG = "yy-media";

    /**
     * Nothing in this class assigns either of these two fields after the zero default, so any
     * nonzero value must come from code outside these methods.
     */
    public long native_mediaHandler = 0;
    public long native_mediaSdkHelper = 0;

    /**
     * Target of most native callbacks: each one forwards to sendMediaMessage with a fixed integer
     * id and checks this field first, so a null interface turns it into a silent no-op.
     * getCPUUsage and getMemoryUsage also test it.
     */
    public YYMediaInterface mMediaInterface = null;

    /**
     * The four UDP port methods only delegate to this listener; when it is null they do nothing
     * beyond their logging.
     */
    public YYMedia.SdkDataListener sdkDataListener = null;

    /**
     * Logs the port before checking the listener, so the log line appears even when no listener is
     * attached and nothing is erased.
     */
    public void eraseGlobalRecvUdpPort(int port) {
        Logger2.f(TAG, "eraseGlobalRecvUdpPort " + port);
        if (sdkDataListener != null) {
            sdkDataListener.eraseGlobalRecvUdpPort(port);
        }
    }

    /**
     * With no listener this call is only logged; the clearing itself is entirely up to the
     * listener.
     */
    public void clearGlobalRecvUdpPortMap() {
        Logger2.f(TAG, "clearGlobalRecvUdpPortMap");
        if (sdkDataListener != null) {
            sdkDataListener.clearGlobalRecvUdpPortMap();
        }
    }

    /**
     * Same log-then-delegate pattern as eraseGlobalRecvUdpPort; how a port that is already present
     * is handled is decided by the listener.
     */
    public void insertGlobalRecvUdpPort(int port, long lastTimeStamp) {
        Logger2.f(TAG, "insertGlobalRecvUdpPort port " + port
                + " lastTimeStamp " + lastTimeStamp);
        if (sdkDataListener != null) {
            sdkDataListener.insertGlobalRecvUdpPort(port, lastTimeStamp);
        }
    }

    /**
     * Copies the listener's port map into the native layer as two parallel arrays, where index i
     * of the port array pairs with index i of the timestamp array, in the map's iteration order.
     * No native call happens when the listener or its map is null. An empty map still calls native
     * with size 0 and two empty arrays.
     */
    public void initGlobalRecvUdpPortMap() {
        if (sdkDataListener != null) {
            Map<Integer, Long> ports = sdkDataListener.getGlobalRecvUdpPortMap();

            if (ports != null) {
                // Both arrays are sized from size() before iterating, so the map must not change
                // during the copy; otherwise slots can be left unfilled or the index can run past
                // the array end.
                int len = ports.size();
                int[] array = new int[len];
                long[] timearray = new long[len];

                int i = 0;
                for (Map.Entry<Integer, Long> entry : ports.entrySet()) {
                    // Unboxing a null key or value here throws NullPointerException, so the map
                    // must hold no nulls. Example: {5000→17, 5001→42}, iterated in that order,
                    // becomes ports [5000, 5001] and times [17, 42].
                    array[i] = entry.getKey().intValue();
                    timearray[i] = entry.getValue().longValue();
                    i++;
                }

                // len equals the length of both arrays, and the native side receives it as the
                // entry count.
                yymedia_init_globalRecvUdpPortMap(len, array, timearray);
            }
        }
    }

    public YYMedia.StatEventListener mStatEventListener;

    // MediaSDK Callback
    public YYMedia.OnMediaConnectionStatusListener mMediaConnStatusListener;

    // Debug Log Handler
    public Logger2.LogHandler mLogHandler = null;

    /**
     * Stores one listener in two places: this field, which every onMsg, onMap and director
     * callback checks, and the AudioDeviceManager singleton's mediaStatusListener. Passing null
     * clears both, after which those callbacks log "mMediaConnStatusListener empty" and return.
     */
    public void setMediaReadyListener(
            YYMedia.OnMediaConnectionStatusListener mediaReadyListener) {
        mMediaConnStatusListener = mediaReadyListener;
        AudioDeviceManager.getInstance().mediaStatusListener = mMediaConnStatusListener;
    }

    public void setStatEventListener(YYMedia.StatEventListener listener) {
        mStatEventListener = listener;
    }

    /**
     * Native message codes as received by onMsgCallBack, onMsgLongArrCallBack and onMapCallback.
     * The codes run 0 to 35 and then jump to 60 and 61. The listener codes passed on (901 and up)
     * are a separate numbering chosen in the switch statements below.
     */
    public static class MediaMsgCode {
        public static final int kMediaServerConnected = 0;
        public static final int kMediaServerConnectedTCP = 1;
        public static final int kMediaServerConnecting = 2;
        public static final int kMediaServerConnectFail = 3;

        public static final int kMediaPeerConnected = 4;
        public static final int kMediaPeerNotAlive = 5;
        public static final int kMediaPeerBecomeAlive = 6;
        public static final int kMediaRegetMSList = 7;

        public static final int kMediaAudioInterrupted = 8;

        public static final int kMediaAudioRecordDeviceError = 9;
        public static final int kMediaSdkAudioInitializeFailed = 10;

        public static final int kMediaAudioP2pConnected = 11;
        public static final int kMediaAudioP2pDisconnected = 12;
        public static final int kMediaAudioInterruptResumeSuccess = 13;
        public static final int kMediaAudioInterruptResumeFail = 14;

        public static final int kMediaFirstVoiceReceived = 15;
        public static final int kMediaNoVoicePlayed = 16;
        public static final int kMediaVoicePlayed = 17;
        public static final int kMediaVoiceQualityLow = 18;
        public static final int kMediaVoiceQualityNormal = 19;

        public static final int kMediaFirstFramePlayed = 20;
        public static final int kMediaFirstFrameArrived = 21;
        public static final int kMediaFirstPacketSended = 22;

        public static final int kMediaSdkUserInactive = 23;
        public static final int kMediaSdkUserReactive = 24;
        public static final int kMediaSdkPlayRecordProcessDone = 25;
        public static final int kMediaSdkServerConnectError = 26;
        public static final int kMediaSdkRedirectDirectorIP = 27;
        public static final int kMediaSdkSuccessMsIpReport = 28;
        public static final int kMediaSdkFailMsIpReport = 29;

        public static final int kMediaSdkMediaAudioFlagReport = 30;
        public static final int kMediaMicInfoUpdate = 31;
        public static final int kMediaRoomUserList = 32;
        public static final int kMediaEnableMicRes = 33;
        public static final int kMediaEnableMicFailed = 34;
        public static final int kMediaGetRoomUserListFailed = 35;

        public static final int kMediaKicked = 60;

        public static final int kMediaOnRecvExtraData = 61;
    }

    /*****************
     * Begin api of mediasdk
     ****************/

    public native boolean yymedia_createSdkIns(Context context, int appId, int flags);

    /**
     * Native declarations like this one have no Java body; the JVM binds each to the loaded native
     * library on first call and throws UnsatisfiedLinkError if no matching symbol is found.
     */
    public native void yymedia_releaseSdkIns();

    public native void yymedia_get_fast_stat(final int[] result);

    /**
     * Fed by initGlobalRecvUdpPortMap, which passes a size equal to the length of both arrays and
     * pairs ports[i] with lastTimeStamps[i].
     */
    public native void yymedia_init_globalRecvUdpPortMap(int size, int[] ports, long[] lastTimeStamps);

    public native byte[] yymedia_get_exchange_info_with_pc(boolean caller,
                                                           boolean groupChat, boolean onlyIPAddress, long salt);

    public native void yymedia_set_exchange_info_with_pc(byte[] strExchange,
                                                         boolean caller, boolean groupChat, boolean onlyIPAddress);

    public native void yymedia_set_call_accepted(boolean accepted);

    public native void yymedia_set_join_channel_protocol_version(int version);

    public native void yymedia_prepare(long uid, long sid, int channelAppId,
                                       long channelRight, byte[] channel, long ownerId, long topSid,
                                       int channelInfoFlags, byte channelMode, int cookieSize,
                                       byte seqID, int[] members, short[][] nodeIps, short[][] ports,
                                       byte[] token1, byte[] token2, byte[] token3, byte[] token4, int externalUidSize);

    public native void yymedia_start();

    public native void yymedia_add_dtmf_event(byte dtmf);

    public native void yymedia_join_channel(long uid, int channelAppId,
                                            long rcvSid, int svr, int[] members, short[][] nodeIps, short[][] ports, byte seqId[], int externalUidSize);

    public native void yymedia_leave_channel();

    public native void yymedia_update_localIp(int ip);

    public native void yymedia_add_karaoke_sound_effect(int soundId, String path);

    public native void yymedia_stop_karaoke_sound_effect(int soundId);

    public native void yymedia_get_room_user_list(long nGateCallType, int nGateUserCount);

    public native void yymedia_enable_multiconference_live_policy(boolean enable);

    public native void yymedia_set_max_player_count(int count);

    public native void yymedia_enable_app_rs(boolean isgoodmobile);

    public native void yymedia_enable_app_cong_avoid(boolean enabled);

    public native void yymedia_enable_new_rs(boolean enabled);

    public native void yymedia_enable_multiframe_switch(boolean enabled);

    public native void yymedia_disconnect();

    public native void yymedia_leave_pk_channel(long chUid);

    public native void yymedia_join_pk_channel(long peerUid, long chUid,
                                               int channelAppId, byte[] channel, int svr, int[] members,
                                               short[][] nodeIps, short[][] ports, byte[] token, int externalUidSize);

    public native int yymedia_get_bytes_read();

    public native int yymedia_get_bytes_write();

    public native int yymedia_get_total_bytes_read();

    public native int yymedia_get_total_bytes_write();

    public native int yymedia_get_bytes_read_per_second();

    public native int yymedia_get_bytes_write_per_second();

    public native int yymedia_get_socket_type();

    public native byte[] yymedia_get_connector_trace_data();

    public native void yymedia_update_peers_network_type(int peerUid,
                                                         int networkType);

    public native boolean yymedia_is_in_p2p_mode();

    public native int yymedia_get_first_connection_type();

    public native void yymedia_send_transmission_data(byte[] data,
                                                      long destUid, int seq, boolean compress);

    public native void yymedia_send_callee_answered();

    public native void yymedia_set_default_mute_all_remote_audio_streams(
            boolean mute);

    public native void yymedia_set_app_id(int appId);

    public native void yymedia_set_audio_quality(int quality);

    public native void yymedia_set_audio_profile(int profile, int scenario);

    public native void yymedia_switch_to_speaker(boolean isSpeaker);

    public native void yymedia_set_app_type(int appId, int apiLevel,
                                            int recSpeed, int recMode);

    public native void yymedia_set_volume_level(
            int hardwareVolumeNeedsBeFollowed);

    public native void yymedia_set_vad_config(int threshold, int silenceFrameCount);

    public native void yymedia_enable_voip_call(boolean isCallerOrCallee);

    public native void yymedia_set_karaoke_tone(int tone);

    public native void yymedia_enable_mic_test(boolean enable);

    public native void yymedia_set_background(boolean background);

    public native void yymedia_set_remote_background(long uid, boolean background);

    public native void yymedia_set_is_caller(boolean isCallerOrCallee);

    public native void yymedia_set_is_live_host(boolean isLiveHost);

    public native void yymedia_set_is_group_call(boolean isGroupCall);

    public native void yymedia_set_channel_extradata(String key, String value);

    public native void yymedia_set_machine_info(byte[] machine, byte[] macId);

    public native void yymedia_set_country(String countryCode);

    public native void yymedia_set_operator(String operatorName,
                                            int networkType);

    public native void yymedia_set_karaoke_loopcount(int loopCount);

    public native void yymedia_set_karaoke_mixsend_volume(int volume);

    public native void yymedia_set_karaoke_playout_volume(int volume);

    public native void yymedia_set_karaoke_volume(int volume);

    public native int yymedia_get_karaoke_mixsend_volume();

    public native int yymedia_get_karaoke_playout_volume();

    public native int yymedia_get_karaoke_volume();

    public native int yymedia_get_karaoke_max_volume();

    public native int yymedia_get_karaoke_min_volume();

    public native void yymedia_start_karaoke(String path, int begin, boolean loop);

    public native void yymedia_set_mic_volume(int volume);

    public native void yymedia_enable_play_record(boolean enabled,
                                                  int channel_count);

    public native int yymedia_get_karaoke_file_duration();

    public native int yymedia_get_karaoke_current_play_position();

    public native int yymedia_set_karaoke_current_play_position(int position);

    public native void yymedia_pause_karaoke();

    public native void yymedia_stop_karaoke();

    public native void yymedia_resume_karaoke();

    public native int yymedia_get_karaoke_tone();

    public native void yymedia_enable_reverb(boolean isEnable);

    public native void yymedia_enable_peer_alive_check(boolean enable, int timeout);

    public native void yymedia_enable_send_double_voice(boolean enable);

    public native void yymedia_precaution_micconnect(int uid);

    public native void yymedia_set_use_stereo_player(boolean enable);

    public native void yymedia_setStatId(int statId);

    public native boolean yymedia_is_rs_enable();

    public native int yymedia_get_mic_volume();

    public native int yymedia_get_mic_min_volume();

    public native int yymedia_get_mic_max_volume();

    public native void yymedia_mute_me(boolean state, boolean flag);

    public native void yymedia_mute_all_remote_audio_streams(boolean state);

    public native void yymedia_mute_remote_audio_stream(long uid, boolean state);

    public native void yymedia_mute_player(boolean state);

    public native void yymedia_mute_capture(boolean state);

    public native void yymedia_setFixCompactHeader(boolean isFixed);

    public native int yymedia_enable_audio_loop(boolean is_enable);

    //for sound effect
    public native void yymedia_play_sound_effect_file(String file_path);

    public native void yymedia_stop_play_sound_effect_file();

    //for ringtone
    public native boolean yymedia_preload_ringtone(String file_path);

    public native void yymedia_play_preloaded_ringtone(boolean is_loop);

    public native void yymedia_play_ringtone(byte[] data, boolean is_loop);

    public native void yymedia_stop_play_ringtone();

    public native void yymedia_set_player_role(int player_role);

    public native void yymedia_set_has_micconnect_user(boolean has_user);

    public native void yymedia_set_new_encoder_type(int type);

    public native void yymedia_set_debug_mode(boolean debug, int enc_type);

    public native void yymedia_set_cpu_features(int fea0, int fea1);

    public native void yymedia_enable_mic(long set_uid, boolean enabled,
                                          int lineId, String serverIp);

    public native void yymedia_set_micconnect_mode(int mode);

    public native void yymedia_update_ms(int[] ms_uids, short[][] ms_ips,
                                         short[][] ms_ports, long broadcaster_uid, int ms_count);

    public native void yymedia_set_seat_uids(long[] seat_uids);

    public native void yymedia_disconnectForResident();

    public native void yymedia_enableResident();

    public native void yymedia_pause_media_from_server(long set_uid, int ChannelId, long[] removed_uids, int[] remove_flags);

    public native void yymedia_resume_media_from_server(long set_uid, int ChannelId, long[] removed_uids, int[] remove_flags);

    public native byte[] yymedia_on_report_timer(int net_state, long channel_duration_s);

    public native void yymedia_set_configs(int[] types, int[] values);

    //for audio record and play
    public native void yymedia_play_recorder_start(String filename, long[] sessions);

    public native void yymedia_play_recorder_start_process();

    public native void yymedia_play_recorder_cancel_process();

    public native void yymedia_set_session_type(int session_type);

    public native void yymedia_set_uid_hq(long set_uid);

    public native void yymedia_enable_p2p(boolean enable, boolean clear);

    public native void yymedia_enable_any_frame(boolean param);

    public native void yymedia_enable_support_fast_mode(boolean param);

    public native boolean yymedia_is_fast_mode_enable();

    public native void yymedia_enable_compact_voice_header(boolean param);

    public native void yymedia_put_game_data(byte[] data, int data_length);

    public native void yymedia_set_game_data_trans_model(int trans_model);

    public native void yymedia_reset_game_status();

    public native void yymedia_connect();

    public native void yymedia_stop();

    public native void yymedia_get_audio_play_stat(int[] ret_param);

    public native void yymedia_get_audio_send_stat(int[] ret_param);

    public native void yymedia_get_avsync_status(int[] ret_param);

    public native int yymedia_get_cur_play_timestamp_hq();

    public native int yymedia_get_capture_timestamp_hq();

    public native int yymedia_get_rtt();

    public native int yymedia_get_rttMs();

    public native int yymedia_get_rttRs();

    public native int yymedia_get_play_loss_rate();

    public native int yymedia_get_encryption_status();

    public native int yymedia_get_voice_broken_time();

    public native int yymedia_get_voice_broken_count();

    public native void yymedia_stop_statistics();

    public native void yymedia_set_conn_number(int conn_number);

    public native int yymedia_get_statistics_data_by_type(int statistics_flag);

    public native void yymedia_start_capture();

    public native void yymedia_stop_capture();

    public native int yymedia_get_key_audiopacket_paddingsize();

    public native void yymedia_set_jitter_mode(int jitter_mode);

    /*****************
     * End api of mediasdk
     ****************/

    public native void yymedia_setMediaSideCallback();
    public native void yymedia_sendMediaSideInfo(byte[] data);

    /*****************
     * Begin api of pollyMedia
     ****************/

    public native void pollyMedia_enableInEarMonitoring(boolean enableInEarMonitor);

    public native void pollyMedia_setInEarMonitoringVolume(int volume);

    public native void pollyMedia_setInEarMonitoringVolumeRange(int minVol, int maxVol);

    public native void pollyMedia_enableAudioVolumeIndication(int intervalInMs, int smoothFactor, boolean reportVad);

    public native int pollyMedia_playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish,boolean loadAsync);

    public native int pollyMedia_stopEffect(int soundId);

    public native int pollyMedia_stopAllEffects();

    public native int pollyMedia_preloadEffect(int soundId, String filePath);

    public native int pollyMedia_unloadEffect(int soundId);

    public native int pollyMedia_pauseEffect(int soundId);

    public native int pollyMedia_pauseAllEffects();

    public native int pollyMedia_resumeEffect(int soundId);

    public native int pollyMedia_resumeAllEffects();

    public native double pollyMedia_getEffectsVolume();

    public native int pollyMedia_setEffectsVolume(double volume);

    public native int pollyMedia_setVolumeOfEffect(int soundId, double volume);

    public native int pollyMedia_setCurrentEffectFilePlayPosition(int soundId, int pos);

    public native int pollyMedia_getEffectFileDuration(int soundId);

    public native int pollyMedia_getCurrentEffectFilePlayPosition(int soundId);

    public native void pollyMedia_setAudioFrameListenerState(boolean enabled);

    public native int pollyMedia_setNativeAudioFrameListener(long nativeMediaFrameListener);

    public native void pollyMedia_setUseCommunicationMode(boolean enabled);

    public native int pollyMedia_setLocalVoiceChanger(int voiceChanger);

    public native int pollyMedia_setLocalVoiceReverbPreset(int audioReverbPreset);

    public native int pollyMedia_setLocalVoiceEqualization(int equalizationBandFrequency, int equalizationGain);

    public native int pollyMedia_setLocalVoiceReverb(int reverbKey, int value);

    public native int pollyMedia_setLocalVoiceEqualizerPreset(int audioEqualizerPreset);

    public native int pollyMedia_setLocalVoicePitch(double pitch);

    public native void flushPlayJitterBuffers();

    /*****************
     * End api of pollyMedia
     ****************/

    public static native void yymedia_set_proxy_info(boolean enabled, int ip, short port);

    /**
     * Static natives like this one, and the build-info, log-write and jitter-debug calls below,
     * can be called without a YYMediaJniProxy instance.
     */
    public static native void yymedia_set_proxy_auth_name(boolean enabled, String username, String password);

    public static native void yymedia_set_build_info(int build_number,
                                                     String first_platform, final String build_time, boolean svn_mode,
                                                     String encipher_method, int publish_type);

    public static native String yymedia_get_build_time();

    public static native void yymedia_set_jitter_debug_mode(boolean enabled);

    public static native void yymedia_log_write(String log);

    public native void yymedia_pause_media();

    public native void yymedia_resume_media();

    public native void yymedia_initLog();

    /**
     * Forwards the director login result to the listener under status code 930, passing the three
     * native values through unchanged and in order.
     */
    public void onLoginDirectorResCallback(long dwLoginServerLinesResult,
                                           long wSID, short wCount) {
        if (mMediaConnStatusListener == null) {
            Logger2.e(TAG, "mMediaConnStatusListener empty");
            return;
        }
        mMediaConnStatusListener
                .onMediaConnectionStatusChange(930, dwLoginServerLinesResult, wSID, wCount);
    }

    /**
     * Only checks that a handler has been registered; the message itself is written with Log.error
     * under TAG rather than passed to mLogHandler.
     */
    public void onLogHandlerCallback(String msg) {
        if (mLogHandler != null) {
            Log.error(TAG, msg);
        }
    }

    /*****************
     * Begin Callback
     * ****************/
    public void onMsgCallBack(int msg, long res) {
        // Translates a native MediaMsgCode into a listener status code. Connection and voice
        // events (0–6, 9, 11, 12, 15–19, 22, 25) are reported without res. First-frame, MS-list,
        // user-activity, server-error, MS-IP and audio-flag events also pass res. Codes with no
        // case here, such as 8, 10, 13, 14, 27 or 31–35, reach the default branch and are only
        // logged.
        if (mMediaConnStatusListener == null) {
            Logger2.e(TAG, "mMediaConnStatusListener empty");
            return;
        }
        switch (msg) {
            // Server states 0–3 map to 901–904 in the same order, so kMediaServerConnectFail (3)
            // becomes 904. Peer states 4–6 map to 909–911, and P2P connect and disconnect (11, 12)
            // use 905 and 906.
            case MediaMsgCode.kMediaServerConnected:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(901);
                break;
            case MediaMsgCode.kMediaServerConnectedTCP:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(902);
                break;
            case MediaMsgCode.kMediaServerConnecting:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(903);
                break;
            case MediaMsgCode.kMediaServerConnectFail:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(904);
                break;

            case MediaMsgCode.kMediaPeerConnected:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(909);
                break;
            case MediaMsgCode.kMediaPeerNotAlive:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(910);
                break;
            case MediaMsgCode.kMediaPeerBecomeAlive:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(911);
                break;
            // The record-device error (9) is reported as 912, immediately after the peer-state
            // codes.
            case MediaMsgCode.kMediaAudioRecordDeviceError:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(912);
                break;
            case MediaMsgCode.kMediaAudioP2pConnected:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(905);
                break;
            case MediaMsgCode.kMediaAudioP2pDisconnected:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(906);
                break;
            // Voice events 15–19 map to 913 and 915–918; this switch never produces 914.
            case MediaMsgCode.kMediaFirstVoiceReceived:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(913);
                break;
            case MediaMsgCode.kMediaNoVoicePlayed:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(915);
                break;
            case MediaMsgCode.kMediaVoicePlayed:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(916);
                break;
            case MediaMsgCode.kMediaVoiceQualityLow:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(917);
                break;
            case MediaMsgCode.kMediaVoiceQualityNormal:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(918);
                break;
            // Both first-frame events log res before passing it on: 20 becomes 922 and 21 becomes
            // 923.
            case MediaMsgCode.kMediaFirstFramePlayed:
                Logger2.f(TAG, "kMediaFirstFramePlayed " + res);
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(922,
                                res);
                break;

            case MediaMsgCode.kMediaFirstFrameArrived:
                Logger2.f(TAG, "kMediaFirstFrameArrived " + res);
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(923,
                                res);
                break;

            // MS-list refresh (7) is reported as 920 and carries res.
            case MediaMsgCode.kMediaRegetMSList:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(920, res);
                break;

            case MediaMsgCode.kMediaFirstPacketSended:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(924);
                break;

            // User inactive and reactive (23, 24) become 925 and 926, both with res; play-record
            // done (25) is 927 without it.
            case MediaMsgCode.kMediaSdkUserInactive:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(925, res);
                break;
            case MediaMsgCode.kMediaSdkUserReactive:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(926,
                                res);
                break;

            case MediaMsgCode.kMediaSdkPlayRecordProcessDone:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(927);
                break;

            case MediaMsgCode.kMediaSdkServerConnectError:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(928,
                                res);
                break;

            // MS-IP success, MS-IP failure and audio-flag reports (28, 29, 30) are logged with res
            // and forwarded as 1001, 1002 and 1003.
            case MediaMsgCode.kMediaSdkSuccessMsIpReport:
                Logger2.f(TAG, "kMediaSdkSuccessMsIpReport " + res);
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(1001,
                                res);
                break;
            case MediaMsgCode.kMediaSdkFailMsIpReport:
                Logger2.f(TAG, "kMediaSdkFailMsIpReport " + res);
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(1002,
                                res);
                break;
            case MediaMsgCode.kMediaSdkMediaAudioFlagReport:
                Logger2.f(TAG, "kMediaSdkMediaAudioFlagReport " + res);
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(1003,
                                res);
                break;
            // Kick (60) forwards res as 1009 before the shared default log line.
            case MediaMsgCode.kMediaKicked:
                mMediaConnStatusListener
                        .onMediaConnectionStatusChange(1009,
                                res);
                // falls through to the log below
            default:
                // Besides codes without a case, this line also runs for code 60 and for any code
                // that onMsgLongArrCallBack passes down from its own default branch.
                Logger2.e(TAG, "unrecognized error rawMsg=" + msg);
                break;
        }
    }

    /**
     * Handles codes whose payload is an array of longs. Codes 31–35 and 61 pass the whole array to
     * the listener as 1004–1008 and 1010. Any other code is re-dispatched through onMsgCallBack
     * using only the first element, or 0 for an empty array. Example: msg 20 with [7, 9] becomes
     * onMsgCallBack(20, 7), which gives listener code 922 with res 7. A null array throws at the
     * length check on that default path.
     */
    public void onMsgLongArrCallBack(int msg, long[] resArr) {
        if (mMediaConnStatusListener == null) {
            Logger2.e(TAG, "mMediaConnStatusListener empty");
            return;
        }
        switch (msg) {
            case MediaMsgCode.kMediaMicInfoUpdate:
                mMediaConnStatusListener.onMediaConnectionStatusChange(1004, resArr);
                break;
            case MediaMsgCode.kMediaRoomUserList:
                mMediaConnStatusListener.onMediaConnectionStatusChange(1005, resArr);
                break;
            case MediaMsgCode.kMediaEnableMicRes:
                mMediaConnStatusListener.onMediaConnectionStatusChange(1006, resArr);
                break;
            case MediaMsgCode.kMediaEnableMicFailed:
                mMediaConnStatusListener.onMediaConnectionStatusChange(1007, resArr);
                break;
            case MediaMsgCode.kMediaGetRoomUserListFailed:
                mMediaConnStatusListener.onMediaConnectionStatusChange(1008, resArr);
                break;
            case MediaMsgCode.kMediaOnRecvExtraData:
                mMediaConnStatusListener.onMediaConnectionStatusChange(1010, resArr);
                break;
            default:
                onMsgCallBack(msg, resArr.length>0 ? resArr[0] : 0);
                break;
        }
    }

    // recv the map info from media
    public void onMapCallback(int msg, String reason,
                                HashMap<String, String> ex_str,
                                HashMap<String, Long> ex_long) {
        // Logs all arguments before the listener check, so the record exists even when the
        // callback is then dropped.
        Logger2.d(TAG, "onMapCallback  code = [" + msg + "] msg = [" + reason
                + "] strMap = [" + ex_str + "] intMap = [" + ex_long + "] ");
        if (mMediaConnStatusListener == null) {
            Logger2.e(TAG, "mMediaConnStatusListener empty");
            return;
        }
        // Only code 61 is mapped, to 1010. This is the same listener code onMsgLongArrCallBack
        // uses for 61, but here it carries the reason string and both maps instead of a long
        // array. Every other code is logged above and then ignored.
        switch (msg) {
            case MediaMsgCode.kMediaOnRecvExtraData:
                mMediaConnStatusListener.onMediaConnectionStatusChange(1010, reason, ex_str, ex_long);
                break;
            default:
                // not support code mapping for given code
                break;
        }
    }


    /**
     * Reports the active speaker's uid as interface message 24; the report is dropped when no
     * interface is set.
     */
    public void onActiveSpeaker(long uid) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(24, uid);
        }
        return;
    }
  
    /**
     * Passes all nine native arguments to the listener unchanged under status code 929, in
     * declaration order; no array is copied or checked here.
     */
    public void onRedirectDirectorCallback(int nJoinChannelID,
                                           int[] ServerLines, short[][] ServerIPBuffer,
                                           short[][] ServerPortBuffer, long wPeerSID, long wSID,
                                           byte[] strCurTime, int nInUserCount, int nInServerCount) {
        if (mMediaConnStatusListener == null) {
            Logger2.e(TAG, "mMediaConnStatusListener empty");
            return;
        }
        mMediaConnStatusListener
                .onMediaConnectionStatusChange(929,
                        nJoinChannelID, ServerLines, ServerIPBuffer,
                        ServerPortBuffer, wPeerSID, wSID, strCurTime,
                        nInUserCount, nInServerCount);
    }

    /**
     * Server configuration arrives as parallel arrays: types[i] is a key and values[i] its value.
     * This first loop writes the decoded values into SdkEnvironment.CONFIG or AudioParams.
     * Afterwards the listeners run, CONFIG is pushed onward, the codec settings go to
     * LorlaTorData, and a second loop decodes type 133. The loop bounds only on types.length, so
     * values must be at least as long as types; otherwise an index past its end throws. Repeated
     * types are applied in array order.
     */
    public void onCallConfig(int[] types, int[] values) {
        for (int index = 0; index < types.length; index++) {
            int type = types[index];
            int value = values[index];

            // Logged at error level for every entry, so the full incoming config appears in the
            // log whichever case handles it.
            Logger2.e(TAG, "[net-adapter]key:" + type + " -> value:" + value);
            switch (type) {
            case 205: {
                // The value is narrowed with a byte cast, so anything outside -128..127 wraps; for
                // example, 300 becomes 44.
                SdkEnvironment.CONFIG.micMode = (byte) value;
                break;
            }
            case 109: {
                // Only 1 to 49 is accepted; 0, negatives and 50 or more leave the previous gain
                // untouched rather than resetting it.
                if (value > 0 && value < 50) {
                    SdkEnvironment.CONFIG.micVolumeGain = (byte) value;
                }
                break;
            }
            case 108: {
                if (value > 0 && value < 50) {
                    SdkEnvironment.CONFIG.loopbackGain = (byte) value;
                    // Type 108 is the one range-checked gain that is also handed to AudioParams,
                    // with the index looked up in AudioParams.mMap by the type number.
                    AudioParams.inst().setParamsFromIndex(AudioParams.mMap.get(type), value);
                }
                break;
            }
            case 121: {
                // Math.abs of an int returns an int, so Integer.MIN_VALUE stays negative; it then
                // fails the tmpValue > 0 test below, which disables extra recording.
                double tmpValue = Math.abs(value);
                // The digit in the hundred-millions place gates the feature. The division is done
                // in double, and the byte cast truncates the fraction. Example: 4802 gives
                // 0.00004802, which casts to 0, so recording is enabled with channel 4802 % 100 =
                // 2 and rate (4802 / 100) % 100 = 48.
                byte recordEnabled = (byte) ((tmpValue / 100000000) % 10);
    
                if (tmpValue > 0 && 3 >= recordEnabled) { // extra record
                    SdkEnvironment.CONFIG.extraRecordEnabled = 1;
                    SdkEnvironment.CONFIG.extraRecordChannel = (byte) ((int) tmpValue % 100);
                    SdkEnvironment.CONFIG.extraRecordRate = (byte) (((int) tmpValue / 100) % 100);
                } else {
                    // Only the enabled flag is cleared; the last channel and rate stay in CONFIG.
                    SdkEnvironment.CONFIG.extraRecordEnabled = 0;
                }
                break;
            }
            case 122: {
                // Here abs is applied to value itself; Integer.MIN_VALUE remains negative and
                // falls into the else branch.
                value = Math.abs(value);
                // Digit layout, right to left: three digits of sample rate, three of minimum
                // buffer size, one of audio source, then a gate digit that must be 0 to 3.
                // Example: 1256016 gives gate 0, rate 16, buffer 256 and source 1.
                byte recordEnabled = (byte) ((value / 10000000) % 10);
                if (value > 0 && 3 >= recordEnabled) { // OpenSLDevice record
                    Logger2.e(TAG, "OpenSLDevice server requires to use opensl record value:" + value);
                    SdkEnvironment.CONFIG.useOpenslRecord = 1;
                    SdkEnvironment.CONFIG.openslRecordSampleRateInKHz = (byte) (value % 1000);
                    SdkEnvironment.CONFIG.openslRecordMinBufSize = (short) ((value / 1000) % 1000);

                    byte audioSource = (byte) ((value / 1000000) % 10);
                    // A zero source digit falls back to 3, so 256016 yields source 3 with the same
                    // rate and buffer.
                    SdkEnvironment.CONFIG.openslRecordSource = (audioSource > 0) ? audioSource : 3;
                    Logger2.e(TAG, "OpenSLDevice server requires to use opensl record audiosource:" + SdkEnvironment.CONFIG.openslRecordSource + ", sampleRate:" + SdkEnvironment.CONFIG.openslRecordSampleRateInKHz + ", minBufSize:" + SdkEnvironment.CONFIG.openslRecordMinBufSize);
                } else {
                    SdkEnvironment.CONFIG.useOpenslRecord = 0;
                }
                break;
            }

            case 2: {
                // Types 2 and 1 both go to setAecModeConfig and differ only in the first argument:
                // 1 for type 2 and 0 for type 1.
                AudioParams.inst().setAecModeConfig(1, value);
                break;
            }

            case 1: {
                AudioParams.inst().setAecModeConfig(0, value);
                break;
            }
            case 134:
                // Types 134 and 135 pass the raw value to the CPU heat increase and decrease
                // setters respectively.
                AudioParams.inst().setAudioCpuHeatIncConfig(value);
                break;

            case 135:
                AudioParams.inst().setAudioCpuHeatDecConfig(value);
                break;

            case 162: {
                // Positive values normally pass their low four bits: 35 gives 35 / 16 = 2 and 35 %
                // 16 = 3, so 3 is set. Zero or negative values pass 0. So does a positive value
                // whose quotient wraps negative in the byte cast, such as 3200, where 200 becomes
                // -56.
                byte agcEnabled = (byte)(value / 16);
                if (value > 0 && agcEnabled >= 0) {
                    AudioParams.inst().setParamsFromIndex(AudioParams.mMap.get(types[index]), value % 16);
                } else {
                    AudioParams.inst().setParamsFromIndex(AudioParams.mMap.get(types[index]), 0);
                }
                break;
            }

            case 216: {
                // Types 216 and 210 store the raw value; after the loop both are also written to
                // LorlaTorData.
                SdkEnvironment.CONFIG.videoHwCodecConfigForEnc = value;
                break;
            }
            case 210: {
                SdkEnvironment.CONFIG.videoHwCodecConfig = value;
                break;
            }
            case 167: {
                SdkEnvironment.CONFIG.earFeedbackParams = value;
                Logger2.e("yy-media", "OpenSLDevice earFeedbackParams value:" + value);
                break;
            }
            case 209: {
                // Any nonzero value enables ear feedback.
                SdkEnvironment.CONFIG.earFeedbackEnabled = (value == 0) ? false : true;
                break;
            }
            case 232: {
                SdkEnvironment.CONFIG.routeConfig = value;
                break;
            }
            // Types 207 and 208 set the encode and decode configs directly. A later type 206 in
            // the same array resets both to 0, so their relative order in the arrays matters.
            case 207: {
                SdkEnvironment.CONFIG.videoEncodeConfig = value;
                break;
            }
            case 208: {
                SdkEnvironment.CONFIG.videoDecodeConfig = value;
                break;
            }
            case 206: {
                // Starts from zero so that flags and configs from earlier calls never carry over
                // into the new bit decoding.
                SdkEnvironment.CONFIG.videoEncodeFlags = 0;
                SdkEnvironment.CONFIG.videoDecodeFlags = 0;

                SdkEnvironment.CONFIG.videoEncodeConfig = 0;
                SdkEnvironment.CONFIG.videoDecodeConfig = 0;

                // Encoder bits: bit 0 alone forces 0x80000000 and skips the rest. Otherwise bits
                // 1–3 map to 0x1, 0x2 and 0x4, and 0x10000000 is added only when bits 21–23 are
                // all zero. Example: 0x2000A sets bits 1, 3 and 17, giving encode flags 0x10000005
                // and decode flags 0x1.
                if ((value & 0x01) != 0) {
                    SdkEnvironment.CONFIG.videoEncodeFlags = 0x80000000;
                } else {
                    if ((value & 0x02) != 0) {
                        SdkEnvironment.CONFIG.videoEncodeFlags |= 0x1;
                    }
                    if ((value & 0x04) != 0) {
                        SdkEnvironment.CONFIG.videoEncodeFlags |= 0x2;
                    }
                    if ((value & 0x08) != 0) {
                        SdkEnvironment.CONFIG.videoEncodeFlags |= 0x4;
                    }
                    // Bits 21–23 are tested together as a three-bit field, not one by one; any
                    // nonzero field leaves 0x10000000 off and logs an error.
                    if (((value & 0xE00000) >> 21) == 0) {
                        SdkEnvironment.CONFIG.videoEncodeFlags |= 0x10000000;
                        Logger2.d("yy-videoencoder", "Qcom logic: available");
                    } else {
                        Logger2.e("yy-videoencoder", "There's something wrong in ServerConfig!");
                    }
                }

                // Decoder bits mirror the encoder layout shifted up to bit 16: bit 16 forces
                // 0x80000000, bits 17–19 give 0x1, 0x2 and 0x4, and bit 20 adds 0x20000000.
                if ((value & 0x10000) != 0) {
                    SdkEnvironment.CONFIG.videoDecodeFlags = 0x80000000;
                } else {
                    if ((value & 0x20000) != 0) {
                        SdkEnvironment.CONFIG.videoDecodeFlags |= 0x1;
                    }
                    if ((value & 0x40000) != 0) {
                        SdkEnvironment.CONFIG.videoDecodeFlags |= 0x2;
                    }
                    if ((value & 0x80000) != 0) {
                        SdkEnvironment.CONFIG.videoDecodeFlags |= 0x4;
                    }
                    if ((value & 0x100000) != 0) {
                        SdkEnvironment.CONFIG.videoDecodeFlags |= 0x20000000;
                    }
                }

                Logger2.d("yy-audio", "VIDEO_CONFIG: ENC:"
                    + SdkEnvironment.CONFIG.videoEncodeFlags + ", DEC:"
                    + SdkEnvironment.CONFIG.videoDecodeFlags);
                break;
            }
            case 200: {
                // Hardware switches 200, 201, 203 and 204 are on only for exactly 1; a value such
                // as 2 or -1 turns them off.
                SdkEnvironment.CONFIG.hwAecEnabled = (value == 1);
                break;
            }
            case 201: {
                SdkEnvironment.CONFIG.hwVadEnabled = (value == 1);
                break;
            }
            case 202: {
                // Type 202 has its own empty case, so it never reaches the default branch's
                // AudioParams lookup.
                break;
            }
            case 203: {
                SdkEnvironment.CONFIG.hwAgcEnabled = (value == 1);
                break;
            }
            case 204: {
                SdkEnvironment.CONFIG.hwNsEnabled = (value == 1);
                break;
            }
            case 215: {
                // The sense is inverted: a value of 0 sets autoGainOff true, and any other value
                // sets it false.
                SdkEnvironment.CONFIG.autoGainOff = (value == 0) ? true: false;
                break;
            }
            default:
                // Types without a case are applied only when AudioParams.mMap has an entry for
                // them; otherwise this loop sets nothing, though the pair is still stored in
                // callConfigMap below.
                if (AudioParams.mMap.get(type) != null) {
                    AudioParams.inst().setParamsFromIndex(AudioParams.mMap.get(type), value);
                }
                break;
            }
        }

        // Listeners run once per call, after all entries are applied rather than once per entry,
        // so they see the complete new configuration.
        for (SdkEnvironment.Config.ConfigChangeListener listener : SdkEnvironment.CONFIG.configListeners) {
            listener.onConfigChanged();
        }

        // Runs after the listeners on every call, even when no entry matched a case.
        SdkEnvironment.CONFIG.pushToSdkData();

        // Both codec values are stored as decimal text bytes, for example 5 as the single byte for
        // "5", using String.getBytes with the platform default charset.
        LorlaTorData.getInstance().put("video_hw_codec_config",
                String.valueOf(SdkEnvironment.CONFIG.videoHwCodecConfig).getBytes());
        LorlaTorData.getInstance().put("video_hw_codec_config_for_enc",
                String.valueOf(SdkEnvironment.CONFIG.videoHwCodecConfigForEnc).getBytes());

        AudioDeviceManager audioDeviceManager = AudioDeviceManager.getInstance();
        int index = 0;
        // Unlike the first loop, this second pass stops at the shorter of the two arrays.
        for (index = 0; index < types.length && index < values.length; ++index) {
            if ((types[index] == 133)) {
                // Each decimal digit of this value selects a pair of audio modes.
                AudioModeConfig modeConfig = AudioDeviceManager.audioModeConfig;
                int value = values[index];
                // Negative values skip the decoding but are still stored below. Example: 7435
                // keeps enabled unchanged (ones digit 5), sets primary to 3/0 (tens 3), secondary
                // to 3/3 (hundreds 4) and tertiary to 0/3 (thousands 7).
                if (value >= 0) {
                    // Only a ones digit of 9 changes enabled, and only to false; no digit here
                    // sets it back to true.
                    if (value % 10 == 9) {
                        modeConfig.enabled = false;
                    }
                    int rest = value / 10;
                    // The primary digit d in 1–9 covers every combination: A cycles 0, 2, 3 by
                    // (d-1) % 3 and B steps 0, 2, 3 by (d-1) / 3, so 6 gives A 3 and B 2. Digit 0
                    // leaves both unchanged.
                    switch (rest % 10) {
                        case 1:
                            modeConfig.primaryModeA = 0;
                            modeConfig.primaryModeB = 0;
                            break;
                        case 2:
                            modeConfig.primaryModeA = 2;
                            modeConfig.primaryModeB = 0;
                            break;
                        case 3:
                            modeConfig.primaryModeA = 3;
                            modeConfig.primaryModeB = 0;
                            break;
                        case 4:
                            modeConfig.primaryModeA = 0;
                            modeConfig.primaryModeB = 2;
                            break;
                        case 5:
                            modeConfig.primaryModeA = 2;
                            modeConfig.primaryModeB = 2;
                            break;
                        case 6:
                            modeConfig.primaryModeA = 3;
                            modeConfig.primaryModeB = 2;
                            break;
                        case 7:
                            modeConfig.primaryModeA = 0;
                            modeConfig.primaryModeB = 3;
                            break;
                        case 8:
                            modeConfig.primaryModeA = 2;
                            modeConfig.primaryModeB = 3;
                            break;
                        case 9:
                            modeConfig.primaryModeA = 3;
                            modeConfig.primaryModeB = 3;
                            break;
                        default:
                            break;
                    }
                    rest = rest / 10;
                    // The secondary and tertiary digits accept only the listed values; any other
                    // digit, including 0, keeps the current pair. Both of these pairs use only the
                    // modes 0 and 3.
                    switch (rest % 10) {
                        case 1:
                            modeConfig.secondaryModeA = 0;
                            modeConfig.secondaryModeB = 0;
                            break;
                        case 3:
                            modeConfig.secondaryModeA = 3;
                            modeConfig.secondaryModeB = 0;
                            break;
                        case 4:
                            modeConfig.secondaryModeA = 3;
                            modeConfig.secondaryModeB = 3;
                            break;
                        case 7:
                            modeConfig.secondaryModeA = 0;
                            modeConfig.secondaryModeB = 3;
                            break;
                        default:
                            break;
                    }
                    rest = rest / 10;
                    switch (rest % 10) {
                        case 1:
                            modeConfig.tertiaryModeA = 0;
                            modeConfig.tertiaryModeB = 0;
                            break;
                        case 3:
                            modeConfig.tertiaryModeA = 3;
                            modeConfig.tertiaryModeB = 0;
                            break;
                        case 7:
                            modeConfig.tertiaryModeA = 0;
                            modeConfig.tertiaryModeB = 3;
                            break;
                        case 9:
                            modeConfig.tertiaryModeA = 3;
                            modeConfig.tertiaryModeB = 3;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Every pair within the shorter length is stored, type 133 included, and a repeated
            // type overwrites its earlier value.
            audioDeviceManager.callConfigMap.put(types[index], values[index]);

        }
        return;
    }
    /**
     * Applies configuration from Java through the same path the native callback uses, after an
     * error-level log line under the tag AudioMicTest.
     */
    public void setCallConfig(int[] configType, int[] configValue) {
        Logger2.e("AudioMicTest", "setCallConfig");
        onCallConfig(configType, configValue);
    }

    /**
     * Forwards flags and the float value as interface message 8.
     */
    public void onStatEvent(int flags, float value) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(8,
                    flags, value);
        }
    }

    /**
     * Karaoke player events go to the interface as start 6, pause 14, progress 15 and stop 7, each
     * with nRet as the only argument.
     */
    public void onKaraokePlayerStop(int nRet) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(7,
                    nRet);
        }
    }

    public void onKaraokePlayerProgress(int nRet) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(15,
                    nRet);
        }
    }

    public void onKaraokePlayerPause(int nRet) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(14,
                    nRet);
        }
    }

    public void onKaraokePlayerStart(int nRet) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(6,
                    nRet);
        }
    }

    /**
     * Passes the array and the count separately; nothing here checks that count fits the array
     * length.
     */
    public void onSpeakerChange(long[] speakers, int count) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(2,
                    speakers, count);
        }

    }

    /**
     * Ringtone completion is message 5 and carries no arguments.
     */
    public void onRingtoneCompletion() {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(5);
        }

    }

    /**
     * Effect-file events use consecutive ids (started 16, paused 17, progress 18, stop 19), and
     * each forwards its two ints unchanged.
     */
    public void onAudioEffectFileStarted(int filePath, int loopCount) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(16,
                    filePath, loopCount);
        }
    }

    public void onAudioEffectFilePaused(int param1, int param2) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(17,
                    param1, param2);
        }
    }

    public void onAudioEffectFileProgress(int param1, int param2) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(18,
                    param1, param2);
        }
    }

    public void onAudioEffectFilePlayerStop(int param1, int param2) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(19,
                    param1, param2);
        }
    }

    /**
     * Message 10 carries both longs unchanged.
     */
    public void onCallerFeeUseoutCallBack(long voipResult, long callTime) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(10,
                    voipResult, callTime);
        }
    }

    /**
     * Local speaking volume is message 4; the speaking-state change below is message 3.
     */
    public void onLocalSpeakVol(int nVolume) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(4,
                    nVolume);
        }
    }

    public void onLocalSpeakChange(int nSpeak) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(3,
                    nSpeak);
        }
    }

    /**
     * Transmission data (11) and game data (13) both forward the buffer with its size; message 11
     * also carries the sequence number.
     */
    public void onRecvTransmissionData(byte[] srcData, int size, int dataSeq) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(11,
                    srcData, size, dataSeq);

        }
    }

    public void onRecvGameData(byte[] data, int size) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(13, data, size);

        }
    }

    /**
     * Message 25 carries the sender uid, the buffer and its size.
     */
    public void onMediaSideCallback(long uid, byte[] data, int size) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(25, uid, data, size);
        }
    }

    /**
     * Message 9 forwards the uid array and a count without checking one against the other.
     */
    public void onVoiceDetectCallBack(int[] uidArray, int count) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(9, uidArray, count);

        }
    }

    /**
     * Record, playback and effect-file frames share one argument layout and differ only in their
     * id: 20, 21 and 22.
     */
    public void onRecordFrame(byte[] data, int bytesPerSample, int samplesPerSec, int channels, int timestamp) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(20,
                    data, bytesPerSample, samplesPerSec, channels, timestamp);

        }
    }

    public void onPlaybackFrame(byte[] data, int bytesPerSample, int samplesPerSec, int channels, int timestamp) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(21,
                    data, bytesPerSample, samplesPerSec, channels, timestamp);

        }
    }

    public void onEffectFileFrame(byte[] data, int bytesPerSample, int samplesPerSec, int channels, int timestamp) {
        if (mMediaInterface != null) {
            mMediaInterface.sendMediaMessage(22,
                    data, bytesPerSample, samplesPerSec, channels, timestamp);

        }
    }

    /**
     * Message 23 passes the four per-speaker arrays, then the total volume and channel number, in
     * the order received.
     */
    public void onAudioVolumeIndication(long[] uid, int[] volumes,
                                        int[] vad, String[] ssrc, int totalVolume, int channelNum) {
        if (mMediaInterface != null) {
            mMediaInterface
                    .sendMediaMessage(23,
                            uid, volumes, vad, ssrc, totalVolume, channelNum);
        }

    }

    /**
     * Same parallel-array rule as onCallConfig: values must be at least as long as keys. Only key
     * 4130 is stored; other keys are logged and ignored, yet the listeners and pushToSdkData still
     * run once at the end.
     */
    public void onMediaParams(int[] keys, int[] values) {
        for (int index = 0; index < keys.length; index++) {
            int key = keys[index];
            int value = values[index];

            Logger2.e(TAG, "[mediaparams]key:" + key + " -> value:" + value);
            switch (key) {
            case 4130: {
                SdkEnvironment.CONFIG.mediaParamValue = value;
                break;
            }
            default:
                break;
            }
        }

        for (SdkEnvironment.Config.ConfigChangeListener listener : SdkEnvironment.CONFIG.configListeners) {
            listener.onConfigChanged();
        }
        SdkEnvironment.CONFIG.pushToSdkData();

    }

    /**
     * The handler is assigned before native forwarding is enabled and cleared only after it is
     * disabled. So while forwarding is on, onLogHandlerCallback finds a non-null handler.
     */
    public void setLogHandler(Logger2.LogHandler logHandler) {
        if (logHandler != null) {
            mLogHandler = logHandler;
            yymedia_enable_log_handler(true);
        } else {
            yymedia_enable_log_handler(false);
            mLogHandler = null;
        }
    }

    /**
     * Private, so native log forwarding is switched only through setLogHandler, which keeps it in
     * step with mLogHandler.
     */
    private native void yymedia_enable_log_handler(boolean enabled);

    /**
     * Replaces the listener used by the UDP port methods; null turns them into log-only calls and
     * makes initGlobalRecvUdpPortMap a no-op.
     */
    public void setSdkDataListener(YYMedia.SdkDataListener sdkDataListener) {
        this.sdkDataListener = sdkDataListener;
    }


    public int getCPUUsage() {
        if (mMediaInterface != null
                && mMediaInterface.getStatistics() != null) {
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Returns the process's total PSS from Debug.MemoryInfo, in kilobytes, but only when an
     * interface with non-null statistics is set; otherwise it returns 0. The statistics object is
     * only tested, never read.
     */
    public int getMemoryUsage() {

        if (mMediaInterface != null
                && mMediaInterface.getStatistics() != null) {
            android.os.Debug.MemoryInfo memInfo = new android.os.Debug.MemoryInfo();
            android.os.Debug.getMemoryInfo(memInfo);
            return memInfo.getTotalPss();
        } else {
            return 0;
        }
    }


    /**
     * Replaces the interface used by all sendMediaMessage callbacks; null disables them.
     */
    public void setYYMediaInterface(YYMediaInterface yyMediaInterface) {
        mMediaInterface = yyMediaInterface;
    }

    /**
     * android.os.Process.setThreadPriority changes the calling thread, so the effect depends on
     * which thread invokes this. Only SecurityException is caught and turned into false; other
     * exceptions propagate.
     */
    public boolean setThreadPriority(final int priority) {
        try {
            android.os.Process.setThreadPriority(priority);
        } catch (SecurityException e) {
            Logger2.e(TAG, "permission denied.");
            return false;
        }
        return true;
    }
}
