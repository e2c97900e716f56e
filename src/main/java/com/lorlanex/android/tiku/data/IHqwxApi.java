/*
 * Retrofit declaration of one GET that returns an RxJava Observable of free live classes, sending
 * examId and passportCors as query parameters.
 */
package com.lorlanex.android.tiku.data;

import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IHqwxApi {
    @GET("/zhibo/api/freeClassList")
    Observable<FreeOnLiveCourseResponse> getFreeLiveClassRes(@Query("examId") String examId, @Query("passportCors") String passportCors);
}
