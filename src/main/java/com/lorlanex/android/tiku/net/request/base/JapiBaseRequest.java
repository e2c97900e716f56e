package com.lorlanex.android.tiku.net.request.base;

import android.content.Context;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.Manifest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * java 接口（JApi）的请求基类：公共参数之外还带机构和学校 id。
 */
public abstract class JapiBaseRequest extends BaseEduRequest {

    @Override
    public List<BasicNameValuePair> buildParams() {
        // Builds on the common parameters, so _os, _appid and _v come first and a subclass
        // getParams still gets all of them.
        List<BasicNameValuePair> params = super.buildParams();
        Context context = TikuApp.getInstance2();
        // Without a context none of the three ids is added. Each id is sent as its decimal string.
        if (context != null) {
            params.add(new BasicNameValuePair("org_id", String.valueOf(Manifest.getOrgId(context))));
            params.add(new BasicNameValuePair("pschId", String.valueOf(Manifest.getPSCHId(context))));
            params.add(new BasicNameValuePair("schId", String.valueOf(Manifest.getSCHId(context))));
        }
        return params;
    }
}
