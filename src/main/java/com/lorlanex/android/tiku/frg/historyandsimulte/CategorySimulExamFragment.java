/*
 * Category tab page for mock-exam lists: each QuestionBox tab gets a SimulExamFragment bound to
 * that box's ID. Tabs can be swiped, and the base class receives a fixed page title.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

public class CategorySimulExamFragment extends BaseCategoryTabFragment {


    public static CategorySimulExamFragment newInstance() {

        CategorySimulExamFragment fragment = new CategorySimulExamFragment();
        return fragment;
    }

    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox questionBox) {
        BaseHisRealFragmentV2 simulExamFragment = SimulExamFragment.newInstance();
        // The box ID is set before the fragment is returned, so the child's presenter and adapter
        // request papers for this box.
        simulExamFragment.setBoxId(questionBox.getId());
        return simulExamFragment;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "模拟考试列表页";
    }
}
