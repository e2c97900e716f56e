// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.pure.entity;

/** A pre-login answer: the masked number, the carrier, and until when it holds (ten minutes). */
public class PreVerifyResult {
    private static final long VALIDITY_MS = 10 * 60 * 1000L;

    private final String securityPhone;
    private final String operator;
    private final long expireAt;

    public PreVerifyResult(String securityPhone, String operator) {
        this.securityPhone = securityPhone;
        this.operator = operator;
        this.expireAt = System.currentTimeMillis() + VALIDITY_MS;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    public String getOperator() {
        return operator;
    }

    public long getExpireAt() {
        return expireAt;
    }
}
