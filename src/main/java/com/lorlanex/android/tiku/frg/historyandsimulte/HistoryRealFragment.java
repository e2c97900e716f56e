/*
 * Paper list for paper type 2 with its own category label and empty-state text and icon; all
 * loading and opening logic is inherited from BaseHisRealFragmentV2.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import com.lorlanex.android.tiku.R;

public class HistoryRealFragment extends BaseHisRealFragmentV2 {


    public static HistoryRealFragment newInstance() {
        HistoryRealFragment fragment = new HistoryRealFragment();
        return fragment;
    }

    @Override
    protected String getCategoryName() {
        return "历年真题";
    }

    @Override
    protected int getPaperType() {
        // Used for the server request, the local record lookup and the visit record, so all three
        // match on type 2.
        return 2;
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
