/*
 * Declares the reporting contract: report2 sends one record and returns one of the ReportResult
 * codes.
 */
package sg.bigo.opensdk.libreport.report

import sg.bigo.opensdk.libreport.proto.SDKReportInfo

interface IReport {
    object ReportResult {
        val SUCCESS = 0
        var FAILURE = 1
        var ERROR = 2
    }

    fun report2(reportInfo: SDKReportInfo): Int
}
