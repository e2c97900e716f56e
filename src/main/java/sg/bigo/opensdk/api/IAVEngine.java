/*
 * Declares the public engine API as an abstract class that also keeps one shared instance in a
 * static field. Each create overload passes null for the arguments it lacks and ends up in the
 * five-argument version. That version builds an AVEngineProxy on the first call and, on later
 * calls, only registers the new callback on the existing engine. destroy releases that instance
 * and clears the field so the next create builds a fresh one. All other methods are abstract and
 * left to subclasses.
 */
package sg.bigo.opensdk.api;

import android.content.Context;
import android.os.Looper;

import com.ralbevan.mobile.videosdk.AestronOrientation;
import com.ralbevan.mobile.videosdk.AestronVideoFrameParam;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sg.aestron.common.annotation.Keep;
import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback;
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.callback.OnChannelUsersCallback;
import sg.bigo.opensdk.api.callback.OnSetPriorityUidListCallback;
import sg.bigo.opensdk.api.callback.OnUserInfoListNotifyCallback;
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback;
import sg.bigo.opensdk.api.callback.RoomOperateCallback;
import sg.bigo.opensdk.api.impl.AVEngineProxy;
import sg.bigo.opensdk.api.struct.AppConfig;
import sg.bigo.opensdk.api.struct.BigoRendererView;
import sg.bigo.opensdk.api.struct.BigoVideoCanvas;
import sg.bigo.opensdk.api.struct.LiveTranscoding;
import sg.bigo.opensdk.api.struct.VideoCanvas;
import sg.bigo.opensdk.api.struct.WatermarkOptions;
import sg.bigo.opensdk.rtm.TestEnv;
import sg.bigo.opensdk.utils.Log;

import app.BooleanConstants;

/**
 * AVEngine main interface. It can be created by method create.
 */
@Keep
public abstract class IAVEngine {

    /**
     * The value in this field decides whether create builds a new engine or reuses the old one:
     * create assigns it only while it is null, and destroy sets it back to null.
     */
    public static IAVEngine instance;

    /**
     * Forwards with looper null, which the next overload forwards with testEnv null.
     */
    public synchronized static IAVEngine create(Context context, String appId, IAVEngineCallback callback) {
        return create(context, appId, null, callback);
    }

    /**
     * Acts on the static instance field no matter which object it is called on. A second call is
     * harmless because it finds instance already null and does nothing.
     */
    public synchronized void destroy() {
        if (null != instance) {
            // release runs before the field is cleared, so the engine is shut down while a
            // reference to it still exists.
            instance.release();
            instance = null;
            // Only asks the JVM to collect the released engine; the JVM may ignore the request.
            System.gc();
        }
    }

    public synchronized static IAVEngine create(Context context, String appId, Looper looper, IAVEngineCallback callback) {
        return create(context, appId, looper, callback, null);
    }

    /**
     * The only overload with real logic; the others reach it by passing null for looper and
     * testEnv.
     */
    @Deprecated
    public synchronized static IAVEngine create(Context context, String appId, Looper looper, IAVEngineCallback callback,
                                                TestEnv testEnv) {
        // The flag is fixed from BooleanConstants.FALSE and passed to both preload and the
        // constructor, so both always see the same value.
        boolean isTestEvn = BooleanConstants.FALSE;
        // A null context skips all work, leaves instance untouched and returns null, so callers
        // must null-check the result.
        if (context != null) {
            // preload runs on every call that has a context, including calls that reuse an
            // existing engine. The application context is passed so the long-lived singleton does
            // not hold on to a shorter-lived context given by the caller.
            AVEngineProxy.preload(context.getApplicationContext(), isTestEvn);
            if (null == instance) {
                instance = new AVEngineProxy(context.getApplicationContext(), isTestEvn, appId, looper, callback, testEnv);
            } else {
                // On reuse, appId, looper and testEnv are ignored. For example, create(ctx, "a",
                // cb1) followed by create(ctx, "b", cb2) returns the engine built for "a" and just
                // passes cb2 to its addCallback.
                instance.addCallback(callback);
            }

            return instance;
        }
        return null;
    }

    public abstract int getAudioMixingCurrentPosition();

    public abstract void pauseAudioMixing();

    public abstract int getAudioMixingDuration();

    public abstract void resumeAudioMixing();

    public abstract void stopAudioMixing();

    public abstract int setEffectsVolume(double volume);

    public abstract int setVolumeOfEffect(int soundId, double volume);

    public abstract int preloadEffect(int soundId, String filePath);

