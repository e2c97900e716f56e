package app.network;

/**
 * 网络监听器
 */
public interface NetworkMonitorApi {
}
