/*
 * Shows a tabbed ranking screen with one RankingFragment per question box category. An integer
 * type from the start intent chooses how the screen looks. Each tab's fragment gets the box id,
 * the category id and this same type. RankingBean decides from the type whether the full-screen
 * layout, large indicator margin and non-white tab background are used, and supplies the title
 * text.
 */
package com.lorlanex.android.tiku.ui.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity
import com.lorlanex.android.tiku.data.rank.RankingBean
import com.lorlanex.android.tiku.storage.bean.QuestionBox

class RankActivity : BaseCategoryTabActivity() {
    /**
     * Stays 1 until onCreate reads the intent extra; 6 and 5 select special header backgrounds,
     * and any other value keeps the default.
     */
    var type = 1

    override fun setupListeners() {
        super.setupListeners()
        findViewById<ImageView>(R.id.iv_header)?.run {
            if (type == 6) {
                setBackgroundResource(R.mipmap.challenge_rank_pk_bg)
            } else if (type == 5) {
                setBackgroundResource(R.mipmap.challenge_rank_brush_bg)
            }
        }
    }

    override fun createCategoryFragment(box: QuestionBox?): AppBaseFragment {
        // A null box falls back to id 0 and category 0.
        return RankingFragment.newInstance(box?.id ?: 0, box?.category_id ?: 0, type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be read before super.onCreate, because the base setup calls setupListeners, isIndicatorMarginLarge, isTabViewWhiteBackground and getLayoutId,
        // which all depend on type.
        type = intent.getIntExtra(EXTRA_TYPE, 1)
        super.onCreate(savedInstanceState)

        setTitleBarText(RankingBean.getTitleText(type))
    }

    override fun isIndicatorMarginLarge(): Boolean {
        return RankingBean.isSupportFullScreen(type)
    }

    override fun isTabViewWhiteBackground(): Boolean {
        return !RankingBean.isSupportFullScreen(type)
    }

    override fun getLayoutId(): Int {
        // Types without full-screen support return -1 instead of a layout resource, and the base
        // class handles that value.
        return if (RankingBean.isSupportFullScreen(type)) {
            R.layout.act_base_tab_new
        } else {
            -1
        }
    }

    companion object {
        private const val EXTRA_TYPE = "extra_type"

        @JvmStatic
        fun start(context: Context, type: Int) {
            val starter = Intent(context, RankActivity::class.java)
            starter.putExtra(EXTRA_TYPE, type)
            context.startActivity(starter)
        }
    }
}
