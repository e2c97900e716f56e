/*
 * MVP contract for loading a single schedule: loadScheduleList takes a product id, and the view
 * gets one CourseScheduleInfo through showSchedule or a Throwable through showError.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface IGoodsDetailScheduleListContract {

    interface ScheduleListPresenter extends MvpPresenter<IGoodsDetailScheduleListContract.ScheduleListMvpView> {
        void loadScheduleList(int productId);
    }

    interface ScheduleListMvpView extends MvpView {
        void showError(Throwable e);
        void showSchedule(CourseScheduleInfo courseSchedule);
    }

}
