/*
 * Fetches the course schedules of a product and passes them to its view. loadSchedule subscribes
 * to the admin API's schedule list request and adds the subscription to the presenter's composite
 * subscription. It shows loading on subscribe and routes data, errors and completion to the view
 * on the main thread, checking isActive() each time.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.AdminApiFactory;
import com.velrono.data.courseschedule.IAdminApi;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.ScheduleLesson;
import com.velrono.data.courseschedule.entity.StageDetailInfo;
import com.velrono.data.courseschedule.response.CourseScheduleListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GoodsDetailGoodsCourseSchedulePresenter extends BaseMvpPresenter<IGoodsDetailGoodsCourseScheduleContract.CourseScheduleMvpView> implements IGoodsDetailGoodsCourseScheduleContract.Presenter {

    @Override
    public void loadSchedule(int productId) {
        IAdminApi adminApi = AdminApiFactory.getInstance().getAdminApi();
        // The request runs on io because the first subscribeOn wins for the source; the later
        // main-thread subscribeOn only sets the thread for doOnSubscribe, so showLoading runs on
        // the main thread.
        getCompositeSubscription().add(
                adminApi.getCourseScheduleList(productId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (isActive()) {
                                    //通知更新UI
                                    getMvpView().showLoading();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CourseScheduleListRes>() {
                            // Loading is hidden on completion, which comes after onNext, so for a
                            // normal response the data is shown first and the indicator is removed
                            // afterwards.
                            @Override
                            public void onCompleted() {
                                if (isActive()) {
                                    //通知更新UI
                                    getMvpView().hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Logged whatever isActive() returns, so failures are recorded
                                // even when the view is gone.
                                YLog.error("", e);
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    //通知更新UI
                                    getMvpView().showError(e);
                                }
                            }

                            @Override
                            public void onNext(CourseScheduleListRes res) {
                                if (isActive()) {
                                    // A null response or null data is reported as an HqException
                                    // error instead of an empty schedule list.
                                    if (res != null && res.getData() != null) {
                                        //通知更新UI
                                        getMvpView().showSchedules(res.getData());
                                    } else {
                                        getMvpView().showError(new HqException("加载课程表失败"));
                                    }

                                }
                            }
                        }));
    }

    private CourseScheduleInfo buildTestSchedule() {
        CourseScheduleInfo courseScheduleInfo = new CourseScheduleInfo();
        courseScheduleInfo.setScheduleId(1);
        courseScheduleInfo.setAlias("测试课表");
        courseScheduleInfo.setName("测试课表");
        courseScheduleInfo.setCategoryId(1163);
        courseScheduleInfo.setCategoryName(ServiceFactory.getAppService().getCategoryName(1163));
        courseScheduleInfo.setDisplayState(1);

        List<StageDetailInfo> stageDetailInfoList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            StageDetailInfo stageDetailInfo = new StageDetailInfo();
            stageDetailInfo.setStageId(i);
            stageDetailInfo.setAlias("预习阶段");
            stageDetailInfo.setName("预习阶段");

            List<ScheduleLesson> scheduleLessonList = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                ScheduleLesson scheduleLesson = new ScheduleLesson();
                scheduleLesson.setId(314092);
                scheduleLesson.setDuration(455);
                scheduleLesson.setAudioUrl("http://vod.example/hls/sample-audio.m3u8");
                scheduleLesson.setFreeStudyFlag(1);
                scheduleLesson.setHqLessonId(314092);
                scheduleLesson.setHqProductId(51410);
                scheduleLesson.setRelationType("video_ware");
                scheduleLesson.setRelationId(1);
                scheduleLesson.setSortNum(j);
                scheduleLesson.setName("01 镜像原理");

                scheduleLessonList.add(scheduleLesson);

                scheduleLesson.setHdUrl("http://video.example/sample-video.m3u8");
            }

            stageDetailInfo.setLessons(scheduleLessonList);
            stageDetailInfoList.add(stageDetailInfo);
        }
        courseScheduleInfo.setStages(stageDetailInfoList);

        return courseScheduleInfo;
    }

}
