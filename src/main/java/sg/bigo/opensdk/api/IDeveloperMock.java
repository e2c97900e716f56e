/*
 * Sends a mock request for a uid with three string arguments; the string result or an int error
 * code comes back through a non-null CommonCallback.
 */
package sg.bigo.opensdk.api;

import sg.aestron.common.annotation.NonNull;

public interface IDeveloperMock {
    public interface CommonCallback<T> {
        void onError(int code);

        void onResult(T result);
    }

    void requestMock(long uid, String first, String second, String third, @NonNull CommonCallback<String> callback);
}
