/*
 * Shows the user's mock exams as a paged list. createPresenter builds a MyMockPresenter for the
 * stored second category, createAdapter supplies the row adapter, and fillData wraps each loaded
 * bean in a MyMockModel before adding it to that adapter. getEmptyTip and getEmptyIcon provide the
 * empty-state text and image.
 */
package com.lorlanex.android.tiku.ui.mockexam.mymock;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.base.BasePageDataFragment;
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.mockexam.mymock.adapter.MyMockListAdapter;
import com.lorlanex.android.tiku.ui.mockexam.mymock.model.MyMockModel;

import java.util.List;

public class MyMockListFragment extends BasePageDataFragment<MockSubjectListDataBean, Visitable> {

    public static MyMockListFragment newInstance() {
        return new MyMockListFragment();
    }

    @Override
    protected IGetPageDataPresenter createPresenter() {
        // The category is stored as a string; if it is null or not a number, parseInt throws and
        // the id stays 0, so "12" gives 12 while "abc" gives 0.
        String secondCategoryIdStr = EduPrefStore.getInstance().getCurrentSecondCategory(getActivity());
        int secondCategoryId = 0;
        try {
            secondCategoryId = Integer.parseInt(secondCategoryIdStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MyMockPresenter(secondCategoryId);
    }

    @Override
    protected AbstractBaseRecycleViewAdapter<Visitable> createAdapter() {
        return new MyMockListAdapter(getActivity());
    }

    @Override
    protected void fillData(List<MockSubjectListDataBean> list) {
        // Appends in list order; an empty list adds nothing.
        for (MockSubjectListDataBean dataBean : list) {
            MyMockModel model = new MyMockModel(dataBean);
            adapter.addData(model);
        }
    }

    @Override
    protected String getEmptyTip() {
        return "暂无参加的模考哦，快去参加吧";
    }

    @Override
    protected int getEmptyIcon() {
        return R.mipmap.icon_empty_my_things;
    }
}
