package app.network;

/**
 * Callbacks are delivered on the main thread.
 */
public interface ConnectivityListener {
    /**
     * 网络状态改变
     *
     * @param connected 是否有网络
     */
    void onConnectivityChanged(boolean connected);
}
