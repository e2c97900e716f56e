package sg.bigo.opensdk.api.impl;

import android.content.Context;
import android.os.Looper;

import com.ralbevan.mobile.videosdk.AestronOrientation;
import com.ralbevan.mobile.videosdk.AestronVideoFrameParam;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.audio.MediaUtils;
import app.sdk.common.runtime.RuntimeInit;
import app.sdk.common.utils.NetworkUtils2;
import app.stats.session.SessionManager;
import sdk.stats.keys.StatKeys;
import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVEngine;
import sg.bigo.opensdk.api.IAVEngineCallback;
import sg.bigo.opensdk.api.IAudioFrameObserver;
import sg.bigo.opensdk.api.IDeveloperMock;
import sg.bigo.opensdk.api.IUpLoadLogCallBack;
import sg.bigo.opensdk.api.IVideoManagerEx;
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback;
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.callback.OnChannelUsersCallback;
import sg.bigo.opensdk.api.callback.OnSetPriorityUidListCallback;
import sg.bigo.opensdk.api.callback.OnUserInfoListNotifyCallback;
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback;
import sg.bigo.opensdk.api.callback.RoomOperateCallback;
import sg.bigo.opensdk.api.struct.AppConfig;
import sg.bigo.opensdk.api.struct.BigoRendererView;
import sg.bigo.opensdk.api.struct.BigoVideoCanvas;
import sg.bigo.opensdk.api.struct.LiveTranscoding;
import sg.bigo.opensdk.api.struct.VideoCanvas;
import sg.bigo.opensdk.api.struct.WatermarkOptions;
import sg.bigo.opensdk.log.TraceLogUploader;
import sg.bigo.opensdk.rtm.TestEnv;
import sg.bigo.opensdk.utils.Log;

/**
 * The engine IAVEngine.create returns: an AVContext filled by AVEngineFactoryImpl, with each API
 * call handed to the manager or media service that does the work. Calls this engine has no
 * counterpart for are logged and answer ERR_NOT_SUPPORTED.
 */
public class AVEngineProxy extends IAVEngine {
    public static final String TAG = Constants.classTag(AVEngineProxy.class);
    public static final int ERR_NOT_SUPPORTED = -4;
    public static final int EFFECT_STATE_PLAYING = 1;

    public final AVContext avContext;
    public final boolean isTestEnv;

    /**
     * Sets up what the engine needs before any part of it is built: the context its stats and logs
     * work in and the SDK's worker thread.
     */
    public static void preload(Context context, boolean isTestEnv) {
        StatKeys.context = context;
        RuntimeInit.init();
    }

    public AVEngineProxy(Context context, boolean isTestEnv, String appId, Looper looper, IAVEngineCallback callback,
                         TestEnv testEnv) {
        this.isTestEnv = isTestEnv;
        if (testEnv != null) {
            SessionManager.Companion.setTestEnv(testEnv);
        }
        this.avContext = new AVContext(context, appId, looper != null ? looper : Looper.getMainLooper());
        this.avContext.initialize(new AVEngineFactoryImpl(context, this.avContext));
        if (callback != null) {
            this.avContext.addCallback(callback);
        }
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return avContext.getAudioMixManager().getMixPosition();
    }

    @Override
    public void pauseAudioMixing() {
        avContext.getAudioMixManager().pauseMixing();
    }

    @Override
    public int getAudioMixingDuration() {
        return avContext.getAudioMixManager().getMixDuration();
    }

    @Override
    public void resumeAudioMixing() {
        avContext.getAudioMixManager().resumeMixing();
    }

    @Override
    public void stopAudioMixing() {
        avContext.getAudioMixManager().stopMixing();
    }

    @Override
    public int setEffectsVolume(double volume) {
        return avContext.getAudioEffectManager().setEffectsVolume(volume);
    }

    @Override
    public int setVolumeOfEffect(int soundId, double volume) {
        return avContext.getAudioEffectManager().setVolumeOfEffect(soundId, volume);
    }

    @Override
    public int preloadEffect(int soundId, String filePath) {
        return avContext.getAudioEffectManager().preloadEffect(soundId, filePath);
    }

