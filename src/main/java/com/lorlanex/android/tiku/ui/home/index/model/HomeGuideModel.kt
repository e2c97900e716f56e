/*
 * Pairs a View with an Int offset; equality compares both values.
 */
package com.lorlanex.android.tiku.ui.home.index.model

import android.view.View

data class HomeGuideModel(val view: View, val offset: Int) {

}
