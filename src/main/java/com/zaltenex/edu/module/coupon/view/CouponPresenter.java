/*
 * Turns coupon push broadcasts from the live-class suite service into view actions, and forwards
 * coupons the user claims back to that service. The constructor registers a suite listener and
 * builds one UrlParamsModel from the launcher. Each broadcast passes through updateCouponView,
 * which acts only while a view is held between attachView and detachView, so pushes with no view
 * attached are dropped. destroy unregisters the listener.
 */
package com.zaltenex.edu.module.coupon.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.module.coupon.message.ShowCouponDetailEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import java.util.List;

public class CouponPresenter extends EventPresenter implements CouponContract.Presenter {

    private SuiteService suiteService;
    private EduLauncher launcher;
    private CourseService courseService;

    private SuiteListener suiteListener;

    private CouponContract.View view;

    private UrlParamsModel urlParams;

    public CouponPresenter(SuiteService suiteService, EduLauncher launcher, CourseService courseService) {
        this.suiteService = suiteService;
        this.launcher = launcher;
        this.courseService = courseService;

        // The listener is kept in a field so destroy can remove the same instance; its callback
        // may fire while no view is attached.
        suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void couponPushBroadcast(boolean isFirst, List<Integer> couponIds) {
                updateCouponView(isFirst, couponIds);
            }
        });

        urlParams = new UrlParamsModel();
        urlParams.appId = launcher.getAppId();
        urlParams.appToken = launcher.getAppToken();
        urlParams.appVer = launcher.getAppVer();
        urlParams.orgId = launcher.getOrgId();
        urlParams.room_id = launcher.getRoomId();
        urlParams.lesson_id = launcher.getLessonId();
        urlParams.room_name = launcher.getCourseName();
        urlParams.wechat_appid = launcher.getWechatAppId();
        urlParams.hq_uid = launcher.getAppUid();
        urlParams.lesson_name = launcher.getLessonName();
        // Orientation is sampled once here, so full_screen does not follow later rotations.
        urlParams.full_screen = Orientation.isLandscape() ? 1 : 0;
    }

    @Override
    public void destroy() {
        super.destroy();

        suiteService.removeListener(suiteListener);
        suiteListener = null;
    }

    /**
     * EventBus-style handler for ShowCouponDetailEvent; it is ignored when no view is attached.
     */
    public void onEventMainThread(ShowCouponDetailEvent event) {
        if (view != null) {
            view.show();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(CouponContract.View view) {
        this.view = view;
    }

    @Override
    public void reportCouponReceived(List<Integer> couponIds) {
        // Session and user ids are read from CourseService at call time, not cached.
        suiteService.reportCouponReceived(couponIds, courseService.getSid(), courseService.getUid());
    }

    private void updateCouponView(boolean isFirst, List<Integer> couponIds) {
        if (view != null) {
            // 仅首次且优惠券不为空才展示
            if (isFirst && couponIds != null && couponIds.size() > 0) {
                view.show();
                urlParams.teacher_id = courseService.getOnlineCount();
                view.showCoupons(couponIds, urlParams);
            }

            if (couponIds == null || couponIds.size() <= 0) {
                view.hide();
            }
        }
    }
}
