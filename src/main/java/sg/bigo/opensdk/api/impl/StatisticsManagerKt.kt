/*
 * Defines the string constant STATISTICS_MANAGER_NAME, which Java code sees as a static member of
 * StatisticsManagerKt.
 */
@file:JvmName("StatisticsManagerKt")

package sg.bigo.opensdk.api.impl

const val STATISTICS_MANAGER_NAME = "StatisticsManager"
