// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.pure.storage;

import com.mob.secverify.util.MessageUtils;

public class TextResources {
    public static String getText(String name, String fallback) {
        return MessageUtils.getString(name, fallback);
    }
}
