/*
 * Contract between a presenter that submits a brush answer sheet and the view that learns whether
 * the submission succeeded.
 */
package com.lorlanex.android.tiku.activity.brushquestion.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface IBrushQuestionSubmitPresenter<V extends IBrushQuestionSubmitPresenter.View>
        extends MvpPresenter<V> {

    void submitBrushAnswer(String token, int paperId, long setTime,
                           int status, long examId, long timeLength, String answer);

    interface View extends MvpView {

        void showSubmitSuccess();

        /**
         * Receives both transport errors and HqExceptions built from unsuccessful replies.
         */
        void showSubmitFailure(Throwable e);

    }
}
