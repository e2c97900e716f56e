/*
 * Implements AudioService by forwarding almost every call to one AudioServiceImpl, either to its
 * own methods or directly to its mediaEngine field. Voice effect presets and the in-channel check
 * go instead to the process-wide MediaCrossPlatformApi singleton, and speakerphone state goes to
 * the system AudioManager. The constructor must run before anything else because it builds engine
 * and audioManager, which every method dereferences. Shared state held on engine is used here as
 * well: the volume listener is created once, and the mediaConfigs map is replaced or merged.
 */
package app.audio.engine;

import android.content.Context;
import android.media.AudioManager;

import com.ralbevan.mobile.mediasdk.MediaCrossPlatformApi;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import app.stats.session.JoinRequest;
import app.stats.session.PkRequest;
import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IAudioFrameObserver;
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback;
import sg.bigo.opensdk.api.impl.Constants;
import sg.bigo.opensdk.rtm.IpInfo;

public class AudioEngineWrapper implements AudioService {

    /**
     * Holds the application context taken from the caller's context, not the context object passed
     * in; both engine and audioManager are built from it.
     */
    public Context context;
    public AudioManager audioManager;
    /**
     * The single delegate for this wrapper; methods reach its mediaEngine field directly as well
     * as calling its own methods.
     */
    public AudioServiceImpl engine;

    static {
        // Runs once, when the class is first loaded, before any constructor call.
        Constants.classTag(AudioEngineWrapper.class);
    }

    public AudioEngineWrapper(Context context,
                              IAVContext iavContext,
                              @NonNull UserSession config) {
        // This assignment must come first, because the next two lines build the engine and look up
        // the audio service from this.context rather than from the parameter.
        this.context = context.getApplicationContext();
        engine = new AudioServiceImpl(this.context, iavContext, config);
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void stopAudioMixing() {
        // The "audio mixing" methods of the interface map onto the engine's karaoke calls: stop,
        // pause, resume, volumes, position and duration.
        engine.mediaEngine.stopKaraoke();
    }

    @Override
    public boolean bindService() {
        return engine.bindService();
    }

    @Override
    public void stopPk() {
        engine.stopPk();
    }

    @Override
    public void stop() {
        engine.stop();
    }

    @Override
    public int getConnectState() {
        return engine.getConnectState();
    }

    @Override
    public int setLocalVoiceEqualizerPreset(int preset) {
        // Goes to the cross-platform singleton rather than to engine, so it does not depend on
        // which wrapper instance is called; the reverb, voice changer, pitch and equalization
        // setters below work the same way.
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceEqualizerPreset(preset);
    }

    @Override
    public void setAudioMixingPlayoutVolume(int volume) {
        engine.mediaEngine.setKaraokePlayoutVolume(volume);
    }

    @Override
    public int getEffectDuration(int soundId) {
        return engine.mediaEngine.pollyMedia_getEffectFileDuration(soundId);
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        return MediaCrossPlatformApi.instance().pollysdkSetAudioMixingPitch(pitch);
    }

    @Override
    public double getEffectsVolume() {
        return engine.mediaEngine.pollyMedia_getEffectsVolume();
    }

    @Override
    public void enableLocalAudioPlayer(boolean enabled) {
        engine.enableLocalAudioPlayer(enabled);
    }

    @Override
    public void setVolumeLevel(int value) {
        // volume level is clamped to 0..400
        int level = Math.min(400, Math.max(0, value));
        // For example, 500 becomes 400, -20 becomes 0 and 150 passes through unchanged.
        engine.mediaEngine.setVolLevel(level);
    }

    @Override
    public int setDefaultAudioRouteToSpeakerphone(boolean enabled) {
        return engine.mediaEngine.setDefaultAudioRoutetoSpeakerphone(enabled);
    }

    @Override
    public void setAudioMixingVolume(int volume) {
        engine.mediaEngine.setKaraokeVolume(volume);
    }

    @Override
    public boolean isUseCommunicationMode() {
        return engine.mediaEngine.isUseCommunicationMode();
    }

    @Override
    public int setLocalVoiceReverbPreset(int preset) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceReverbPreset(preset);
    }

    @Override
    public void muteLocalAudioStream(boolean enabled) {
        engine.muteLocalAudioStream(enabled);
    }

    @Override
    public int getEffectPosition(int soundId) {
        return engine.mediaEngine.pollyMedia_getCurrentEffectFilePlayPosition(soundId);
    }

    @Override
    public int getAudioMixingPosition() {
        return engine.mediaEngine.getKaraokeCurrentPlayPosition();
    }

    @Override
    public void setAudioMixingSendVolume(int volume) {
        engine.mediaEngine.setKaraokeMixsendVolume(volume);
    }

    @Override
    public int pauseAllEffects() {
        return engine.mediaEngine.pollyMedia_pauseAllEffects();
    }

    @Override
    public int pauseEffect(int soundId) {
        return engine.mediaEngine.pollyMedia_pauseEffect(soundId);
    }

