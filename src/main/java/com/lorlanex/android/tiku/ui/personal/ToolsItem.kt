/*
 * Holds an id, a drawable resource id and a title for one tool.
 */
package com.lorlanex.android.tiku.ui.personal

import androidx.annotation.DrawableRes

data class ToolsItem(val id: Int, @DrawableRes val drawableResId: Int, val title: String)
