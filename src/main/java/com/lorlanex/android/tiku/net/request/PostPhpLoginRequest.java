/*
 * Sends a name and password login as a POST form, with the device and app identity sent as headers
 * instead of form fields. Only the name and pwd entries of the caller's map are used; any other
 * keys in it are ignored.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.apache.http.message.BasicNameValuePair;

public class PostPhpLoginRequest extends BaseEduRequest {
	private final Map<String, String> params;
	private final String deviceId;
	private final String deviceInfo;
	private final String appId;

	public PostPhpLoginRequest(Map<String, String> params, String deviceId, String deviceInfo, String appId) {
		this.params = params;
		this.deviceId = deviceId;
		this.deviceInfo = deviceInfo;
		this.appId = appId;
	}

	@Override
	public Headers getHeaders() {
		// Each identity value goes in its own header, in the order deviceId, deviceInfo, appId,
		// after two fixed client headers.
		Headers.Builder builder = new Headers.Builder()
				.add("schoolType", "sampleschool")
				.add("clientType", "Android")
				.add("deviceId", deviceId)
				.add("deviceInfo", deviceInfo)
				.add("appId", appId
				);
		return builder.build();
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<>();
		// Keys are read from the caller's map when getParams runs, so a missing key gives a pair
		// whose value is null.
		params.add(new BasicNameValuePair("name", this.params.get("name")));
		params.add(new BasicNameValuePair("pwd", this.params.get("pwd")));
		return params;
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getUrl() {
		return "https://api.edu-portal.example/phpapi/login";
	}
}
