// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.core;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkConfig {
    public static volatile boolean initialized;
    public static volatile boolean initSuccess;

    private static final SdkConfig instance = new SdkConfig();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private HashMap<String, String> cachedConfig;

    public static SdkConfig getInstance() {
        return instance;
    }

    /** The carrier configuration the service sent, null before any. */
    public HashMap<String, String> getCachedConfig() {
        return cachedConfig;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
