/*
 * Groups the two MVP interfaces for the course part of the study center. The presenter loads,
 * refreshes and reports course data and reacts to course actions. The view is driven by the
 * presenter to show courses, banners, tips, statuses, errors and refresh state. The presenter's
 * type parameter is bounded by MvpView, so an implementation can be tied to
 * IStudyCenterCourseMvpView.
 */
package com.lorlanex.android.tiku.mycourse.presenter;

import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public class StudyCenterCourseContract {

    public interface IStudyCenterCoursePresenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * 获取课程的类型
         */
        int getCourseType();

        /**
         * 加载课程列表
         *
         * @param type
         * @param offset
         * @param pageSize
         * @param categoryId
         */
        void loadCourseList(int type, int offset, int pageSize, int categoryId);

        /**
         * Takes the category as a boxed Integer, so it can be null here, unlike the int categoryId
         * of loadCourseList. Its offset and pageSize also come after type, in a different order
         * from loadCourseList.
         */
        void refreshCourseList(Integer categoryId, int viewStatus, int type,
                               int pageSize, int offset, boolean isFirstUseAuth);

        void refreshStudyCenter();

        void reportStudyTime(int startTime, int videoId, int endTime);

        void onCourseEnter(DBUserGoods userGoods);

        boolean isLoading();

        void onCourseOptionClick(DBUserGoods userGoods);

        void onCourseGuideClick(DBUserGoods userGoods);

        void onGoodsClick(DBUserGoods userGoods);

        void onCourseRenew(DBUserGoods userGoods);
    }

    public interface IStudyCenterCourseMvpView extends MvpView {

        /**
         * 显示最后一次观课信息
         *
         * @param data
         */
        void showLastVideoLog(ShowLastUserGoodsVideoLogBean data);

        void showUserCourses(List<DBUserGoods> courses);

        void showServerTime(long serverTime);

        void showNoCourse();

        void showCourseList(List<DBUserGoods> courses);

        /**
         * The only view method that returns data to the presenter. All the others are void.
         */
        List<DBUserGoods> getCourseList();

        void onError(Throwable error);

        void showBannerUrl(String bannerUrl);

        void showDealCount(int count);

        void showGuideVideo(String videoUrl);

        void showWelcomeTips(String tips);

        void showMessage(String msg);

        void showLoadStatus(int loadStatus);

        void showCourseStatus(int status);

        void showViewStatus(int viewStatus);

        void hideRefresh();
    }
}
