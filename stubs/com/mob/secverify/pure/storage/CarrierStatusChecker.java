// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.pure.storage;

import com.mob.secverify.core.AccessCodeCache;

public class CarrierStatusChecker {
    /** The service's switches as {telecom, unicom, mobile}; 1 closes that carrier. */
    public static int[] getCloseFlags() {
        AccessCodeCache cache = AccessCodeCache.getInstance();
        return new int[]{cache.getCtccClose(), cache.getCuccClose(), cache.getCmccClose()};
    }
}
