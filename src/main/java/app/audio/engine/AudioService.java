package app.audio.engine;

import java.util.Map;

import sg.bigo.opensdk.api.IAudioFrameObserver;

/**
 * Audio half of the engine; the shown code declares only signatures, so return-code meanings live
 * in the implementations.
 */
public interface AudioService extends BaseService {
    int setAudioFrameObserver(IAudioFrameObserver observer);

    /**
     * Starts mixing a file into the stream; loopCount, volume, pitch and startTime pass through
     * unchanged to the implementation.
     */
    int startAudioMixing(int id, String filePath, int loopCount, double volume,
                         double pitch, double startTime, boolean loopback, boolean replace);

    void setPlaybackVolume(int volume);

    int getAudioVolume();

    void setSpeakerMuted(int muted);

    void setSpeakerphone(boolean enabled);

    void enableEarback(boolean enabled);

    void setEffectMode(int mode);

    void setAudioRouting(boolean enabled);

    int setMicVolume(double volume);

    boolean isSpeakerOn();

    int setAudioProfile(int mode);

    int setVolumeOfEffect(int id, double volume);

    int setEffectsVolume(double volume);

    double getEffectsVolume();

    void setAudioMode(int channels);

    int preloadEffect(int id, String filePath);

    int playEffect(int id, int loopCount);

    int playEffectWithVolume(int id, int volume);

    int resumeEffect(int id);

    int resumeAllEffects();

    int pauseEffect(int id);

    int pauseAllEffects();

    void setEffectParams(int param, int value);

    void setAudioScenario(int scenario);

    void setRecordingVolume(int volume);

    int unloadEffect(int id);

    int setEffectLoopCount(int id, int loopCount);

    void pauseAudioMixing();

    void setEffectPaused(int paused);

    void setLogLevel(int level);

    void resumeAudioMixing();

    int getAudioMixingDuration();

    void configureEffect(int type, int bandGain, boolean enableEq);

    void setExtraInfo(Map<Integer, Integer> params);

    int getEffectState(int id);

    int stopAllEffects();

    int getAudioMixingPosition();

    void stopAudioMixing();

    int stopEffect(int id);

    void setEncryptionParams(Map<Integer, Integer> params);

    int getAudioDeviceState(int device);

    /**
     * Returns a byte array read with the given buffer size, waiting at most timeoutMs.
     */
    byte[] readAuxData(int bufferSize, long timeoutMs);

    void setRecordingEnabled(boolean enabled);

    Map<String, Object> getStatistics();

    int getEffectDuration(int id);

    void setEchoCancel(boolean enabled);

    void enableAudioDump(boolean enabled);

    int getPlaybackState();

    boolean isRecording();

    int seekEffect(int id, int position);

    int getEffectCount(int type);

    int getEffectPosition(int id);

    int getEffectVolume(int id);

    void setMuteAll(boolean muteAll);

    void enableAudioPublish(boolean enabled);

    void disableAudio();

    int subscribeUser(long uid);

    void muteRemoteAudio(long uid, boolean muted);

    void muteRemoteStreams(long[] streams);

    /**
     * Joins a channel; routeAll, requireConfirmation and retryCount are passed as given.
     */
    void joinChannelWithOptions(String channelId, boolean routeAll,
                                boolean requireConfirmation, int retryCount);

    void reset();

    int setLoopback(boolean enabled);

    String getVersion();
}
