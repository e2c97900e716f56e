package com.lorlanex.android.tiku.redirect

import android.content.Context

import com.lorlanex.android.platform.redirect.SimpleRedirect
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity

/**
 * 打卡
 * app://clockin
 */
class ClockIn : SimpleRedirect() {

    override fun redirect(context: Context, url: String): Boolean {
        return when(url) {
            "app://clockin" -> {
                CategoryDayExerciseActivity.start(context)
                // Returning true marks the URL as handled.
                true
            }
            else -> super.redirect(context, url)
        }
    }
}
