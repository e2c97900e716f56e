/*
 * Read-only view of one server node: its port, host, scheme and a numeric kind.
 */
package app.rpc;

public interface NodeInfo {
    short getPort();

    String getHost();

    String getScheme();

    int getKind();
}
