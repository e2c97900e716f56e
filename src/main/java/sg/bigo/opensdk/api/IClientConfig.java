/*
 * Holds the app's AppConfig through a setter and getter, and exposes the configuration as a JSON
 * string.
 */
package sg.bigo.opensdk.api;

import sg.bigo.opensdk.api.struct.AppConfig;

public interface IClientConfig {
    void setAppConfig(AppConfig appConfig);

    AppConfig getAppConfig();

    String getConfigJson();
}
