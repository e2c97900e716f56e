/*
 * Defines the contract between the home screen view and its presenter. The presenter offers the
 * sync check, the follow-up sync and the free live course request, and the view receives their
 * results.
 */
package com.lorlanex.android.tiku.ui.home;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;

public interface IHomeActivityContract {

    /**
     * In the shown presenter, isSuccess is false whenever the check fails, and needSync is then
     * false too.
     */
    interface IHomeActivityMvpView extends MvpView {

        /**
         * 是否有需要迁移的数据
         */
        void showSyncState(boolean needSync, boolean isSuccess, long startTimestamp);

        /**
         * 展示免费直播信息
         */
        void showFreeLiveCourse(FreeOnLiveCourseResponse freeLiveClassRes);
    }

    interface IHomeActivityMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

        /*
         * 同步数据完成
         */
        void onSyncFinished(String authorization, long syncTimeStamp);

        /**
         * 检测是否有需要同步的数据
         */
        void checkNeedSyncData(String authorization);


        /**
         * 免费直播信息
         */
        void getFreeLiveClassRes(String auth, String sid);
    }
}
