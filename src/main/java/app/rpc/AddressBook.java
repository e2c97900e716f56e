/*
 * Contract for a versioned store of server names and addresses. Callers write name lists and
 * socket addresses tagged with a short version number. They look up socket addresses, ports and
 * node details per name, and also fetch all, preferred or fallback addresses. Resolved InetAddress
 * lists are cached under a name plus a key. The version accessors expose the current, minimum and
 * maximum versions.
 */
package app.rpc;

import android.util.Pair;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public interface AddressBook {
    short getVersion();

    short getMinVersion();

    short getMaxVersion();

    ArrayList<String> getServerNames();

    void putNames(short version, ArrayList<String> names);

    ArrayList<InetSocketAddress> getSocketAddresses(String name);

    void putSocketAddresses(short version, List<InetSocketAddress> addresses);

    void putAddress(String name, InetSocketAddress address, NodeInfo nodeInfo);

    Pair<InetSocketAddress, NodeInfo> getAddressInfo(String name);

    ArrayList<InetSocketAddress> getAllSocketAddresses();

    List<InetSocketAddress> getPreferredAddresses();

    int[] getPorts(String name);

    ArrayList<InetAddress> resolveAddresses(String name, String key);

    void putAddresses(String name, String key, ArrayList<InetAddress> addresses);

    ArrayList<InetSocketAddress> getFallbackAddresses();


}
