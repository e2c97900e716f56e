package com.lorlanex.android.tiku.ui.challengequestions

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.mockexam.FragmentContainerActivity

/**
 * 挑战答题 home of the current exam.
 */
class ChallengeHomeActivity : FragmentContainerActivity() {

    override fun afterSetContent() {
        binding.titleBar.setTitle(PAGE_TITLE)
        // the user's past challenges (ChallengeRecordFragment) open from the title bar
        binding.titleBar.setRightText("挑战记录")
        binding.titleBar.setOnRightClickListener { _, _ -> ChallengeRecordActivity.start(this) }
    }

    override fun createFragment(): Fragment {
        // The category is stored as text. Empty text gives 0, and non-numeric text makes toInt
        // throw.
        val category = EduPrefStore.getInstance().getCurrentQuestionCategoryId(this)
        return ChallengeHomeFragment.newInstance(if (TextUtils.isEmpty(category)) 0 else category.toInt(), PAGE_TITLE)
    }

    companion object {
        private const val PAGE_TITLE = "挑战答题"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, ChallengeHomeActivity::class.java)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }
}
