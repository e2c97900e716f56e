/*
 * Abstract base for exercise and paper report screens built on one shared layout binding.
 * createContentView inflates the binding and routes the two bottom analysis buttons to onClick,
 * which maps them onto the subclass's openAnalysis. Because binding is lateinit, every other
 * member that touches it relies on createContentView having run first. getTrialCourse loads trial
 * goods on a background coroutine and hands successful results to the onTrialCourseLoaded hook on
 * the main thread. shareMiniProgram posts a WeChat mini-program share, and the paper-advice
 * callbacks show or hide the study-suggestion block.
 */
package com.lorlanex.android.tiku.ui.report

import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.response.GoodsGroupRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.WxShareUtilV2
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo
import com.lorlanex.android.tiku.databinding.ActivityExerciseReportV2Binding
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.assessment.BaseReportActivity
import com.lorlanex.android.tiku.ui.home.task.network.TaskNetwork
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.CustomScrollView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ExerciseAndPaperReportBaseActivityV2<P : MvpPresenter<*>?> :
        BaseReportActivity<P>(), View.OnClickListener  {

    /**
     * Wrong-question ids for the "wrong analysis" button; nothing in this class assigns it, and a
     * null or empty list makes that button do nothing.
     */
    var questionIds:List<Long>? = null

    /**
     * Assigned only in createContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityExerciseReportV2Binding

    override fun getPageName(): String {
        return "练习报告页"
    }

    override fun createContentView(): View {
        binding = ActivityExerciseReportV2Binding.inflate(layoutInflater)
        binding.layoutBottom.tvAllAnalysis.setOnClickListener(this)
        binding.layoutBottom.tvWrongAnalysis.setOnClickListener(this)
        return binding.root
    }

    override fun getScrollView(): CustomScrollView {
        return binding.scrollView
    }

    fun getTrialCourse() {
        // The coroutine is tied to the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO){
            // async inherits the IO dispatcher, so the network call runs off the main thread.
            val trialCourseObj = async {
                TaskNetwork.getGoodsByTrailV2(UserHelper.getAuthorization(), getCategoryId(), 2)
            }
            // Switching to Main before await means onTrialCourseLoaded always runs on the main
            // thread.
            withContext(Dispatchers.Main){
                val result = trialCourseObj.await()
                // Only a successful GoodsGroupRes reaches the hook; any other result is dropped
                // without notice.
                if (result is GoodsGroupRes && result.isSuccessful) {
                    val res: List<GoodsGroupListBean> = result.data
                    onTrialCourseLoaded(res)
                    Log.e("TAG", "ExerciseAndPaperReportBaseActivityV2 getTrialCourse [] $result:")
                }
            }
        }
    }

    /**
     * Default is a no-op; subclasses override it to display the loaded courses.
     */
    open fun onTrialCourseLoaded(courses: List<GoodsGroupListBean>) {
    }

    /**
     * The analysisType codes used in this class are 3 for the all-questions analysis and 2 for the
     * wrong-questions analysis.
     */
    protected abstract fun openAnalysis(
            tab: Int,
            analysisType: Int,
            wrongQuestionId: List<Long>?
    )

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            // Tab 0 with type 3 and no id list opens the analysis of all questions.
            R.id.tv_all_analysis-> openAnalysis(0, 3, null)
            R.id.tv_wrong_analysis-> if (questionIds != null
                && questionIds!!.size > 0) {
                // Passes the wrong-question ids so the analysis is limited to them.
                openAnalysis(0, 2, questionIds)
            }
        }
        // Click tracking runs for every click, including wrong-analysis clicks that were ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The suggestion layout's refresh is stopped as the screen is torn down.
        binding.studySuggestLayout.stopRefresh()
    }

    /**
     * 分享小程序
     */
    protected fun shareMiniProgram() {
        val thumbIcon = BitmapFactory.decodeResource(
                resources,
                R.mipmap.share_mini_program_ic
        )

        // Concatenated without encoding; for example, second category 5 and name "Math" give
        // "pages/index/index?gid=5&gname=Math&web_id=7825".
        val pagePath = "pages/index/index?gid=" + EduPrefStore.getInstance()
                .getCurrentSecondCategory(this) + "&gname=" +
                EduPrefStore.getInstance().getCategoryName(this) + "&web_id=" + 7825
        WxShareUtilV2.shareMiniProgram(
                this,
                ServiceFactory.getAppService().versionName,
                getString(R.string.share_mini_program_path_tips),
                pagePath,
                "YOUR_MINI_PROGRAM_ORIGINAL_ID",
                thumbIcon,
                false,
                object : UMShareListener {
                    // Only a successful result gives feedback; the start, cancel and error
                    // callbacks do nothing.
                    override fun onResult(share_media: SHARE_MEDIA) {
                        ToastUtil.showSuccessMessage(
                                this@ExerciseAndPaperReportBaseActivityV2,
                                "分享成功"
                        )
                    }

                    override fun onStart(share_media: SHARE_MEDIA) {}
                    override fun onCancel(share_media: SHARE_MEDIA) {}
                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {

                    }
                }
        )
        // The share is logged as soon as it is started, independent of which listener callback
        // later fires.
        StatAgent.onAppShare(
                applicationContext,
                getPageName(),
                "微信好友",
                0,
                "报告结果",
                "小程序"
        )
    }

    override  fun onGetPaperAdviceSuccess(paperAdviceInfo: PaperAdviceInfo) {
        // The block is made visible before its data is set, so a later success re-shows a block
        // that an earlier failure hid.
        binding.studySuggestLayout.visibility = View.VISIBLE
        binding.studySuggestLayout.setSuggestData(paperAdviceInfo)
    }

    override fun onGetPaperAdviceFailure(throwable: Throwable) {
        binding.studySuggestLayout.visibility = View.GONE
    }
}
