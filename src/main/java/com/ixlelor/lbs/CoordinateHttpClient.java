/*
 * Converts one longitude/latitude pair between two numbered coordinate systems with an HTTP GET
 * request. requestConvert builds the query parameters and has SnUrlBuilder turn them into the URL.
 * It reads the body with readBody and hands it to parseResponse. Any failure along the way, from a
 * bad status code to malformed JSON, is caught and logged, so the caller gets null instead of an
 * exception.
 */
package com.ixlelor.lbs;

import android.text.TextUtils;

import com.ixlelor.base.Logger2;
import com.ixlelor.tools.NumberUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoordinateHttpClient {
	/**
	 * Returns {x, y} from the first result, or null on any error. from and to are MyCoordinateType
	 * ids, as FqlLocation passes them.
	 */
	protected static double[] requestConvert(int from, int to, double lng, double lat) {
		double[] retVal = null;
		try {
			// A LinkedHashMap keeps insertion order, so SnUrlBuilder receives coords, from, to and
			// output in that order. coords puts longitude before latitude.
			LinkedHashMap params = new LinkedHashMap();
			params.put("coords", NumberUtil.format(lng, 10) + "," + NumberUtil.format(lat, 10));
			params.put("from", String.valueOf(from));
			params.put("to", String.valueOf(to));
			params.put("output", "json");
			String url = SnUrlBuilder.build(params);
			Logger2.debug("FqlPaySDK-LBS", "requestLngLat snUrl=" + url);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(true);
			connection.setRequestMethod("GET");
			connection.connect();
			int responseCode = connection.getResponseCode();
			// A status outside 200–299 throws, and the catch below turns that into a null result.
			if ((responseCode < 200) || (responseCode >= 300)) {
				throw new IOException("BDConvertHttp responseCode=" + responseCode);
			}
			String response = readBody(connection);
			Logger2.debug("FqlPaySDK-LBS", "requestLngLat responseStr=" + response);
			retVal = parseResponse(response);
		} catch (Throwable t) {
			Logger2.error("FqlPaySDK-LBS", "requestLngLat", t);
		}
		return retVal;
	}

	/**
	 * A missing status defaults to -1, and any non-zero status throws, using the server's message
	 * text when it has one. Otherwise only x and y of the first result element are used, and each
	 * defaults to 0.0 when absent.
	 */
	private static double[] parseResponse(String response) throws Exception {
		JSONObject json = new JSONObject(response);
		int status = json.optInt("status", -1);
		if (status != 0) {
			String message = json.optString("message", null);
			if (!TextUtils.isEmpty(message)) {
				throw new IOException("BDConvertHttp " + message);
			}
			throw new IOException("BDConvertHttp status=" + status);
		}
		JSONArray results = json.optJSONArray("result");
		if ((results == null) || (results.length() == 0)) {
			throw new IOException("BDConvertHttp result is empty");
		}
		JSONObject first = results.optJSONObject(0);
		if (first == null) {
			throw new IOException("BDConvertHttp result array index 0 is null");
		}

		return new double[] { first.optDouble("x", 0.0), first.optDouble("y", 0.0) };
	}

	private static String readBody(HttpURLConnection connection) throws Exception {
		InputStream inputStream = connection.getInputStream();
		// A gzip-encoded body is unwrapped before it is decoded as UTF-8. Lines are joined without
		// their line breaks.
		if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
			inputStream = new GZIPInputStream(inputStream);
		}

		StringBuilder builder = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
		String line = "";
		while ((line = reader.readLine()) != null) {
			builder.append(line);
		}
		String body = builder.toString();
		reader.close();
		inputStream.close();

		// strip a leading byte order mark
		if (body.startsWith("\ufeff")) {
			body = body.substring(1);
		}
		return body;
	}
}
