/*
 * Base for API classes that keeps the HTTP client, app id and app version and builds the common
 * request headers.
 */
package com.velrono.data.server;

import com.velrono.data.DataApiFactory;
import com.zaltenex.android.hqdns.IHqHttp;
import com.lorlanex.android.platform.IBaseApi;

import java.util.Hashtable;

public abstract class AbsBaseApi implements IBaseApi {
    protected IHqHttp httpClient;
    protected String appId = "edu24olapp";
    public String appVersion = "1.0.0";

    public AbsBaseApi(IHqHttp httpClient, String appId, String appVersion) {
        this.httpClient = httpClient;
        this.appId = appId;
        this.appVersion = appVersion;
    }

    /**
     * Builds a new table on each call, so _t holds the current time in milliseconds and org_id
     * reads the school id from the global config at call time. Hashtable rejects null values, so
     * appId and appVersion must not be null.
     */
    @Override
    public Hashtable<String, String> getHeaders() {
        Hashtable<String, String> headers = new Hashtable<>();
        headers.put("_os", "1");
        headers.put("_appid", appId);
        headers.put("_t", String.valueOf(System.currentTimeMillis()));
        headers.put("_v", this.appVersion);
        headers.put("org_id", String.valueOf(DataApiFactory.getConfig().getSchId()));
        return headers;
    }
}
