/*
 * Parses a report upload response, treating a result field of 0 as success.
 */
package com.ixlelor.report;

import com.ixlelor.net.bean.BaseCompatibleResultData;

import org.json.JSONObject;

public class CommonReportResult extends BaseCompatibleResultData {
    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception {
        // getInt and getString throw when result or res_info is missing, and parseData passes that
        // on.
        result = jsonObject.getInt("result");
        resInfo = jsonObject.getString("res_info");
        return result == 0;
    }
}
