/*
 * Keeps the CTCC pre-key string in the "Sec_Pure_Ct" preferences, opened once when the class
 * loads; an empty or null value removes the key on write, and reads return "" rather than null.
 */
package com.mob.secverify.pure.core.ope.ct.cache;

import android.text.TextUtils;

import com.mob.secverify.pure.storage.PreferenceStore;

public class CtPreKeyStore extends PreferenceStore {
    static {
        prefs.open("Sec_Pure_Ct", 1);
    }

    public static String getPreKey() {
        String preKey = prefs.getString("ct_pre_key");
        return TextUtils.isEmpty(preKey) ? "" : preKey;
    }

    public static void setPreKey(String preKey) {
        if (TextUtils.isEmpty(preKey)) {
            prefs.remove("ct_pre_key");
        } else {
            prefs.putString("ct_pre_key", preKey);
        }
    }
}
