/*
 * Abstract network engine. Its static initializer installs a LoaderConfig hook that loads native
 * libraries with System.loadLibrary and resets the loader settings before any engine instance
 * exists. create builds the concrete LbsManager. Callers then submit request exchanges, read the
 * status and register listeners.
 */
package app.rpc;

import android.content.Context;

import app.loader.LoaderConfig;
import app.protocol.Message2;
import y.y.y.a.z.ensure.stat.StatSink;
import app.lbs.link.LbsLinkListener;
import app.lbs.link.LbsManager;
import app.lbs.link.LbsStatusListener;
import sg.bigo.opensdk.rtm.rtmexchangekey.TcpNativeExchangeKeyImpl;

public abstract class NetworkEngine {

    static {
        LoaderConfig.loader = new LoaderConfig.LibraryLoader() {
            public void loadLibraries(String[] names) {
                // Libraries load in array order; an empty array loads nothing, and a null array is
                // not accepted because length is read first.
                if (names.length > 0) {
                    for (String name : names) {
                        System.loadLibrary(name);
                    }
                }
            }
        };
        LoaderConfig.logLevel = -1;
        LoaderConfig.errorCount = 0;
        LoaderConfig.defaultState = 1;
        // Calling a static method of TcpNativeExchangeKeyImpl makes that class initialize now,
        // after the loader hook is already in place.
        TcpNativeExchangeKeyImpl.noop();
    }

    public abstract <Q extends Message2, R extends Message2> boolean submit(Exchange<Q, R> exchange);

    public static NetworkEngine create(Context context, ServiceConfig config, StatSink statSink) {
        return new LbsManager(context, config, statSink);
    }

    public abstract int getStatus();

    public abstract void setListener(LbsLinkListener listener);

    public abstract void setConfig(LbsStatusListener listener);
}
