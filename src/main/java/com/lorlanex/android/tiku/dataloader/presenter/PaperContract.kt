/*
 * Combines the paper-fetch, question-list and paper-submit contracts into one view interface and
 * one presenter interface.
 */
package com.lorlanex.android.tiku.dataloader.presenter

/**
 * 试卷相关MVP类汇总
 */
class PaperContract {
    interface View : PaperGetContract.View, QuestionListGetContract.View, PaperSubmitContract.View
    interface Presenter<V : View> : PaperGetContract.Presenter<V>, QuestionListGetContract.Presenter<V>, PaperSubmitContract.Presenter<V>
}
