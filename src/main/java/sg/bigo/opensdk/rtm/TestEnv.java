package sg.bigo.opensdk.rtm;

/**
 * A test server setting: the address used instead of the LBS servers and whether requests are
 * signed for the test servers.
 */
public interface TestEnv {
    boolean isSignTest();

    boolean isProxyInterface();

    String getIp();

    int getPort();
}
