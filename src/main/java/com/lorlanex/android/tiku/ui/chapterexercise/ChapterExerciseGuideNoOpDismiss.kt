/*
 * Popup dismiss listener, a single shared object whose onDismiss does nothing.
 */
package com.lorlanex.android.tiku.ui.chapterexercise

import android.widget.PopupWindow

/**
 * 引导弹窗关闭时的监听
 */
internal object ChapterExerciseGuideNoOpDismiss : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // no-op
    }
}
