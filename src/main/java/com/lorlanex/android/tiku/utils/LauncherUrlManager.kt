/*
 * Process-wide holder for one pending redirect URL: a caller sets redirectUrl, and consume later
 * runs it through AppRedirecter and clears it.
 */
package com.lorlanex.android.tiku.utils

import android.content.Context

/**
 * 用于保存某次启动时的某次 Url 跳转，之后可通过 consume 执行该跳转
 */
class LauncherUrlManager private constructor() {
    var redirectUrl: String? = null

    companion object {
        private val innerInstance: LauncherUrlManager by lazy {
            HOLDER.INSTANCE
        }

        @JvmStatic
        fun getInstance(): LauncherUrlManager {
            return innerInstance
        }
    }

    private object HOLDER {
        val INSTANCE = LauncherUrlManager()
    }

    fun clear() {
        redirectUrl = null
    }

    fun consume(context: Context) {
        redirectUrl?.let {
            AppRedirecter.redirect(context, it, null, null, null, null)
        }
        // Clearing even when nothing was set makes any repeat call to consume do nothing.
        clear()
    }
}
