/*
 * Parses the reply to the result report; only request_time is read, and it stays empty when
 * result_rows is missing.
 */
package com.ixlelor.face.live.scene;

import com.ixlelor.net.bean.BaseCompatibleResultData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷活体回调
 *
 */
public class LivingResultUploadBean extends BaseCompatibleResultData {

	public String requestTime = "";

	@Override
	public boolean parseData(JSONObject jsonObject) throws JSONException {
		result = jsonObject.getInt("result");
		resInfo = jsonObject.getString("res_info");

		// A non-zero result returns false before result_rows is looked at.
		if (result != 0) {
			return false;
		}

		JSONObject jsonResultRows = jsonObject.optJSONObject("result_rows");

		if (jsonResultRows != null) {
			requestTime = jsonResultRows.optString("request_time");
		}

		return true;
	}

}
