/*
 * Checks hostnames in the background. Each host becomes one task on a ten-thread pool that tries a
 * system DNS lookup and marks the host dirty if that lookup fails. The task then forces a resolver
 * lookup through DnsManager, so usable addresses reach the cache before they are requested.
 */
package com.lorlanex.android.highavailable.dns;

import com.lorlanex.android.highavailable.log.HALog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HostnameChecker {

    private final static String TAG = "HostnameChecker";

    private ExecutorService executor = Executors.newFixedThreadPool(10);

    /**
     * Returns as soon as every task is submitted; results appear later in DirtyHost, CacheAddress
     * and the log.
     */
    public void checkHostnames(Collection<String> hostnames) {
        for (String host: hostnames) {
            executor.submit(new CheckTask(host));
        }
    }

    private static class CheckTask implements Runnable {

        private String host;

        public CheckTask(String host) {
            this.host = host;
        }

        @Override
        public void run() {
            // The outer catch turns any exception from either lookup into a warning log that
            // carries only the exception message.
            try {
                try {
                    InetAddress address = InetAddress.getByName(host);
                    HALog.info(TAG, "got system dns address: " + address.toString());
                } catch (UnknownHostException e) {
                    HALog.warn(TAG, "UnknownHostException: " + host);
                    DirtyHost.addDirtyHost(host);
                }

                // 通过 httpDns 预先解析并缓存可用地址
                DnsManager.resolveAddresses(host, true);
            } catch (Exception e) {
                HALog.warn(TAG, "check hostname with exception " + e.getMessage());
            }
        }
    }
}
