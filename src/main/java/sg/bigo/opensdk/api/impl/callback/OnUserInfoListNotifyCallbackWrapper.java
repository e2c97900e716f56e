/*
 * Posts user-info list deliveries and failure codes to a Handler so the wrapped callback receives
 * them on that handler's thread. When the callback field is null at run time, the event is
 * dropped.
 */
package sg.bigo.opensdk.api.impl.callback;

import android.os.Handler;

import java.util.List;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.callback.OnUserInfoListNotifyCallback;
import sg.bigo.opensdk.api.struct.UserInfo;

public class OnUserInfoListNotifyCallbackWrapper implements OnUserInfoListNotifyCallback {
    @Nullable
    public OnUserInfoListNotifyCallback callback;

    @NonNull
    public Handler handler;

    private void notifyUserInfoList(List<UserInfo> infoList) {
        if (callback != null) {
            callback.onUserInfoListReceived(infoList);
        }
    }

    public OnUserInfoListNotifyCallbackWrapper(OnUserInfoListNotifyCallback callback, @NonNull Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onUserInfoListReceived(List<UserInfo> infoList) {
        // The lambda captures infoList itself, not a copy, so the callback sees the list as it is
        // when the task runs.
        handler.post(() -> notifyUserInfoList(infoList));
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
