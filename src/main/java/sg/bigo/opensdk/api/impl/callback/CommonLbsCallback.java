package sg.bigo.opensdk.api.impl.callback;

/**
 * Callback for the result of an LBS request.
 *
 * @param <T> result type
 */
public interface CommonLbsCallback<T> {
    /**
     * Delivers the result of the request.
     *
     * @param userResult the result.
     * @param rescode Response code.
     */
    void onResult(T userResult, long rescode);
}
