/*
 * MVP contract for the schedule list: loadSchedule fetches schedules for a product id, and the
 * view receives them in showSchedules or receives a failure in showError.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface IGoodsDetailGoodsCourseScheduleContract {

    interface Presenter extends MvpPresenter<IGoodsDetailGoodsCourseScheduleContract.CourseScheduleMvpView> {
        void loadSchedule(int productId);
    }

    interface CourseScheduleMvpView extends MvpView {
        void showError(Throwable e);
        void showSchedules(List<CourseScheduleInfo> courseSchedule);
    }

}
