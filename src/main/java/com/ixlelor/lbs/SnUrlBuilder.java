package com.ixlelor.lbs;

import com.ixlelor.net.NetConfig;
import com.ixlelor.tools.MD5;
import com.ixlelor.tracking.ReportSender;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 坐标转换接口地址：配置的服务地址 + geoconv/v1/ + 参数，附带参数串的校验值 sn
 */
class SnUrlBuilder {
    private static final String PATH = "geoconv/v1/";

    static String build(Map<String, String> params) throws Exception {
        String base = NetConfig.getBaseUrl();
        if (base == null) {
            base = "";
        }
        // Adds a trailing slash so the base and PATH join correctly. An empty base stays empty,
        // leaving a relative URL.
        if (base.length() > 0 && !base.endsWith("/")) {
            base = base + "/";
        }
        // The copy keeps the iteration order of params, and sn is appended last.
        LinkedHashMap<String, String> query = new LinkedHashMap<>(params);
        // sn is the MD5 hex of the query built from params alone with the path "/geoconv/v1/". It
        // is computed before sn is added, and the base address is not part of the digest.
        String unsigned = ReportSender.buildUrl("/" + PATH, params, "UTF-8");
        query.put("sn", MD5.bytes2HexString(MD5.getRawDigest(unsigned.getBytes("UTF-8"))));
        return ReportSender.buildUrl(base + PATH, query, "UTF-8");
    }
}
