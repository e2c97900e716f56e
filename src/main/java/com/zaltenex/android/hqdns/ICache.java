/*
 * Contract for a per-host IP list cache that can be read, written, removed and checked for
 * validity.
 */
package com.zaltenex.android.hqdns;

import java.util.List;

public interface ICache {
    List<String> getCachedIps(String hostname);
    void save(String hostname, List<String> ips);
    void remove(String hostname);
    boolean hasValidCache(String hostname);
}
