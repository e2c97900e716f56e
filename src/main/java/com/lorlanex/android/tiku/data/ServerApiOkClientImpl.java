/*
 * Implements IServerApi by forwarding to two Retrofit proxies. Four of the five calls go to the
 * ITikuApi cached in the ApiFactory singleton, and the free-live-class call goes to an IHqwxApi
 * built on the suffix URL. The constructor sets both proxies, and each call method dereferences
 * one of them.
 */
package com.lorlanex.android.tiku.data;

import com.lorlanex.android.tiku.data.response.CategoryRes;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;
import com.lorlanex.android.tiku.data.response.ShareInfoRes;

import rx.Observable;

public class ServerApiOkClientImpl implements IServerApi {

    private IHqwxApi mServerHQWXApi;
    private ITikuApi mTikuApi;

    public ServerApiOkClientImpl(String baseUrl, String suffixBaseUrl) {
        initKjApi(baseUrl);
        initHQWXUrl(suffixBaseUrl);
    }

    @Override
    public Observable<CheckAuthorityRes> checkAuthority(int examId, String userToken) {
        return mTikuApi.checkAuthority(examId,userToken);
    }

    @Override
    public Observable<CategoryRes> getCategory() {
        return mTikuApi.getCategory();
    }


    @Override
    public Observable<FreeOnLiveCourseResponse> getFreeLiveClassRes(String passportCors,String examId) {
        // Reorders the arguments, since IHqwxApi takes examId first.
        return mServerHQWXApi.getFreeLiveClassRes(examId,passportCors);
    }

    @Override
    public Observable<HomeConfigurationRes> getHomeConfiguration(long secondCategoryId) {
        return mTikuApi.getHomeConfiguration(secondCategoryId);
    }

    @Override
    public Observable<ShareInfoRes> getShareInfo(String roomId, String userToken) {
        return mTikuApi.getShareInfo(roomId);
    }

    @Override
    public void initHQWXUrl(String suffixBaseUrl) {
        // Each call replaces the previous proxy with a new one. The new proxy gets ApiFactory's
        // shared query parameters like any other.
        mServerHQWXApi = ApiFactory.newRetrofitCreate(suffixBaseUrl, IHqwxApi.class);
    }

    @Override
    public void initKjApi(String baseUrl) {
        // Shares the factory's cached ITikuApi rather than building its own proxy.
        mTikuApi = ApiFactory.getInstance().getTikuApi();
    }
}
