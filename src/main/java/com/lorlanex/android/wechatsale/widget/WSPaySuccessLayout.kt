/*
 * Shows the screen after a successful payment: assigning a sale bean fills its texts and loads a
 * QR code image, and taps on back, add-teacher and start are forwarded to a listener the host
 * sets. Tapping the number view copies the bean's weChatNo to the clipboard and shows a toast.
 * Both the listener and the bean are read lazily, so they can be set any time after construction;
 * setEnrollMsg reveals an extra message line on demand.
 */
package com.lorlanex.android.wechatsale.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.utils.ClipboardUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.wechatsale.databinding.WsPaySuccessAddChatLayoutBinding

class WSPaySuccessLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: WsPaySuccessAddChatLayoutBinding
    /**
     * Assigning a bean immediately copies its texts into the views; assigning null only clears the
     * field and leaves whatever the views already show.
     */
    var saleBean: ISaleBean? = null
        set(value) {
            field = value
            value?.run {
                binding.enrollTitle.text = successMessage
                binding.intro.text = title
                binding.subMessage.text = subTitle
                binding.addTeacher.text = addText
                // The image is loaded only when a URL is present, so a null or empty URL leaves
                // the current image untouched.
                if (!qrCodeUrl.isNullOrEmpty()) {
                    Glide.with(context).load(this.qrCodeUrl).into(binding.qrCode)
                }
            }
        }
    var wsPaySuccessLayoutListener: WSPaySuccessLayoutListener? = null

    init {
        // Inflated with attachToParent true, so the layout's views become children of this
        // ConstraintLayout itself.
        binding = WsPaySuccessAddChatLayoutBinding.inflate(LayoutInflater.from(context), this, true)


        // The listener is read at click time, so a null listener turns these clicks into no-ops.
        binding.back.setOnClickListener {
            wsPaySuccessLayoutListener?.onBackClick(this, it)
        }

        binding.addTeacher.setOnClickListener {
            wsPaySuccessLayoutListener?.onAddTeacherClick(this, it)
        }
        binding.startText.setOnClickListener {
            wsPaySuccessLayoutListener?.onStartClick(this, it)
        }
        binding.wechatNumber.setOnClickListener {
            // saleBean is read at click time; with no bean or a null weChatNo nothing is copied
            // and no toast appears.
            saleBean?.weChatNo?.let { wxNo ->
                ClipboardUtils.copyText(it.context, wxNo)
                ToastUtil.showSuccessMessage(it.context, "复制成功")
            }
        }
        setupTextView()
    }

    private fun setupTextView() {
        // Span ranges are character indices: 0 to 5 covers the five characters 添加成功？ and 5 to 10
        // covers 开始学习>, so the two colors split the ten-character text exactly; changing the text
        // means changing these indices too.
        val spannableString = SpannableStringBuilder("添加成功？开始学习>").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF9499A7")),
                0,
                5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF366DE8")),
                5,
                10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.startText.text = spannableString
    }

    /**
     * Each callback receives this layout and the view that was clicked.
     */
    interface WSPaySuccessLayoutListener {
        fun onEnrollClick(layout: WSPaySuccessLayout, view: View)
        fun onBackClick(layout: WSPaySuccessLayout, view: View)
        fun onAddTeacherClick(layout: WSPaySuccessLayout, view: View)
        fun onStartClick(layout: WSPaySuccessLayout, view: View)
    }

    /**
     * The message view becomes visible whenever a message is set, and nothing here hides it again.
     */
    fun setEnrollMsg(message: String) {
        binding.enrollMsg.visibility = View.VISIBLE
        binding.enrollMsg.text = message
    }

}
