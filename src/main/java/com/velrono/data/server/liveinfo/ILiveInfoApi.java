/*
 * Declares the live-course calls, each returning an RxJava Observable that emits one typed
 * response. Paged lists take from and rows, and calls tied to the signed-in user take the token
 * string.
 */
package com.velrono.data.server.liveinfo;

import com.velrono.data.server.liveinfo.response.AllLiveListItemRes;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.velrono.data.server.liveinfo.response.GoodsLiveDetailRes;
import com.velrono.data.server.liveinfo.response.GoodsLiveSubscribeRes;
import com.velrono.data.server.liveinfo.response.LiveCategoryListRes;
import com.velrono.data.server.response.NewBannerRes;

import rx.Observable;

public interface ILiveInfoApi {
    Observable<GoodsLiveDetailRes> getLiveDetail(int id, String zaltenexToken);

    Observable<LiveCategoryListRes> getLiveCategoryList(String intentId);

    Observable<AllLiveListItemRes> getAllLiveList(String intentId, int from,
                                                  int rows, int pageSize, String zaltenexToken);

    Observable<CategoryLiveListItemRes> getCategoryLiveList(int secondCategoryId, int from,
                                                            int rows, String zaltenexToken);

    /**
     * belongPage and seatNum are optional; the implementation sends neither when it is null or
     * empty.
     */
    Observable<GoodsLiveSubscribeRes> subscribe(int id, String zaltenexToken, String belongPage, String seatNum);

    /**
     * pageSize is only sent when positive, so passing 0 leaves the parameter out.
     */
    Observable<NewBannerRes> getBannerList(int secondCategoryId, int pageSize);
}
