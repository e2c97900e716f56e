/*
 * Builds the POST request for the article live-class endpoint: a fixed host is prefixed to the
 * path, non-null arguments are turned into strings in a parameter table, and the injected IHqHttp
 * client posts them and maps the reply to the response class.
 */
package com.velrono.data.server.impl;

import androidx.annotation.NonNull;

import com.velrono.data.server.response.ArticleLiveClassRes;
import com.zaltenex.android.hqdns.IHqHttp;

import java.util.Hashtable;

import retrofit2.http.Query;

public class ArticleApiImpl implements IServerArticleApi {

    private IHqHttp http;

    public ArticleApiImpl(IHqHttp http) {
        this.http = http;
    }

    private String buildUrl(@NonNull String path) {
        return "http://www.learning-site.example" + path;
    }

    private Hashtable<String, String> newParams() {
        return new Hashtable<>();
    }

    /**
     * Null values are dropped, so the key is absent rather than sent as the text null.
     */
    private void putParam(Hashtable<String, String> params, String key, Object value) {
        if (value == null) {
            return;
        }
        params.put(key, String.valueOf(value));
    }

    @Override
    public ArticleLiveClassRes getLiveClassList(@Query("examId") int examId) throws Exception {
        String url = buildUrl("/zhibo/api/live_class");
        Hashtable<String, String> params = newParams();
        putParam(params, "examId", examId);
        return http.post(url, params, ArticleLiveClassRes.class);
    }
}