    /**
     * Same parameter list as IAudioEffectManager.playEffect, where the last two booleans are named
     * shouldPlay and shouldMute.
     */
    public abstract int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish,
                                   boolean localPlay);

    /**
     * Returns an int, while IAudioManager.muteRemoteAudioStream with the same parameters returns
     * void.
     */
    public abstract int muteRemoteAudioStream(long uid, boolean muted);

    public abstract int setChannelKey(String channelKey);

    /**
     * 推送外部视频帧
     */
    public abstract int pushExternalVideoFrame(ByteBuffer dataBuffer, int format, AestronVideoFrameParam param, double timestamp);

    public abstract int registerAudioFrameObserver(IAudioFrameObserver observer);

    public abstract int setLiveTranscoding(LiveTranscoding liveTranscoding);

    public abstract int addVideoWatermark(WatermarkOptions options);

    public abstract void leaveChannel();

    public abstract void setChannelProfile(int profile);

    /**
     * IAudioManager.setEqBandGain has the same shape but names its arguments eqIndex and
     * gainIndex.
     */
    public abstract void setEqBandGain(int band, int gain);

    public abstract void setVideoEncoderConfig(int width, int height, int frameRate, int bitrate, boolean adaptive, double scale);

    public abstract void setAudioProfile(int profile, int scenario, boolean enabled);

    public abstract void operateRoom(int operation, String info, int value, RoomOperateCallback callback);

    /**
     * Unlike operateRoom, this one targets the users in a Set, so a uid listed twice is acted on
     * only once.
     */
    public abstract void operateRoomUsers(int operation, String info, Set<Long> uids, int value, RoomOperateCallback callback);

    /**
     * Same signature as IChannelManager.getChannelUsers; the callback must be non-null.
     */
    public abstract void getChannelUsers(int type, @NonNull OnChannelUsersCallback callback);

    public abstract void subscribeUser(long uid);

    /**
     * The uids come in a List, so duplicates are kept here, unlike the Set taken by
     * operateRoomUsers.
     */
    public abstract void getUserInfoList(long sid, List<Long> uids, @NonNull OnUserInfoListNotifyCallback callback);

    public abstract void getUserInfoByUid(long uid, @NonNull OnUserInfoNotifyCallback callback);

    public abstract void setOrientation(AestronOrientation orientation);

    public abstract void setIntParameter(String key, int value);

    /**
     * Puts uid before signalingInfo, as IChannelManager.joinChannelWithUid does.
     * joinChannelWithSignaling takes them the other way round, but because one is long and one is
     * String, a swap fails to compile rather than mixing them up silently.
     */
    public abstract void joinChannel(String channelName, String token, long uid, String signalingInfo,
                                     @NonNull JoinChannelCallback joinChannelCallback);

    public abstract void setPriorityUidList(String channelName, String token, long uid, List<Long> priorityUids,
                                            @NonNull OnSetPriorityUidListCallback callback);

    /**
     * Puts signalingInfo before uid, the order IChannelManager.joinPkChannel uses.
     */
    public abstract void joinChannelWithSignaling(String channelName, String token, String signalingInfo, long uid,
                                                  @NonNull JoinChannelCallback joinChannelCallback);

    /**
     * Identifies the user by a String account instead of a long uid, and matches
     * IChannelManager.joinChannelWithUserAccount.
     */
    public abstract void joinChannelWithUserAccount(String channelName, String token, String info, String userAccount,
                                                    @NonNull JoinChannelCallback joinChannelCallback);

    public abstract void getUserInfoByAccount(String userAccount, @NonNull OnUserInfoNotifyCallback callback);

    /**
     * Same parameters as IAudioMixManager.startMixing.
     */
    public abstract void startAudioMixing(String filePath, boolean loopback, boolean replaceMic, int cycle);

    public abstract void sendMediaSideInfo(ByteBuffer data);

    /**
     * create also calls this when it hands back an existing engine.
     */
    public abstract void addCallback(IAVEngineCallback callback);

    public abstract void uploadLog(IUpLoadLogCallBack callback);

    @Deprecated
    public abstract void setBeautifyDrawFrameCallback(BigoBeautifyDrawFrameCallback callback);

    public abstract void setMediaSideCallback(BigoMediaSideCallback mediaSideCallback);

    public abstract void setAppConfig(AppConfig appConfig);

    public abstract void setRendererView(BigoRendererView renderView);

    public abstract void setupLocalVideo(BigoVideoCanvas canvas);

    public abstract void setupLocalVideoCanvas(@NonNull VideoCanvas canvas);

    public abstract void setLogger(Log.ILog logger);

    public abstract void muteLocalAudioStream(boolean muted);

    public abstract void setStreamMode(boolean publish, boolean subscribe, int mode);

    @Deprecated
    public abstract void pushVideoFrame(byte[] data, int width, int height, int rotation, int format);

    @Deprecated
    public abstract boolean captureVideoFrame(int type, OutputStream outputStream);

    public abstract int setPlaybackVolume(double volume);

    public abstract int setEffectState(int soundId, int state);

    public abstract int setActiveUser(long uid);

    public abstract int muteRemoteVideoStream(long uid, boolean muted);

    public abstract void setClientRole(int role);

    public abstract void renewToken(String token);

    public abstract void setAudioParameter(String key, int value);

    public abstract void registerUserAccount(String userAccount, @NonNull OnUserInfoNotifyCallback callback);

    public abstract void removeCallback(IAVEngineCallback callback);

    public abstract void setupRemoteVideo(BigoVideoCanvas canvas);

    public abstract void setupRemoteVideoCanvas(@NonNull VideoCanvas canvas);

    public abstract void muteAllRemoteAudioStreams(boolean muted);

    public abstract int pauseAllEffects();

    /**
     * Same signature as IAudioManager.setReverbParam.
     */
    public abstract int setReverbParam(int key, int value);

    /**
     * Unlike the callback-based joins, this reports its result as a returned int.
     * IChannelManager.joinChannelWithKey names its String parameter uid.
     */
    public abstract int joinChannelWithKey(String channelKey);

    public abstract void setAudioQuality(int quality);

    public abstract void muteLocalVideoStream(boolean muted);

    public abstract int resumeAllEffects();

    public abstract int setVoiceParam(int type, int value);

    public abstract void setLocalVideoMirrorMode(int mode);

    public abstract void setLogPath(String path);

    public abstract void muteAllRemoteVideoStreams(boolean muted);

    public abstract int stopAllEffects();

    public abstract int setPlaybackParam(int type, int value);

    /**
     * The mixing volume is an int here, while setEffectsVolume and setPlaybackVolume take a
     * double.
     */
    public abstract void setAudioMixingVolume(int volume);

    public abstract void setExtraInfo(String info);

    public abstract void enableLocalAudio(boolean enabled);

    public abstract int getChannelState();

    public abstract int pauseEffect(int soundId);

    public abstract void enableLocalVideo(boolean enabled);

    public abstract int resumeEffect(int soundId);

    public abstract Map<String, Object> getDebugInfo();

    public abstract void enableVideo(boolean enabled);

    /**
     * Returns an int, while IAudioManager.enableSpeakerphone returns void; the read side is
     * isSpeakerphoneEnabled here and isSpeakerOn there.
     */
    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract IDeveloperMock getDeveloperMock();

    public abstract boolean isEffectPlaying(int soundId);

    public abstract double getEffectsVolume();

    public abstract int stopEffect(int soundId);

    public abstract int enableNoiseSuppression(boolean enabled);

    public abstract int unloadEffect(int soundId);

    public abstract int enableAutomaticGainControl(boolean enabled);

    public abstract void startPreview();

    public abstract int getEffectDuration(int soundId);

    public abstract int enableEchoCancellation(boolean enabled);

    public abstract Log.ILog getLogger();

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract String getVersion();

    public abstract void enableDualStream(boolean enabled);

    public abstract int enableInEarMonitoring(boolean enabled);

    public abstract void setVideoRenderMode(int mode);

    public abstract boolean isSpeakerphoneEnabled();

    public abstract void setMaxFrameRate(int maxFrameRate);

    public abstract void enableHardwareEncoder(boolean enabled);

    /**
     * Corresponds by shape to IAudioManager.isMuted.
     */
    public abstract boolean isLocalAudioMuted();

    public abstract void setMaxResolution(int maxResolution);

    public abstract void setPreviewEnabled(boolean enabled);

    public abstract boolean isInChannel();

    public abstract void stopPreview();

    public abstract void setVoiceChanger(int type);

    @Deprecated
    public abstract void setBeautifyEnabled(boolean enabled);

    public abstract void switchCamera();

    public abstract void setAudioScenario(int scenario);

    public abstract int getAudioMixingVolume();

    /**
     * IAudioMixManager.setMixPosition names its argument msec.
     */
    public abstract void setAudioMixingPosition(int position);

    public abstract void requestMic();

    public abstract void setVideoSource(int videoSource);

    public abstract void renewChannelKey();

    /**
     * Returns void, while IAudioManager.setReverbType returns an int.
     */
    public abstract void setReverbType(int type);

    public abstract int adjustPlaybackSignalVolume(int volume);

    public abstract String getChannelName();

    public abstract int setBeautyLevel(int level);

    /**
     * destroy calls this on the shared instance just before clearing the field.
     */
    public abstract void release();

    public abstract int setMaxVideoScale(int maxVideoScale);

    @Deprecated
    public abstract void resetBeautify();

    public abstract int getNetworkType();

    public abstract int setVideoQualityLevel(int level);

    public abstract int setLocalVoicePitch(int pitch);

    public abstract void resetMixer();

    public abstract void resetAudioDevice();
}
