// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.pure.core.ope.ct.cache;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;

public class CtAuthConfig {
    private static final AuthPageConfig config = new AuthPageConfig();

    public static AuthPageConfig getConfig() {
        return config;
    }
}
