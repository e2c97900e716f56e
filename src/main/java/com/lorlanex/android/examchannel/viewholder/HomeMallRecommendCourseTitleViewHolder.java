/*
 * Wraps the recommended-course title layout as a section holder; it binds no data and sets no
 * listeners, so the layout shows as inflated.
 */
package com.lorlanex.android.examchannel.viewholder;

import androidx.annotation.NonNull;

import com.lorlanex.android.examchannel.databinding.HomeMallItemRecommendCourseTitleBinding;
import com.lorlanex.android.platform.widgets.SectionViewHolder;

/**
 * 首页推荐课程标题item
 */
public class HomeMallRecommendCourseTitleViewHolder extends SectionViewHolder {

    public HomeMallRecommendCourseTitleViewHolder(@NonNull HomeMallItemRecommendCourseTitleBinding binding) {
        super(binding.getRoot());

    }
}
