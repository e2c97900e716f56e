/*
 * Shows custom-layout Android toasts for plain, success, warning, error and points messages. Each
 * public entry point funnels into showCommonMessage or showMessageWithStatus. Those pick a layout
 * and a callback that fills in the message text and, for status toasts, the icon. Both then call
 * showToastWithView, which inflates the layout, runs the callback on the inflated view, attaches
 * it to a new Toast and shows it centered by default. Exceptions are caught and logged at each
 * level, so a toast failure is not thrown to the caller. The object holds no state besides the log
 * tag.
 */
package com.lorlanex.android.platform.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lorlanex.android.platform.R

/**
 * toast的工具类（弱提示）
 *
 * 通过 Toast 的 gravity 属性设置显示的位置
 * View 的 【layout_gravity】 属性设置其在 Toast 中的位置。
 */
object ToastUtil {
    /**
     * Log tag shared by every catch block in this object.
     */
    private val TAG = "ToastUtilV2"

    /**
     * 专用于失败提示
     */
    @JvmStatic
    fun showErrorMessage(context: Context?, message: CharSequence?) {
        // The outer try only logs, because showMessageWithStatus and showToastWithView already
        // catch their own exceptions.
        try {
            showMessageWithStatus(context, message, R.mipmap.toast_fail_ic)
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    /**
     * 专用于提示性提示，不带图标的Toast
     */
    @JvmStatic
    fun showWarningStatus(context: Context?, message: CharSequence?) {
        try {
            // Passing false hides the icon, so the warning resource is never shown and only the
            // padded text appears.
            showMessageWithStatus(context, message, R.mipmap.toast_warn_ic, false)
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    /**
     * 专用于成功提示
     */
    @JvmStatic
    fun showSuccessMessage(context: Context?, message: CharSequence?) {
        try {
            showMessageWithStatus(context, message, R.mipmap.toast_success_ic)
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    /**
     * 专用于提示性提示
     */
    @JvmStatic
    fun showWarningMessage(context: Context?, message: CharSequence?) {
        try {
            showMessageWithStatus(context, message, R.mipmap.toast_warn_ic)
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showResMessage(act: Context, resId: Int, integer: Int? = 0) {
        // getString runs outside any try, so an unknown resId throws to the caller before any
        // toast is built.
        showCommonMessage(act, act.getString(resId))
    }

    @JvmStatic
    @JvmOverloads
    fun showPointsMessage(act: Context, message: CharSequence?, integer: Int = 0) {
        // A null or empty message shows nothing at all, unlike showCommonMessage, which still
        // shows the layout.
        if (TextUtils.isEmpty(message)) return
        // Only a positive count adds the suffix; zero or a negative count falls through to a plain
        // success toast.
        if (integer > 0) {
            val builder = SpannableStringBuilder(message)
            builder.append(" +").append(integer.toString()).append("积分")
            // Example: "签到成功" with integer 5 becomes "签到成功 +5积分", length 9. Both spans then cover
            // indices 4 until 7, which is " +5", and the last two characters stay unstyled.
            val messageLength = message?.length ?: 0
            // Size 24 with dip set to true is measured in density-independent pixels.
            builder.setSpan(
                AbsoluteSizeSpan(24, true),
                messageLength,
                builder.length - 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#5A82FF")),
                messageLength,
                builder.length - 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Routed through showWarningStatus, so the points toast shows no icon, only the padded
            // text.
            showWarningStatus(act, builder)
        } else {
            showSuccessMessage(act, message)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showPlainMessage(context: Context?, message: CharSequence?, integer: Int? = 0) {
        showCommonMessage(context, message)
    }

    /**
     * An empty message leaves the layout's own text in tv_toast_msg instead of clearing it.
     */
    fun showCommonMessage(context: Context?, message: CharSequence?) {
        try {
            showToastWithView(context, R.layout.toast_custom_common) { toastView: View ->
                val tvMsg = toastView.findViewById<TextView>(R.id.tv_toast_msg)
                if (!TextUtils.isEmpty(message) && tvMsg != null) {
                    tvMsg.text = message
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    /**
     * statusResId is applied only when showStatusView is true.
     */
    private fun showMessageWithStatus(
        context: Context?,
        message: CharSequence?,
        statusResId: Int,
        showStatusView: Boolean = true
    ) {
        try {
            showToastWithView(
                context,
                R.layout.toast_custom_with_status
            ) { toastView: View ->
                val tvToastMsg = toastView.findViewById<TextView>(R.id.tv_toast_msg)
                if (!TextUtils.isEmpty(message) && tvToastMsg != null) {
                    tvToastMsg.text = message
                }
                // The ?. calls skip the icon changes when the layout has no iv_toast_status view.
                val ivToast = toastView.findViewById<ImageView>(R.id.iv_toast_status)
                if (showStatusView) {
                    ivToast?.visibility = View.VISIBLE
                    ivToast?.setImageResource(statusResId)
                } else {
                    ivToast?.visibility = View.GONE
                    // Without the icon, the text gets 16dp horizontal and 11dp vertical padding,
                    // converted by DisplayUtils.dpToPx, and maxEms limits its width to 12 ems.
                    val paddingHorizontal = DisplayUtils.dpToPx(context, 16f)
                    val paddingVertical = DisplayUtils.dpToPx(context, 11f)
                    tvToastMsg?.maxEms = 12
                    tvToastMsg?.setPadding(
                        paddingHorizontal,
                        paddingVertical,
                        paddingHorizontal,
                        paddingVertical
                    )
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "showMessage: ", e)
        }
    }

    /**
     * 支持的重力值：
     * Gravity.TOP：组件放置在其容器的顶部，不改变其大小。
     * Gravity.BOTTOM：组件放置在其容器的底部，不改变其大小。
     * Gravity.LEFT：组件放置在其容器的左边缘处，不改变其大小。
     * Gravity.RIGHT：组件放置在其容器的右边缘处，不改变其大小。
     * Gravity.CENTER_VERTICAL：组件放置在其容器的纵向中央位置，不改变其大小。
     * Gravity.FILL_VERTICAL：如果需要的话，垂直增大组件的大小以完全填充其容器。
     * Gravity.CENTER_HORIZONTAL：组件放置在其容器的水平中央位置，不改变其大小。
     * Gravity.FILL_HORIZONTAL：如果需要的话，水平增大组件的大小以完全填充其容器。
     * Gravity.CENTER：组件放置在其容器的中央位置，不改变其大小。
     * Gravity.FILL：如果需要的话，增大组件的大小以完全填充其容器。
     * Gravity.CLIP_VERTICAL：附加选项，如果组件的纵向边缘超出了其容器，那么它的边缘会被裁剪掉。
     * Gravity.CLIP_HORIZONTAL：附加选项，如果组件的横向边缘超出了其容器，那么它的边缘会被裁剪掉。
     * Gravity.START：组件放置在其容器的行的起始位置，不改变其大小。
     * Gravity.END：组件放置在其容器的行的结束位置，不改变其大小。

     * @param context
     * @param layoutResId 为了使用layout_gravity属性，layoutResId 的根视图外面不要套布局。
     * @param gravity
     * @param block
     */
    @JvmOverloads
    @JvmStatic
    fun showToastWithView(
        context: Context?,
        layoutResId: Int,
        gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
        block: ((view: View) -> Unit)? = null
    ) {
        try {
            // A finishing Activity gets no toast; other Context types skip this check.
            if (context is Activity) {
                if (context.isFinishing) {
                    return
                }
            }
            val toast = Toast(context)
            // Android 7.1（API 25）上需要额外修复 Toast
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                // The fix is applied only on API 25 and before the custom view is attached.
                ToastCompat.fixToast(toast)
            }
            val view: View = LayoutInflater.from(context).inflate(layoutResId, null)

            // The callback edits the inflated view before it is attached and shown, so the text
            // and icon are already set when the toast appears.
            block?.invoke(view)

            toast.view = view
            // Zero x and y offsets leave the placement to the gravity alone.
            toast.setGravity(gravity, 0, 0)
            toast.show()
        } catch (e: Exception) {
            Log.e(TAG, "showToastWithView: ", e)
        }
    }

    /**
     * showMessage, showDefaultMessage and show all forward unchanged to showCommonMessage.
     */
    @JvmStatic
    fun showMessage(context: Context?, message: CharSequence?) {
        showCommonMessage(context, message)
    }

    @JvmStatic
    fun showDefaultMessage(context: Context?, message: CharSequence?) {
        showCommonMessage(context, message)
    }

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        showCommonMessage(context, message)
    }

    /**
     * Forwards to showResMessage, so the same getString rules apply.
     */
    @JvmStatic
    fun showMessageRes(context: Context, resId: Int) {
        showResMessage(context, resId)
    }

    /**
     * Forwards to showErrorMessage, which shows the fail icon.
     */
    @JvmStatic
    fun showError(context: Context?, message: CharSequence?) {
        showErrorMessage(context, message)
    }

    /**
     * Forwards to showSuccessMessage, which shows the success icon.
     */
    @JvmStatic
    fun showSuccess(context: Context?, message: CharSequence?) {
        showSuccessMessage(context, message)
    }

    /**
     * 获得积分的提示，如 "签到成功 +5积分"
     */
    @JvmStatic
    fun showCreditMessage(context: Context, message: CharSequence?, credit: Int) {
        // credit becomes the points count, so a credit of zero or less shows a plain success toast
        // without a suffix.
        showPointsMessage(context, message, credit)
    }
}
