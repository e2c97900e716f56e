/*
 * Parses the verify-mode reply into a LiveItem that startRecognize completes and passes through
 * the rest of the flow.
 */
package com.ixlelor.face.live.scene;

import com.ixlelor.face.live.LiveItem;
import com.ixlelor.net.bean.BaseCompatibleResultData;

import org.json.JSONException;
import org.json.JSONObject;

/*
请求服务端返回类
*/
public class GetFaceRecognizeModeBean extends BaseCompatibleResultData {

	public LiveItem faceRecognizeItem;

	/**
	 * Created up front so faceRecognizeItem is never null, even without result_rows.
	 */
	public GetFaceRecognizeModeBean() {
		faceRecognizeItem = new LiveItem();
	}


	@Override
	public boolean parseData(JSONObject jsonObject) throws JSONException {
		// getInt and getString throw JSONException if result or res_info is missing; a non-zero
		// result returns false before any row is read.
		result = jsonObject.getInt("result");
		resInfo = jsonObject.getString("res_info");

		if (result != 0) {
			return false;
		}

		JSONObject jsonResultRows = jsonObject.optJSONObject("result_rows");

		if (jsonResultRows != null) {
			// optString yields an empty string for a missing key, which startRecognize treats as
			// failure for verify_type.
			faceRecognizeItem.verifyType = jsonResultRows.optString("verify_type");
			faceRecognizeItem.sign = jsonResultRows.optString("sign");
			faceRecognizeItem.orderNo = jsonResultRows.optString("order_no");
			faceRecognizeItem.nonceStr = jsonResultRows.optString("nonce_str");
			faceRecognizeItem.livenessType = jsonResultRows.optString("face_liveness_type");
			faceRecognizeItem.bizToken = jsonResultRows.optString("face_biz_token");
			faceRecognizeItem.comparisonType = jsonResultRows.optString("comparison_type");
			// A missing upload mode defaults to "FILE", the path that needs the registered
			// uploader.
			faceRecognizeItem.uploadMode = jsonResultRows.optString("face_data_upload_mode", "FILE");
			JSONObject jsonExtResults = jsonResultRows.optJSONObject("ext_results");
			// Kept as JSON text and parsed again when the result is reported.
			if (jsonExtResults != null) faceRecognizeItem.extParams = jsonExtResults.toString();
		}

		return true;
	}
}
