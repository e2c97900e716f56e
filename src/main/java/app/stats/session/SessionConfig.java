package app.stats.session;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.rpc.ServiceConfig;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.rtm.TestEnv;

/**
 * Where SessionManager's link finds the LBS servers. Every address defaults to this machine (the
 * app may set another); a test environment with the proxy interface on replaces the host and port.
 */
public class SessionConfig extends ServiceConfig {
    public static String DEFAULT_HOST = "127.0.0.1";
    public static int DEFAULT_PORT = 7230;

    public final IAVContext avContext;
    public final Context context;
    public final TestEnv testEnv;

    public SessionConfig(IAVContext avContext, Context context, TestEnv testEnv) {
        super(context);
        this.avContext = avContext;
        this.context = context;
        this.testEnv = testEnv;
    }

    public final String host() {
        // The test-environment address is used only when the proxy interface is on and an IP is
        // set. Otherwise DEFAULT_HOST is used, which the app may reassign because it is not final.
        if (testEnv != null && testEnv.isProxyInterface() && !TextUtils.isEmpty(testEnv.getIp())) {
            return testEnv.getIp();
        }
        return DEFAULT_HOST;
    }

    public final int port() {
        // A port of zero or below counts as unset and falls back to DEFAULT_PORT.
        if (testEnv != null && testEnv.isProxyInterface() && testEnv.getPort() > 0) {
            return testEnv.getPort();
        }
        return DEFAULT_PORT;
    }

    @Override
    public List<Integer> getPorts() {
        // Always exactly one port, the same one that getHosts puts in the URL.
        return Collections.singletonList(port());
    }

    /**
     * The HTTP address that answers with the LBS address lists.
     */
    @Override
    public List<String> getHosts() {
        List<String> hosts = new ArrayList<>();
        hosts.add("http://" + host() + ":" + port() + "/lbs");
        return hosts;
    }

    /**
     * The names resolved by DNS for the LBS servers; the last one is the backup.
     */
    @Override
    public List<String> getDomains() {
        List<String> domains = new ArrayList<>();
        domains.add(host());
        return domains;
    }

    @Override
    public String getProxyUrl() {
        return host();
    }

    @Override
    public String getProxyStatic0() {
        return "";
    }

    @Override
    public String getProxyStatic1() {
        return "";
    }

    @Override
    public String getProxyStatic2() {
        return "";
    }
}
