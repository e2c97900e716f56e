package com.lorlanex.android.tiku.ui.mall

import android.content.Context
import android.net.Uri

import com.lorlanex.android.platform.redirect.SimpleRedirect

/**
 * 推荐课程  recommendCourse
 */
class RecommendCourseRedirect : SimpleRedirect() {

    override fun redirect(context: Context?, uriStr: String?): Boolean {
        return if (uriStr!!.startsWith("app://redirect/recommendCourse")) {
            val uri = Uri.parse(uriStr)
            val groupIds = uri.getQueryParameter("groupIds")
            var title = uri.getQueryParameter("title")

            // A missing or empty title falls back to the fixed default label.
            if (title.isNullOrEmpty()) {
                title = "推荐课程"
            }
            RecommendCourseListActivity.start(context, groupIds, title)
            true
        } else {
            super.redirect(context, uriStr)
        }
    }

}
