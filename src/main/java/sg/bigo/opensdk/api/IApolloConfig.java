/*
 * Declares a configuration source that can be switched on or off, looks up string values by key,
 * supplies an RTCLbsNetworkConfig, and tells registered listeners about updates.
 */
package sg.bigo.opensdk.api;

import com.ralbevan.mobile.mediasdk.RTCLbsNetworkConfig;

public interface IApolloConfig {
    void setEnabled(boolean enabled);

    /**
     * The key is a boxed Short, so the type itself allows null to be passed.
     */
    String getConfig(Short key);

    RTCLbsNetworkConfig getLbsNetworkConfig();

    void addUpdateListener(IApolloConfigUpdateListener listener);

    void removeUpdateListener(IApolloConfigUpdateListener listener);
}
