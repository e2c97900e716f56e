/*
 * Abstract source of connection settings: ports, hosts, domains and proxy strings. The constructor
 * takes a Context but keeps nothing from it, so a subclass must store it itself if it needs it.
 */
package app.rpc;

import android.content.Context;

import java.util.List;

public abstract class ServiceConfig {

    public ServiceConfig(Context context) {
    }

    public abstract List<Integer> getPorts();

    public abstract List<String> getHosts();

    public abstract List<String> getDomains();

    public abstract String getProxyUrl();

    public abstract String getProxyStatic0();

    public abstract String getProxyStatic1();

    public abstract String getProxyStatic2();
}
