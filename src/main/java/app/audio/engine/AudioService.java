/*
 * Declares the audio operations of the media engine on top of BaseService's channel lifecycle.
 * These cover sound effects addressed by int id, one background mixing track, in-ear monitoring,
 * local voice pitch, equalizer and reverb, microphone and remote stream muting, recording and
 * statistics. Many calls return an int result from the implementation and others return void. The
 * interface fixes no meaning for those numbers, so callers must learn it from the implementing
 * class.
 */
package app.audio.engine;

import java.util.Map;

import sg.bigo.opensdk.api.IAudioFrameObserver;

public interface AudioService extends BaseService {
    int setAudioFrameObserver(IAudioFrameObserver observer);

    /**
     * Each effect is named by the caller's id. pauseEffect, resumeEffect, stopEffect,
     * unloadEffect, setVolumeOfEffect, setEffectPosition and getEffectDuration take the same int
     * parameter. Volume, pitch and startTime are doubles, while the position calls use int.
     */
    int playEffect(int id, String filePath, int loopCount, double volume,
                         double pitch, double startTime, boolean loopback, boolean replace);

    void setInEarMonitoringVolume(int volume);

    int getConnectState();

    void setAudioMixingPlayoutVolume(int volume);

    void enableInEarMonitoring(boolean enabled);

    void setDefaultMuteAllRemoteAudioStreams(boolean muted);

    void setVolumeLevel(int mode);

    void enableLocalAudio(boolean enabled);

    int setLocalVoicePitch(double volume);

    boolean isSpeakerOn();

    int getEffectPosition(int effectId);

    int setVolumeOfEffect(int id, double volume);

    int setEffectsVolume(double volume);

    double getEffectsVolume();

    void setAudioQuality(int quality);

    int preloadEffect(int id, String filePath);

    int setEffectPosition(int id, int position);

    int setLocalVoiceEqualization(int id, int volume);

    int resumeEffect(int id);

    int resumeAllEffects();

    int pauseEffect(int id);

    int pauseAllEffects();

    void setInEarMonitoringVolumeRange(int param, int value);

    /**
     * setAudioScenario sets the scenario alone, while setAudioProfile below takes a profile and a
     * scenario together.
     */
    void setAudioScenario(int scenario);

    void setMicVolume(int volume);

    int unloadEffect(int id);

    int setAudioProfile(int audioProfile, int audioScenario);

    void pauseAudioMixing();

    void setAudioMixingSendVolume(int volume);

    void setAudioMixingVolume(int volume);

    void resumeAudioMixing();

    int getAudioMixingPlayoutVolume();

    void enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    void setMediaConfigs(Map<Integer, Integer> params);

    int setLocalVoiceChanger(int id);

    int stopAllEffects();

    int getAudioMixingDuration();

    void stopRecord();

    int stopEffect(int id);

    void addMediaConfigs(Map<Integer, Integer> params);

    int setAudioMixingPitch(int pitch);

    /**
     * Takes a requested size and a timeout in milliseconds and returns a byte array whose length
     * and contents are up to the implementation.
     */
    byte[] readAuxData(int bufferSize, long timeoutMs);

    void muteLocalAudioStream(boolean muted);

    Map<String, Object> getStatistics();

    int setLocalVoiceEqualizerPreset(int id);

    void muteAllRemoteAudioStreams(boolean muted);

    void enableLocalAudioPlayer(boolean enabled);

    int getAudioMixingPosition();

    boolean isUseCommunicationMode();

    int setLocalVoiceReverb(int reverbKey, int value);

    int setLocalVoiceReverbPreset(int reverbType);

    int setAudioMixingPosition(int position);

    int getEffectDuration(int id);

    void setMuteAll(boolean muteAll);

    void setUseCallMode(boolean useCallMode);

    void startRecord();

    int subscribeUser(long uid);

    /**
     * Works on one remote uid, whereas muteAllRemoteAudioStreams and
     * setDefaultMuteAllRemoteAudioStreams take no uid at all.
     */
    void muteRemoteAudio(long uid, boolean muted);

    void setSeatUids(long[] uids);

    /**
     * Starts filePath as the mixing track; playOnce, playBack and repeat are passed as given.
     */
    void startAudioMixing(String filePath, boolean playOnce,
                                boolean playBack, int repeat);

    void stopAudioMixing();

    int setDefaultAudioRouteToSpeakerphone(boolean toSpeakerphone);

    String getVersion();
}
