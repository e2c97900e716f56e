package com.lorlanex.android.tiku.ui.chapterexercise

/**
 * Argument keys for the category and box ids.
 */
private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
private const val ARG_BOX_ID = "ARG_BOX_ID"
