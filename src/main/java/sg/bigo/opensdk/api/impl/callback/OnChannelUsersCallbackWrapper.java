/*
 * Relays channel-user results and failure codes to a wrapped callback by posting each event to a
 * Handler, so the callback runs on that handler's thread. A null callback makes the posted task do
 * nothing.
 */
package sg.bigo.opensdk.api.impl.callback;

import android.os.Handler;

import java.util.List;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.callback.OnChannelUsersCallback;

public class OnChannelUsersCallbackWrapper implements OnChannelUsersCallback {
    @Nullable
    public OnChannelUsersCallback callback;

    @NonNull
    public Handler handler;

    public OnChannelUsersCallbackWrapper(OnChannelUsersCallback callback, @NonNull Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * The list is the same reference that reached onUsersReceived, so changes made to it before
     * this task runs are seen by the callback.
     */
    private void notifyUsers(int offset, int total, List users) {
        if (callback != null) {
            callback.onUsersReceived(offset, total, users);
        }
    }

    @Override
    public void onUsersReceived(int offset, int total, List<Long> users) {
        handler.post(() -> notifyUsers(offset, total, users));
    }

    @Override
    public void onFailed(int code) {
        handler.post(() -> notifyFailed(code));
    }

    private void notifyFailed(int code) {
        if (callback != null) {
            callback.onFailed(code);
        }
    }
}
