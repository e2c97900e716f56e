/*
 * Reports the result of joining a channel: a success message, the non-null ChannelInfo, or an int
 * failure code.
 */
package sg.bigo.opensdk.api.callback;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.impl.ChannelInfo;

public interface JoinChannelCallback {
    void onJoinSuccess(String message);

    void onChannelInfo(@NonNull ChannelInfo channelInfo);

    void onFailed(int code);
}
