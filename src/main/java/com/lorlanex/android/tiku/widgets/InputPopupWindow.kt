/*
 * Bottom popup for editing one piece of text. The init block inflates the layout and fills the
 * field from the optional TextView. It wires Cancel to dismiss, and Save to write the trimmed text
 * back to that TextView and the listener before dismissing. show() anchors the window to the host
 * Activity's decor view, sets background alpha to 0.7 and focuses the field, then opens the soft
 * keyboard 300 ms later. After each edit, Save is enabled only while the field is non-empty.
 */
package com.lorlanex.android.tiku.widgets

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.lorlanex.android.platform.widgets.HqPopupWindow
import com.lorlanex.android.tiku.databinding.LayoutInputDialogBinding

class InputPopupWindow @JvmOverloads constructor(
        val context: Context,
        val textView: TextView? = null,
        private val onInputSaveListener: OnInputSaveListener? = null,
        hint: String? = null,
        editNumBerInputType: Boolean = false
) : HqPopupWindow(context) {

    /**
     * Setting this shows or hides the counter, and caps input at 300 characters whichever value is
     * set.
     */
    var showTextCountLimit: Boolean = false
        set(value) {
            field = value
            binding.tvCount.visibility = if (value) View.VISIBLE else View.GONE
            binding.etInput.filters = arrayOf(InputFilter.LengthFilter(300))
        }

    private var binding: LayoutInputDialogBinding
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        setBackgroundAlpha(0.7f)
        super.showAtLocation(parent, gravity, x, y)
        binding.etInput.requestFocus()
    }

    fun show() {
        // show() needs the inherited mContext to be an Activity, because its decor view anchors
        // the window.
        if (mContext == null) {
            throw NullPointerException("null cannot be cast to non-null type android.app.Activity")
        }
        showAtLocation((mContext as Activity).window.decorView, Gravity.BOTTOM, 0, 0)
        // The keyboard toggle runs 300 ms after showAtLocation, which has already requested focus
        // for the field.
        binding.root.postDelayed({
            val inputMethodManager = mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")
            (inputMethodManager as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }, 300)
    }

    /**
     * 文本框保存监听
     */
    interface OnInputSaveListener {
        /**
         * @param text 监听返回输入框值
         */
        fun onInputSaved(text: CharSequence)
    }

    init {
        binding = LayoutInputDialogBinding.inflate(LayoutInflater.from(context))
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            // The text is trimmed again for the listener, so an entry of only spaces is saved as
            // empty to both.
            textView?.text = binding.etInput.text.trim()
            onInputSaveListener?.onInputSaved(binding.etInput.text.trim())
            dismiss()
        }
        if (textView != null) {
            binding.etInput.setText(textView.text)
        }
        if (hint != null) {
            binding.etInput.hint = hint
        }
        if (editNumBerInputType) {
            binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.tvSave.isEnabled = (it.isNotEmpty())
                }
            }
        })
        // showTextCountLimit is still false at this point, so the counter starts hidden until the
        // property is set.
        binding.tvCount.visibility = if (showTextCountLimit) View.VISIBLE else View.GONE
        configWindow(binding.root)
    }
}
