/*
 * Plain data holder for one APM record: ApmReporter groups records by recordType and parses json
 * as an object.
 */
package com.ixlelor.apm;

public class ReportRecord {
    public int recordType;

    public String desc;
    public String json;
}
