// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.pure.entity;

/** A login answer: the masked number, the carrier's access info and the service's token. */
public class VerifyResult {
    private final String securityPhone;
    private final String accessInfo;
    private final String operator;
    private String token;

    public VerifyResult(String securityPhone, String accessInfo, String operator) {
        this.securityPhone = securityPhone;
        this.accessInfo = accessInfo;
        this.operator = operator;
    }

    public String getSecurityPhone() { return securityPhone; }
    public String getAccessInfo() { return accessInfo; }
    public String getOperator() { return operator; }
    public String getToken() { return token; }

    public void setToken(String token) {
        this.token = token;
    }
}
