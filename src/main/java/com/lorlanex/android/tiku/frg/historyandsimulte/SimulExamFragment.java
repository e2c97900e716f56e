/*
 * Paper list for paper type 3 with its own category label and empty-state text and icon;
 * everything else comes from BaseHisRealFragmentV2.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.R;

public class SimulExamFragment extends BaseHisRealFragmentV2 {


    public static SimulExamFragment newInstance() {
        SimulExamFragment fragment = new SimulExamFragment();
        return fragment;
    }

    @Override
    protected String getCategoryName() {
        return "模拟考试";
    }

    @NonNull
    @Override
    protected int getPaperType() {
        // Type 3 is used for the request, the record lookup and the visit record, keeping all
        // three consistent.
        return 3;
    }

    @Override
    protected String getEmptyTip() {
        return "暂无内容";
    }

    @Override
    protected int getEmptyIcon() {
        return R.mipmap.platform_ic_empty_content;
    }

}
