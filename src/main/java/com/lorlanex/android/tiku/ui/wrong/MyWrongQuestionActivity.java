/*
 * Shows the wrong-question book as a category tab screen. The base class builds one tab per
 * QuestionBox, and this class supplies each tab's fragment from that box's id, category id and
 * name. Removal and homework-submit messages raise a refresh flag, which onResume clears once a
 * current fragment exists.
 */
package com.lorlanex.android.tiku.ui.wrong;

import android.os.Bundle;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.utils.LogUtils;

/**
 * 我的错题
 */

public class MyWrongQuestionActivity extends BaseCategoryTabActivity {
    /**
     * Set through setNeedRefresh, by message handling or from outside, read through isNeedRefresh,
     * and cleared in onResume.
     */
    private boolean needRefresh = false;

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    @Override
    protected boolean isTabViewWhiteBackground() {
        return true;
    }

    @Override
    protected boolean isIndicatorMarginLarge() {
        return true;
    }

    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox tag) {
        return WrongQuestionCategoryFragment.createInstance(tag.getId().longValue(), tag.getCategory_id().intValue(), tag.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarText(getString(R.string.wrong_question_book));
    }

    @Override
    public void onEventMainThread(CommonMessage message) {
        LogUtils.d(this, "onEventMainThread msg=" + message.type);
        super.onEventMainThread(message);


        // The base handler runs first. Each of these three message types only marks the screen as
        // needing a refresh; nothing is reloaded here.
        switch (message.type) {
            case ON_REMOVE_WRONG_QUESTION:
            case ON_REMOVE_DONE_WRONG_QUESTION:
            case ON_HOMEWORK_SUBMIT_SUCCESSFUL:
                setNeedRefresh(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh && getCurrentFragment()!=null){
            needRefresh = false;
        }

    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }



}
