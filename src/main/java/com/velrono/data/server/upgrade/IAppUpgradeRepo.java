/*
 * Declares the Retrofit service for the upgrade check. It has one form-encoded POST that sends the
 * request string in field req and emits an UpgradeRes.
 */
package com.velrono.data.server.upgrade;

import com.velrono.data.server.upgrade.entity.UpgradeRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/*
 * Class desc: APP更新接口服务
 */
public interface IAppUpgradeRepo {

    String baseUrl = "https://upgrade-api.example/";

    @FormUrlEncoded
    @POST("/interface/v1.0/system/upgrade.php")
    Observable<UpgradeRes> checkUpgrade(@Field("req") String reqBody);
}
