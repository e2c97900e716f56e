/*
 * MVP contract for the course goods list: the presenter's loadCourseGoods fetches goods for a
 * product id, and the answer comes back through the view's showCourseGoods or showError.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.entity.CourseGoods;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface IGoodsDetailCourseScheduleContract {

    interface CourseSchedulePresenter extends MvpPresenter<IGoodsDetailCourseScheduleContract.CourseScheduleMvpView> {
        void loadCourseGoods(int productId);
    }

    interface CourseScheduleMvpView extends MvpView {
        void showError(Throwable e);
        void showCourseGoods(List<CourseGoods> courseGoodsList);
    }

}
