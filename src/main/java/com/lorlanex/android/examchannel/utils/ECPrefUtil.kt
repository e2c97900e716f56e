/*
 * Reads and writes a few settings in one private SharedPreferences file: a background colour
 * string, two exposure time values and a recommend-stick flag. Each getter falls back to a fixed
 * default when its key is unset. Each setter writes asynchronously, so a read right after a write
 * in the same process already sees the new value.
 */
package com.lorlanex.android.examchannel.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

object ECPrefUtil {

    private const val KEY_BG_COLOR_JING_XUAN = "key_bg_color_jing_xuan"

    private const val KEY_EXPOSURE_INTERVAL_TIME = "key_exposure_interval_time"
    private const val KEY_EXPOSURE_INVALID_TIME = "key_exposure_invalid_time"
    private const val KEY_RECOMMEND_STICK = "abtest_is_recommend_stick"

    /**
     * Every member goes through this method, so every key lives in the "ec_pref" file. Renaming
     * the file would leave previously stored values unread.
     */
    private fun getPref(context: Context): SharedPreferences {
        return context.getSharedPreferences("ec_pref", Context.MODE_PRIVATE)
    }


    fun getBgColorJingXuan(context: Context): String? {
        return getPref(context).getString(KEY_BG_COLOR_JING_XUAN, "#FFF8E7CB")
    }

    fun setBgColorJingXuan(context: Context, color: String) {
        getPref(context).edit().putString(KEY_BG_COLOR_JING_XUAN, color).apply()
    }


    fun getExposureIntervalTime(context: Context): Long {
        // An unset interval yields 5 * 1000 = 5000, and an unset invalid time below yields 3 *
        // 1000 = 3000.
        return getPref(context).getLong(KEY_EXPOSURE_INTERVAL_TIME, 5 * 1000L)
    }

    fun getExposureInvalidTime(context: Context): Long {
        return getPref(context).getLong(KEY_EXPOSURE_INVALID_TIME, 3 * 1000L)
    }

    fun setExposureIntervalTime(context: Context, time: Long) {
        getPref(context).edit().putLong(KEY_EXPOSURE_INTERVAL_TIME, time).apply()
    }

    fun setExposureInvalidTime(context: Context, time: Long) {
        getPref(context).edit().putLong(KEY_EXPOSURE_INVALID_TIME, time).apply()
    }

    fun setRecommendStick(context: Context, stick: Boolean) {
        // The KTX edit block applies asynchronously by default, the same as the explicit apply()
        // calls in the other setters.
        getPref(context).edit {
            putBoolean(KEY_RECOMMEND_STICK, stick)
        }
    }

    fun isRecommendStick(context: Context): Boolean {
        return getPref(context).getBoolean(KEY_RECOMMEND_STICK, false)
    }
}
