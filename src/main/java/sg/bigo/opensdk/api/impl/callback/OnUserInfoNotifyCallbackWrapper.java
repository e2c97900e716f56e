/*
 * Delivers a single user-info result or a failure code to the wrapped callback on a Handler's
 * thread by posting one task per event. Each task checks the callback for null before calling it.
 */
package sg.bigo.opensdk.api.impl.callback;

import android.os.Handler;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback;
import sg.bigo.opensdk.api.struct.UserInfo;

public class OnUserInfoNotifyCallbackWrapper implements OnUserInfoNotifyCallback {
    @Nullable
    public OnUserInfoNotifyCallback callback;

    /**
     * Every interface method posts to this without a check, so a null handler would throw on the
     * first event.
     */
    @NonNull
    public Handler handler;

    @Override
    public void onUserInfoReceived(UserInfo userInfo) {
        handler.post(() -> notifyUserInfo(userInfo));
    }

    private void notifyUserInfo(UserInfo userInfo) {
        if (callback != null) {
            callback.onUserInfoReceived(userInfo);
        }
    }

    public OnUserInfoNotifyCallbackWrapper(OnUserInfoNotifyCallback callback,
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
}
