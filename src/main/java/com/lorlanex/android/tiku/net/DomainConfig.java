package com.lorlanex.android.tiku.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.tiku.TikuApp;

import okhttp3.HttpUrl;

/**
 * 接口主机和路径的配置。主机可在偏好设置 "domain_config" 中改写（例如指向本机的测试服务），
 * 没有配置时用默认值。
 */
public class DomainConfig {

    private static final String PREF_NAME = "domain_config";

    private static DomainConfig instance;

    public final String categoryListsPath = "/category_lists";
    public final String endpointA0OfflinePath = "/endpoint_a0_offline";
    public final String endpointA0Path = "/endpoint_a0";
    public final String endpointB0Path = "/endpoint_b0";
    public final String endpointBPath = "/endpoint_b";
    public final String endpointC0Path = "/endpoint_c0";
    public final String endpointD0Path = "/endpoint_d0";
    public final String endpointE0Path = "/endpoint_e0";
    public final String endpointE1Path = "/endpoint_e1";
    public final String endpointEPath = "/endpoint_e";
    public final String endpointF0Path = "/endpoint_f0";
    public final String endpointF1Path = "/endpoint_f1";
    public final String endpointFPath = "/endpoint_f";
    public final String endpointG0Path = "/endpoint_g0";
    public final String endpointG1Path = "/endpoint_g1";
    public final String endpointGPath = "/endpoint_g";
    public final String endpointH0Path = "/endpoint_h0";
    public final String endpointHPath = "/endpoint_h";
    public final String endpointI1Path = "/endpoint_i1";
    public final String endpointIPath = "/endpoint_i";
    public final String endpointJ0Path = "/endpoint_j0";
    public final String endpointJ1Path = "/endpoint_j1";
    public final String endpointK0Path = "/endpoint_k0";
    public final String endpointL0Path = "/endpoint_l0";
    public final String endpointL1Path = "/endpoint_l1";
    public final String endpointLPath = "/endpoint_l";
    public final String endpointLowerB0Path = "/endpoint_lower_b0";
    public final String endpointLowerD0Path = "/endpoint_lower_d0";
    public final String endpointM0Path = "/endpoint_m0";
    public final String endpointM1Path = "/endpoint_m1";
    public final String endpointMPath = "/endpoint_m";
    public final String endpointN1Path = "/endpoint_n1";
    public final String endpointNPath = "/endpoint_n";
    public final String endpointOPath = "/endpoint_o";
    public final String endpointP0Path = "/endpoint_p0";
    public final String endpointP1Path = "/endpoint_p1";
    public final String endpointQ0Path = "/endpoint_q0";
    public final String endpointQ1Path = "/endpoint_q1";
    public final String endpointQ2Path = "/endpoint_q2";
    public final String endpointQPath = "/endpoint_q";
    public final String endpointR0Path = "/endpoint_r0";
    public final String endpointRPath = "/endpoint_r";
    public final String endpointS0Path = "/endpoint_s0";
    public final String endpointSPath = "/endpoint_s";
    public final String endpointTPath = "/endpoint_t";
    public final String endpointU0Path = "/endpoint_u0";
    public final String endpointU1Path = "/endpoint_u1";
    public final String endpointV0Path = "/endpoint_v0";
    public final String endpointV1Path = "/endpoint_v1";
    public final String endpointW0Path = "/endpoint_w0";
    public final String endpointW1Path = "/endpoint_w1";
    public final String endpointX0Path = "/endpoint_x0";
    public final String endpointX1Path = "/endpoint_x1";
    public final String endpointX2Path = "/endpoint_x2";
    public final String endpointY0Path = "/endpoint_y0";
    public final String endpointY1Path = "/endpoint_y1";
    public final String endpointY2Path = "/endpoint_y2";
    public final String endpointZ1Path = "/endpoint_z1";

    private DomainConfig() {
    }

    public static synchronized DomainConfig getInstance() {
        if (instance == null) {
            instance = new DomainConfig();
        }
        return instance;
    }

    private String host(String key, String defaultValue) {
        Context context = TikuApp.getInstance2();
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public String getBaseUrl() {
        return host("base_url", "http://tikuapi.example");
    }

    public String getSecondaryBaseUrl() {
        return host("secondary_base_url", "http://japi.example");
    }

    public String getPrimaryHost() {
        return host("primary_host", "http://api.example");
    }

    public String getSecondaryHost() {
        return host("secondary_host", "http://kjapi.example");
    }

    public String getFileHost() {
        return host("file_host", "http://file.example");
    }

    /** The push server (tcp://host@port) set under "push.url", or null. */
    public String getPushUrl() {
        return host("push.url", null);
    }

    /**
     * The base URL of an API service: defaultUrl on the host set under its host name (e.g.
     * "java-api.example" -> "http://127.0.0.1:8080"), keeping defaultUrl's path; else defaultUrl.
     */
    public String getApiBaseUrl(String defaultUrl) {
        String set = host(HttpUrl.get(defaultUrl).host(), null);
        return set == null ? defaultUrl : defaultUrl.replaceFirst("^[a-z]+://[^/]+", set.replaceFirst("(://[^/]+).*", "$1"));
    }
}
