/*
 * Lays out a two-tab screen with a chapter-exercise tab and an essence-chapter tab, each split
 * again into category tabs built from QuestionBox entries. The arrow title and permission read
 * from the launching Intent are handed to the chapter tab. When a homework-submit event arrives
 * while the chapter tab is showing, a pending flag is set. The next onResume with that tab current
 * then reloads the chapter page shown inside it, passing through
 * CategoryChapterExerciseFragment.reloadCurrent down to ChapterExerciseFragmentV2.
 */
package com.lorlanex.android.tiku.ui.chapterexercise;

import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment;
import com.lorlanex.android.tiku.common.base.BaseTowTabsActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.frg.historyandsimulte.BaseHisRealFragmentV2;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.ui.essence.EssenceChapterFragmentV2;

public class CategoryChapterExerciseActivityV2 extends BaseTowTabsActivity {
    private String arrowTitle;
    private int permission;
    /**
     * Set by a homework-submit event and cleared only after onResume has reloaded the chapter tab.
     */
    private boolean refreshPending;

    public boolean isRefreshPending() {
        return refreshPending;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields are already filled if
        // createFragment runs during the base class's setup.
        Intent data = getIntent();
        arrowTitle = data.getStringExtra("arrow_title");
        permission = data.getIntExtra("permission", 0);
        super.onCreate(savedInstanceState);
    }

    public void onEventMainThread(CommonMessage msg) {
        if (msg.type == CommonMessage.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL) {
            if (getCurrentTabFragment() instanceof CategoryChapterExerciseFragment) {
                setRefreshPending(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If another tab is current, the flag stays set and the reload waits for a later resume
        // with the chapter tab showing.
        if (refreshPending) {
            AppBaseFragment fragment = getCurrentTabFragment();
            if (fragment instanceof CategoryChapterExerciseFragment) {
                ((CategoryChapterExerciseFragment) fragment).reloadCurrent();
                refreshPending = false;
            }
        }
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    @Override
    protected AppBaseFragment createFragment(int position) {
        // Position 0 is the chapter-exercise tab; every other position gets the essence tab,
        // matching getTabTitle.
        if (0 == position) {
            CategoryChapterExerciseFragment fragment = CategoryChapterExerciseFragment.newInstance();
            fragment.setPermission(permission);
            fragment.setArrowTitle(arrowTitle);
            return fragment;
        } else {
            return CategoryEssenceChapterFragment.newInstance();
        }
    }

    @Override
    protected CharSequence getTabTitle(int position) {
        return 0 == position ? "章节练习" : "精讲考点";
    }

    public static class CategoryEssenceChapterFragment extends BaseCategoryTabFragment {
        public static CategoryEssenceChapterFragment newInstance() {
            return new CategoryEssenceChapterFragment();
        }

        @Override
        protected boolean isTabEnabled() {
            return true;
        }

        @Override
        protected AppBaseFragment createCategoryFragment(QuestionBox box) {
            BaseHisRealFragmentV2 baseHisRealFragment = EssenceChapterFragmentV2.newInstance();
            // Each essence page is bound to the id of its own QuestionBox.
            baseHisRealFragment.setBoxId(box.getId());
            return baseHisRealFragment;
        }
    }

    public static class CategoryChapterExerciseFragment extends BaseCategoryTabFragment {
        private String arrowTitle;
        private int permission;

        public static CategoryChapterExerciseFragment newInstance() {
            return new CategoryChapterExerciseFragment();
        }

        @Override
        protected boolean isTabEnabled() {
            return true;
        }

        @Override
        protected AppBaseFragment createCategoryFragment(QuestionBox questionBox) {
            // The inner page takes the permission of its own QuestionBox rather than the
            // permission field set by the activity. The box and category ids are passed on as
            // strings.
            ChapterExerciseFragmentV2 baseHisRealFragment = ChapterExerciseFragmentV2.newInstance(questionBox.getPermission(), arrowTitle);
            baseHisRealFragment.setBoxId(String.valueOf(questionBox.getId()));
            baseHisRealFragment.setCategoryId(String.valueOf(questionBox.getCategory_id()));
            // The box name is what goes in as the extra id.
            baseHisRealFragment.setExtraId(questionBox.getName());
            return baseHisRealFragment;
        }

        public void setArrowTitle(String arrowTitle) {
            this.arrowTitle = arrowTitle;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        /** Reloads the chapter page now shown. */
        public void reloadCurrent() {
            // Only a ChapterExerciseFragmentV2 page is reloaded; any other current page, or none,
            // is left as it is.
            AppBaseFragment page = getCurrentTabFragment();
            if (page instanceof ChapterExerciseFragmentV2) {
                ((ChapterExerciseFragmentV2) page).reloadCurrent();
            }
        }
    }
}
