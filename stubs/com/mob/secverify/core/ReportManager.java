// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.core;

import com.mob.secverify.datatype.StageReport;
import com.mob.secverify.log.VerifyReportWriter;

public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    public void submit(StageReport report) {
        VerifyReportWriter.write(report);
    }
}
