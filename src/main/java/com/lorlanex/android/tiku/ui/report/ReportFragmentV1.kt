package com.lorlanex.android.tiku.ui.report

/**
 * Argument keys for the fragment's Bundle; they must match the keys used when reading the
 * arguments.
 */
private const val BOX_ID_ARG = "ARG_PARAM_BOX_ID"
private const val CATEGORY_ID_ARG = "ARG_PARAM_CATEGORY_ID"
