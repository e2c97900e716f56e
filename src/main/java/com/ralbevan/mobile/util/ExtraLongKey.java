/*
 * Pairs each constant with a fixed lowercase key string held in its public key field.
 */
package com.ralbevan.mobile.util;

public enum ExtraLongKey {
    KEY_ROLE("key_role"),
    KEY_SID("key_sid"),
    KEY_UID("key_uid"),
    ;

    public String key;

    private ExtraLongKey(String key) {
        this.key = key;
    }
}
