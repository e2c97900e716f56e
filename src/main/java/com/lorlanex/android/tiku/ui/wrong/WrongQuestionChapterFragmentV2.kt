package com.lorlanex.android.tiku.ui.wrong

/**
 * 错题 - 章节
 */
private const val boxIdKey = "ARG_BOX_ID"
/**
 * Argument bundle keys for this fragment.
 */
private const val categoryIdKey = "ARG_CATEGORY_ID"
private const val techIdKey = "ARG_TECH_ID"
private const val boxNameKey = "ARG_BOX_NAME"
