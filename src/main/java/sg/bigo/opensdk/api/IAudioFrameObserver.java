package sg.bigo.opensdk.api;

/**
 * Gets the raw PCM frames of the engine (registerAudioFrameObserver): what the microphone records,
 * what is played back and what an audio effect file plays. The int arguments are the data length,
 * sample rate, channel count and sample size.
 */
public interface IAudioFrameObserver {
    /**
     * The three callbacks differ only in where the frame comes from; their argument lists are the
     * same.
     */
    void onRecordFrame(byte[] data, int length, int sampleRate, int channels, int sampleSize);

    void onPlaybackFrame(byte[] data, int length, int sampleRate, int channels, int sampleSize);

    void onEffectFileFrame(byte[] data, int length, int sampleRate, int channels, int sampleSize);
}