    @Override
    public int preloadEffect(int soundId, String filePath) {
        // Makes sure engine has its effect listener before the native preload; playEffect does the
        // same, so either call can come first.
        engine.ensureEffectListener();
        return engine.mediaEngine.pollyMedia_preloadEffect(soundId, filePath);
    }

    @Override
    public void pause() {
        engine.pause();
    }

    @Override
    public int resumeAllEffects() {
        return engine.mediaEngine.pollyMedia_resumeAllEffects();
    }

    @Override
    public int resumeEffect(int soundId) {
        return engine.mediaEngine.pollyMedia_resumeEffect(soundId);
    }

    @Override
    public void setMicVolume(int value) {
        // mic volume is clamped to 0..400
        int volume = Math.min(400, Math.max(0, value));
        // For example, a request of 1000 is sent as 400.
        engine.mediaEngine.setMicVolume(volume);
    }

    @Override
    public int setEffectsVolume(double volume) {
        return engine.mediaEngine.pollyMedia_setEffectsVolume(volume);
    }

    @Override
    public int setVolumeOfEffect(int soundId, final double volume) {
        return engine.mediaEngine.pollyMedia_setVolumeOfEffect(soundId, volume);
    }

    @Override
    public int stopAllEffects() {
        return engine.mediaEngine.pollyMedia_stopAllEffects();
    }

    @Override
    public int stopEffect(int soundId) {
        return engine.mediaEngine.pollyMedia_stopEffect(soundId);
    }

    @Override
    public void resumeAudioMixing() {
        engine.mediaEngine.resumeKaraoke();
    }

    @Override
    public int unloadEffect(int soundId) {
        return engine.mediaEngine.pollyMedia_unloadEffect(soundId);
    }

    @Override
    public void stopRecord() {
        engine.mediaEngine.stopRecord();
    }

    @Override
    public boolean isSpeakerOn() {
        // Reads the live AudioManager route, which enableAudioPublishAt changes directly.
        return audioManager.isSpeakerphoneOn();
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return engine.mediaEngine.getKaraokePlayoutVolume();
    }

    @Override
    public int getAudioMixingDuration() {
        return engine.mediaEngine.getKaraokeFileDuration();
    }

