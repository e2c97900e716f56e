/*
 * A themed RecyclerView holder for one note in a sectioned list, built on the shared comment
 * holder. bindData shows the title and publish button only on a section's first item. It then runs
 * the inherited comment binding and finally onApplyTheme. That last step sets text colors, the
 * like icon and a card background chosen by the item's place in its section.
 */
package com.lorlanex.android.tiku.common.ui.question.viewholder

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.ui.question.QuestionCommentViewHolder
import com.lorlanex.android.tiku.databinding.LayoutQuestionCommentItemV2Binding
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.theme.IThemable
import com.lorlanex.android.tiku.theme.ThemePlugin

class QuestionNoteViewHolder(
    val binding: LayoutQuestionCommentItemV2Binding,
    val itemEventListener: OnNoteItemEventListener
) : QuestionCommentViewHolder(binding, itemEventListener), IThemable {
    init {
        binding.tvPublish.setOnClickListener {
            // Publish taps go to the listener's onAddClicked.
            itemEventListener.onAddClicked(it)
        }
    }

    override fun getThemePlugin(): ThemePlugin {
        return ThemePlugin.getInstance()
    }

    override fun applyTheme() {
        themePlugin.applyTextColor(binding.tvTitle, R.color.dn_title_text_color)
        themePlugin.applyTextColor(binding.tvUserName, R.color.dn_title_text_color)
        themePlugin.applyTextColor(binding.tvTime, R.color.dn_title_text_color)
        themePlugin.applyTextColor(binding.tvComment, R.color.dn_title_text_color)
    }

    /**
     * A missing or empty name falls back to the uid with an "hq_" prefix, e.g. uid 7 gives "hq_7".
     */
    override fun onGetNickname(questionComment: QuestionComment): String {
        return if (questionComment.name.isNullOrEmpty()) {
            "hq_" + questionComment.uid
        } else {
            questionComment.name
        }
    }

    fun bindData(questionComment: QuestionComment?, position: Int, isSectionFirst: Boolean, isSectionLast: Boolean) {
        Log.i("QuestionNoteViewHolder", "onBindViewHolder: ")
        // With a null comment nothing is changed, so a reused holder keeps its previous contents.
        questionComment?.let {
            if (isSectionFirst) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvPublish.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.GONE
                binding.tvPublish.visibility = View.GONE
            }
            onBindViewHolder(binding.root.context, it, position)
            // Runs after the base binding, so the theme choices here override whatever that
            // binding set.
            onApplyTheme(it, isSectionFirst, isSectionLast)
        }

    }


    fun onApplyTheme(questionComment: QuestionComment, isSectionFirst: Boolean, isSectionLast: Boolean) {
        Log.i("QuestionNoteViewHolder", "onApplyTheme: ")
        applyTheme()
        // A liked comment uses the same icon in every theme; only the unliked icon differs between
        // day and night.
        if (questionComment.isLike) {
            binding.ivLike.setImageResource(R.mipmap.icon_comment_like)
        } else if (themePlugin.theme ==
                ThemePlugin.THEME.DAY
        ) {
            binding.ivLike.setImageResource(R.mipmap.icon_comment_no_like)
        } else {
            binding.ivLike.setImageResource(R.mipmap.icon_comment_no_like_night)
        }

        // An item that is both first and last in its section gets only the top card background.
        if (isSectionFirst) {
            themePlugin.applyBackground(binding.root, R.drawable.bg_card_top)
        }else if (isSectionLast) {
            themePlugin.applyBackground(binding.root, R.drawable.bg_card_bottom)
        }else{
            // Middle items get a flat color instead of a drawable: white by day, a theme color
            // otherwise.
            if (themePlugin.theme == ThemePlugin.THEME.DAY){
                binding.root.setBackgroundColor(Color.WHITE)
            }else{
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.dn_night_light_blank))
            }
        }
    }

    /**
     * Adds the publish-button callback to the base comment item events.
     */
    interface OnNoteItemEventListener : QuestionCommentViewHolder.ItemEventListener {
        fun onAddClicked(view: View)
    }

    override fun isThemeEnable(): Boolean {
        return true
    }
}
