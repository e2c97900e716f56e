/*
 * Extends the audio manager with a bulk update of remote mute flags and access to the underlying
 * YYMedia object.
 */
package sg.bigo.opensdk.api;

import com.ralbevan.mobile.mediasdk.YYMedia;

import java.util.Map;

import sg.aestron.common.annotation.NonNull;

public interface IAudioManagerEx extends IAudioManager {

    /**
     * The map must be non-null and keyed by Long, so it holds at most one Boolean per user id.
     */
    void updateRemoteMuteStates(long key, @NonNull Map<Long, Boolean> value);

    YYMedia getYYMedia();

}