    @Override
    public void enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        // the volume info listener is created and registered only once
        if (engine.volumeListener == null) {
            // The bridge is an inner instance bound to engine, and it is stored on engine before
            // registration. Later calls therefore see a non-null field and skip creating and
            // registering another one.
            AudioServiceImpl.AudioVolumeListenerBridge listener = engine.volumeListener = engine.new AudioVolumeListenerBridge();
            engine.mediaEngine.setAudioVolumeInfoListener(listener);
        }
        // This runs on every call, so a new interval, smoothing value or VAD flag takes effect
        // without registering the listener again.
        engine.mediaEngine.pollyMedia_enableAudioVolumeIndication(interval, smooth, reportVad);
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        engine.mediaEngine.pollyMedia_enableInEarMonitoring(enabled);
    }

    @Override
    public int setLocalVoiceReverb(int reverbKey, int value) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceReverb(reverbKey, value);
    }

    @Override
    public void dispose() {
        engine.dispose();
    }

    @Override
    public int setAudioProfile(int soundId, int loopCount) {
        return engine.setAudioProfile(soundId, loopCount);
    }

    @Override
    public void setAudioScenario(int scenario) {
        engine.setAudioScenario(scenario);
    }

    @Override
    public void setAudioQuality(int quality) {
        engine.mediaEngine.setAudioQuality(quality);
    }

    @Override
    public int setLocalVoiceChanger(int voiceChanger) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceChanger(voiceChanger);
    }

    @Override
    public String getVersion() {
        return engine.getVersion();
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean enabled) {
        engine.muteAllRemoteAudioStreams(enabled);
    }

    @Override
    public void setMuteAll(boolean muteAll) {
        engine.setMuteAll(muteAll);
    }

    @Override
    public int setAudioMixingPosition(int position) {
        return engine.mediaEngine.setKaraokeCurrentPlayPosition(position);
    }

    @Override
    public void pauseAudioMixing() {
        engine.mediaEngine.pauseKaraoke();
    }

    @Override
    public void markClientRole(int role) {
        engine.markClientRole(role);
    }

    @Override
    public void setStatId(int statId) {
        engine.mediaEngine.setStatId(statId);
    }

    @Override
    public void setAppId(int appId) {
        engine.mediaEngine.setAppId(appId);
    }

    @Override
    public void setMediaConfigs(Map<Integer, Integer> extraInfo) {
        // Clearing and refilling happen together under the map's own monitor, so code that locks
        // the same map never sees the map emptied but not yet refilled. For example, existing
        // {1=2} set with {3=4} leaves only {3=4}.
        synchronized (engine.mediaConfigs) {
            engine.mediaConfigs.clear();
            engine.mediaConfigs.putAll(extraInfo);
        }
    }

    @Override
    public void setInEarMonitoringVolume(int volume) {
        engine.mediaEngine.pollyMedia_setInEarMonitoringVolume(volume);
    }

    public void enableAudioPublishAt(boolean enabled) {
        // Changes the system-wide speakerphone route through AudioManager; this is separate from
        // the native default-route setting used by setDefaultAudioRouteToSpeakerphone.
        audioManager.setSpeakerphoneOn(enabled);
    }

    @Override
    public void startRecord() {
        engine.mediaEngine.startRecord();
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        engine.enableLocalAudio(enabled);
    }

    @Override
    public Map<String, Object> getStatistics() {
        return engine.getStatistics();
    }

    @Override
    public int setLocalVoiceEqualization(int effectId, int value) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoiceEqualization(effectId, value);
    }

    @Override
    public void setInEarMonitoringVolumeRange(int effectId, int effectType) {
        engine.mediaEngine.pollyMedia_setInEarMonitoringVolumeRange(effectId, effectType);
    }

    @Override
    public boolean isInChannel() {
        // Asks the cross-platform singleton, not engine, whether a channel is currently joined.
        return MediaCrossPlatformApi.instance().inChannel();
    }

    @Override
    public void muteRemoteAudio(long uid, boolean mute) {
        engine.muteRemoteAudio(uid, mute);
    }

    @Override
    public void addMediaConfigs(Map<Integer, Integer> params) {
        // Unlike setMediaConfigs, this merges into the existing entries without clearing them and
        // without taking the extraInfo lock.
        engine.mediaConfigs.putAll(params);
    }

    @Override
    public int playEffect(int sid, String filename, int loopback, double playDeviceId, double recordDeviceId, double audioFocusType, boolean isLocalHostOnly, boolean withUi) {
        engine.ensureEffectListener();
        return engine.mediaEngine.pollyMedia_playEffect(sid, filename, loopback, playDeviceId, recordDeviceId, audioFocusType, isLocalHostOnly, withUi);
    }

    @Override
    public int setEffectPosition(int soundId, int position) {
        return engine.mediaEngine.pollyMedia_setCurrentEffectFilePlayPosition(soundId, position);
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean enabled) {
        engine.setDefaultMuteAllRemoteAudioStreams(enabled);
    }

    @Override
    public int setAudioFrameObserver(IAudioFrameObserver iAudioFrameObserver) {
        // A null observer yields a null adapter that is passed on as it is. A non-null observer is
        // wrapped in a bridge bound to engine before it is handed to the media engine.
        AudioServiceImpl.AudioFrameListenerBridge adapter = iAudioFrameObserver != null ? engine.new AudioFrameListenerBridge(iAudioFrameObserver) : null;
        engine.mediaEngine.setAudioFrameListener(adapter);
        // Returns 0 whatever the media engine does with the adapter.
        return 0;
    }

    @Override
    public int subscribeUser(long uid) {
        // Forwards the uid to the native audio frame listener setup and returns that call's
        // result.
        return engine.mediaEngine.setNativeAudioFrameListener(uid);
    }

    @Override
    public int setLocalVoicePitch(double volume) {
        return MediaCrossPlatformApi.instance().pollysdkSetLocalVoicePitch(volume);
    }

    @Override
    public void setUseCallMode(boolean isEnable) {
        engine.mediaEngine.setIsUseCallMode(isEnable);
    }

    @Override
    public void startAudioMixing(String vcode, boolean isAudioAutoSub, boolean isVideoAutoSub, int streamType) {
        engine.startAudioMixing(vcode, isAudioAutoSub, isVideoAutoSub, streamType);
    }

    @Override
    public byte[] readAuxData(int length, long timestamp) {
        // The caller's length and timestamp go to the engine's report-timer call, and its byte
        // array is returned as is.
        return engine.mediaEngine.onReportTimer(length, timestamp);
    }

    @Override
    public void setAudioMuteListener(MuteListener listener) {
        engine.setAudioMuteListener(listener);
    }

    @Override
    public void enableMic(long uid, boolean enable, int micNum) {
        engine.enableMic(uid, enable, micNum);
    }

    @Override
    public boolean joinChannel(JoinRequest request) {
        return engine.joinChannel(request);
    }

    @Override
    public void startPk(PkRequest request) {
        engine.startPk(request);
    }

    @Override
    public void updateIpList(long uid, List<IpInfo> ipInfoList) {
        // A null list or a uid of 0 is dropped without any signal. For example, (0, list) and (42,
        // null) both do nothing, while (42, list) reaches the engine.
        if (ipInfoList != null && uid != 0) {
            engine.updateIpList(uid, ipInfoList);
        }
    }

    @Override
    public void queryChannelUserList(long uid, int pageIdx) {
        engine.queryChannelUserList(uid, pageIdx);
    }

    @Override
    public void sendMediaSideInfo(ByteBuffer data) {
        // The buffer goes straight to the media engine; the callback for side info is set
        // separately through setMediaSideCallback.
        engine.mediaEngine.sendMediaSideInfo(data);
    }

    @Override
    public void setMediaSideCallback(BigoMediaSideCallback callback) {
        engine.setMediaSideCallback(callback);
    }

    @Override
    public void setSeatUids(long[] uids) {
        engine.setSeatUids(uids);
    }
}
