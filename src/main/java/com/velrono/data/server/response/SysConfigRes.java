/*
 * Response wrapper for a config whose string switch is read as a flag.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SysConfigRes extends BaseRes {
    public SysConfig data;

    public static class SysConfig {
        public String openNewOnlineService;

        public boolean isNewOnlineService() {
            // Calling equalsIgnoreCase on the literal keeps this null-safe: "YES" or "yes" gives
            // true, while null, "no" or "true" gives false.
            return "yes".equalsIgnoreCase(openNewOnlineService);
        }
    }
}
