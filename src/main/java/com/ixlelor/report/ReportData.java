/*
 * A report record that can give its data type and JSON form.
 */
package com.ixlelor.report;

import org.json.JSONObject;

/**
 * 上报数据结构
 */
public interface ReportData {
    /**
     * 上报数据类型
     *
     * @see com.ixlelor.report.ReportConstants.RecordMode
     */
    int getDataType();

    JSONObject toJson();
}
