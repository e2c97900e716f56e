/*
 * Retrofit declaration for sending a study-state report. reportStudyState serializes a
 * CSProStudyStateRequestEntity as the JSON request body, posts it to /report, and returns the
 * ResponseBody without parsing it. Because the path starts with a slash, it resolves from the host
 * root.
 */
package com.velrono.data.server.cspro;

import com.velrono.data.server.cspro.entity.CSProStudyStateRequestEntity;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * CSPro状态上报API
 */
public interface ICSProStateApi {

    String reportServerUrl = "http://203.0.113.10:9199";
    String microspotBaseUrl = "https://report.example";

    /**
     * 上报接口
     *
     * @param body json
     * @return Observable<ResponseBody>
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/report")
    Observable<ResponseBody> reportStudyState(@Body CSProStudyStateRequestEntity body);

}
