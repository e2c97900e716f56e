package com.lorlanex.android.tiku.activity.exercise.chapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.activity.select.QuestionNumSelectFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.chapterexercise.ChapterExerciseSelectBean
import com.lorlanex.android.tiku.databinding.LayoutGuideChapterExerciseSelectNumV2Binding
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterExerciseParams
import com.lorlanex.android.tiku.ui.mockexam.FragmentContainerActivity
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import com.yy.android.educommon.log.YLog

/**
 * 章节练习选择题量: the user picks how many questions of a chapter to answer (at most as many as the
 * server counts for the chapter), then the chapter exercise starts with that many.
 */
class SelectQueNumForChapterExerciseActivity : FragmentContainerActivity(), ChapterExerciseSelectContract.View {

    private var boxId: Long = 0
    private var categoryId = 0
    private var techId: Long = 0
    private var objId: Long = 0
    private var objType = 0
    private var titleText: String? = null
    private var params: ChapterExerciseParams? = null
    private val presenter = ChapterExerciseSelectPresenterImpl<ChapterExerciseSelectContract.View>(ApiFactory.getInstance().jApi)

    override fun beforeSetContent() {
        super.beforeSetContent()
        boxId = intent.getLongExtra(EXTRA_BOX_ID, 0)
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        techId = intent.getLongExtra(EXTRA_TECH_ID, 0)
        objId = intent.getLongExtra(EXTRA_OBJ_ID, 0)
        objType = intent.getIntExtra(EXTRA_OBJ_TYPE, 0)
        titleText = intent.getStringExtra(EXTRA_TITLE)
        params = intent.getParcelableExtra(EXTRA_PARAMS)
    }

    override fun afterSetContent() {
        super.afterSetContent()
        binding.titleBar.setTitle("选择题量")
        showGuideViews()
        // the questions the chapter's exercise can take (mode 0 and all types, as the exercise is started)
        presenter.onAttach(this)
        presenter.getUserQuestionNum(UserHelper.getUserPassport(this), techId, 0, -1, categoryId, objId, objType)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showChapterExerciseData(selectBean: ChapterExerciseSelectBean) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, numberFragment(selectBean.filterNum))
            .commitAllowingStateLoss()
    }

    override fun onError(throwable: Throwable) {
        YLog.error(this, "getUserQuestionNum", throwable)
    }

    override fun createFragment(): Fragment {
        return numberFragment(EduPrefStore.getInstance().getSelectQuestionNum(this))
    }

    /** The picker offering the counts up to questionNum. */
    private fun numberFragment(questionNum: Int): Fragment {
        return QuestionNumSelectFragment.newInstance(object : QuestionNumSelectFragment.SelectListener {
            override fun onStartExercise(questionNum: Int) {
                ChapterExerciseActivity.start(
                    this@SelectQueNumForChapterExerciseActivity, boxId, categoryId, techId,
                    objId.toInt(), objType, 0, -1, questionNum, titleText, params, false
                )
                finish()
            }

            override fun onContinueExercise(questionNum: Int) {
            }
        }, questionNum)
    }

    /** The first time, a guide explains the picker. */
    private fun showGuideViews() {
        if (EduPrefStore.getInstance().isChapterExerciseSelectNumTipGuideShown) {
            return
        }
        EduPrefStore.getInstance().markSelectQuestionNumTipGuideShown()
        GuideWindow.show(this, window.decorView, object : GuideWindow.GuideViewFactory {
            override fun onCreateView(pedometer: GuidePedometer, step: Int): View {
                val guide = LayoutGuideChapterExerciseSelectNumV2Binding.inflate(layoutInflater)
                guide.root.setOnClickListener(SelectQueNumGuideTrackOnlyClick)
                guide.okText.setOnClickListener(SelectQueNumGuideCompleteClick(pedometer))
                return guide.root
            }
        })
    }

    companion object {
        private const val EXTRA_BOX_ID = "extra_box_id"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_TECH_ID = "extra_tech_id"
        private const val EXTRA_OBJ_ID = "extra_obj_id"
        private const val EXTRA_OBJ_TYPE = "extra_obj_type"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_PARAMS = "chapter_exercise_params"

        private fun intent(
            context: Context, boxId: Long, categoryId: Int, techId: Long, objId: Long, objType: Int,
            title: String?, params: ChapterExerciseParams?
        ) = Intent(context, SelectQueNumForChapterExerciseActivity::class.java).apply {
            putExtra(EXTRA_BOX_ID, boxId)
            putExtra(EXTRA_CATEGORY_ID, categoryId)
            putExtra(EXTRA_TECH_ID, techId)
            putExtra(EXTRA_OBJ_ID, objId)
            putExtra(EXTRA_OBJ_TYPE, objType)
            putExtra(EXTRA_TITLE, title)
            putExtra(EXTRA_PARAMS, params)
        }

        /** From the chapter list: a node of a material (book) of the category. */
        @JvmStatic
        fun launch(
            activity: Activity, boxId: Long, categoryId: Int, materialId: Long, id: Long, mode: Int,
            title: String?, remark: String?, params: ChapterExerciseParams?
        ) {
            activity.startActivity(intent(activity, boxId, categoryId, materialId, id, mode, "章节练习·" + (title ?: ""), params))
        }

        /** From the home page: go on with the chapter last practised. */
        @JvmStatic
        fun start(
            context: Context, boxId: Long, categoryId: Int, bookId: Long, objId: Long, objType: Int,
            lastLevelName: String?, title: String?, params: ChapterExerciseParams?
        ) {
            context.startActivity(intent(context, boxId, categoryId, bookId, objId, objType, title ?: lastLevelName, params))
        }
    }
}
