/*
 * Lets the host swap the SDK logger, toggle debug mode, and read the developer key, a debug info
 * map and the developer mock.
 */
package sg.bigo.opensdk.api;

import java.util.Map;

import sg.bigo.opensdk.utils.Log;

public interface IDebugger {
    void setLogger(Log.ILog logger);

    Log.ILog getLogger();

    void setDebugEnabled(boolean enabled);

    String getDeveloperKey();

    Map<String, Object> getDebugInfo();

    IDeveloperMock getDeveloperMock();
}
