/*
 * Click listener that reports completion of the current guide step to the GuidePedometer it was
 * built with.
 */
package com.lorlanex.android.tiku.ui.chapterexercise

import android.view.View
import com.lorlanex.android.tiku.widgets.GuidePedometer

/**
 * Window的点击监听事件
 */
internal class ChapterExerciseGuideCompleteClick(private val pedometer: GuidePedometer) : View.OnClickListener {
    override fun onClick(v: View) {
        pedometer.onComplete()
    }
}
