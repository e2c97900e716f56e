/*
 * Carries only whether the entrance-exam item is shown; equality compares that flag alone.
 */
package com.lorlanex.android.tiku.ui.home.index.model

data class HomeEntranceExamModel(val show: Boolean) {

}
