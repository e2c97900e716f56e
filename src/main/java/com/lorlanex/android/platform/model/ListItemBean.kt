/*
 * List row holding a name, a button type and a bold-text flag that isBoldText reads.
 */
package com.lorlanex.android.platform.model

open class ListItemBean @JvmOverloads constructor(
    open var name: String? = "",
    open var buttonType: ButtonType? = ButtonType.TYPE_POSITIVE
) {
    open var boldText = false

    fun isBoldText(): Boolean = boldText
}
