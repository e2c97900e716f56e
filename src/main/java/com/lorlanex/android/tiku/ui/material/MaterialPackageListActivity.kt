package com.lorlanex.android.tiku.ui.material

/**
 * View types telling package rows apart from header rows.
 */
private const val TYPE_PACKAGE = 1
private const val TYPE_HEADER = 2
