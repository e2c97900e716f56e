/*
 * Hosts the chapter-exercise screen as category tabs, reached through the router at
 * /chapterExercise once the login interceptor lets it through. Its title bar carries a reset
 * button and a rank button. After confirmation, the reset button asks the presenter to clear
 * records for the category and material of the current ChapterExerciseFragmentV3; the rank button
 * opens RankActivity. The presenter answers through onResetSuccess, which reloads that fragment's
 * materials, or through onError, which only logs. A homework-submit event marks the current tab
 * fragment for a pending refresh instead of reloading it at once.
 */
package com.lorlanex.android.tiku.ui.chapterexercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.ui.rank.RankActivity;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import org.jetbrains.annotations.NotNull;

@RouterUri(path = "/chapterExercise", interceptors = {
        LoginInterceptor.class
})
public class CategoryChapterExerciseActivity extends BaseCategoryTabActivity implements CategoryChapterExerciseContract.CategoryChapterExerciseMvpView {

    private String arrowTitle;
    private CategoryChapterExercisePresenter<CategoryChapterExerciseContract.CategoryChapterExerciseMvpView> presenter;
    private int permission;
    private View rightView;

    // Starts the screen through the router with FLAG_ACTIVITY_NEW_TASK, so a context that is not
    // an activity can be used. Permission is always sent as 0.
    public static void launch(Context context, String arrowTitle) {
        new DefaultUriRequest(context, "/chapterExercise")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("arrow_title", arrowTitle)
                .putExtra("permission", 0)
                .start();
    }

    // Same as launch, plus a categoryIndex extra, which onCreate uses as the ViewPager position to
    // open on.
    public static void launchWithCategory(Context context, String arrowTitle, int categoryId) {
        new DefaultUriRequest(context, "/chapterExercise")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("arrow_title", arrowTitle)
                .putExtra("categoryIndex", categoryId)
                .putExtra("permission", 0)
                .start();
    }

    @Override
    protected boolean isTabViewWhiteBackground() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        arrowTitle = data.getStringExtra("arrow_title");
        permission = data.getIntExtra("permission", 0);
        setTitleBarText(getString(R.string.chapter_exercise));
        // The inflated reset and rank buttons become the title bar's right-hand view.
        rightView = LayoutInflater.from(this).inflate(R.layout.btn_chapter_exercise_reset,null);
        mTitleBar.setRightCustomView(rightView);
        rightView.findViewById(R.id.iv_reset).setOnClickListener(view -> {
                    new CommonDialog.Builder(CategoryChapterExerciseActivity.this)
                            .setMessage("确定清空所有做题记录？")
                            .setNegativeButton(R.string.common_cancel,null)
                            .setPositiveButton(R.string.common_ok, (dialog,which)->{
                                // The cast holds because createCategoryFragment below only ever
                                // returns ChapterExerciseFragmentV3 for the category tabs.
                                ChapterExerciseFragmentV3 fragment = (ChapterExerciseFragmentV3) getCurrentFragment();
                                presenter.resetChapterExercise(fragment.getCategoryId(),UserHelper.getUserPassport(view.getContext()),fragment.getMaterialId());
                            })
                            .show();
                    // Tracks the click on the reset button itself, not the choice made in the
                    // dialog.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rightView.findViewById(R.id.iv_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                RankActivity.start(v.getContext(), 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Created after the click listeners are set, but still before any click can run, because
        // clicks are only handled once onCreate has returned.
        presenter = new CategoryChapterExercisePresenter<>(ApiFactory.getInstance().getJApi());
        presenter.onAttach(this);
        // -1 marks an absent extra; any negative value leaves the ViewPager on its default page.
        int categoryIndex = data.getIntExtra("categoryIndex", -1);
        if (categoryIndex >= 0){
            mViewPager.setCurrentItem(categoryIndex);
        }
    }


    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox questionBox) {
        return ChapterExerciseFragmentV3.newInstance(questionBox.getId(), questionBox.getCategory_id());
    }

    @Override
    protected boolean isIndicatorMarginLarge() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEventMainThread(CommonMessage msg) {
        LogUtils.d(this,"onEventMainThread msg="+msg.type);
        super.onEventMainThread(msg);
        // Only the fragment showing when the event arrives is flagged; nothing is reloaded here.
        if (msg.type == CommonMessage.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL) {
            AppBaseFragment fragment = getCurrentFragment();
            if (fragment != null) {
                ((ChapterExerciseFragmentV3) fragment).setPendingRefresh(true);
            }

        }
    }

    @Override
    public void onResetSuccess() {
        // Reloads the materials of whichever tab is current when the reset succeeds. That is the
        // tab the reset started from, unless the user switched tabs while the request was running.
        AppBaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            ((ChapterExerciseFragmentV3) fragment).loadMaterials(true);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // Reset failures are only logged; no message reaches the user.
        YLog.error(this, "onError: ", e);
    }
}
