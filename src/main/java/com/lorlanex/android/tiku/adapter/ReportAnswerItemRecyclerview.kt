/*
 * Shows answer cards as a grid whose cells can follow the app theme. showAnswerCards installs a
 * six-column grid layout and an adapter built from the given list, and applyTheme later redraws
 * the bound cells through that adapter. The dayNightMode flag chooses between
 * AnswerCardItemThemeAdapter and the plain AnswerCardItemAdapter, and the click listener and
 * answer mode go to whichever one is built.
 */
package com.lorlanex.android.tiku.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardItemAdapter
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardItemViewHolder
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.theme.IThemable
import com.lorlanex.android.tiku.theme.ThemePlugin
import com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardItemThemeAdapter
import java.util.ArrayList

class ReportAnswerItemRecyclerview @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr), IThemable {

    override fun isThemeEnable(): Boolean {
        return true
    }

    override fun applyTheme() {
        // Asks the adapter to rebind every item after a theme change; this does nothing until
        // showAnswerCards has set an adapter.
        adapter?.notifyDataSetChanged()
    }

    override fun getThemePlugin(): ThemePlugin {
        return ThemePlugin.getInstance()
    }

    fun showAnswerCards(
            homeworkList: ArrayList<out IAnswerCard>,
            listener: AnswerCardItemAdapter.AnswerCardItemClickListener? = null,
            answerMode: Int = AnswerCardItemViewHolder.MODE_ANSWERING,
            dayNightMode: Boolean = false) {
        // Six columns per row, so 14 cards fill two full rows and put 2 in a third. Each call
        // replaces both the layout manager and the adapter, so calling it again resets the grid.
        layoutManager = GridLayoutManager(context, 6)
        val answerCardItemAdapter: AnswerCardItemAdapter = if (dayNightMode) {
            AnswerCardItemThemeAdapter(context, homeworkList as ArrayList<IAnswerCard>, answerMode)
        } else {
            AnswerCardItemAdapter(context, homeworkList as ArrayList<IAnswerCard>, answerMode)
        }
        answerCardItemAdapter.clickListener = listener
        adapter = answerCardItemAdapter
    }
}
