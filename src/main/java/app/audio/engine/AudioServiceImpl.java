/*
 * Wraps a YYMedia engine as an AudioService for a multi-conference audio room. It passes calls
 * down to the engine and relays engine callbacks to the IAVContext's callback wrapper, channel
 * manager, mic connector and statistics manager. The usual order is construction, then bindService
 * to bind and register cross-platform callbacks, then stop to push stored configs and device
 * settings and start media, then joinChannel. pause leaves the channel; dispose tears the engine
 * down and clears started, so the next join prepares again. Shared state includes the lock-guarded
 * mediaConfigs map, connectState derived from status codes, and the speaker sets behind
 * updateUidList.
 */
package app.audio.engine;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ralbevan.mobile.mediasdk.AudioStats;
import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.mediasdk.KAudioSdkRtmpStreamStateInfo;
import com.ralbevan.mobile.mediasdk.LiveTranscodingCallback;
import com.ralbevan.mobile.mediasdk.LocalAudioStats;
import com.ralbevan.mobile.mediasdk.MediaChannelInfo;
import com.ralbevan.mobile.mediasdk.MediaCrossPlatformApi;
import com.ralbevan.mobile.mediasdk.MsEnableMicRes;
import com.ralbevan.mobile.mediasdk.MsMicSeat;
import com.ralbevan.mobile.mediasdk.MsMicSeats;
import com.ralbevan.mobile.mediasdk.OnAudioStatsListener;
import com.ralbevan.mobile.mediasdk.OnLocalAudioStatsListener;
import com.ralbevan.mobile.mediasdk.OnMediaConfigsCallback;
import com.ralbevan.mobile.mediasdk.OnMsMicSeatChangeListener;
import com.ralbevan.mobile.mediasdk.YYMedia;
import com.ralbevan.mobile.util.AppSubType;
import com.ralbevan.mobile.util.AppType;
import com.ralbevan.mobile.util.ExtraLongKey;
import com.ralbevan.mobile.util.PlayerRole;
import com.ralbevan.mobile.util.SessionType;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.audio.MediaUtils;
import app.debug.DebugLog2;
import app.sdk.common.utils.HandlerThreads;
import app.sdk.common.utils.DeviceUtils2;
import app.room.proto.ChannelInfo2;
import app.stats.session.JoinRequest;
import app.stats.session.PkRequest;
import app.sdk.common.utils.NetworkUtils2;
import app.event.MapStatEvent;
import app.event.StatEvent;
import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IAudioFrameObserver;
import sg.bigo.opensdk.api.IStatisticsManager;
import sg.bigo.opensdk.api.IUserMicConnector;
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.api.impl.ChannelManager;
import sg.bigo.opensdk.api.impl.Constants;
import host.app.bridge.log.BridgeLogHandler;
import sg.bigo.opensdk.api.impl.EntityTransverter;
import sg.bigo.opensdk.api.struct.ChannelMicUser;
import sg.bigo.opensdk.rtm.IpInfo;
import sg.bigo.opensdk.utils.Log;
import sg.bigo.opensdk.utils.PrintUtils;

/**
 * Audio engine for multi-conference rooms, built on YYMedia.
 */
public class AudioServiceImpl implements AudioService, YYMedia.SdkDataListener, YYMedia.OnMediaConnectionStatusListener {
    public static final String TAG = Constants.classTag(AudioServiceImpl.class);

    /**
     * Last value given to enableLocalAudioPlayer. It starts true and pause resets it to true.
     * stop, markClientRole and startPk reapply it, so the player mute follows this flag across
     * role changes and PK joins.
     */
    public boolean localAudioEnabled = true;
    /**
     * Holds the result of the first successful joinChannel, and only dispose clears it. It picks
     * between joinFirstTime and rejoinChannel, and pause does nothing while it is false.
     */
    public boolean started;
    public IAVContext avContext;
    public UserSession config;
    public Context context;
    public YYMedia mediaEngine;
    /**
     * Filled by setAudioMuteListener. handleMediaConnectStatus tells each listener whether
     * connectState is now 2 whenever updateConnectState reports a change. Being a HashSet, adding
     * the same listener twice keeps one entry.
     */
    public final Set<MuteListener> statusListeners = new HashSet();
    /**
     * True while the engine's local speak callback reports a nonzero value. It adds one slot,
     * placed first, to the array built by updateUidList.
     */
    public boolean localSpeaking = false;
    /**
     * Replaced in full by setRemoteUids on each speaker change. Being a set, duplicate uids from
     * the engine collapse, so the array from updateUidList can be shorter than the count the
     * engine reported.
     */
    public Set<Long> remoteUids = new HashSet();
    /**
     * Derived in updateConnectState from statuses 901, 903 and 904 into values 1 to 4, where 0
     * means none of those has arrived yet. pause resets it to 0, and getConnectState returns it as
     * is.
     */
    public int connectState = 0;
    /**
     * Collected from setMediaConfigs, addMediaConfigs and the engine's configs callback, and sent
     * to the engine only when stop runs. The map object itself serves as the lock, so it must
     * never be reassigned.
     */
    public Map<Integer, Integer> mediaConfigs = new HashMap();
    /**
     * Kept so that stop can resend the pair stored by an earlier setAudioProfile. The scenario may
     * have been forced to 1 by highFlag.
     */
    public int audioProfile;
    public int audioScenario;
    /**
     * Guards ensureKaraokeListener so the karaoke status listener is installed once. stop and
     * dispose clear it, and dispose also removes the listener from the engine.
     */
    public boolean karaokeListenerSet;
    /**
     * Guards ensureEffectListener in the same way. Only stop and dispose clear it, so the next
     * playEffect or preloadEffect installs the listener again.
     */
    public boolean effectListenerSet;
    /**
     * Created on the first enableAudioVolumeIndication call and then kept, so the engine is handed
     * this bridge only once.
     */
    public AudioVolumeListenerBridge volumeListener = null;

    // ENGINE INIT

    public AudioServiceImpl(Context context, IAVContext avContext, @NonNull UserSession userSession) {
        // unknown audio profile and scenario
        this.audioProfile = 7;
        this.audioScenario = 7;
        this.karaokeListenerSet = false;
        this.effectListenerSet = false;

        this.avContext = avContext;
        this.config = userSession;
        // Later system-service and device lookups in stop use this application context. The engine
        // on the next line is built with the context exactly as passed.
        this.context = context.getApplicationContext();
        this.mediaEngine = new YYMedia(context, getAppType());
        // Here the sub type depends only on Constants.logEnabled. stop sets it again and also
        // requires config.volume to be nonzero.
        this.mediaEngine.setAppSubType(Constants.logEnabled ? AppSubType.MultiConferenceParty : AppSubType.MultiConferencePartyAudio);
        Log.debug(TAG, "AudioService create");
    }

