/*
 * A list item for the empty comment section. Its view type is the empty-comment layout id, and the
 * empty flag starts as true.
 */
package com.lorlanex.android.tiku.ui.dayexercise.model

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.tiku.R

class DayExerciseCommentEmptyModel(
        // 是否为空状态
        var empty: Boolean = true
) : Visitable {

    override fun type(): Int {
        return LAYOUT_RES
    }

    companion object {
        const val LAYOUT_RES = R.layout.layout_day_exercise_comment_empty
    }

}
