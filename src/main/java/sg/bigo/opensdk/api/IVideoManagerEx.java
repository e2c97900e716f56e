/*
 * Adds setting remote video on and off states, passed as a non-null map keyed by uid.
 */
package sg.bigo.opensdk.api;

import java.util.Map;

import sg.aestron.common.annotation.NonNull;

public interface IVideoManagerEx extends IVideoManager {
    void setRemoteVideoStates(long uid, @NonNull Map<Long, Boolean> states);
}
