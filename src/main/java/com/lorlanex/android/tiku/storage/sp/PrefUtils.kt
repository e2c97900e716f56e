/*
 * Keeps three answering-mode switches as booleans in the private preferences file tiku_pref. Each
 * switch has a setter and a getter that share one literal key, so a key must be renamed in both
 * places together. Auto-switch reads as true when unset; the other two read as false.
 */
package com.lorlanex.android.tiku.storage.sp

import android.content.Context
import android.content.SharedPreferences

object PrefUtils {

    /**
     * Every setter and getter looks the file up by name on each call, so all of them read and
     * write the same store.
     */
    private fun getPref(context: Context): SharedPreferences =
            context.getSharedPreferences("tiku_pref", Context.MODE_PRIVATE)

    /**
     * 答题-单选题自动切换下一题
     */
    fun setAutoSwitch(context: Context, value: Boolean) {
        val pref = getPref(context)
        val editor = pref.edit()
        editor.putBoolean("key_is_auto_switch", value)
        // apply updates the in-memory values at once, so a getter called right afterwards sees the
        // new value. The disk write happens in the background and reports no failure.
        editor.apply()
    }

    /**
     * 答题-是否默写记忆模式 true:开启 false:关闭(默认)
     */
    fun setRecitation(context: Context, value: Boolean) {
        val pref = getPref(context)
        val editor = pref.edit()
        editor.putBoolean("key_is_recitation", value)
        editor.apply()
    }

    /**
     * 答题-显示答案,解析 true:是 false:否(默认)
     */
    fun setShowAnswer(context: Context, value: Boolean) {
        val pref = getPref(context)
        val editor = pref.edit()
        editor.putBoolean("key_is_show_answer", value)
        editor.apply()
    }

    /**
     * 答题-单选题自动切换下一题 true:是(默认) false:否
     */
    fun isAutoSwitch(context: Context): Boolean =
            getPref(context).getBoolean("key_is_auto_switch", true)

    /**
     * 答题-是否默写记忆模式 true:开启 false:关闭(默认)
     */
    fun isRecitation(context: Context): Boolean =
            getPref(context).getBoolean("key_is_recitation", false)

    /**
     * 答题-显示答案,解析 true:是 false:否(默认)
     */
    fun isShowAnswer(context: Context): Boolean =
            getPref(context).getBoolean("key_is_show_answer", false)

}
