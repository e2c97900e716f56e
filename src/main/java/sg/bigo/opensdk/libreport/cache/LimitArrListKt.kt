/*
 * Default cap on how many entries a LimitedArrList keeps.
 */
@file:JvmName("LimitArrListKt")

package sg.bigo.opensdk.libreport.cache

internal const val DEFAULT_MAX_SIZE: Int = 500
