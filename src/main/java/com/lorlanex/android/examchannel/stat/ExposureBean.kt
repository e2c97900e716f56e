/*
 * Records one list position's exposure, with its start time and mutable end time.
 */
package com.lorlanex.android.examchannel.stat

data class ExposureBean(val position: Int, val inTime: Long = 0L, var outTime: Long = 0L)
