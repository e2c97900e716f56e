/*
 * Contract between a presenter that loads a brush-question set and the view that displays it. The
 * plain presenter and the PK presenter in this package both implement it.
 */
package com.lorlanex.android.tiku.activity.brushquestion.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;
import com.lorlanex.android.tiku.model.wrapper.Homework;

public interface IBrushQuestionGetPresenter<V extends IBrushQuestionGetPresenter.View>
        extends MvpPresenter<V> {

    /**
     * 加载刷题数据
     */
    void loadRandomBrush(String token, int paperCount,
                         long id, String emptyMessage, int time);


    interface View extends MvpView {

        void showLoadFailure(Throwable e);

        /**
         * The plain brush presenter always passes null for pkAnswerInfo.
         */
        void showBrushQuestion(Homework homework, OpPkAnswerInfo pkAnswerInfo);

    }
}
