/*
 * A horizontal pair of checkable choices that records whether the user understood a question.
 * Tapping an unchecked choice checks it, hides the other choice and sends a log request: status 0
 * for tvNo, 1 for tvYes. Tapping the checked choice again shows both choices unchecked and sends
 * nothing. The request uses the id set through setQid, so setQid should be called before the user
 * can tap.
 */
package com.lorlanex.android.tiku.common.ui.question

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.LayoutSolutionUnderstandBinding
import com.lorlanex.android.tiku.theme.IThemable
import com.lorlanex.android.tiku.theme.ThemePlugin
import com.lorlanex.android.tiku.utils.UserHelper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SolutionUnderstandLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IThemable {

    /**
     * Question id placed in the request payload; it stays null until setQid is called.
     */
    private var mQId: Long? = null
    private val binding: LayoutSolutionUnderstandBinding

    init {
        // Inflating with this view as the parent adds the binding's views directly to this layout.
        binding = LayoutSolutionUnderstandBinding.inflate(LayoutInflater.from(context), this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding.tvNo.setOnClickListener {
            // A second tap on the checked choice only undoes the selection locally; no request
            // reports the undo.
            if (binding.tvNo.isChecked) {
                resetView()
            } else {
                binding.tvNo.isChecked = true
                binding.tvYes.visibility = View.GONE
                isSubmitUnderstand(0)
            }
        }
        binding.tvYes.setOnClickListener {
            if (binding.tvYes.isChecked) {
                resetView()
            } else {
                binding.tvYes.isChecked = true
                binding.tvNo.visibility = View.GONE
                isSubmitUnderstand(1)
            }
        }
        applyTheme()
    }

    /**
     * Builds a one-element JSON array by string concatenation, e.g. id 42 and status 1 give
     * [{"questionId":42,"status":1}]. The status is also passed as its own argument. The call runs
     * on the io scheduler, and both its result and its error are ignored.
     */
    private fun isSubmitUnderstand(status: Int) {
        ApiFactory.getInstance()
                .jApi
                .saveUserQuestionLog(UserHelper.getUserPassport(context), "[{\"questionId\":" + mQId + ",\"status\":" + status + "}]", status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ /* Don't care */ }, { /* Don't care */ })
    }

    /**
     * Returns both choices to the unchecked, visible start state.
     */
    private fun resetView() {
        binding.tvNo.isChecked = false
        binding.tvYes.isChecked = false
        binding.tvYes.visibility = View.VISIBLE
        binding.tvNo.visibility = View.VISIBLE
    }

    override fun getThemePlugin(): ThemePlugin {
        return ThemePlugin.getInstance()
    }

    /**
     * Also called from init, so the backgrounds are themed before the first draw.
     */
    override fun applyTheme() {
        themePlugin.applyBackground(binding.tvYes, R.drawable.dn_exercise_selector_ic_understand_yes)
        themePlugin.applyBackground(binding.tvNo, R.drawable.dn_exercise_selector_ic_understand_no)
    }

    /**
     * 设置题目ID
     */
    fun setQid(qId: Long) {
        this.mQId = qId
    }

    override fun isThemeEnable(): Boolean {
        return true
    }
}
