package app.net.tcp;

/**
 * Told by its link when the connection, or the proxy in front of it, is ready.
 */
public interface LinkHost {
    void onConnected(BaseLink link);

    void onProxyConnected(BaseLink link);
}
