/*
 * Pairs a countdown view with a presenter that loads exam countdown data in one of two ways: by
 * paper category, exam timestamp and category, or by goods id. Both end in showCountDown or
 * showError.
 */
package com.zaltenex.newclass.mall.examchannel.presenter;

import com.velrono.data.server.response.CountDownRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface ExamTimeCountDownContract {

    //考试倒计时 view
    interface IExamChannelMvpView extends MvpView {

        void showCountDown(CountDownRes.CountDownDataBean countDownDataBean);

        void showError(Throwable error);
    }

    //考试倒计时 数据
    interface IExamChannelPresenter<V extends MvpView> extends MvpPresenter<V> {

        void loadCountDown(int paperCategoryId, long examTimestamp, int categoryId);

        void loadGoodsCountDown(int goodsId);
    }

}
