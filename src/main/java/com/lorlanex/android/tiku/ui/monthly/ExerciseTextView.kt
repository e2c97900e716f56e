/*
 * A text view used as an exercise button, whose text, text colour, background and enabled state
 * all come from an ExerciseType. setType applies a whole state at once and can be called again to
 * switch between states. The init block applies TYPE_EXERCISE, so a newly created view is already
 * styled.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lorlanex.android.tiku.R

/**
 * Description:练习按钮，支持类选题的动态切换
 *
 */
class ExerciseTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    fun setType(exerciseType: ExerciseType) {
        text = exerciseType.typeName
        // The when is a statement without else. A type not listed here changes only the text and
        // the enabled state, and keeps the previous colour and background.
        when (exerciseType) {
            ExerciseType.TYPE_EXERCISE_NOT_OPEN -> {
                setTextColor(Color.parseColor("#B5B9C3"))
                background = resources.getDrawable(R.drawable.exercise_tv_exercise_not_open_bg)
            }
            ExerciseType.TYPE_EXERCISE -> {
                setTextColor(Color.parseColor("#FFFFFF"))
                background = resources.getDrawable(R.drawable.exercise_tv_exercise_bg)
            }
            ExerciseType.TYPE_CONTINUE -> {
                setTextColor(resources.getColor(R.color.theme_primary_color))
                background = resources.getDrawable(R.drawable.exercise_tv_continue_bg)
            }
            // Activation and see share the redo background with TYPE_REDO. The monthly variants
            // below use their own monthly drawables.
            ExerciseType.TYPE_ACTIVATION, ExerciseType.TYPE_SEE -> {
                setTextColor(resources.getColor(R.color.theme_primary_color))
                background = resources.getDrawable(R.drawable.exercise_tv_redo_bg)
            }
            ExerciseType.TYPE_REDO -> {
                setTextColor(resources.getColor(R.color.theme_primary_color))
                background = resources.getDrawable(R.drawable.exercise_tv_redo_bg)
            }
            ExerciseType.TYPE_EXERCISE_MONTHLY -> {
                setTextColor(Color.parseColor("#FFFFFF"))
                background = resources.getDrawable(R.drawable.exercise_tv_exercise_monthly_bg)
            }
            ExerciseType.TYPE_EXERCISE_NOT_OPEN_MONTHLY -> {
                setTextColor(Color.parseColor("#B5B9C3"))
                background = resources.getDrawable(R.drawable.exercise_tv_exercise_not_open_monthly_bg)
            }
            ExerciseType.TYPE_REDO_MONTHLY -> {
                setTextColor(resources.getColor(R.color.theme_primary_color))
                background = resources.getDrawable(R.drawable.exercise_tv_redo_monthly_bg)
            }
            ExerciseType.TYPE_CONTINUE_MONTHLY -> {
                setTextColor(resources.getColor(R.color.theme_primary_color))
                background = resources.getDrawable(R.drawable.exercise_tv_continue_monthly_bg)
            }

        }
        // This is set after styling, so the enabled state always follows the type's isEnable flag,
        // whatever the colours suggest.
        isEnabled = exerciseType.isEnable
    }

    /**
     * This runs after the superclass constructor, so resources are available, and any text set in
     * XML is replaced by the default type's name.
     */
    init {
        // 默认
        setType(ExerciseType.TYPE_EXERCISE)
    }
}