    // LOCAL SPEAKER / UID LIST

    private void onLocalSpeakChanged(int val) {
        this.localSpeaking = val != 0;
        updateUidList();
    }

    /**
     * Builds the array given to the callback wrapper's onUidList: config.endTime first when the
     * local user speaks, then the remote uids. For example, with the local user speaking and
     * remotes {5, 9}, it gives three entries starting with endTime. When nobody is speaking, the
     * wrapper gets null rather than an empty array.
     */
    public final void updateUidList() {
        int size = this.remoteUids.size() + (this.localSpeaking ? 1 : 0);
        if (size <= 0) {
            this.avContext.getCallbackWrapper().onUidList((long[]) null);
            return;
        }

        long[] uids = new long[size];
        int idx = 0;
        if (this.localSpeaking) {
            uids[0] = this.config.endTime;
            idx = 1;
        }

        // Remote uids follow HashSet iteration order, which is unspecified, so receivers cannot
        // rely on their order.
        Iterator it = this.remoteUids.iterator();
        while (it.hasNext()) {
            uids[idx++] = ((Long) it.next()).longValue();
        }
        this.avContext.getCallbackWrapper().onUidList(uids);
    }

    @Override
    public void stopAudioMixing() {
        // Only stops karaoke playback. The karaoke status listener stays installed until stop or
        // dispose clears the flag.
        this.mediaEngine.stopKaraoke();
    }

    // ─── LIFECYCLE ───

    @Override
    public boolean bindService() {
        DebugLog2.log(TAG, "AudioService bindService.");
        if (mediaEngine.IsServiceOK()) {
            return true;
        }
        boolean ok = mediaEngine.bind(() -> {
            DebugLog2.log(TAG, "AudioService bindService onMediaServiceBound.");
        });

        MediaCrossPlatformApi.instance().setLiveTranscodingCallback(this.transcodingCallback);
        MediaCrossPlatformApi.instance().setMicSeatChangeListener(this.micSeatListener);
        MediaCrossPlatformApi.instance().setMediaConfigsCallback(new OnMediaConfigsCallback() {
            @Override
            public void onMediaConfigsUpdate(HashMap<Integer, Integer> configs) {
                // Merges updates into the existing map and does not replace it. This runs under
                // the mediaConfigs lock that stop and setMediaConfigs take.
                synchronized (AudioServiceImpl.this.mediaConfigs) {
                    AudioServiceImpl.this.mediaConfigs.putAll(configs);
                }
            }
        });
        this.mediaEngine.setLogHandler(BridgeLogHandler.getInstance());
        return ok;
    }

    /**
     * Always returns MultiConference. The null check makes a missing session fail as soon as this
     * is called.
     */
    public final AppType getAppType() {
        if (this.config == null) throw new NullPointerException();
        return AppType.MultiConference;
    }

    @Override
    public void stop() {
        // Used only to read whether the speakerphone is on when echo cancellation is set below.
        AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
        boolean debug = Constants.debugEnabled;
        this.mediaEngine.setDebugMode(debug, !debug ? -1 : 3);
        if (debug) {
            this.mediaEngine.initLog();
        }
        this.mediaEngine.setLogHandler(BridgeLogHandler.getInstance());
        // Copies the map into parallel key and value arrays under its lock, so the configs
        // callback cannot change it during the copy. An empty map sends nothing. For example,
        // {3=1, 8=0} becomes matching index pairs such as keys [3, 8] and values [1, 0], in map
        // iteration order.
        synchronized (mediaConfigs) {
            if (mediaConfigs.size() > 0) {
                int[] keys = new int[mediaConfigs.size()];
                int[] values = new int[mediaConfigs.size()];
                int idx = 0;
                for (Integer key : mediaConfigs.keySet()) {
                    keys[idx] = key;
                    values[idx] = mediaConfigs.get(key).intValue();
                    idx++;
                }
                this.mediaEngine.setConfigs(keys, values);
            }
        }
        this.mediaEngine.setSessionType(SessionType.Room);
        // Chat room mode forces the scenario to 1 whatever was set before, including the value
        // from setAudioProfile.
        if (this.avContext.getClientConfig().getAppConfig().highFlag) {
            // chat room entertainment scenario
            this.audioScenario = 1;
        }
        // Sends the stored profile and scenario, so a setAudioProfile made before this call is
        // applied again here. Without one, the constructor's starting values go down.
        this.mediaEngine.pollyMedia_setAudioProfile(this.audioProfile, this.audioScenario, true);
        // The party sub type is chosen only when logging is enabled and config.volume is nonzero;
        // otherwise the audio sub type is used.
        this.mediaEngine.setAppType(AppType.MultiConference,
            Constants.logEnabled && this.config.volume != 0 ? AppSubType.MultiConferenceParty : AppSubType.MultiConferencePartyAudio);
        this.mediaEngine.setLiveVideoHost(this.config.isActive());
        this.mediaEngine.setProxy(false, 0, (short) 0);
        this.mediaEngine.setPlayerRole(this.config.isActive() ? PlayerRole.UserInteractive : PlayerRole.User);
        MediaCrossPlatformApi.instance().setLocalAudioStatsListener(this.localAudioStatsListener);
        MediaCrossPlatformApi.instance().setAudioStatsListener(this.audioStatsListener);
        // Unmutes the local stream for every role. A listener gets muted later only through
        // markClientRole or muteLocalAudioStream.
        this.mediaEngine.muteMe(false);
        // An active session restores the saved playback choice. Other sessions always get playback
        // enabled, which also sets localAudioEnabled back to true.
        if (this.config.isActive()) {
            enableLocalAudioPlayer(this.localAudioEnabled);
        } else {
            enableLocalAudioPlayer(true);
        }
        this.mediaEngine.setBluetoothManagementEnabled(this.config.isActive());
        this.mediaEngine.prepareBluetoothSpeaker(this.config.isActive());
        this.mediaEngine.setIsCaller(false);
        this.mediaEngine.setIsGroupCall(true);
        this.mediaEngine.enableVoipCall(false);
        this.mediaEngine.setCallAccepted(true);
        this.mediaEngine.enableCongAvoid(true);
        this.mediaEngine.enableAnyFrame(true);
        this.mediaEngine.enableCompactVoiceHeader(true);
        this.mediaEngine.fixCompactHeader(true);
        this.mediaEngine.switchToCallMode(true);
        // Echo cancellation follows the speakerphone state at this moment. Nothing else in this
        // class calls enableAEC, so a later route change does not update it.
        this.mediaEngine.enableAEC(audioManager.isSpeakerphoneOn());
        this.mediaEngine.changeSpeakerType();
        this.mediaEngine.enableMultiFrameSwitch(true);
        this.mediaEngine.setPlayerMaxCount(16);
        this.mediaEngine.setVadConfig(400, 800);
        this.mediaEngine.setLocalVadConfig(400, 800);
        this.mediaEngine.updatePeersNetworkType(NetworkUtils2.getNetworkType(this.context), 5);
        this.mediaEngine.setCountry(DeviceUtils2.getCountryCode(this.context));
        String networkOperator;
        // Locked on the DeviceUtils2 class. Any exception, such as a missing service, leaves an
        // empty operator string rather than aborting prepare.
        synchronized (DeviceUtils2.class) {
            try {
                networkOperator = ((TelephonyManager) this.context.getSystemService("phone")).getNetworkOperator();
            } catch (Exception ex) {
                ex.printStackTrace();
                networkOperator = "";
            }
        }
        this.mediaEngine.setOperator(networkOperator, 1);
        // Earphone support is enabled only when config.earPhoneMode is 0.
        this.mediaEngine.setEarPhoneSupport(this.config.earPhoneMode == 0);
        // From here on, this object receives the engine's status callbacks, which drive
        // handleMediaConnectStatus and connectState.
        this.mediaEngine.setSdkDataListener(this);
        this.mediaEngine.setMediaReadyListener(this);
        // Recording starts here only for an active session. For other sessions, markClientRole(1),
        // startRecord or enableLocalAudio(true) start it later.
        if (this.config.isActive()) {
            this.mediaEngine.startRecord();
        }
        this.mediaEngine.startMedia();
        // Installed after startMedia on every call. They feed onLocalSpeakChanged and
        // setRemoteUids, which both rebuild the uid list.
        registerSpeakerListeners();
        this.karaokeListenerSet = false;
        this.effectListenerSet = false;
        Log.debug(TAG, "AudioService prepare isBroadcaster -> " + this.config.isActive());
    }

