// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.pure.core.ope.cache.store;

import android.content.Context;

/** Counts how often a cached pre-login answer was used. */
public class PreVerifyStore {
    private static PreVerifyStore instance;
    private int cacheUses;

    public static synchronized PreVerifyStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreVerifyStore();
        }
        return instance;
    }

    public synchronized void markCacheUsed() {
        cacheUses++;
    }
}
