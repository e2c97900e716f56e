/*
 * Parses a JSON response into a return code and url. Parsing succeeds only when result is 0,
 * result_rows exists, url is non-empty and ret_code is "0".
 */
package com.ixlelor.base;

import android.text.TextUtils;

import com.ixlelor.net.bean.BaseCompatibleResultData;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckBean extends BaseCompatibleResultData {
    public String retCode = "";
    public String url = "";

    @Override
    public boolean parseData(JSONObject jsonObject) throws JSONException {
        // A missing result or res_info throws JSONException. The later fields use opt*, so a
        // missing field becomes "" and fails a check that sets resInfo.
        result = jsonObject.getInt("result");
        resInfo = jsonObject.getString("res_info");

        if (0 != result) {
            return false;
        }
        JSONObject rows = jsonObject.optJSONObject("result_rows");
        if (rows == null) {
            resInfo = "result_rows is null!";
            return false;
        }
        retCode = rows.optString("ret_code");
        url = rows.optString("url");
        if (TextUtils.isEmpty(url)) {
            resInfo = "url is empty!";
            return false;
        }
        if (!"0".equals(retCode)) {
            resInfo = "ret_code is invaluable!";
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "CheckBean{" +
                "retCode='" + retCode + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
