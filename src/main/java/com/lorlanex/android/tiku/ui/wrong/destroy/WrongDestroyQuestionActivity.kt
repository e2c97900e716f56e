package com.lorlanex.android.tiku.ui.wrong.destroy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.databinding.ActivityWrongDestroyQuestionBinding

/**
 * 已消灭错题 of a question box, by chapter and by question type.
 */
class WrongDestroyQuestionActivity : BaseActivity() {

    private lateinit var binding: ActivityWrongDestroyQuestionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWrongDestroyQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingStatusView.visibility = View.GONE
        val boxId = intent.getLongExtra(EXTRA_BOX_ID, 0)
        val categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        val techId = intent.getLongExtra(EXTRA_TECH_ID, 0)
        val boxName = intent.getStringExtra(EXTRA_BOX_NAME) ?: ""
        val fragments = listOf<Fragment>(
            WrongDestroyQuestionChapterFragment.newInstance(boxId, categoryId, boxName, techId),
            WrongDestroyQuestionTypesFragment.newInstance(categoryId, boxId, techId, boxName)
        )
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence = TITLES[position]
        }
        binding.tabs.setupWithViewPager(binding.pager)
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
