/*
 * Persists anti-fraud bookkeeping values in a private SharedPreferences file named by
 * AntiConfigKeys.PREFS_NAME: the last report, SMS and call timestamps, the refusal flags for call
 * log, SMS and contacts, a screen-lock state and an empty-contact-name flag. A lazily created
 * singleton opens the preferences on first use from FqlPaySDK.getContext(), so the SDK context
 * must be available before any getter or setter runs. Every setter writes with apply(), which
 * updates memory at once and writes to disk in the background.
 */
package com.ixlelor.risk_manage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlelor.core.FqlPaySDK;

/**
 * @describe 防欺诈配置缓存存储类
 */
public class AntiConfigStore {
    /**
     * Both fields are volatile so that double-checked locking hands fully built objects to other
     * threads.
     */
    private static volatile AntiConfigStore instance;
    private volatile SharedPreferences prefs;

    private AntiConfigStore() {
    }

    public static AntiConfigStore getInstance() {
        if (instance == null) {
            synchronized (AntiConfigStore.class) {
                if (instance == null) {
                    instance = new AntiConfigStore();
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            // Uses the same class lock as getInstance, so concurrent first calls open the
            // preferences file only once.
            synchronized (AntiConfigStore.class) {
                if (prefs == null) {
                    prefs = FqlPaySDK.getContext().getSharedPreferences(AntiConfigKeys.PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return prefs;
    }

    /**
     * Removes every key, so afterwards timestamps read as 0, flags read as false and the lock
     * state reads as -1.
     */
    public void clear() {
        getPrefs().edit().clear().apply();
    }

    public long getLastReportTime() {
        return getPrefs().getLong(AntiConfigKeys.KEY_LAST_REPORT_TIME, 0L);
    }

    public long getLastSmsTime() {
        return getPrefs().getLong(AntiConfigKeys.KEY_LAST_SMS_TIME, 0L);
    }

    public long getLastCallTime() {
        return getPrefs().getLong(AntiConfigKeys.KEY_LAST_CALL_TIME, 0L);
    }

    public boolean isRefuseSms() {
        return getPrefs().getBoolean(AntiConfigKeys.KEY_REFUSE_SMS, false);
    }

    public boolean isRefuseCallLog() {
        return getPrefs().getBoolean(AntiConfigKeys.KEY_REFUSE_CALL_LOG, false);
    }

    public boolean isRefuseContacts() {
        return getPrefs().getBoolean(AntiConfigKeys.KEY_REFUSE_CONTACTS, false);
    }

    /**
     * A value of -1 means no state has been saved yet; ScreenLockUtils stores 1 for a secure lock
     * and 0 otherwise.
     */
    public int getSecurityLock() {
        return getPrefs().getInt(AntiConfigKeys.KEY_SECURITY_LOCK, -1);
    }

    public boolean isEmptyContactNameReported() {
        return getPrefs().getBoolean(AntiConfigKeys.KEY_EMPTY_CONTACT_NAME, false);
    }

    public void setLastCallTime(long value) {
        getPrefs().edit().putLong(AntiConfigKeys.KEY_LAST_CALL_TIME, value).apply();
    }

    public void setEmptyContactNameReported(boolean value) {
        getPrefs().edit().putBoolean(AntiConfigKeys.KEY_EMPTY_CONTACT_NAME, value).apply();
    }

    public void setRefuseContacts(boolean value) {
        getPrefs().edit().putBoolean(AntiConfigKeys.KEY_REFUSE_CONTACTS, value).apply();
    }

    public void setLastReportTime(long value) {
        getPrefs().edit().putLong(AntiConfigKeys.KEY_LAST_REPORT_TIME, value).apply();
    }

    public void setLastSmsTime(long value) {
        getPrefs().edit().putLong(AntiConfigKeys.KEY_LAST_SMS_TIME, value).apply();
    }

    public void setRefuseSms(boolean value) {
        getPrefs().edit().putBoolean(AntiConfigKeys.KEY_REFUSE_SMS, value).apply();
    }

    public void setRefuseCallLog(boolean value) {
        getPrefs().edit().putBoolean(AntiConfigKeys.KEY_REFUSE_CALL_LOG, value).apply();
    }

    public void setSecurityLock(int state) {
        getPrefs().edit().putInt(AntiConfigKeys.KEY_SECURITY_LOCK, state).apply();
    }
}
