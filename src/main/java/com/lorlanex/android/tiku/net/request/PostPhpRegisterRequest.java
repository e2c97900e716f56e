/*
 * Sends a registration as a POST form to the same PHP API as the login request. It uses the same
 * header set plus an adInfo header. The form carries four fields copied from the caller's map:
 * name, pwd, mob and verifyCode.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.apache.http.message.BasicNameValuePair;

public class PostPhpRegisterRequest extends BaseEduRequest{
	private final Map<String, String> params;
	private final String deviceId;
	private final String deviceInfo;
	private final String adInfo;
	private final String appId;

	/**
	 * The constructor takes appId before adInfo, and the headers send them in that order too; both
	 * are plain strings, so swapped arguments would not be caught.
	 */
	public PostPhpRegisterRequest(Map<String, String> params, String deviceId, String deviceInfo, String appId, String adInfo) {
		this.params = params;
		this.deviceId = deviceId;
		this.deviceInfo = deviceInfo;
		this.adInfo = adInfo;
		this.appId = appId;
	}

	@Override
	public Headers getHeaders() {
		Headers.Builder builder = new Headers.Builder()
				.add("schoolType", "sampleschool")
				.add("clientType", "Android")
				.add("deviceId", deviceId)
				.add("deviceInfo", deviceInfo)
				.add("appId", appId)
				.add("adInfo", adInfo
				);
		return builder.build();
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		// The local list shadows the params field, so this.params below refers to the caller's
		// map.
		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("name", this.params.get("name")));
		params.add(new BasicNameValuePair("pwd", this.params.get("pwd")));
		params.add(new BasicNameValuePair("mob", this.params.get("mob")));
		params.add(new BasicNameValuePair("verifyCode", this.params.get("verifyCode")));
		return params;
	}

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	public String getUrl() {
		return "https://api.edu-portal.example/phpapi/register";
	}
}
