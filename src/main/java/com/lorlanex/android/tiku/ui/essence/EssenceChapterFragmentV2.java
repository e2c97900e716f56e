/*
 * Sets up the shared past-papers base fragment for one category. It supplies the category title,
 * paper type 5, and the empty-state text and icon. newInstance builds it with no arguments.
 */
package com.lorlanex.android.tiku.ui.essence;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.frg.historyandsimulte.BaseHisRealFragmentV2;

public class EssenceChapterFragmentV2 extends BaseHisRealFragmentV2 {

    public static EssenceChapterFragmentV2 newInstance() {
        return new EssenceChapterFragmentV2();
    }

    @Override
    protected String getCategoryName() {
        return "历年真题";
    }

    @Override
    protected int getPaperType() {
        return 5;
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
