/*
 * Receives the exercise button of the chapter row bound at position 1.
 */
package com.lorlanex.android.tiku.ui.chapterexercise.widget

import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView

interface GuideShowListener {
    fun guideShow(textView: ExerciseTextView)
}
