/*
 * Shows the home-screen onboarding guide as one step in a task sequence, as a five-page overlay
 * over the activity's decor view. The task ends by calling resumeContinuation. It does so at once
 * if the guide was already seen, if the context is not a HomeActivity, if the activity is
 * finishing or if another tab is selected. Otherwise it ends later, from the window's dismiss
 * listener. The persisted seen flag in EduPrefStore is written only on dismissal, and the
 * guideShown flag guards against a second overlay while one is open.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeChapterRecordBinding
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeDayExerciseBinding
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeExamGroupMockBinding
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeExamGroupMonthlyBinding
import com.lorlanex.android.tiku.databinding.LayoutGuideHomeExamGroupWeeklyBinding
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.ui.home.task.Task
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ShowNewGuideTask(context: Context, override val priority: Int) : Task(context) {

    /**
     * True from the moment the guide is requested until it is dismissed; during that span a
     * repeated doTask returns without resuming anything.
     */
    var guideShown = false

    override suspend fun doTask(value: Any?) {
        // Guide already seen in an earlier run: complete immediately so the following tasks can
        // proceed.
        if (EduPrefStore.getInstance().isHomeGuideShown) {
            resumeContinuation()
            return
        }
        // A guide is already on screen; its dismissal resumes the task
        if (guideShown) {
            return
        }

        val homeActivity = context as? HomeActivity ?: run {
            resumeContinuation()
            return
        }
        // Only tab position 0 gets the guide; in the other cases the task is skipped without
        // marking the guide seen, so a later doTask can still show it.
        if (homeActivity.isFinishing || homeActivity.getCurrentTabPosition() != 0) {
            resumeContinuation()
            return
        }

        guideShown = true
        GuideWindow.show(
            context as Activity,
            (context as Activity).window.decorView,
            object : GuideWindow.GuideViewFactory {
                // Pages are built on demand by index 0 to 4; pages 0 to 3 advance the pedometer on
                // tap, and any other index throws.
                override fun onCreateView(pedometer: GuidePedometer?, index: Int): View {
                    when (index) {
                        0 -> {
                            LayoutGuideHomeDayExerciseBinding.inflate(LayoutInflater.from(context))
                                .let { binding ->
                                    binding.root.setOnClickListener { v ->
                                        pedometer!!.onNext()
                                        // Each tap is also reported to the Sensors Data click
                                        // tracker after the step change.
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                    }
                                    return binding.root
                                }
                        }
                        1 -> {
                            LayoutGuideHomeChapterRecordBinding.inflate(LayoutInflater.from(context))
                                .let { binding ->
                                    binding.root.setOnClickListener { v ->
                                        pedometer!!.onNext()
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                    }
                                    return binding.root
                                }
                        }
                        2 -> {
                            LayoutGuideHomeExamGroupMockBinding.inflate(LayoutInflater.from(context))
                                .let { binding ->
                                    binding.root.setOnClickListener { v ->
                                        pedometer!!.onNext()
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                    }
                                    return binding.root
                                }
                        }
                        3 -> {
                            LayoutGuideHomeExamGroupMonthlyBinding.inflate(LayoutInflater.from(context))
                                .let { binding ->
                                    binding.root.setOnClickListener { v ->
                                        pedometer!!.onNext()
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                    }
                                    return binding.root
                                }
                        }
                        // Last page: tapping calls onComplete instead of onNext, ending the page
                        // sequence.
                        4 -> {
                            LayoutGuideHomeExamGroupWeeklyBinding.inflate(LayoutInflater.from(context))
                                .let { binding ->
                                    binding.root.setOnClickListener { v ->
                                        pedometer!!.onComplete()
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                    }
                                    return binding.root
                                }
                        }
                        else -> throw NullPointerException()
                    }
                }
            })
            .setOnDismissListener(PopupWindow.OnDismissListener {
                // Runs on any dismissal of the popup: it persists the seen flag, clears guideShown
                // and only then resumes the waiting sequence.
                EduPrefStore.getInstance().markHomeGuideShown()
                guideShown = false
                resumeContinuation()
            })
        // On this path the continuation is not resumed here; only the dismiss listener resumes it.
        removeWindowCallbacks()
    }
}
