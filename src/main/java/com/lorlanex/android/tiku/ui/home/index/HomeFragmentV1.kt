package com.lorlanex.android.tiku.ui.home.index

/**
 * Type constants private to this file.
 */
private const val FIRST_TYPE = 1

private const val SECOND_TYPE = 2
