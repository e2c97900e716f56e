package com.lorlanex.android.tiku.ui.mockexam.detail

/**
 * View type 1 is the area row; the item spacing uses it to find the first area entry.
 */
const val MOCK_TYPE_ONE = 1
/**
 * View type 2 is the category row, which also takes zero spacing.
 */
private const val MOCK_TYPE_TWO = 2
