package com.lorlanex.android.tiku.redirect

import android.content.Context

import com.lorlanex.android.platform.redirect.SimpleRedirect
import com.lorlanex.android.tiku.ui.weeklytest.WeeklyTestActivity

/**
 * 界面跳转
 * app://weektest
 */
class WeekTest : SimpleRedirect() {

    override fun redirect(context: Context, url: String): Boolean {
        return when(url) {
            "app://weektest" -> {
                WeeklyTestActivity.start(context)
                true
            }

            else -> super.redirect(context, url)
        }
    }
}
