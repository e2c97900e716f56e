// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public VerifyException(VerifyErr err) {
        this(err.getCode(), err.getMessage());
    }

    public VerifyException(VerifyErr err, Throwable cause) {
        super(err.getMessage(), cause);
        this.code = err.getCode();
    }

    public VerifyException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = 6119101;
    }

    public int getCode() {
        return code;
    }
}
