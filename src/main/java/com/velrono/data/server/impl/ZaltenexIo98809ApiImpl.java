/*
 * Implements the mobile home-page calls by hand on top of AbsBaseApi: each call builds a URL with
 * sign, starts from getHeaders (the inherited table plus org_id), adds its own arguments, then
 * posts that table through httpClient and maps the reply to the response class. The Retrofit
 * annotations on the parameters are only repeated from the interface and are not read by this
 * code.
 */
package com.velrono.data.server.impl;

import androidx.annotation.NonNull;

import com.velrono.data.server.AbsBaseApi;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.ExamTimeRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.TrivalRes;
import com.zaltenex.android.hqdns.IHqHttp;

import java.util.Hashtable;

import retrofit2.http.Query;

public class ZaltenexIo98809ApiImpl extends AbsBaseApi implements IZaltenexIo98809Api {

    public ZaltenexIo98809ApiImpl(IHqHttp httpClient, String appId, String appVer) {
        super(httpClient, appId, appVer);
    }

    /**
     * Extends the inherited table with org_id fixed to 2, so every call below that starts from
     * getHeaders carries it.
     */
    @Override
    public Hashtable<String, String> getHeaders() {
        Hashtable<String, String> headers = super.getHeaders();
        headers.put("org_id", String.valueOf(2));
        return headers;
    }

    @Override
    public ExamTimeRes getExamTime(@Query("id") int examId) throws Exception {
        String url = sign("/mobile/v1/exam/time");
        Hashtable<String, String> headers = getHeaders();
        // Arguments go into the same table as the defaults, and that table is passed as the second
        // argument of post, the slot ArticleApiImpl fills with request parameters; for examId 5
        // the table gains id=5.
        headers.put("id", String.valueOf(examId));
        return httpClient.post(url, headers, ExamTimeRes.class);
    }

    @Override
    public ActivityRes getActivity() throws Exception {
        String url = sign("/mobile/v2/activity/gets");
        Hashtable<String, String> headers = getHeaders();
        return httpClient.post(url, headers, ActivityRes.class);
    }

    @Override
    public IndexRes getIndexByExam(@Query("examid") int examid) throws Exception {
        String url = sign("/mobile/v2/index/gets");
        Hashtable<String, String> headers = getHeaders();
        headers.put("examid", String.valueOf(examid));
        return httpClient.post(url, headers, IndexRes.class);
    }

    @Override
    public IndexRes getIndex() {
        return null;
    }

    /**
     * Overrides AbsBaseApi.sign with plain concatenation: the path is appended to a fixed host and
     * nothing else is added.
     */
    @Override
    public String sign(@NonNull String path) {
        return "http://mobile-io.learning-site.example" + path;
    }

    @Override
    public HomeBannerRes getHomeBanner(@Query("examid") int examId, @Query("limit") int limit, @Query("pos") int pos) throws Exception {
        String url = sign("/mobile/v2/banner/gets");
        Hashtable<String, String> headers = getHeaders();
        headers.put("examid", String.valueOf(examId));
        headers.put("limit", String.valueOf(limit));
        headers.put("pos", String.valueOf(pos));
        return httpClient.post(url, headers, HomeBannerRes.class);
    }

    @Override
    public TrivalRes getTrialLessons(@Query("categoryId") int categoryId, @Query("examId") int examId, @Query("page") int page) {
        return null;
    }
}
