package com.lorlanex.android.tiku.ui.mockexam.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.mockexam.response.MockExamRuleInfoRes
import com.lorlanex.android.tiku.data.mockexam.response.MockRankingListDetailRes
import com.lorlanex.android.tiku.databinding.ActivityMockExamRankDetailBinding
import com.lorlanex.android.tiku.ui.mockexam.rank.fragment.MockExamRankListFragment
import com.lorlanex.android.tiku.ui.mockexam.rank.presenter.MockExamRandDetailPresenter
import com.lorlanex.android.tiku.ui.mockexam.rank.presenter.MockExamRankDetailContract
import com.lorlanex.android.tiku.ui.mockexam.rank.widget.MockPresentRuleDialog
import com.lorlanex.android.tiku.utils.UserHelper

/**
 * 成绩排行榜: one tab per subject of a mock contest, each with the user's own rank and the
 * board; the title bar's "规则" shows the award rules.
 */
class MockExamRankDetailActivity : BaseActivity(), MockExamRankDetailContract.MockExamRankDetailMVPView {

    private lateinit var binding: ActivityMockExamRankDetailBinding
    private lateinit var presenter: MockExamRandDetailPresenter<MockExamRankDetailActivity>
    private var mockId = 0L
    private var rules: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMockExamRankDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mockId = intent.getLongExtra(EXTRA_MOCK_ID, 0)
        binding.titleBar.setTitle("成绩排行榜")
        binding.titleBar.setRightText("规则")
        // Rules load separately from the ranks. Until they arrive, or after they fail, the dialog
        // shows empty text.
        binding.titleBar.setOnRightClickListener { _, _ ->
            val dialog = MockPresentRuleDialog(this)
            dialog.setContentText(rules ?: "")
            dialog.showCentered()
        }
        presenter = MockExamRandDetailPresenter(ApiFactory.getInstance().jApi)
        presenter.onAttach(this)
        binding.loadingStatusView.showLoading()
        // The ranks and the rules are requested independently. Only the rank request drives the
        // loading view.
        presenter.loadRankDetail(UserHelper.getAuthorization(), mockId)
        presenter.loadRuleInfo(UserHelper.getAuthorization(), mockId)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showRankDetail(it: MockRankingListDetailRes) {
        // A reply without a success status shows the empty state, not the load error.
        val details = if (it.isSuccessful) it.data.orEmpty() else emptyList()
        if (details.isEmpty()) {
            binding.loadingStatusView.showEmptyState()
            return
        }
        binding.loadingStatusView.hide()
        // Only the visible tab's fragment is resumed. The adapter builds one fragment per subject,
        // with its title from categoryAlias.
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = MockExamRankListFragment.newInstance(details[position], mockId)

            override fun getCount(): Int = details.size

            override fun getPageTitle(position: Int): CharSequence? = details[position].categoryAlias
        }
        // Called after the adapter is set, so the tabs are built from its pages.
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    override fun onError(it: Throwable) {
        binding.loadingStatusView.showLoadError()
    }

    override fun showRuleInfo(it: MockExamRuleInfoRes) {
        rules = it.data
    }

    override fun showRuleError(it: Throwable) {
        // A failed rules request leaves the dialog with empty text; it does not touch the rank
        // view.
        rules = null
    }

    companion object {
        private const val EXTRA_MOCK_ID = "extra_mock_id"

        @JvmStatic
        fun start(context: Context, mockId: Long) {
            context.startActivity(Intent(context, MockExamRankDetailActivity::class.java).putExtra(EXTRA_MOCK_ID, mockId))
        }
    }
}
