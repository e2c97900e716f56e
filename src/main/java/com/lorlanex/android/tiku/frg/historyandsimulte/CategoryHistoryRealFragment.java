/*
 * Category tab page for past-exam lists: for each QuestionBox tab it creates a HistoryRealFragment
 * bound to that box's ID. Tab swiping is enabled and a fixed page title is reported to the base
 * class.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

public class CategoryHistoryRealFragment extends BaseCategoryTabFragment {


    public static CategoryHistoryRealFragment newInstance() {

        CategoryHistoryRealFragment fragment = new CategoryHistoryRealFragment();
        return fragment;
    }

    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox questionBox) {
       BaseHisRealFragmentV2 historyRealFragment = HistoryRealFragment.newInstance();
        // Setting the box ID right after construction makes it available before the child builds
        // its presenter and adapter.
        historyRealFragment.setBoxId(questionBox.getId());
        return historyRealFragment;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected String getPageTitle() {

        return "历年真题列表页";
    }
}
