/*
 * Forwards join-channel events to a wrapped callback on a Handler's thread. Each of the three
 * interface methods posts one task, and that task calls the matching method only if the callback
 * is non-null when it runs.
 */
package sg.bigo.opensdk.api.impl.callback;

import android.os.Handler;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.impl.ChannelInfo;

public class JoinChannelCallbackWrapper implements JoinChannelCallback {
    /**
     * Public and nullable, and checked inside each posted task, so setting it to null drops any
     * events still waiting in the handler's queue.
     */
    @Nullable
    public JoinChannelCallback callback;
    @NonNull
    public Handler handler;

    private void notifyChannelId(String channelId) {
        if (callback != null) {
            callback.onJoinSuccess(channelId);
        }
    }

    public JoinChannelCallbackWrapper(JoinChannelCallback callback, @NonNull Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onChannelInfo(ChannelInfo channelInfo) {
        handler.post(() -> notifySuccess(channelInfo));
    }

    private void notifySuccess(ChannelInfo channelInfo) {
        if (callback != null) {
            callback.onChannelInfo(channelInfo);
        }
    }

    @Override
    public void onFailed(int code) {
        handler.post(() -> notifyFailed(code));
    }

    @Override
    public void onJoinSuccess(String channelId) {
        handler.post(() -> notifyChannelId(channelId));

    }

    private void notifyFailed(int code) {
        if (callback != null) {
            callback.onFailed(code);
        }
    }
}
