/*
 * Declares an empty singleton object that has no members or behavior.
 */
package com.lorlanex.android.tiku.push

object FloatWindowUtils
