/*
 * Lets a Boolean pick a branch. ifTrue, yes and unless run the block for one Boolean value and
 * wrap its result in WithData, and otherwise then unwraps that data or runs the fallback block.
 */
package com.lorlanex.android.platform.kt.ext

import com.lorlanex.android.platform.kt.ext.BooleanExt.Otherwise
import com.lorlanex.android.platform.kt.ext.BooleanExt.WithData

/*
 *   对Booleanled 简单扩展
 */

inline fun <T> Boolean.unless(block: () -> T) = when (this) {
    true -> Otherwise
    false -> WithData(block())
}

inline fun <T> Boolean.ifTrue(block: () -> T) = when (this) {
    true -> WithData(block())
    false -> Otherwise
}

inline fun <T> Boolean.yes(block: () -> T) = ifTrue(block)

/**
 * Otherwise is a BooleanExt<Nothing>, so it matches a chain of any T.
 */
inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T = when (this) {
    is Otherwise -> block()
    is WithData -> data
}

/**
 * Returns false for a null receiver as well as for an empty collection.
 */
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    return this != null && isNotEmpty()
}

fun Any?.isNotNull(): Boolean {
    return this != null
}
