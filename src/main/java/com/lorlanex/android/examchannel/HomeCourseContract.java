/*
 * Pairs the presenter and view contracts for one course tab. The view asks the presenter to
 * refresh, load a category's courses, a single section or goods groups, mark a category loaded, or
 * subscribe a live. The presenter answers through showCourses, showBanner or onLoadFailed.
 */
package com.lorlanex.android.examchannel;

import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface HomeCourseContract {
    interface HomeTabMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

        // 刷新
        void refresh();

        // 加载课程
        void loadCourses(String sid, int secondCategoryId, boolean isPullToRefresh, int pageType, String statSource);

        // 加载某一区块
        void loadSection(String sid, int sectionType);

        // 加载 商品套餐
        void loadGoodsGroups(int categoryId, int sectionType, int sectionId);

        // 标记二级科目加载过了
        void markCategoryLoaded(int secondCategoryId);

        // 预约直播
        void subscribeLive(long liveId, int source);

    }


    interface HomeTabMvpView extends MvpView {

        // 展示课程
        void showCourses(HomeCourseBean homeCourseBean);

        // 展示 Banner
        void showBanner(NewBannerBean banner);

        // 加载失败
        void onLoadFailed(Throwable e);

    }

}
