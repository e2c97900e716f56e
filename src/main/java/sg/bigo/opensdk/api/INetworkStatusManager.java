/*
 * Starts and stops network status monitoring, and takes an int status set by the caller.
 */
package sg.bigo.opensdk.api;

public interface INetworkStatusManager {
    void startMonitor();

    void setNetworkStatus(int status);

    void stopMonitor();
}
