/*
 * Contract for the server calls that ApiFactory.getServerApi hands out, each returning an RxJava
 * Observable. It also has two init methods that rebuild the underlying service proxies from a URL.
 */
package com.lorlanex.android.tiku.data;

import com.lorlanex.android.tiku.data.response.CategoryRes;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;
import com.lorlanex.android.tiku.data.response.ShareInfoRes;

import rx.Observable;

public interface IServerApi {

    public Observable<CheckAuthorityRes> checkAuthority(int classId, String userToken);

    public Observable<CategoryRes> getCategory();

    /**
     * Takes passportCors before examId. The implementation reorders them for IHqwxApi, which takes
     * examId first.
     */
    public Observable<FreeOnLiveCourseResponse> getFreeLiveClassRes(String passportCors,String examId);

    public Observable<HomeConfigurationRes> getHomeConfiguration(long secondCategoryId);

    public Observable<ShareInfoRes> getShareInfo(String shareKey, String classId);


    public void initKjApi(String url);

    public void initHQWXUrl(String url);

}
