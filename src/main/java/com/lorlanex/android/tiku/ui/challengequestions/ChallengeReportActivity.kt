package com.lorlanex.android.tiku.ui.challengequestions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.brush.entity.UserPkReportInfo
import com.lorlanex.android.tiku.databinding.ActivityChallengeReportBinding
import com.lorlanex.android.tiku.utils.UserHelper

/**
 * 挑战报告 of one PK record: both players, their right answers and times, and who won.
 */
class ChallengeReportActivity : BaseActivity() {

    private lateinit var binding: ActivityChallengeReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val pageTitle = intent.getStringExtra(EXTRA_PAGE_TITLE) ?: ""
        binding.titleBar.setTitle("挑战报告")
        binding.tvCategoryName.text = pageTitle
        binding.tvCategoryName2.text = pageTitle
        binding.layoutResult.visibility = View.GONE
        binding.layoutNoResult.visibility = View.GONE
        ApiFactory.getInstance().jApi.getUserPkReport(UserHelper.getAuthorization(), intent.getLongExtra(EXTRA_RECORD_ID, 0))
            .toSubscribe(subscriptions, this, { res ->
                if (res.isSuccessful && res.data != null) {
                    showReport(res.data)
                } else {
                    showError(HqException(res.statusCode, res.message))
                }
            }, { showError(it) })
    }

    private fun showError(throwable: Throwable) {
        binding.layoutNoResult.visibility = View.VISIBLE
        ToastUtil.showPlainMessage(this, throwable.message ?: "报告加载失败")
    }

    private fun showReport(report: UserPkReportInfo) {
        binding.layoutResult.visibility = View.VISIBLE
        binding.tvMyName.text = report.uName
        binding.tvOpponentName.text = report.opUName
        binding.tvMyRightCount.text = "答对${report.correctNum}题"
        binding.tvOpponentRightCount.text = "答对${report.opCorrectNum}题"
        binding.tvMySpendTime.text = "用时${report.duration}秒"
        binding.tvOpponentSpendTime.text = "用时${report.opDuration}秒"
        Glide.with(this).load(report.faceUrl).placeholder(R.mipmap.default_ic_avatar).into(binding.ivMyAvatar)
        Glide.with(this).load(report.opFaceUrl).placeholder(R.mipmap.default_ic_avatar).into(binding.ivOpponentAvatar)
        // result: 1 won, 0 lost, anything else a draw
        binding.ivMyCrown.visibility = if (report.result == 1) View.VISIBLE else View.INVISIBLE
        binding.ivOpponentCrown.visibility = if (report.result == 0) View.VISIBLE else View.INVISIBLE
        binding.tvResultTips.text = when (report.result) {
            1 -> "挑战成功"
            0 -> "挑战失败"
            else -> "平局"
        }
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_RECORD_ID = "extra_record_id"
        private const val EXTRA_PAGE_TITLE = "extra_page_title"
        private const val EXTRA_FROM_RECORD = "extra_from_record"

        @JvmStatic
        fun start(context: Context, categoryId: Int, recordId: Long, pageTitle: String, fromRecord: Boolean) {
            val intent = Intent(context, ChallengeReportActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_RECORD_ID, recordId)
            intent.putExtra(EXTRA_PAGE_TITLE, pageTitle)
            intent.putExtra(EXTRA_FROM_RECORD, fromRecord)
            context.startActivity(intent)
        }
    }
}
