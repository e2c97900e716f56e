/*
 * Reports the outcome of a room operation, success or a failure code, through a Handler so the
 * wrapped callback runs on that handler's thread. Nothing is called when the callback is null.
 */
package sg.bigo.opensdk.api.impl.callback;

import android.os.Handler;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.callback.RoomOperateCallback;

public class RoomOperateCallbackWrapper implements RoomOperateCallback {
    @Nullable
    public RoomOperateCallback callback;

    @NonNull
    public Handler handler;

    public RoomOperateCallbackWrapper(RoomOperateCallback callback, @NonNull Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onFailed(int code) {
        // Returns at once; the code reaches the callback only after the handler runs the task.
        handler.post(() -> notifyFailed(code));
    }

    private void notifyFailed(int code) {
        if (callback != null) {
            callback.onFailed(code);
        }
    }

    @Override
    public void onSuccess() {
        handler.post(() -> notifySuccess());
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
