/*
 * Turns a null or empty collection into null and returns any other collection unchanged.
 */
package com.lorlanex.android.platform.kt.ext

fun <T> Collection<T>?.nullIfEmpty(): Collection<T>? {
    if (isNullOrEmpty()) {
        return null
    }
    return this
}
