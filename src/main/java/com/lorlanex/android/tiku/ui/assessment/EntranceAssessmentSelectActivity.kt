package com.lorlanex.android.tiku.ui.assessment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.activity.PaperActivity
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaper
import com.lorlanex.android.tiku.databinding.ActivityEntranceAssessmentSelectBinding
import com.lorlanex.android.tiku.presenter.assessment.EntranceAssessmentPaperContract
import com.lorlanex.android.tiku.presenter.assessment.EntranceAssessmentPaperPresenterImpl
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 入学测评: offers a short test of the exam's subjects; it can be skipped. The test paper is
 * answered on the paper page.
 */
class EntranceAssessmentSelectActivity : BaseActivity(), EntranceAssessmentPaperContract.View {

    private lateinit var binding: ActivityEntranceAssessmentSelectBinding
    private lateinit var presenter: EntranceAssessmentPaperPresenterImpl
    private var categoryId = 0
    private var jumpToHome = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEntranceAssessmentSelectBinding.inflate(layoutInflater)
        // getRoot(): the binding's field "root" is the inner view of that id, which has a parent
        setContentView(binding.getRoot())
        jumpToHome = intent.getBooleanExtra(EXTRA_JUMP_TO_HOME, false)
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        // 0 means no category came with the intent, as with the requestCode start. The stored
        // current exam is used instead.
        if (categoryId == 0) {
            val category = EduPrefStore.getInstance().getCurrentSecondCategory(this)
            // Empty text gives 0. Non-numeric text makes toInt throw NumberFormatException.
            categoryId = if (TextUtils.isEmpty(category)) 0 else category.toInt()
        }
        binding.tv0.text = "入学测评"
        binding.tv1.text = EduPrefStore.getInstance().getCategoryName(this)
        presenter = EntranceAssessmentPaperPresenterImpl(ApiFactory.getInstance().jApi)
        presenter.onAttach(this)
        binding.tvAssessment.setOnClickListener {
            // Every tap requests the paper. A result opens the paper page and closes this one.
            presenter.getEntranceAssessmentPaper(UserHelper.getAuthorization(), categoryId)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Skipping is offered only on the flow after choosing subjects, where leaving goes on to
        // the home page.
        binding.tvSkip.visibility = if (jumpToHome) View.VISIBLE else View.GONE
        binding.tvSkip.setOnClickListener {
            leave()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, so a late paper result or error is not delivered to a
        // page that is going away.
        presenter.onDetach()
        super.onDestroy()
    }

    private fun leave() {
        if (jumpToHome) {
            HomeActivity.start(this)
        }
        // No result is set, so the caller of the requestCode start gets RESULT_CANCELED.
        finish()
    }

    override fun showEntranceAssessmentPaper(t: EntranceAssessmentPaper) {
        PaperActivity.startWithTitle(this, t.paperId, t.type, MODE_EXAM, false, false, "入学测评")
        // Finished so that going back from the paper page does not return here.
        finish()
    }

    override fun onError(throwable: Throwable) {
        // Shows the error's own message, or the fallback text when the message is null.
        ToastUtil.showPlainMessage(this, throwable.message ?: "测评试卷加载失败")
    }

    companion object {
        /** The paper page's exam mode. */
        private const val MODE_EXAM = 4
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_JUMP_TO_HOME = "extra_is_jump_to_home"

        /** After the subjects were chosen: the test is offered before the home page. */
        @JvmStatic
        fun start(activity: Activity, requestCode: Int, jumpToHome: Boolean) {
            val intent = Intent(activity, EntranceAssessmentSelectActivity::class.java)
            intent.putExtra(EXTRA_JUMP_TO_HOME, jumpToHome)
            activity.startActivityForResult(intent, requestCode)
        }

        /** From the home page entrance: the test of the given exam. */
        @JvmStatic
        fun start(context: Context, categoryId: Int) {
            val intent = Intent(context, EntranceAssessmentSelectActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            context.startActivity(intent)
        }
    }
}
