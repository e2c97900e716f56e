/*
 * Holds the totals, score, report items, wrong question ids and comma-joined id string that the
 * report converters fill during construction; questionItems has a synchronized getter but an
 * unsynchronized setter.
 */
package com.lorlanex.android.tiku.dataconverter.report

import com.lorlanex.android.tiku.model.view.ReportQuestionItem

open class BaseReportDataConverter {
    @JvmField
    protected var totalCount : Int = 0

    /**
     * 答对问题数
     */
    @JvmField
    protected var correctCount : Int = 0
    /**
     * 答错题数
     */
    @JvmField
    protected var wrongCount : Int = 0

    @JvmField
    protected var score : Float = 0f

    @JvmField
    protected var unFinishCount: Int = 0

    var wrongQuestionIds: MutableList<Long> = ArrayList()

    var questionItems: MutableList<ReportQuestionItem> = ArrayList()
        @Synchronized get

    @JvmField
    protected var questionIds : String = ""
}
