/*
 * Declares sound-effect control where each effect is addressed by an int soundId and can be
 * preloaded, played, paused, resumed, stopped and unloaded. Some operations also have all-at-once
 * forms, and there is one shared effects volume.
 */
package sg.bigo.opensdk.api;

public interface IAudioEffectManager {
    int preloadEffect(int soundId, String filePath);

    int getEffectDuration(int soundId);

    /**
     * Same parameter list as IAVEngine.playEffect, where the last two booleans are named publish
     * and localPlay.
     */
    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean shouldPlay, boolean shouldMute);

    int pauseEffect(int soundId);

    int pauseAllEffects();

    int resumeEffect(int soundId);

    int resumeAllEffects();

    int setEffectState(int soundId, int state);

    double getEffectsVolume();

    int getEffectState(int soundId);

    /**
     * Takes a double, matching the double returned by getEffectsVolume.
     */
    int setEffectsVolume(double value);

    int stopEffect(int soundId);

    int stopAllEffects();

    int setVolumeOfEffect(int soundId, double volume);

    int unloadEffect(int soundId);
}
