// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.core;

import com.mob.secverify.datatype.AccessCode;

import java.util.ArrayList;

/** The last access code and the switches the service configured. */
public class AccessCodeCache {
    private static final AccessCodeCache instance = new AccessCodeCache();

    private AccessCode accessCode;
    private boolean woCucc;
    private int cmccClose;
    private int cuccClose;
    private int ctccClose;
    private int closeStatus;
    private int oppoNet;
    private ArrayList notUpload;
    private int openTimeOut = 4000;
    private int preTimeOut = 4000;
    private int verifyTimeOut = 4000;

    public static AccessCodeCache getInstance() {
        return instance;
    }

    public AccessCode getAccessCode() { return accessCode; }
    public void setAccessCode(AccessCode accessCode) { this.accessCode = accessCode; }
    public void save(AccessCode accessCode) { this.accessCode = accessCode; }

    /** 0 unless the service forbade this app */
    public int getForbidStatus() { return closeStatus; }

    public String getOperatorName() {
        return accessCode instanceof com.mob.secverify.datatype.AccessCodeCtcc ? "CTCC" : "";
    }

    public boolean isWoCuccEnabled() { return woCucc; }
    public void setWoCucc(boolean woCucc) { this.woCucc = woCucc; }
    public int getCmccClose() { return cmccClose; }
    public void setCmccClose(int close) { this.cmccClose = close; }
    public int getCuccClose() { return cuccClose; }
    public void setCuccClose(int close) { this.cuccClose = close; }
    public int getCtccClose() { return ctccClose; }
    public void setCtccClose(int close) { this.ctccClose = close; }
    public void setCloseStatus(int status) { this.closeStatus = status; }
    public void setOppoNet(int oppoNet) { this.oppoNet = oppoNet; }
    public void setNotUpload(ArrayList notUpload) { this.notUpload = notUpload; }
    public int getOpenTimeOut() { return openTimeOut; }
    public void setOpenTimeOut(int ms) { this.openTimeOut = ms; }
    public int getPreTimeOut() { return preTimeOut; }
    public void setPreTimeOut(int ms) { this.preTimeOut = ms; }
    public int getVerifyTimeOut() { return verifyTimeOut; }
    public void setVerifyTimeOut(int ms) { this.verifyTimeOut = ms; }
}
