package com.lorlanex.android.tiku.ui.wrong.destroy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.ActivityWrongDestroyQuestionBinding
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionCategoryContract
import com.lorlanex.android.tiku.ui.wrong.model.WrongQuestionCategoryModel
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.YLog

/**
 * 已消灭错题 of a question box, by chapter and by question type.
 */
class WrongDestroyQuestionActivity : BaseActivity(), WrongQuestionCategoryContract.WrongQuestionCategoryMvpView {

    private lateinit var binding: ActivityWrongDestroyQuestionBinding
    private lateinit var chapterFragment: WrongDestroyQuestionChapterFragment
    private var techId = 0L
    private val presenter = WrongDestroyQuestionPresenter<WrongQuestionCategoryContract.WrongQuestionCategoryMvpView>(ApiFactory.getInstance().jApi)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWrongDestroyQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingStatusView.visibility = View.GONE
        val boxId = intent.getLongExtra(EXTRA_BOX_ID, 0)
        val categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        techId = intent.getLongExtra(EXTRA_TECH_ID, 0)
        val boxName = intent.getStringExtra(EXTRA_BOX_NAME) ?: ""
        chapterFragment = supportFragmentManager.fragments.filterIsInstance<WrongDestroyQuestionChapterFragment>().firstOrNull()
            ?: WrongDestroyQuestionChapterFragment.newInstance(boxId, categoryId, boxName, techId)
        val fragments = listOf<Fragment>(
            chapterFragment,
            WrongDestroyQuestionTypesFragment.newInstance(categoryId, boxId, techId, boxName)
        )
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence = TITLES[position]
        }
        binding.tabs.setupWithViewPager(binding.pager)
        // the chapters of the destroyed questions (mode 3) fill the chapter page
        presenter.onAttach(this)
        presenter.loadModel(UserHelper.getAuthorization(), techId, categoryId, 1, 3)
    }

    override fun showModel(data: WrongQuestionCategoryModel) {
        if (data.chapters.isNullOrEmpty()) chapterFragment.resetView()
        else chapterFragment.loadChapters(data.chapters as List<Chapter>, techId)
    }

    override fun showChapters(chapters: List<Chapter>) {}

    override fun showQuestionIds(questionIds: LongArray, total: Int, isAll: Boolean) {}

    override fun showErrorQuestionError(throwable: Throwable) {}

    override fun showMaterials(materiales: List<Materiale>) {}

    override fun onError(throwable: Throwable) {
        YLog.error(this, throwable)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        private val TITLES = arrayOf("按章节", "按题型")
        private const val EXTRA_BOX_ID = "extra_box_id"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_TECH_ID = "extra_tech_id"
        private const val EXTRA_BOX_NAME = "extra_box_name"

        @JvmStatic
        fun start(context: Context, boxId: Long, categoryId: Int, techId: Long, boxName: String) {
            val intent = Intent(context, WrongDestroyQuestionActivity::class.java)
            intent.putExtra(EXTRA_BOX_ID, boxId)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_TECH_ID, techId)
            intent.putExtra(EXTRA_BOX_NAME, boxName)
            context.startActivity(intent)
        }
    }
}
