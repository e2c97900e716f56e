/*
 * Exposes the sound-effect API as a thin wrapper. The mAVContext handed in at construction
 * supplies the audio service that every call forwards to.
 */
package sg.bigo.opensdk.api.impl;

import sg.bigo.opensdk.api.IAudioEffectManager;

/**
 * Manage in-app audio effect (SFX).<br>
 */
public class AudioEffectManager implements IAudioEffectManager {

    /**
     * Every method passes straight through to the service from getAudioService(), so return codes
     * and state are those of that service.
     */
    public AVContext mAVContext;

    public AudioEffectManager(AVContext avContext) {
        mAVContext = avContext;
    }

    /**
     * All arguments are passed through unchanged, and the return code is the audio service's.
     */
    @Override
    public int playEffect(int soundId, String path, int loop, double pitch, double pan, double gain, boolean cycle, boolean publish) {
        return mAVContext.getAudioService().playEffect(soundId, path, loop, pitch, pan, gain, cycle, publish);
    }

    /**
     * Returns the audio service's effect position for soundId.
     */
    @Override
    public int getEffectState(int soundId) {
        return mAVContext.getAudioService().getEffectPosition(soundId);
    }

    @Override
    public int getEffectDuration(int soundId) {
        return mAVContext.getAudioService().getEffectDuration(soundId);
    }

    @Override
    public double getEffectsVolume() {
        return mAVContext.getAudioService().getEffectsVolume();
    }

    @Override
    public int pauseAllEffects() {
        return mAVContext.getAudioService().pauseAllEffects();
    }

    @Override
    public int pauseEffect(int soundId) {
        return mAVContext.getAudioService().pauseEffect(soundId);
    }

    /**
     * Preloading and unloading use the same soundId as playEffect, so that one id names a single
     * effect across these calls.
     */
    @Override
    public int preloadEffect(int soundId, String path) {
        return mAVContext.getAudioService().preloadEffect(soundId, path);
    }

    @Override
    public int resumeAllEffects() {
        return mAVContext.getAudioService().resumeAllEffects();
    }

    @Override
    public int resumeEffect(int soundId) {
        return mAVContext.getAudioService().resumeEffect(soundId);
    }

    @Override
    public int setEffectsVolume(double volume) {
        return mAVContext.getAudioService().setEffectsVolume(volume);
    }

    @Override
    public int setVolumeOfEffect(int soundId, double volume) {
        return mAVContext.getAudioService().setVolumeOfEffect(soundId, volume);
    }

    @Override
    public int stopAllEffects() {
        return mAVContext.getAudioService().stopAllEffects();
    }

    @Override
    public int stopEffect(int soundId) {
        return mAVContext.getAudioService().stopEffect(soundId);
    }

    @Override
    public int unloadEffect(int soundId) {
        return mAVContext.getAudioService().unloadEffect(soundId);
    }

    /**
     * Forwards soundId and position to the audio service's setEffectPosition, the setter matching
     * getEffectState.
     */
    @Override
    public int setEffectState(int soundId, int position) {
        // setEffectState passes the position to playEffect.
        return mAVContext.getAudioService().setEffectPosition(soundId, position);
    }
}
