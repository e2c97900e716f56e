/*
 * Request body for the final result report; uploadLivingResult fills it, setting either the
 * identity fields or the liveness fields depending on the verify type, with the others left as
 * empty strings.
 */
package com.ixlelor.face.live.scene;

import android.annotation.SuppressLint;

import com.ixlelor.core.FqlPaySDK;
import com.google.gson.JsonObject;
import com.ixlelor.net.bean.NetRequest;

/**
 * 活体检测结果上报Scene
 *
 */
@SuppressLint("Java  Def")
public class LivingResultUploadScene extends NetRequest {

	public String request_time = "";
	public String verify_type = "";
	public String scene = "";
	public String order_id = "";
	public String face_liveness_type = "";
	public String face_biz_token = "";
	public String meglive_data = "";
	public String comparison_type = "";
	public String identity_str = "";
	public String nonce_str = "";
	public String order_no = "";
	public String enAES_key = "";
	public JsonObject ext_params;
	/**
	 * invoker starts at 0 and face_data_upload_mode at null until uploadLivingResult sets them.
	 */
	public int invoker;
	public String face_data_upload_mode;


	public LivingResultUploadScene() {
		super("routev2", "other", "faceRecognitionVerify");
	}

	@Override
	public String getAppId() {
		return FqlPaySDK.getPackageName();
	}

	@Override
	public String getBaseUrl() {
		return "https://api.payments.example/";
	}

}
