// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.log;

import com.mob.secverify.datatype.StageReport;

/** Writes a step report; with no report server it goes to the log. */
public class VerifyReportWriter {
    public static void write(StageReport report) {
        VerifyLog.getInstance().d("[SecVerify] report ==>%s", String.valueOf(report));
    }
}
