// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.pure.support;

import com.mob.secverify.common.exception.VerifyException;

public class ExceptionMapper {
    /** The error as the app sees it: codes below the SDK's range become its generic code. */
    public static VerifyException convert(VerifyException e) {
        return e.getCode() >= 6119000 ? e : new VerifyException(6119101, e.getMessage());
    }
}
