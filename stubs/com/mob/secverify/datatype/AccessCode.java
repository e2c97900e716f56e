// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.datatype;

/** A carrier's pre-login answer: the masked number and how long its code stays valid. */
public abstract class AccessCode {
    protected String resp;
    protected boolean success;
    protected String securityPhone;
    protected long expireAt;

    public String getResp() {
        return resp;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    public long getExpireAt() {
        return expireAt;
    }

    /** true while the code may still be used */
    public boolean isCh() {
        return success && expireAt > System.currentTimeMillis();
    }
}
