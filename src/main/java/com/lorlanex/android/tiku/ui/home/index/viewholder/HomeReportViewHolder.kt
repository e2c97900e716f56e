/*
 * Fills the home report card with three counts and an optional exam countdown. The click listeners
 * are set once in init and read what bindReport leaves on the views, so bindReport must run before
 * the countdown can be tapped.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.databinding.HomeItemReportBinding
import com.lorlanex.android.tiku.ui.browse.BrowseActivity
import com.lorlanex.android.tiku.ui.home.index.model.HomeReportModel
import com.lorlanex.android.tiku.ui.report.MyReportActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HomeReportViewHolder(private val binding: HomeItemReportBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.myReport.setOnClickListener {
            // Opens the report screen with the clicked view's context.
            MyReportActivity.start(it.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.examCountDown.setOnClickListener {
            // bindReport stores the title here and shows this view only when totalCount is
            // positive.
            val examTitle = it.tag as String
            BrowseActivity.openUrl(it.context, examTitle)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun bindReport(model: HomeReportModel) {
        // Each view gets score, doneCount and correctCount in that order, as plain numbers.
        binding.questionTodayTotal.text = model.score.toString()
        binding.dayTotal.text = model.doneCount.toString()
        binding.questionTotal.text = model.correctCount.toString()
        if (model.totalCount > 0) {
            binding.view.visibility = View.VISIBLE
            binding.examCountDown.visibility = View.VISIBLE
            binding.examCountDown.text =
                Html.fromHtml(itemView.context.getString(R.string.exam_count_down, model.totalCount))
            binding.examCountDown.tag = model.title
        } else {
            // The divider view and the countdown are hidden together.
            binding.view.visibility = View.GONE
            binding.examCountDown.visibility = View.GONE
        }
    }
}
