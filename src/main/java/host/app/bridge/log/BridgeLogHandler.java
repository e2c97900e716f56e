package host.app.bridge.log;

import sdk.host.core.log.Logger2;

/**
 * The log handler that the SDK hands to the native audio and video engines: while one is set,
 * the engines' JNI proxies pass each native log line to the SDK log.
 */
public class BridgeLogHandler implements Logger2.LogHandler {
    /**
     * Created when the class loads, so getInstance() never returns null.
     */
    private static final BridgeLogHandler INSTANCE = new BridgeLogHandler();

    public static BridgeLogHandler getInstance() {
        return INSTANCE;
    }
}
