// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.common.exception;

public enum VerifyErr {
    C_INIT_CARRIER_ERROR(6119140, "carrier sdk init error"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR(6119150, "obtain operator access code error"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR(6119151, "obtain operator access token error"),
    C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR(6119152, "obtain operator config error"),
    C_RESPONSE_DATA_ABNORMAL(6119103, "response data abnormal"),
    C_UNSUPPORTED_OPERATOR(6119104, "no verified number: one-tap login is not available in this build");

    private final int code;
    private final String message;

    VerifyErr(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
