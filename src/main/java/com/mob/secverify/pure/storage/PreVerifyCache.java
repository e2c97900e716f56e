/*
 * Holds one process-wide set of pre-verification data: a token, an access code, a result object
 * and a status flag. Callers store values through the setters and read them back later through the
 * getters, with isReady telling whether the stored data may be used.
 */
package com.mob.secverify.pure.storage;

import com.mob.secverify.datatype.AccessCode;
import com.mob.secverify.pure.entity.PreVerifyResult;

public class PreVerifyCache {

    private static PreVerifyCache instance;

    private String verifyToken;

    private AccessCode accessCode;

    private PreVerifyResult preVerifyResult;

    /**
     * Only the value 1 counts as ready. Any other value, including the default 0 before setStatus
     * is first called, makes isReady return false.
     */
    private int status;

    private PreVerifyCache() {

    }

    public static PreVerifyCache getInstance() {
        if (instance == null) {
            synchronized (PreVerifyCache.class) {
                if (instance == null) {
                    instance = new PreVerifyCache();
                }
            }
        }
        return instance;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public PreVerifyResult getPreVerifyResult() {
        return preVerifyResult;
    }

    public boolean isReady() {
        return status == 1;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public void setPreVerifyResult(final PreVerifyResult preVerifyResult) {
        this.preVerifyResult = preVerifyResult;
    }

    public void setAccessCode(AccessCode accessCode) {
        this.accessCode = accessCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
