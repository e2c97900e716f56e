package sdk.host.core.audio;

/**
 * Observer of the audio device events, handed by YYMedia to the device manager, the player and the
 * recorder when the SDK is created.
 */
public class AudioEventObserver {
}
