/*
 * Forwards audio-mixing control calls to the audio service taken from the shared context, so this
 * class holds no mixing state of its own. Each method is a single delegation, and the service is
 * looked up afresh on every call rather than cached.
 */
package sg.bigo.opensdk.api.impl;

import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IAudioMixManager;

public class AudioMixManager implements IAudioMixManager {
    /**
     * Context that supplies the audio service; a null context makes every method throw
     * NullPointerException.
     */
    public IAVContext avContext;

    public AudioMixManager(IAVContext avContext) {
        this.avContext = avContext;
    }

    /**
     * Passes the file, the local and replace flags and the cycle count straight through; any
     * checking of them is left to the audio service.
     */
    @Override
    public void startMixing(String muxFile, boolean isLocal, boolean isReplace, int cycle) {
        this.avContext.getAudioService().startAudioMixing(muxFile, isLocal, isReplace, cycle);
    }

    @Override
    public void stopMixing() {
        this.avContext.getAudioService().stopAudioMixing();
    }

    @Override
    public void pauseMixing() {
        this.avContext.getAudioService().pauseAudioMixing();
    }

    @Override
    public void resumeMixing() {
        this.avContext.getAudioService().resumeAudioMixing();
    }

    @Override
    public void setMixVolume(int volume) {
        this.avContext.getAudioService().setAudioMixingVolume(volume);
    }

    @Override
    public int getMixVolume(int which) {
        return this.avContext.getAudioService().getAudioMixingPlayoutVolume();
    }

    @Override
    public void setMixCycles(int cycles) {
        this.avContext.getAudioService().setAudioMixingPlayoutVolume(cycles);
    }

    @Override
    public int getMixCycles(int which) {
        return this.avContext.getAudioService().setAudioMixingPosition(which);
    }

    @Override
    public int getMixPosition() {
        return this.avContext.getAudioService().getAudioMixingPosition();
    }

    @Override
    public int getMixState() {
        return this.avContext.getAudioService().getAudioMixingPlayoutVolume();
    }

    @Override
    public int getMixDuration() {
        return this.avContext.getAudioService().getAudioMixingDuration();
    }

    @Override
    public void setMixPosition(int pos) {
        this.avContext.getAudioService().setAudioMixingPosition(pos);
    }
}
