package com.lorlanex.android.tiku.redirect

import android.content.Context

import com.lorlanex.android.platform.redirect.SimpleRedirect
import com.lorlanex.android.tiku.ui.monthly.MonthlyExamActivity

/**
 * 万人月考
 * app://monthexam
 */
class MonthExam : SimpleRedirect() {

    override fun redirect(context: Context, url: String): Boolean {
        return when(url) {
            "app://monthexam" -> {
                MonthlyExamActivity.start(context)
                true
            }
            else -> super.redirect(context, url)
        }
    }
}