    // EFFECT LISTENER

    public final void ensureEffectListener() {
        if (!this.effectListenerSet) {
            this.mediaEngine.setAudioEffectFilePlayerStatusListener(
                (effectId, state, errCode) -> notifyEffectFileStatus(effectId, state, errCode));
            this.effectListenerSet = true;
        }
    }

    // KARAOKE PLAYER LISTENER

    public final void ensureKaraokeListener() {
        if (!this.karaokeListenerSet) {
            this.mediaEngine.setKaraokePlayerStatusListener(
                (state, errCode) -> onKaraokePlayerStatus(state, errCode));
            this.karaokeListenerSet = true;
        }
    }

    // SPEAKER

    public final void registerSpeakerListeners() {
        this.mediaEngine.setLocalSpeakChangeListener(
            (val) -> onLocalSpeakChanged(val));

        this.mediaEngine.setOnSpeakerChangeListener(
            (uids, count) -> setRemoteUids(uids, count));
    }

    // BINDING CALLBACKS

    public OnLocalAudioStatsListener localAudioStatsListener = new OnLocalAudioStatsListener() {
        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            AudioServiceImpl.this.avContext.getCallbackWrapper().onLocalAudioStats(stats);
        }
    };

    /**
     * Room stats go straight to the wrapper's onAudioStats in the same direct way.
     */
    public OnAudioStatsListener audioStatsListener = new OnAudioStatsListener() {
        @Override
        public void onAudioRoomStats(AudioStats stats) {
            AudioServiceImpl.this.avContext.getCallbackWrapper().onAudioStats(stats);
        }
    };

    /**
     * Adapts the engine's frame listener to an IAudioFrameObserver and holds it strongly.
     * setAudioFrameObserver builds a new bridge for each non-null observer. Each frame method
     * passes data, length and the three int values through unchanged, and skips the call when
     * observer is null.
     */
    public class AudioFrameListenerBridge implements YYMedia.onAudioFrameListener {
        public IAudioFrameObserver observer = null;

        public AudioFrameListenerBridge(IAudioFrameObserver obs) {
            this.observer = obs;
        }

        @Override
        public void onEffectFileFrame(byte[] data, int len, int r, int c, int s) {
            if (this.observer != null) {
                this.observer.onEffectFileFrame(data, len, r, c, s);
            }
        }

        @Override
        public void onPlaybackFrame(byte[] data, int len, int r, int c, int s) {
            if (this.observer != null) {
                this.observer.onPlaybackFrame(data, len, r, c, s);
            }
        }

        @Override
        public void onRecordFrame(byte[] data, int len, int r, int c, int s) {
            if (this.observer != null) {
                this.observer.onRecordFrame(data, len, r, c, s);
            }
        }
    }

    /**
     * Forwards the active speaker to the wrapper's onUserJoined and each volume report to
     * onUsersInfo. micVol is dropped and totalVol is passed on.
     */
    public class AudioVolumeListenerBridge implements YYMedia.onAudioVolumeInfoListener {
        @Override
        public void onActiveSpeaker(long speakerId) {
            AudioServiceImpl.this.avContext.getCallbackWrapper().onUserJoined(speakerId);
        }

        @Override
        public void onAudioVolumeIndication(long[] uids, int[] volumes, int[] speakerVols, String[] names, int micVol, int totalVol) {
            AudioServiceImpl.this.avContext.getCallbackWrapper().onUsersInfo(uids, volumes, speakerVols, names, totalVol);
        }
    }

    /**
     * Holds the callback through a WeakReference, so the bridge does not keep it alive. Once it
     * has been collected, incoming side info is dropped without error.
     */
    public class MediaSideCallbackBridge implements YYMedia.IMediaSideCallback {
        public WeakReference<BigoMediaSideCallback> callbackRef = null;

        public MediaSideCallbackBridge(BigoMediaSideCallback cb) {
            this.callbackRef = new WeakReference(cb);
        }

        @Override
        public void onRecvMediaSideInfo(long serial, ByteBuffer buffer, int length) {
            if (this.callbackRef.get() != null) {
                ((BigoMediaSideCallback) this.callbackRef.get()).onRecvMediaSideInfo(serial, buffer, length);
            }
        }
    }

    // CHANNEL LIFECYCLE

    @Override
    public boolean joinChannel(JoinRequest req) {
        MediaCrossPlatformApi.instance().preSetJoinChannelInfo(new MediaChannelInfo(req.channelInfo.joinChannelTs));
        boolean ok;
        if (!this.started) {
            ok = joinFirstTime(req);
            this.started = ok;
        } else {
            ok = rejoinChannel(req);
        }
        DebugLog2.log(TAG, "AudioService start -> " + this.started);
        return ok;
    }

    @Override
    public void pause() {
        DebugLog2.log(TAG, "AudioService stop mStarted -> " + this.started);
        if (!this.started) return;
        PkChannelEntry pending;
        // pendingEntry is read under the session's monitor and then used outside it.
        synchronized (this.config) { pending = this.config.pendingEntry; }
        if (pending != null && pending.id != 0L) {
            this.mediaEngine.leavePkChannel(pending.id);
        }
        this.mediaEngine.leaveChannel();
        this.localAudioEnabled = true;
        this.connectState = 0;
    }

    @Override
    public void markClientRole(int role) {
        DebugLog2.log(TAG, "AudioService markClientRole role -> " + role + ", ms connect state: " + this.connectState);
        if (role == 1) {
            this.mediaEngine.setLiveVideoHost(true);
            this.mediaEngine.muteMe(false);
            enableLocalAudioPlayer(this.localAudioEnabled);
            this.mediaEngine.setPlayerRole(PlayerRole.UserInteractive);
            this.mediaEngine.startRecord();
            this.mediaEngine.enableMultiConferenceLivePolicy(false);
        } else {
            this.mediaEngine.setLiveVideoHost(false);
            this.mediaEngine.muteMe(true);
            enableLocalAudioPlayer(this.localAudioEnabled);
            this.mediaEngine.setPlayerRole(PlayerRole.User);
            this.mediaEngine.stopRecord();
            this.mediaEngine.enableMultiConferenceLivePolicy(!this.avContext.getClientConfig().getAppConfig().highFlag);
        }
    }

    @Override
    public void setSeatUids(long[] uids) {
        DebugLog2.log(TAG, "AudioService setSeatUids uids -> " + (uids == null ? 0 : uids.length) + " " + PrintUtils.joinLongs(uids));
        this.mediaEngine.enableMultiConferenceLivePolicy(!this.config.isActive());
        this.mediaEngine.setSeatUids(uids);
    }

    @Override
    public void enableLocalAudioPlayer(boolean enabled) {
        DebugLog2.log(TAG, "enableLocalAudioPlayer -> " + enabled);
        this.localAudioEnabled = enabled;
        this.mediaEngine.mutePlayer(!enabled);
    }

    @Override
    public void stopPk() {
        PkChannelEntry pending;
        synchronized (this.config) { pending = this.config.pendingEntry; }
        if (pending != null && pending.id != 0L) {
            DebugLog2.log(TAG, "AudioService stopPk sid -> " + pending.id);
            this.mediaEngine.leavePkChannel(pending.id);
        }
    }

    @Override
    public void startPk(PkRequest req) {
        DebugLog2.log(TAG, "AudioService startPk sid-> " + req.sid + ", uid -> " + req.uid);
        this.mediaEngine.setJoinChannelTs(req.channelInfo.joinChannelTs);
        enableLocalAudioPlayer(this.localAudioEnabled);
        this.mediaEngine.joinPkChannel(req.sid, req.uid, req.channelInfo.cookieId, req.channelInfo.timestamp,
            220090707, EntityTransverter.toIpInfoList(req.channelInfo.mediaProxyInfo), null, 0);
    }

    // RECORDING CONTROL

    @Override
    public void startRecord() {
        this.mediaEngine.startRecord();
    }

    @Override
    public void stopRecord() {
        this.mediaEngine.stopRecord();
    }

    @Override
    public void updateIpList(long sid, List<IpInfo> tunnels) {
        DebugLog2.log(TAG, "AudioService onRegetChannelRes sid -> " + sid + ", size -> " + (tunnels != null ? tunnels.size() : 0));
        this.mediaEngine.networkOP(301, EntityTransverter.toIpInfoList(tunnels), sid, 0);
    }

    // MEDIA CONNECTION STATUS

    @Override
    public void onMediaConnectionStatusChange(int state) {
        handleMediaConnectStatus(state, 0L);
    }

    @Override
    public void onMediaConnectionStatusChange(int state, long param) {
        if (924 == state) {
            handleMediaConnectStatus(state, this.config.endTime);
        } else {
            handleMediaConnectStatus(state, param);
        }
    }

    @Override
    public void onMediaConnectionStatusChange(int state, long param1, long param2, short param3) {
    }

    @Override
    public void onMediaConnectionStatusChange(int status, int retryTime, int[] extraInt, short[][] extraAddrs, short[][] extraAddrsIpv6, long sid, long ssid, byte[] businessExtra, int bussinessExtraLen, int reason) {
    }

    @Override
    public void onMediaConnectionStatusChange(int state, String msg, HashMap<String, String> stringExtra, HashMap<String, Long> longExtra) {
        HandlerThreads.getMediaHandler().post(new Runnable() {
            @Override
            public void run() {
                if (state == 1010) {
                    if (!stringExtra.isEmpty()) {
                        Map.Entry e = (Map.Entry) stringExtra.entrySet().iterator().next();
                        String key = (String) e.getKey();
                        String value = (String) e.getValue();
                    }

                    if (longExtra.get(ExtraLongKey.KEY_UID.key) != null) {
                        ((Long) longExtra.get(ExtraLongKey.KEY_UID.key)).longValue();
                    }

                    Long roleValue;
                    if (longExtra.get(ExtraLongKey.KEY_ROLE.key) != null) {
                        roleValue = (Long) longExtra.get(ExtraLongKey.KEY_ROLE.key);
                    } else {
                        // unknown role
                        roleValue = 4L;
                    }
                    roleValue.longValue();
                }
            }
        });
    }

    // VIDEO STATUS

    @Override
    public void onMediaConnectionStatusChange(int state, long[] param) {
        HandlerThreads.getMediaHandler().post(new Runnable() {
            @Override
            public void run() {
                AudioServiceImpl.this.onVideoStatusEvent(state, param);
            }
        });
    }

    /**
     * Karaoke state and error code reach the wrapper as onStateChanged.
     */
    private void onKaraokePlayerStatus(int state, int errCode) {
        AudioServiceImpl.this.avContext.getCallbackWrapper().onStateChanged(state, errCode);
    }

    /**
     * 1005 asks the channel manager for user infos for the given uids. 1007 sets the mic order for
     * those uids with value 2. 1008 queries the users again. Any other status falls through with
     * no effect.
     */
    private void onVideoStatusEvent(int status, long[] param) {
        if (status != 1005) {
            if (status != 1007) {
                if (status == 1008) {
                    DebugLog2.log(TAG, "OnVideoStatusListener [OP_MEDIA_GET_ROOM_USER_LIST_FAILED] -> " + PrintUtils.formatStatusLongs(status, param));
                    AudioServiceImpl.this.avContext.getChannelManager().queryUsers(param);
                }
            } else {
                DebugLog2.log(TAG, "OnVideoStatusListener [OP_MEDIA_ENABLE_MIC_FAILED] -> " + PrintUtils.formatStatusLongs(status, param));
                AudioServiceImpl.this.avContext.getUserMicConnector().setMicOrder(param, 2);
            }
        } else {
            DebugLog2.log(TAG, "OnVideoStatusListener [OP_MEDIA_ROOM_USER_LIST] -> " + PrintUtils.formatStatusLongs(status, param));
            AudioServiceImpl.this.avContext.getChannelManager().queryUserInfos(param);
        }
    }

    // TRANSCODING

    public LiveTranscodingCallback transcodingCallback = new LiveTranscodingCallback() {
        private void handleStateChanged(KAudioSdkRtmpStreamStateInfo info) {
            AudioServiceImpl.this.avContext.getCallbackWrapper().onRtmpStreamState(info.getRtmpUrl(), info.getState(), info.getErrCode());
        }

        private void handleInfoUpdated() {
            AudioServiceImpl.this.avContext.getCallbackWrapper().onReconnected();
        }

        @Override
        public void onLiveTranscodingInfoUpdated() {
            HandlerThreads.getMediaHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleInfoUpdated();
                }
            });
        }

        @Override
        public void onLiveTranscodingStateChanged(final KAudioSdkRtmpStreamStateInfo info) {
            HandlerThreads.getMediaHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleStateChanged(info);
                }
            });
        }
    };

    // MIC SEAT

    public OnMsMicSeatChangeListener micSeatListener = new OnMsMicSeatChangeListener() {
        // A full enable-mic response also carries sequence id, result code and order version, and
        // all of them go to updateMicUsers.
        private void handleEnableMicRes(MsEnableMicRes micres) {
            DebugLog2.log(TAG, "onEnableMicRes  res = [" + micres + "] ");
            String channelInfo = AudioServiceImpl.this.avContext.getUserMicConnector().getMicInfo(micres.getSid());
            IUserMicConnector connector = AudioServiceImpl.this.avContext.getUserMicConnector();
            long sid = micres.getSid();
            long seqId = micres.getSeqId();
            long resCode = micres.getResCode();
            long orderVersion = micres.getOrderVersion();
            // Keyed by uid, so if two seats share a uid, only the later one stays in the map.
            HashMap<Long, ChannelMicUser> users = new HashMap<>();
            for (MsMicSeat seat : micres.getMicSeats()) {
                ChannelMicUser user = new ChannelMicUser(channelInfo, micres.getSid(), seat.getUid(), seat.getMicNum(),
                    seat.getVideoMuted(), seat.getAudioMuted(), seat.getTimestamp(), seat.getExtraInfo());
                users.put(user.uid, user);
            }
            connector.updateMicUsers(2, sid, seqId, resCode, orderVersion, users);
        }

        // A seat list update carries only a version and goes to updateMicUserList instead.
        private void handleMicSeatsUpdate(MsMicSeats seats) {
            DebugLog2.log(TAG, "onMicSeatsUpdate  micSeats = [" + seats + "] ");
            String channelInfo = AudioServiceImpl.this.avContext.getUserMicConnector().getMicInfo(seats.getSid());
            IUserMicConnector connector = AudioServiceImpl.this.avContext.getUserMicConnector();
            long sid = seats.getSid();
            long version = seats.getVersion();
            HashMap<Long, ChannelMicUser> users = new HashMap<>();
            for (MsMicSeat seat : seats.getMicSeats()) {
                ChannelMicUser user = new ChannelMicUser(channelInfo, seats.getSid(), seat.getUid(), seat.getMicNum(),
                    seat.getVideoMuted(), seat.getAudioMuted(), seat.getTimestamp(), seat.getExtraInfo());
                users.put(user.uid, user);
            }
            connector.updateMicUserList(2, sid, version, users);
        }

        @Override
        public void onEnableMicRes(MsEnableMicRes enableMicRes) {
            final MsEnableMicRes narrowRes = enableMicRes;
            HandlerThreads.getMediaHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleEnableMicRes(narrowRes);
                }
            });
        }

        @Override
        public void onMicSeatsUpdate(MsMicSeats msMicSeats) {
            final MsMicSeats narrowSeats = msMicSeats;
            HandlerThreads.getMediaHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleMicSeatsUpdate(narrowSeats);
                }
            });
        }
    };

    @Override
    public void setAudioQuality(int i) {
        this.mediaEngine.setAudioQuality(i);
    }

    @Override
    public boolean isUseCommunicationMode() {
        return this.mediaEngine.isUseCommunicationMode();
    }

    /**
     * Replaces the whole config map under the lock, which differs from addMediaConfigs's unlocked
     * merge.
     */
    @Override
    public void setMediaConfigs(Map<Integer, Integer> params) {
        synchronized (mediaConfigs) {
            // The replaced map reaches the engine only at the next stop; nothing is sent from
            // here.
            mediaConfigs.clear();
            mediaConfigs.putAll(params);
        }
    }

    @Override
    public void setMuteAll(boolean bEnable) {
    }

    @Override
    public void addMediaConfigs(Map<Integer,Integer> params) {
        // Merged values also wait for the next stop before they reach the engine.
        mediaConfigs.putAll(params);
    }

    @Override
    public String getVersion() {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder("");
        // The configs part is built first under the map lock and appended at the end of the
        // report.
        synchronized (mediaConfigs) {
            if (!mediaConfigs.isEmpty()) {
                sb2.append("MediaConfig: ");
                for (Map.Entry<Integer, Integer> entry : mediaConfigs.entrySet()) {
                    sb2.append(entry.getKey()).append("-").append(entry.getValue()).append("  ");
                }
                sb2.append("\n");
            }
        }
        sb.append("----------Audio statistics----------\n");
        sb.append("AudioDataFlow: ").append("read ").append(this.mediaEngine.getBytesReadPerSecond() * 8).append(" bps, ").append("write : ").append(this.mediaEngine.getBytesWritePerSecond() * 8).append(" bps\n");
        sb.append("rttP2P: ").append(this.mediaEngine.getRTT()).append(", rttMs: ").append(this.mediaEngine.getRTTMS()).append(", ").append("missingRate: ").append(this.mediaEngine.getMissingRate()).append("\n");
        sb.append("readBytes: ").append(this.mediaEngine.getTotalBytesRead()).append(", writeBytes: ").append(this.mediaEngine.getTotalBytesWrite()).append("\n");
        sb.append("RTTRS: ").append(this.mediaEngine.getRTTRS()).append("\n");
        sb.append(sb2.toString()).append("\n");
        return sb.toString();
    }

    @Override
    public Map<String, Object> getStatistics() {
        HashMap<String, Object> stats = new HashMap<>();
        stats.put("audioReadBps", this.mediaEngine.getBytesReadPerSecond() * 8);
        stats.put("audioWriteBps", this.mediaEngine.getBytesWritePerSecond() * 8);
        stats.put("audioRTTP2P", this.mediaEngine.getRTT());
        stats.put("audioRTTMS", this.mediaEngine.getRTTMS());
        stats.put("audioRTTRS", this.mediaEngine.getRTTRS());
        stats.put("audioMissingRate", this.mediaEngine.getMissingRate());
        stats.put("audioReadBytes", this.mediaEngine.getTotalBytesRead());
        stats.put("audioWriteBytes", this.mediaEngine.getTotalBytesWrite());
        return stats;
    }

    @Override
    public byte[] readAuxData(int sid, long uid) {
        return this.mediaEngine.onReportTimer(sid, uid);
    }

    @Override
    public void queryChannelUserList(long uid, int pageIdx) {
        DebugLog2.log(TAG, "queryChannelUserList: " + uid + ",pageIdx: " + pageIdx);
        this.mediaEngine.getRoomUserList(uid, pageIdx);
    }

    @Override
    public void enableMic(long uid, boolean mute, int micNum) {
        String channelInfo = ChannelManager.channelKeys.get(uid);
        if (channelInfo == null) channelInfo = "";
        DebugLog2.log(TAG, "enableMic: " + uid + ",enable: " + mute + ",micNum: " + micNum + ",extraInfo: " + channelInfo);
        this.mediaEngine.enableMic(uid, mute, micNum, channelInfo);
    }

    @Override
    public void enableLocalAudio(boolean routing) {
        DebugLog2.log(TAG, "AudioService enableLocalAudio enabled -> " + routing);
        if (routing) {
            this.mediaEngine.startRecord();
        } else {
            this.mediaEngine.stopRecord();
        }
    }

    @Override
    public void enableAudioVolumeIndication(int seat, int channel, boolean enable) {
        if (this.volumeListener == null) {
            this.volumeListener = new AudioVolumeListenerBridge();
            this.mediaEngine.setAudioVolumeInfoListener(this.volumeListener);
        }
        this.mediaEngine.pollyMedia_enableAudioVolumeIndication(seat, channel, enable);
    }

    @Override
    public int setAudioFrameObserver(IAudioFrameObserver observer) {
        AudioFrameListenerBridge bridge = null;
        if (observer != null) {
            bridge = new AudioFrameListenerBridge(observer);
        }
        this.mediaEngine.setAudioFrameListener(bridge);
        return 0;
    }

    @Override
    public int subscribeUser(long listener) {
        return this.mediaEngine.setNativeAudioFrameListener(listener);
    }

    @Override
    public void setMediaSideCallback(BigoMediaSideCallback cb) {
        DebugLog2.log(TAG, "setBigoMediaSideCallback");
        MediaSideCallbackBridge bridge = null;
        if (cb != null) {
            bridge = new MediaSideCallbackBridge(cb);
        }
        this.mediaEngine.setMediaSideCallback(bridge);
    }

    @Override
    public void setAudioMuteListener(MuteListener listener) {
        if (listener != null) this.statusListeners.add(listener);
    }

    @Override
    public void dispose() {
        PkChannelEntry pending;
        synchronized (this.config) { pending = this.config.pendingEntry; }
        if (pending != null) {
            this.mediaEngine.leavePkChannel(pending.id);
        }
        try {
            this.mediaEngine.stopStatistics();
            this.mediaEngine.stopRecord();
            if (this.mediaEngine.IsServiceOK()) {
                this.mediaEngine.stopServiceForeground();
            }
            this.mediaEngine.disconnectForResident();
            this.mediaEngine.stopMediaForResident();
            this.mediaEngine.releaseForResident();
        }
        catch (Exception ex) {
            Log.error(TAG, "stopMediaForResident media failed", ex);
            try {
                this.mediaEngine.stopRecord();
                this.mediaEngine.disconnectForResident();
                this.mediaEngine.stopMediaForResident();
                this.mediaEngine.releaseForResident();
            }
            catch (Exception ex2) {
                Log.warn(TAG, "release media failed", ex2);
            }
        }
        this.effectListenerSet = false;
        this.karaokeListenerSet = false;
        this.mediaEngine.setKaraokePlayerStatusListener(null);
        this.started = false;
        Log.debug(TAG, "AudioService unPrepare.");
    }

    @Override
    public boolean isSpeakerOn() {
        return false;
    }

    @Override
    public boolean isInChannel() {
        return MediaCrossPlatformApi.instance().inChannel();
    }

    @Override
    public void setAudioMixingVolume(int param) {
        this.mediaEngine.setKaraokeVolume(param);
    }

    @Override
    public void setAppId(int id) {
        this.mediaEngine.setAppId(id);
    }

    @Override
    public void insertGlobalRecvUdpPort(int sid, long m7sid) {
    }

    @Override
    public void eraseGlobalRecvUdpPort(int sid) {
    }

    @Override
    public void clearGlobalRecvUdpPortMap() {
    }

    @Override
    public Map<Integer, Long> getGlobalRecvUdpPortMap() {
        return new HashMap();
    }

    @Override
    public void setInEarMonitoringVolume(int range) {
        this.mediaEngine.pollyMedia_setInEarMonitoringVolume(range);
    }

    @Override
    public void sendMediaSideInfo(ByteBuffer buf) {
        this.mediaEngine.sendMediaSideInfo(buf);
    }

    @Override
    public void setAudioMixingSendVolume(int volume) {
        this.mediaEngine.setKaraokeMixsendVolume(volume);
    }

    @Override
    public void setAudioMixingPlayoutVolume(int volume) {
        this.mediaEngine.setKaraokePlayoutVolume(volume);
    }

    @Override
    public void setInEarMonitoringVolumeRange(int delayMs, int fadeMs) {
        this.mediaEngine.pollyMedia_setInEarMonitoringVolumeRange(delayMs, fadeMs);
    }

    @Override
    public void muteRemoteAudio(long uidx, boolean muted) {
        DebugLog2.log(TAG, "AudioService muteRemoteAudioStream uid -> " + uidx + ", muted -> " + muted);
        this.mediaEngine.muteRemoteAudioStream(uidx, muted);
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean enable) {
        DebugLog2.log(TAG, "AudioService muteAllRemoteAudioStreams muted -> " + enable);
        this.mediaEngine.muteAllRemoteAudioStreams(enable);
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        DebugLog2.log(TAG, "AudioService muteLocalAudioStream muted -> " + muted);
        this.mediaEngine.muteMe(muted);
    }

    @Override
    public void setStatId(int sid) {
        this.mediaEngine.setStatId(sid);
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean enable) {
        DebugLog2.log(TAG, "AudioService setDefaultMuteAllRemoteAudioStreams muted -> " + enable);
        this.mediaEngine.setDefaultMuteAllRemoteAudioStreams(enable);
    }

    @Override
    public void setUseCallMode(boolean shouldPublish) {
        this.mediaEngine.setIsUseCallMode(shouldPublish);
    }

    @Override
    public int setDefaultAudioRouteToSpeakerphone(boolean toSpeakerphone) {
        return this.mediaEngine.setDefaultAudioRoutetoSpeakerphone(toSpeakerphone);
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return this.mediaEngine.getKaraokePlayoutVolume();
    }

    @Override
    public int getAudioMixingDuration() {
        return this.mediaEngine.getKaraokeFileDuration();
    }

    @Override
    public int getConnectState() {
        return this.connectState;
    }

    // EFFECT FILE MANAGEMENT

    @Override
    public void resumeAudioMixing() {
        this.mediaEngine.resumeKaraoke();
    }

    @Override
    public void pauseAudioMixing() {
        this.mediaEngine.pauseKaraoke();
    }

    @Override
    public void startAudioMixing(String filePath, boolean playOnce, boolean playBack, int repeat) {
        ensureKaraokeListener();
        this.mediaEngine.startKaraoke(filePath, 0, !playOnce);
        if (repeat != 0) {
            this.mediaEngine.setKaraokeLoopcount(repeat);
        } else {
            Log.error(TAG, "AudioService startAudioMixing cycle num may error: " + repeat + " use default 1");
        }
    }

    @Override
    public int playEffect(int i, String filePath, int cycleNum, double startPos, double endPos, double volume, boolean recordEnabled, boolean secondFlag) {
        ensureEffectListener();
        return this.mediaEngine.pollyMedia_playEffect(i, filePath, cycleNum, startPos, endPos, volume, recordEnabled, secondFlag);
    }

    @Override
    public void setMicVolume(int volume) {
        this.mediaEngine.setMicVolume(Math.min(400, Math.max(0, volume)));
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        this.mediaEngine.pollyMedia_enableInEarMonitoring(enabled);
    }

    @Override
    public void setVolumeLevel(int mode) {
        this.mediaEngine.setVolLevel(Math.min(400, Math.max(0, mode)));
    }

    @Override
    public int preloadEffect(int effectId, String path) {
        ensureEffectListener();
        return this.mediaEngine.pollyMedia_preloadEffect(effectId, path);
    }

    @Override
    public int setLocalVoiceEqualization(int soundId, int volume) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceEqualization(soundId, volume);
    }

    @Override
    public int resumeAllEffects() {
        return this.mediaEngine.pollyMedia_resumeAllEffects();
    }

    @Override
    public int pauseAllEffects() {
        return this.mediaEngine.pollyMedia_pauseAllEffects();
    }

    @Override
    public int pauseEffect(int effecId) {
        return this.mediaEngine.pollyMedia_pauseEffect(effecId);
    }

    @Override
    public int resumeEffect(int effectId) {
        return this.mediaEngine.pollyMedia_resumeEffect(effectId);
    }

    @Override
    public int stopEffect(int effecId) {
        return this.mediaEngine.pollyMedia_stopEffect(effecId);
    }

    @Override
    public int unloadEffect(int effectId) {
        return this.mediaEngine.pollyMedia_unloadEffect(effectId);
    }

    @Override
    public int setEffectPosition(int beforeSeek, int nextSeek) {
        return this.mediaEngine.pollyMedia_setCurrentEffectFilePlayPosition(beforeSeek, nextSeek);
    }

    @Override
    public int setLocalVoiceEqualizerPreset(int soundId) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceEqualizerPreset(soundId);
    }

    @Override
    public int getEffectPosition(int effectId) {
        return this.mediaEngine.pollyMedia_getCurrentEffectFilePlayPosition(effectId);
    }

    @Override
    public double getEffectsVolume() {
        return this.mediaEngine.pollyMedia_getEffectsVolume();
    }

    @Override
    public int setEffectsVolume(double volume) {
        return this.mediaEngine.pollyMedia_setEffectsVolume(volume);
    }

    @Override
    public int getEffectDuration(int effectId) {
        return this.mediaEngine.pollyMedia_getEffectFileDuration(effectId);
    }

    @Override
    public int setVolumeOfEffect(int effectId, double volume) {
        return this.mediaEngine.pollyMedia_setVolumeOfEffect(effectId, volume);
    }

    @Override
    public int stopAllEffects() {
        return this.mediaEngine.pollyMedia_stopAllEffects();
    }

    @Override
    public int setAudioMixingPosition(int effectId) {
        return this.mediaEngine.setKaraokeCurrentPlayPosition(effectId);
    }

    @Override
    public int getAudioMixingPosition() {
        return this.mediaEngine.getKaraokeCurrentPlayPosition();
    }

    @Override
    public int setLocalVoiceReverbPreset(int reverbType) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceReverbPreset(reverbType);
    }

    @Override
    public int setLocalVoiceReverb(int reverbKey, int value) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceReverb(reverbKey, value);
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        return MediaCrossPlatformApi.instance().pollysdkSetAudioMixingPitch(pitch);
    }

    @Override
    public int setLocalVoicePitch(double volume) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoicePitch(volume);
    }

    @Override
    public int setLocalVoiceChanger(int param) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceChanger(param);
    }

    @Override
    public int setAudioProfile(int audioProfile, int audioScenario) {
        this.audioProfile = audioProfile;
        this.audioScenario = audioScenario;
        if (this.avContext.getClientConfig().getAppConfig().highFlag) {
            // chat room entertainment scenario
            this.audioScenario = 1;
        }
        DebugLog2.log(TAG, "setAudioProfile mAudioProfile: " + this.audioProfile + ",mAudioScenario: " + this.audioScenario);
        this.mediaEngine.pollyMedia_setAudioProfile(this.audioProfile, this.audioScenario, true);
        return 0;
    }

    /**
     * Keeps the current profile and applies the new scenario the same way.
     */
    @Override
    public void setAudioScenario(int scenario) {
        setAudioProfile(this.audioProfile, scenario);
    }

    // AUDIO SERVICE INTERNALS

    public final boolean joinFirstTime(JoinRequest req) {
        ChannelInfo2 msInfo = req.channelInfo;
        try {
            DebugLog2.log(TAG, "AudioService prepare info " + req.toString());
            this.mediaEngine.prepare(msInfo.uid, req.sid, 0, 0L, msInfo.timestamp,
                msInfo.prepareFlag, msInfo.cookieId, req.interval / 2, msInfo.serviceType,
                220090707, req.cookie, "1.7.2".getBytes(),
                Build.MODEL.getBytes(), MediaUtils.getDeviceFingerprint().getBytes());

            List<IPInfo> ips = EntityTransverter.toIpInfoList(msInfo.mediaProxyInfo);
            this.mediaEngine.networkOP(305, ips, req.sid, 0);
            this.mediaEngine.enableMultiConferenceLivePolicy(!this.config.isActive());
            this.mediaEngine.connect();
            DebugLog2.log(TAG, "AudioService firstJoin msInfo=" + msInfo);
            return true;
        }
        catch (Exception e) {
            DebugLog2.log(TAG, "AudioService Exception" + e.toString());
            return false;
        }
    }

    /**
     * Joins on the already prepared engine with the sid, cookie id, proxy list and token, after
     * reporting network type 1. An exception returns false and leaves started as it was.
     */
    public final boolean rejoinChannel(JoinRequest req) {
        long sid = req.sid;
        byte[] token = req.cookie;
        ChannelInfo2 msInfo = req.channelInfo;
        try {
            List<IPInfo> ips = EntityTransverter.toIpInfoList(msInfo.mediaProxyInfo);
            this.mediaEngine.updatePeersNetworkType(1, 5);
            this.mediaEngine.joinChannel(sid, 0, 0L, msInfo.cookieId, ips, token, 0);
            DebugLog2.log(TAG, "AudioService reJoin msInfo=" + msInfo);
            return true;
        }
        catch (Exception e) {
            Log.error(TAG, "AudioService reJoin failed", e);
            return false;
        }
    }

    // MEDIA STATUS

    public final void handleMediaConnectStatus(int status, long extra) {
        DebugLog2.log(TAG, "handleMediaConnectStatus state:" + status + " param: " + extra);
        try {
            if (updateConnectState(status)) {
                this.avContext.getChannelManager().onConnectStateChanged(this.connectState, 0);
                boolean muted = this.connectState == 2;
                for (MuteListener listener : this.statusListeners) {
                    listener.onMuteChanged(muted);
                }
                return;
            }
            if (909 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_PEER_CONNECTED] -> " + extra);
                this.avContext.getChannelManager().onConnectStateChanged(this.connectState, 0);
            } else if (920 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_REGET_MS_LIST] -> " + extra);
                // Requests fresh proxy addresses using the session's startTime and endTime as
                // arguments.
                this.avContext.getChannelManager().queryProxyAddress(this.config.startTime, this.config.endTime);
            } else if (910 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_PEER_NOT_ALIVE] -> " + extra);
            } else if (911 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_PEER_BECOME_ALIVE] -> " + extra);
            } else if (912 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_RECORDER_DEVICE_ERROR] -> " + extra);
                this.avContext.getCallbackWrapper().onError(-12);
            } else if (931 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_AUDIO_RECORD_INITFAILED] -> " + extra);
                this.avContext.getCallbackWrapper().onError(-13);
            } else if (919 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_AUDIO_RECORD_STARTED] -> " + extra);
                this.avContext.getCallbackWrapper().onJoinSuccess();
            } else if (922 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_FIRST_FRAME_PLAYED] [uid]-> " + extra);
                this.avContext.getCallbackWrapper().onUserStatsChanged(extra, this.avContext.getStatisticsManager().getReportInterval());
            } else if (923 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_FIRST_FRAME_ARRIVED] [uid]-> " + extra);
                this.avContext.getCallbackWrapper().onUserStatsChanged(extra, this.avContext.getStatisticsManager().getReportInterval());
            } else if (924 == status) {
                Log.info(TAG, "OnMediaSDKStatusListener [MEDIA_FIRST_PACKET_SENDED] [uid]-> " + extra);
                this.avContext.getCallbackWrapper().onConnectState(this.avContext.getStatisticsManager().getReportInterval());
            } else if (1001 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [OP_SUCCESS_MS_IP_REPORT] -> " + extra);
                IStatisticsManager mgr = this.avContext.getStatisticsManager();
                StatEvent evt = new MapStatEvent(18);
                evt.put("isConnected", Boolean.FALSE);
                // The extra parameter is recorded as is, as a Long.
                evt.put("ip", Long.valueOf(extra));
                mgr.recordStat(evt);
            } else if (1002 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [OP_FAIL_MS_IP_REPORT] -> " + extra);
                IStatisticsManager mgr = this.avContext.getStatisticsManager();
                StatEvent evt = new MapStatEvent(18);
                evt.put("isConnected", Boolean.FALSE);
                evt.put("ip", Long.valueOf(extra));
                mgr.recordStat(evt);
            } else if (1003 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [OP_MEDIA_AUDIO_FLAG_REPORT] -> " + extra);
            } else if (927 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [AUDIO_PROCESS_DONE] -> " + extra);
            } else if (928 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [CONNECT_ERROR] -> " + extra);
            } else if (926 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_USER_REACTIVE] -> " + extra);
            } else if (925 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_USER_INACTIVE] -> " + extra);
            } else if (913 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [MEDIA_FIRST_VOICE_RECEIVED] -> " + extra);
                this.avContext.getCallbackWrapper().onUserLeft(extra);
            } else if (1009 == status) {
                DebugLog2.log(TAG, "OnMediaSDKStatusListener [OP_MEDIA_KICKED] -> " + extra);
                // The wrapper hears onLeave, but connectState and started are not changed here.
                this.avContext.getCallbackWrapper().onLeave();
            }
        }
        catch (Exception e) {
            Log.error(TAG, "handle media status failed", e);
        }
    }

    /**
     * Maps statuses onto connectState: 901 sets 2, 904 sets 4, and 903 sets 3 when the old state
     * was 2 or 4, otherwise 1. For example, 901 then 903 gives 2 then 3, while 903 right after
     * pause gives 1. Any other status returns false and leaves the state unchanged. Each handled
     * status records a stat event with the new state, even when it equals the old one.
     */
    public final boolean updateConnectState(int status) {
        boolean updated = true;
        int old = this.connectState;
        if (status != 901) {
            if (status != 903) {
                if (status != 904) {
                    updated = false;
                } else {
                    this.connectState = 4;
                }
            } else if (old == 2 || old == 4) {
                this.connectState = 3;
            } else {
                this.connectState = 1;
            }
        } else {
            this.connectState = 2;
        }
        if (updated) {
            IStatisticsManager mgr = this.avContext.getStatisticsManager();
            int newState = this.connectState;
            StatEvent evt = new MapStatEvent(19);
            evt.put("stat", Integer.valueOf(newState));
            mgr.recordStat(evt);
        }
        return updated;
    }

    /**
     * Reads only the first total entries of uids, so total must not exceed the array length or the
     * loop throws ArrayIndexOutOfBoundsException. A total of 0 clears the set and sends the uid
     * list with only the local user, or null.
     */
    private void setRemoteUids(long[] uids, int total) {
        this.remoteUids.clear();
        for (int i = 0; i < total; i++) {
            this.remoteUids.add(uids[i]);
        }
        updateUidList();
    }

    /**
     * Forwards the three effect status values to the wrapper's onQualityChanged in the order
     * received.
     */
    private void notifyEffectFileStatus(int status, int errCode, int round) {
        this.avContext.getCallbackWrapper().onQualityChanged(status, errCode, round);
    }

}
