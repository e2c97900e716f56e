/*
 * Two-tab favorites screen. The base two-tab activity asks this class for each tab's title and
 * fragment by position. Position 0 gives the newest favorites, and any other position gives
 * favorites grouped by category.
 */
package com.lorlanex.android.tiku.ui.collection;

import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseTowTabsActivity;

public class MyCollectionActivity extends BaseTowTabsActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CharSequence getTabTitle(int position) {
        // Any position other than 0 gets the category title, matching the fallback in
        // createFragment.
        return position == 0 ? "最新收藏" : "收藏分类";
    }

    @Override
    protected AppBaseFragment createFragment(int position) {
        if (position == 0) {
            return MyNewestCollectionFragment.create();
        }
        return MyCollectionTabFragment.create();
    }
}
