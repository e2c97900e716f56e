package com.lorlanex.android.tiku.ui.material

import android.view.MotionEvent
import android.view.View

// Touch listener that never consumes the event
internal object PassThroughTouchListener : View.OnTouchListener {
    /**
     * Returning false lets the view's normal touch handling run as well.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}
