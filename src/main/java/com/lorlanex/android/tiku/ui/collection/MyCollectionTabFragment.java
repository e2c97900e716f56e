/*
 * Category tab of the favorites screen: for each QuestionBox the base category-tab fragment
 * supplies, it builds a CategoryFavoriteFragment keyed by that box's category id, and it names the
 * page for tracking.
 */
package com.lorlanex.android.tiku.ui.collection;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

public class MyCollectionTabFragment extends BaseCategoryTabFragment {

    public static MyCollectionTabFragment create() {
        return new MyCollectionTabFragment();
    }

    @Override
    protected String getTrackPageTitle() {
        return "收藏分类";
    }

    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox questionBox) {
        return CategoryFavoriteFragment.newInstance(questionBox.getCategory_id());
    }
}
