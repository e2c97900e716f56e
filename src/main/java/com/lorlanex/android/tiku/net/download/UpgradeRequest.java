/*
 * Sends a GET request to the URL given to the constructor and adds nothing to the parameters from
 * BaseEduRequest.
 */
package com.lorlanex.android.tiku.net.download;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

public class UpgradeRequest extends BaseEduRequest {

    private String url;

    public UpgradeRequest(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
