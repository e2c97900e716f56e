// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.util;

import com.mob.secverify.datatype.AccessCode;

public class AccessCodeChecker {
    /** true when the cached code can no longer be trusted for this SIM */
    public static boolean isChanged(AccessCode accessCode) {
        return accessCode == null || !accessCode.isCh();
    }
}
