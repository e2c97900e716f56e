// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.util;

import java.util.HashMap;

/** The carrier configuration kept from the last start. */
public class LocalConfig {
    private static HashMap config;
    private static int allowNoUi;

    public static HashMap<String, String> load() {
        return config;
    }

    public static void update(HashMap data) {
        config = data;
    }

    public static void setAllowNoUi(int flag) {
        allowNoUi = flag;
    }
}
