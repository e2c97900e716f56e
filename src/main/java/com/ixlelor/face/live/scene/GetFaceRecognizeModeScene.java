/*
 * Request asking the server which verify type to use; its public fields carry the scene, the
 * locally supported types and the caller's extra parameters.
 */
package com.ixlelor.face.live.scene;

import com.ixlelor.core.FqlPaySDK;
import com.google.gson.JsonObject;
import com.ixlelor.net.bean.NetRequest;

import java.util.List;

/*
	请求服务端类
*/
public class GetFaceRecognizeModeScene extends NetRequest {

	public String scene = "";
	public List<String> support_list_veirfy_type;
	public JsonObject ext_params;

	public GetFaceRecognizeModeScene() {
		super("route0004", "", "verifyType");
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
