package com.lorlanex.android.tiku.ui.challengequestions

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.mockexam.FragmentContainerActivity

/**
 * 挑战记录: the user's past challenges of the current exam (ChallengeRecordFragment).
 */
class ChallengeRecordActivity : FragmentContainerActivity() {

    override fun afterSetContent() {
        binding.titleBar.setTitle(PAGE_TITLE)
    }

    override fun createFragment(): Fragment {
        val category = EduPrefStore.getInstance().getCurrentQuestionCategoryId(this)
        return ChallengeRecordFragment.newInstance(if (TextUtils.isEmpty(category)) 0 else category.toInt(), "挑战答题")
    }

    companion object {
        private const val PAGE_TITLE = "挑战记录"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChallengeRecordActivity::class.java))
        }
    }
}
