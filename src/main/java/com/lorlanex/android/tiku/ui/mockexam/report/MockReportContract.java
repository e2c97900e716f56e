/*
 * Pairs the report presenter with the view that receives results. The presenter requests a report
 * either by category, mock and apply ids or by answer id, and the view gets either the report or
 * an error.
 */
package com.lorlanex.android.tiku.ui.mockexam.report;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.mockexam.bean.MockReportBean;

/**
 * 万人模拟 View and Presenter
 */
public interface MockReportContract {

    interface Presenter<V extends View> extends MvpPresenter<V> {
        // 获取模拟考试报告

        void requestReportByMock(String authorization, int subCategoryId, long mockId, long mockApplyId);

        void requestReportByAnswerId(String authorization, long userAnswerId);
    }

    interface View extends MvpView {

        void showReport(MockReportBean bean);

        void showError(Throwable e);
    }
}
