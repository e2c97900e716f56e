/*
 * Two-tab screen built on BaseTowTabsActivity. Tab 0 holds the simulated-exam category fragment
 * and tab 1 the past-paper category fragment, each with a matching title, and a visible rank
 * button opens RankActivity with the value 2.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseTowTabsActivity;
import com.lorlanex.android.tiku.frg.historyandsimulte.CategoryHistoryRealFragment;
import com.lorlanex.android.tiku.frg.historyandsimulte.CategorySimulExamFragment;
import com.lorlanex.android.tiku.ui.rank.RankActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 历年真题、模拟考试容器界面
 */
public class HistoryExamActivity extends BaseTowTabsActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryExamActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initRankButton() {
        // Runs the base setup first, then makes the button visible and sets its click action.
        super.initRankButton();
        mIvRank.setVisibility(View.VISIBLE);
        mIvRank.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                RankActivity.start(HistoryExamActivity.this, 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected AppBaseFragment createFragment(int position) {
        // Any position other than 0 gets the past-paper fragment, so fragments and titles stay
        // paired only while there are two tabs.
        if (position == 0) {
            return CategorySimulExamFragment.newInstance();
        } else {
            return CategoryHistoryRealFragment.newInstance();
        }
    }

    @Override
    protected CharSequence getTabTitle(int position) {
        if (position == 0) {
            return "模拟考试";
        } else {
            return "历年真题";
        }
    }

}
