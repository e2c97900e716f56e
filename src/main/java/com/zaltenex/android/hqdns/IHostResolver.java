/*
 * Contract that turns a host name into a list of address strings, with a separate preResolve entry
 * point.
 */
package com.zaltenex.android.hqdns;

import java.util.List;

public interface IHostResolver {
    List<String> resolve(String hostname);
    void preResolve(String hostname);
}
