/*
 * Sends a practice session's duration to the server as a fire-and-forget call. The request runs on
 * the RxJava io scheduler and its result arrives on the Android main thread. The returned
 * BooleanRes and any error are only logged, so the caller never learns whether the save succeeded.
 */
package com.lorlanex.android.tiku.utils;

import com.velrono.data.server.response.BooleanRes;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * API 工具类
 */
public final class ApiUtils {


    /**
     * 保存练习的持续时间
     *
     * @param paperUuid 套题的id
     * @param questionType 题库的类型
     * @param paperType
     * @param duration
     */
    public static void savePracticeDuration(String paperUuid, int questionType, long paperType, long duration){

        // The returned Observable is subscribed right here, so each call issues one request.
        // Nothing is handed back to cancel the request or wait for it.
        ApiFactory.getInstance()
                .getJApi()
                .savePracticeDuration(paperUuid, questionType, paperType, duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged. There is no retry, and nothing is reported
                        // back to the caller.
                        YLog.error(this, "savePracticeDuration onError: ", e);
                    }

                    @Override
                    public void onNext(BooleanRes res) {

                        YLog.info(this, "savePracticeDuration onNext: " + res.data);

                    }
                });
    }
}
