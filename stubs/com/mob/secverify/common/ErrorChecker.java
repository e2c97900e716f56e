// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.common;

import com.mob.secverify.common.exception.VerifyErr;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.util.SimOperatorDetector;

/** Checks before a request: each returns the reason it cannot go on, or null. */
public class ErrorChecker {
    public static VerifyException checkSdkState() {
        return null;
    }

    /** No carrier SDK is present, so no SIM can be verified. */
    public static VerifyException checkEnvironment() {
        return new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR);
    }

    public static VerifyException checkOperatorState() {
        return SimOperatorDetector.getOperatorType() == 0 ? new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR) : null;
    }
}
