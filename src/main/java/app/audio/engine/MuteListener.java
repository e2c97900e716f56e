/*
 * Single-method callback carrying the new mute state; it is registered through
 * BaseService.setAudioMuteListener.
 */
package app.audio.engine;

public interface MuteListener {
    void onMuteChanged(boolean muted);
}
