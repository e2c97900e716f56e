/*
 * Defines the first home tab's data model: loading the tab's page as an Observable of
 * HomeCourseBean, fetching activities and goods groups, and updating the cached live subscription
 * state.
 */
package com.lorlanex.android.examchannel;

import androidx.annotation.WorkerThread;

import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.GoodsGroupRes;

import rx.Observable;

/**
 * 首页的第一个Tab的data model
 * <p>
 * 这里处理网络请求及数据的缓存
 */

public interface IHomeTabModel {

    Observable<HomeCourseBean> loadHomeCourse(final String token, final int categoryId, boolean fetchFromCache, int listener, String source);

    /**
     * 获取首页信息
     *
     * @param token      用户Token
     * @param categoryId 类目id
     * @return Observable<HomeCourseBean>
     */
    Observable<HomeCourseBean> fetchHomeCourse(final String token, final int categoryId, int listener, String source);

    Observable<ActivityRes> fetchActivities();

    Observable<GoodsGroupRes> fetchGoodsGroups(int categoryId, int from, int rows);

    /**
     * Must be called off the main thread; HomeTabModelImplV2's version reads and rewrites the disk
     * cache synchronously.
     */
    @WorkerThread
    void updateLiveSubscribeState(long goodsId, int subscribe);
}
