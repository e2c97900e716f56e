/*
 * Moves success and failure reports for setting a priority uid list onto a Handler's thread, where
 * they reach the wrapped callback if one is set.
 */
package sg.bigo.opensdk.api.impl.callback;

import android.os.Handler;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.callback.OnSetPriorityUidListCallback;

public class OnSetPriorityUidListCallbackWrapper implements OnSetPriorityUidListCallback {

    @Nullable
    public OnSetPriorityUidListCallback callback;

    @NonNull
    public Handler handler;

    public OnSetPriorityUidListCallbackWrapper(OnSetPriorityUidListCallback callback,
                                               @NonNull Handler handler) {
        this.callback = callback;
        this.handler = handler;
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


    @Override
    public void onSuccess() {
        // Returns at once; the wrapped onSuccess runs later, when the handler processes the task.
        handler.post(() -> notifySuccess());
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
