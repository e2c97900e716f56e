/*
 * Adapts the shared practice header for brush practice by hiding its settings and share icons and
 * showing the right-hand text view.
 */
package com.lorlanex.android.tiku.ui.paper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorlanex.android.tiku.common.ui.PracticesHeader

class BrushPracticeHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PracticesHeader(context, attrs, defStyleAttr) {
    override fun inflaterView(context: Context?) {
        // Base inflation runs first so the views toggled below already exist.
        super.inflaterView(context)
        mIvSetting.setVisibility(View.GONE)
        mIvShare.setVisibility(View.GONE)
        mTvRight.setVisibility(View.VISIBLE)
    }
}
