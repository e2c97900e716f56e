/*
 * Declares control of audio-file mixing. startMixing takes the file and its loopback, replace-mic
 * and cycle options, and every later call here works without a file argument. Seeking is in
 * milliseconds, as the setMixPosition parameter name shows.
 */
package sg.bigo.opensdk.api;

public interface IAudioMixManager {
    void startMixing(String filePath, boolean loopback, boolean replaceMic, int cycle);

    void pauseMixing();

    void resumeMixing();

    void stopMixing();

    void setMixPosition(int msec);

    int getMixState();

    void setMixVolume(int volume);

    void setMixCycles(int cycles);

    /**
     * Unlike setMixCycles, the getter takes an int index.
     */
    int getMixCycles(int index);

    int getMixPosition();

    int getMixDuration();

    int getMixVolume(int microphone);
}