    @Override
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, boolean localPlay) {
        return avContext.getAudioEffectManager().playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish, localPlay);
    }

    @Override
    public int muteRemoteAudioStream(long uid, boolean muted) {
        avContext.getAudioManager().muteRemoteAudioStream(uid, muted);
        return 0;
    }

    @Override
    public int setChannelKey(String channelKey) {
        return avContext.getChannelManager().setChannelKey(channelKey);
    }

    @Override
    public int pushExternalVideoFrame(ByteBuffer dataBuffer, int format, AestronVideoFrameParam param, double timestamp) {
        return avContext.getVideoService().pushVideoFrame(dataBuffer, format, param, timestamp);
    }

    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        return avContext.getAudioManager().registerAudioFrameObserver(observer);
    }

    @Override
    public int setLiveTranscoding(LiveTranscoding liveTranscoding) {
        return avContext.getChannelManager().setLiveTranscoding2(liveTranscoding);
    }

    @Override
    public int addVideoWatermark(WatermarkOptions options) {
        return avContext.getVideoService().setWatermark(options);
    }

    @Override
    public void leaveChannel() {
        avContext.getChannelManager().leaveChannel();
    }

    @Override
    public void setChannelProfile(int profile) {
        avContext.getChannelManager().setChannelMode(profile);
    }

    @Override
    public void setEqBandGain(int band, int gain) {
        avContext.getAudioManager().setEqBandGain(band, gain);
    }

    @Override
    public void setVideoEncoderConfig(int width, int height, int frameRate, int bitrate, boolean adaptive, double scale) {
        IVideoManagerEx videoManager = avContext.getVideoManager();
        videoManager.setVideoSize(width, height);
        videoManager.setFrameRate(frameRate);
        videoManager.setBitrate(bitrate);
    }

    @Override
    public void setAudioProfile(int profile, int scenario, boolean enabled) {
        avContext.getAudioManager().setAudioProfile(profile, scenario, enabled);
    }

    @Override
    public void operateRoom(int operation, String info, int value, RoomOperateCallback callback) {
        avContext.getChannelManager().setChannelPrivacy(operation, info, value, callback);
    }

    @Override
    public void operateRoomUsers(int operation, String info, Set<Long> uids, int value, RoomOperateCallback callback) {
        avContext.getChannelManager().setChannelPrivacyUsers(operation, info, uids, value, callback);
    }

    @Override
    public void getChannelUsers(int type, @NonNull OnChannelUsersCallback callback) {
        avContext.getChannelManager().getChannelUsers(type, callback);
    }

    @Override
    public void subscribeUser(long uid) {
        avContext.getAudioService().subscribeUser(uid);
    }

    @Override
    public void getUserInfoList(long sid, List<Long> uids, @NonNull OnUserInfoListNotifyCallback callback) {
        avContext.getAccountManager().queryUserInfoList(sid, uids, callback);
    }

    @Override
    public void getUserInfoByUid(long uid, @NonNull OnUserInfoNotifyCallback callback) {
        avContext.getAccountManager().queryUserInfo(uid, callback);
    }

    @Override
    public void setOrientation(AestronOrientation orientation) {
        avContext.getVideoService().setOrientation(orientation);
    }

    @Override
    public void setIntParameter(String key, int value) {
        Log.warn(TAG, "setIntParameter is not supported by this engine");
    }

    @Override
    public void joinChannel(String channelName, String token, long uid, String signalingInfo, @NonNull JoinChannelCallback joinChannelCallback) {
        avContext.getChannelManager().joinChannelWithUid(channelName, token, uid, signalingInfo, joinChannelCallback);
    }

    @Override
    public void setPriorityUidList(String channelName, String token, long uid, List<Long> priorityUids, @NonNull OnSetPriorityUidListCallback callback) {
        avContext.getChannelManager().setPriorityUidList(channelName, token, uid, priorityUids, callback);
    }

    @Override
    public void joinChannelWithSignaling(String channelName, String token, String signalingInfo, long uid, @NonNull JoinChannelCallback joinChannelCallback) {
        avContext.getChannelManager().joinPkChannel(channelName, token, signalingInfo, uid, joinChannelCallback);
    }

    @Override
    public void joinChannelWithUserAccount(String channelName, String token, String info, String userAccount, @NonNull JoinChannelCallback joinChannelCallback) {
        avContext.getChannelManager().joinChannelWithUserAccount(channelName, token, userAccount, info, joinChannelCallback);
    }

    @Override
    public void getUserInfoByAccount(String userAccount, @NonNull OnUserInfoNotifyCallback callback) {
        avContext.getAccountManager().queryUserInfoByAccount(userAccount, callback);
    }

    @Override
    public void startAudioMixing(String filePath, boolean loopback, boolean replaceMic, int cycle) {
        avContext.getAudioMixManager().startMixing(filePath, loopback, replaceMic, cycle);
    }

    @Override
    public void sendMediaSideInfo(ByteBuffer data) {
        avContext.getVideoService().sendMediaSideInfo(data);
    }

    @Override
    public void addCallback(IAVEngineCallback callback) {
        avContext.addCallback(callback);
    }

    @Override
    public void uploadLog(IUpLoadLogCallBack callback) {
        ((TraceLogUploader) avContext.getLogUploader()).uploadXlog(callback, MediaUtils.getRecentDates(3), 2);
    }

    @Override
    public void setBeautifyDrawFrameCallback(BigoBeautifyDrawFrameCallback callback) {
        avContext.getVideoManager().setBeautifyCallback(callback);
    }

    @Override
    public void setMediaSideCallback(BigoMediaSideCallback mediaSideCallback) {
        avContext.getAudioService().setMediaSideCallback(mediaSideCallback);
        avContext.getVideoService().setMediaSideCallback(mediaSideCallback);
    }

    @Override
    public void setAppConfig(AppConfig appConfig) {
        avContext.getClientConfig().setAppConfig(appConfig);
    }

    @Override
    public void setRendererView(BigoRendererView renderView) {
        avContext.getVideoManager().setRendererView(renderView);
    }

    @Override
    public void setupLocalVideo(BigoVideoCanvas canvas) {
        avContext.getVideoService().setLocalUid(canvas.uid);
        avContext.getVideoService().setLocalView(canvas.glSurfaceView);
    }

    @Override
    public void setupLocalVideoCanvas(@NonNull VideoCanvas canvas) {
        avContext.getVideoManager().setupLocalVideo(canvas);
    }

    @Override
    public void setLogger(Log.ILog logger) {
        avContext.getDebugger().setLogger(logger);
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        avContext.getAudioManager().muteLocalAudioStream(muted);
    }

    @Override
    public void setStreamMode(boolean publish, boolean subscribe, int mode) {
        Log.warn(TAG, "setStreamMode is not supported by this engine");
    }

    @Override
    public void pushVideoFrame(byte[] data, int width, int height, int rotation, int format) {
        avContext.getVideoManager().pushVideoFrame(data, format, width, height, rotation);
    }

    @Override
    public boolean captureVideoFrame(int type, OutputStream outputStream) {
        return avContext.getVideoManager().takeSnapshot(type, outputStream);
    }

    @Override
    public int setPlaybackVolume(double volume) {
        return avContext.getAudioManager().setPlaybackVolume(volume);
    }

    @Override
    public int setEffectState(int soundId, int state) {
        return avContext.getAudioEffectManager().setEffectState(soundId, state);
    }

    @Override
    public int setActiveUser(long uid) {
        return avContext.getAudioManager().setActiveUser(uid);
    }

    @Override
    public int muteRemoteVideoStream(long uid, boolean muted) {
        avContext.getVideoManager().muteRemoteVideo(uid, muted);
        return 0;
    }

    @Override
    public void setClientRole(int role) {
        avContext.getChannelManager().setClientRole(role);
    }

    @Override
    public void renewToken(String token) {
        avContext.getTokenManager().setToken(token);
    }

    @Override
    public void setAudioParameter(String key, int value) {
        Log.warn(TAG, "setAudioParameter is not supported by this engine");
    }

    @Override
    public void registerUserAccount(String userAccount, @NonNull OnUserInfoNotifyCallback callback) {
        avContext.getAccountManager().queryUserInfoByName(userAccount, callback);
    }

    @Override
    public void removeCallback(IAVEngineCallback callback) {
        avContext.removeCallback(callback);
    }

    @Override
    public void setupRemoteVideo(BigoVideoCanvas canvas) {
        avContext.getVideoService().setupRemoteView(canvas.uid, canvas.glSurfaceView, canvas.renderMode);
    }

    @Override
    public void setupRemoteVideoCanvas(@NonNull VideoCanvas canvas) {
        avContext.getVideoManager().setupRemoteVideo(canvas);
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean muted) {
        avContext.getAudioManager().muteAllRemoteAudioStreams(muted);
    }

    @Override
    public int pauseAllEffects() {
        return avContext.getAudioEffectManager().pauseAllEffects();
    }

    @Override
    public int setReverbParam(int key, int value) {
        return avContext.getAudioManager().setReverbParam(key, value);
    }

    @Override
    public int joinChannelWithKey(String channelKey) {
        return avContext.getChannelManager().joinChannelWithKey(channelKey);
    }

    @Override
    public void setAudioQuality(int quality) {
        avContext.getAudioManager().setAudioQuality(quality);
    }

    @Override
    public void muteLocalVideoStream(boolean muted) {
        avContext.getVideoManager().enableLocalVideo(!muted);
    }

    @Override
    public int resumeAllEffects() {
        return avContext.getAudioEffectManager().resumeAllEffects();
    }

    @Override
    public int setVoiceParam(int type, int value) {
        return avContext.getAudioManager().setVoiceParam(type, value);
    }

    @Override
    public void setLocalVideoMirrorMode(int mode) {
        avContext.getVideoManager().setMirror(mode != 0);
    }

    @Override
    public void setLogPath(String path) {
        Log.warn(TAG, "setLogPath is not supported by this engine");
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean muted) {
        for (Long uid : avContext.getChannelManager().getMicUsers().keySet()) {
            avContext.getVideoManager().muteRemoteVideo(uid, muted);
        }
    }

    @Override
    public int stopAllEffects() {
        return avContext.getAudioEffectManager().stopAllEffects();
    }

    @Override
    public int setPlaybackParam(int type, int value) {
        return avContext.getAudioManager().setPlaybackParam(type, value);
    }

    @Override
    public void setAudioMixingVolume(int volume) {
        avContext.getAudioMixManager().setMixVolume(volume);
    }

    @Override
    public void setExtraInfo(String info) {
        Log.warn(TAG, "setExtraInfo is not supported by this engine");
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        avContext.getAudioManager().enableLocalAudio(enabled);
    }

    @Override
    public int getChannelState() {
        return avContext.getChannelManager().getChannelState();
    }

    @Override
    public int pauseEffect(int soundId) {
        return avContext.getAudioEffectManager().pauseEffect(soundId);
    }

    @Override
    public void enableLocalVideo(boolean enabled) {
        avContext.getVideoManager().enableLocalVideo(enabled);
    }

    @Override
    public int resumeEffect(int soundId) {
        return avContext.getAudioEffectManager().resumeEffect(soundId);
    }

    @Override
    public Map<String, Object> getDebugInfo() {
        return avContext.getDebugger().getDebugInfo();
    }

    @Override
    public void enableVideo(boolean enabled) {
        if (enabled) {
            avContext.getVideoService().switchCamera();
        } else {
            avContext.getVideoManager().pauseVideo();
        }
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        avContext.getAudioManager().enableSpeakerphone(enabled);
        return 0;
    }

    @Override
    public IDeveloperMock getDeveloperMock() {
        return avContext.getDebugger().getDeveloperMock();
    }

    @Override
    public boolean isEffectPlaying(int soundId) {
        return avContext.getAudioEffectManager().getEffectState(soundId) == EFFECT_STATE_PLAYING;
    }

    @Override
    public double getEffectsVolume() {
        return avContext.getAudioEffectManager().getEffectsVolume();
    }

    @Override
    public int stopEffect(int soundId) {
        return avContext.getAudioEffectManager().stopEffect(soundId);
    }

    @Override
    public int enableNoiseSuppression(boolean enabled) {
        return avContext.getAudioManager().enableNoiseSuppression(enabled);
    }

    @Override
    public int unloadEffect(int soundId) {
        return avContext.getAudioEffectManager().unloadEffect(soundId);
    }

    @Override
    public int enableAutomaticGainControl(boolean enabled) {
        Log.warn(TAG, "enableAutomaticGainControl is not supported by this engine");
        return ERR_NOT_SUPPORTED;
    }

    @Override
    public void startPreview() {
        avContext.getVideoManager().startPreview();
    }

    @Override
    public int getEffectDuration(int soundId) {
        return avContext.getAudioEffectManager().getEffectDuration(soundId);
    }

    @Override
    public int enableEchoCancellation(boolean enabled) {
        avContext.getAudioManager().enableEchoCancellation(enabled);
        return 0;
    }

    @Override
    public Log.ILog getLogger() {
        return avContext.getDebugger().getLogger();
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        return avContext.getAudioManager().setMicVolume(volume);
    }

    @Override
    public String getVersion() {
        return avContext.getAudioService().getVersion();
    }

    @Override
    public void enableDualStream(boolean enabled) {
        Log.warn(TAG, "enableDualStream is not supported by this engine");
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        avContext.getAudioManager().setEarMonitoring(enabled);
        return 0;
    }

    @Override
    public void setVideoRenderMode(int mode) {
        avContext.getVideoService().setRenderMode(mode, 0);
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return avContext.getAudioManager().isSpeakerOn();
    }

    @Override
    public void setMaxFrameRate(int maxFrameRate) {
        avContext.getVideoManager().setFrameRate(maxFrameRate);
    }

    @Override
    public void enableHardwareEncoder(boolean enabled) {
        if (enabled) {
            avContext.getVideoManager().enableHardwareCodec();
        }
    }

    @Override
    public boolean isLocalAudioMuted() {
        return avContext.getAudioManager().isMuted();
    }

    @Override
    public void setMaxResolution(int maxResolution) {
        avContext.getVideoManager().setMaxResolution(maxResolution);
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        if (enabled) {
            avContext.getVideoManager().startPreview();
        } else {
            avContext.getVideoManager().stopPreview();
        }
    }

    @Override
    public boolean isInChannel() {
        return avContext.getUserSession().isStarted();
    }

    @Override
    public void stopPreview() {
        avContext.getVideoManager().stopPreview();
    }

    @Override
    public void setVoiceChanger(int type) {
        avContext.getAudioManager().setVoiceChanger(type);
    }

    @Override
    public void setBeautifyEnabled(boolean enabled) {
        avContext.getVideoManager().enableBeauty(enabled);
    }

    @Override
    public void switchCamera() {
        avContext.getVideoManager().switchCamera();
    }

    @Override
    public void setAudioScenario(int scenario) {
        avContext.getAudioService().setAudioScenario(scenario);
    }

    @Override
    public int getAudioMixingVolume() {
        return avContext.getAudioMixManager().getMixVolume(0);
    }

    @Override
    public void setAudioMixingPosition(int position) {
        avContext.getAudioMixManager().setMixPosition(position);
    }

    @Override
    public void requestMic() {
        avContext.getUserMicConnector().setMicMode(1);
    }

    @Override
    public void setVideoSource(int videoSource) {
        Log.warn(TAG, "setVideoSource is not supported by this engine");
    }

    @Override
    public void renewChannelKey() {
        avContext.getChannelManager().renewChannelKey();
    }

    @Override
    public void setReverbType(int type) {
        avContext.getAudioManager().setReverbType(type);
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        return avContext.getAudioManager().setPlaybackVolume(volume);
    }

    @Override
    public String getChannelName() {
        return avContext.getUserSession().name;
    }

    @Override
    public int setBeautyLevel(int level) {
        avContext.getVideoManager().enableBeauty(level > 0);
        return 0;
    }

    @Override
    public void release() {
        avContext.release();
    }

    @Override
    public int setMaxVideoScale(int maxVideoScale) {
        Log.warn(TAG, "setMaxVideoScale is not supported by this engine");
        return ERR_NOT_SUPPORTED;
    }

    @Override
    public void resetBeautify() {
        Log.warn(TAG, "resetBeautify is not supported by this engine");
    }

    @Override
    public int getNetworkType() {
        return NetworkUtils2.getNetworkType(avContext.getContext());
    }

    @Override
    public int setVideoQualityLevel(int level) {
        avContext.getVideoManager().setQuality(level);
        return 0;
    }

    @Override
    public int setLocalVoicePitch(int pitch) {
        Log.warn(TAG, "setLocalVoicePitch is not supported by this engine");
        return ERR_NOT_SUPPORTED;
    }

    @Override
    public void resetMixer() {
        avContext.getAudioManager().resetMixer();
    }

    @Override
    public void resetAudioDevice() {
        avContext.getAudioManager().resetAudioDevice();
    }
}
