/*
 * Holds a branch result: WithData carries a value, while Otherwise carries none.
 */
package com.lorlanex.android.platform.kt.ext

sealed class BooleanExt<out T> {

    class WithData<T>(var data: T) : BooleanExt<T>()

    object Otherwise : BooleanExt<Nothing>()
}
