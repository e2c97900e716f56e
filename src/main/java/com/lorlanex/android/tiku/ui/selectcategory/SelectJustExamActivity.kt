package com.lorlanex.android.tiku.ui.selectcategory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.ActivitySelectJustExamBinding
import com.lorlanex.android.tiku.databinding.ItemSelectJustExamListBinding
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory
import com.lorlanex.android.tiku.ui.selectcategory.presenter.SelectExamContract
import com.lorlanex.android.tiku.ui.selectcategory.presenter.SingleSelectExamMvpPresenterImpl
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 选择考试: one list of the exams; the chosen one becomes the user's intent exam and its subjects
 * are chosen next.
 */
class SelectJustExamActivity : BaseActivity(), SelectExamContract.ISelectExamMvpView {

    private lateinit var binding: ActivitySelectJustExamBinding
    private lateinit var presenter: SingleSelectExamMvpPresenterImpl<SelectJustExamActivity>
    private var exams: List<Categories> = emptyList()
    private var forceChooseExam = false
    private var jumpToHome = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectJustExamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        forceChooseExam = intent.getBooleanExtra(EXTRA_FORCE_CHOOSE, false)
        // Only startByRouter sets changeIntentExam, and it does so with isRegister false. That
        // path alone gives false. start() always gives true.
        jumpToHome = intent.getBooleanExtra(EXTRA_REGISTER, true) || !intent.getBooleanExtra(EXTRA_CHANGE_INTENT_EXAM, false)
        binding.middleTitleView.text = "选择考试"
        // While the choice is forced, the back arrow is hidden and onBackPressed ignores back.
        binding.leftTitleView.visibility = if (forceChooseExam) View.GONE else View.VISIBLE
        binding.leftTitleView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.selectExamRecycleView.layoutManager = LinearLayoutManager(this)
        binding.selectExamRecycleView.adapter = ExamAdapter()
        // Tapping the error page retries the load.
        binding.errorPage.setOnClickListener { loadExams() }
        presenter = SingleSelectExamMvpPresenterImpl(ApiFactory.getInstance().jApi, ApiFactory.getInstance().tikuApi)
        presenter.onAttach(this)
        loadExams()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back does nothing while an exam must be chosen.
        if (!forceChooseExam) {
            super.onBackPressed()
        }
    }

    private fun loadExams() {
        // The error page is hidden before each retry. onFailure shows it again if the load fails.
        binding.errorPage.visibility = View.GONE
        presenter.loadCategories(Manifest.getAppId(this))
    }

    override fun showCategories(categories: List<Categories>) {
        // Only level 2 and deeper are exams. Groups and entries without a level are dropped.
        exams = categories.filter { (it.level ?: 0) >= 2 }
        binding.selectExamRecycleView.adapter?.notifyDataSetChanged()
    }

    override fun showGroupCategories(categories: List<GroupCategory>) {
        // the exams of the groups (the recently chosen group first), not the groups themselves
        exams = categories.flatMap { it.category?.children.orEmpty() }.distinctBy { it.id }
        binding.selectExamRecycleView.adapter?.notifyDataSetChanged()
    }

    override fun showSelectedCategory(exam: Categories) {
        // jumpToHome comes from the intent, so the router path stays off the home screen.
        onExamChosen(this, exam, jumpToHome)
    }

    override fun onFailure(throwable: Throwable) {
        binding.errorPage.visibility = View.VISIBLE
        binding.errorPage.showLoadError()
    }

    override fun showError(throwable: Throwable) {
        ToastUtil.showPlainMessage(this, throwable.message ?: "设置失败")
    }

    private inner class ExamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemSelectJustExamListBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val exam = exams[position]
            ItemSelectJustExamListBinding.bind(holder.itemView).itemSelectJustExam.text = exam.name
            holder.itemView.setOnClickListener {
                if (UserHelper.isLogined(it.context)) {
                    // Logged-in users go through the presenter. Guests only have the choice stored
                    // locally.
                    presenter.updateIntentExam(UserHelper.getAuthorization(), UserHelper.getUserId(), exam, true)
                } else {
                    showSelectedCategory(exam)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        override fun getItemCount(): Int = exams.size
    }

    companion object {
        private const val EXTRA_REGISTER = "isRegister"
        private const val EXTRA_FORCE_CHOOSE = "forceChooseExam"
        private const val EXTRA_CHANGE_INTENT_EXAM = "changeIntentExam"
        private const val EXTRA_SELL_COURSE = "is_sell_course"
        private const val EXTRA_PRODUCT_CHANGE = "is_product_change"

        /** Keeps the chosen exam and goes on to choose its subjects. */
        @JvmStatic
        fun onExamChosen(activity: Activity, exam: Categories, jumpToHome: Boolean) {
            // Stored locally on every path, logged in or not. The id is kept as a string.
            EduPrefStore.getInstance().setSecondCategory(activity, exam.id.toString())
            EduPrefStore.getInstance().setCategoryName(activity, exam.name)
            EditSubjectActivity.startForResult(activity, exam.id, exam.name, true, jumpToHome)
        }

        /** From the splash: the user must choose an exam before the app goes on. */
        @JvmStatic
        fun start(context: Context, isRegister: Boolean, forceChooseExam: Boolean) {
            val intent = Intent(context, SelectJustExamActivity::class.java)
            intent.putExtra(EXTRA_REGISTER, isRegister)
            intent.putExtra(EXTRA_FORCE_CHOOSE, forceChooseExam)
            if (context !is Activity) {
                // Needed when the context is not an Activity, e.g. the application. Without a new
                // task, startActivity fails there.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, isRegister: Boolean, forceChooseExam: Boolean) {
            // Same as start.
            start(context, isRegister, forceChooseExam)
        }

        @JvmStatic
        fun startByRouter(context: Context, isSellCourse: Boolean, isProductChange: Boolean) {
            val intent = Intent(context, SelectJustExamActivity::class.java)
            // The router path is never registration and never forced. It is marked as a change of
            // intent exam, which makes jumpToHome false.
            intent.putExtra(EXTRA_REGISTER, false)
            intent.putExtra(EXTRA_FORCE_CHOOSE, false)
            intent.putExtra(EXTRA_CHANGE_INTENT_EXAM, true)
            intent.putExtra(EXTRA_SELL_COURSE, isSellCourse)
            intent.putExtra(EXTRA_PRODUCT_CHANGE, isProductChange)
            context.startActivity(intent)
        }
    }
}
