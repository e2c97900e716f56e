/*
 * Runs the brush-question challenge screen as a tab activity whose tabs are each a
 * BrushRankListFragment built from a QuestionBox. It adds a share button to the title bar, and a
 * chosen share menu item is sent on to whichever tab fragment is current. On first entry, once per
 * install as tracked by PrefStore, it posts a three-step guide overlay anchored on the root view.
 * Steps 0 and 2 are positioned from the status bar height, while step 1 is also positioned from
 * the current fragment's enterLayout.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.brushquestion.ShareMenuWindow;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity;
import com.lorlanex.android.tiku.common.base.delegate.ShareDelegate;
import com.lorlanex.android.tiku.frg.BrushRankListFragment;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.widgets.GuidePedometer;
import com.lorlanex.android.tiku.widgets.GuideWindow;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@RouterUri(path = {"/newBrushRank"}, interceptors = {LoginInterceptor.class})
public class NewBrushRankActivity extends BaseCategoryTabActivity {

    // Casts the current tab to BrushRankListFragment, which holds because createCategoryFragment
    // builds every tab as that type; a null current fragment drops the selection.
    ShareMenuWindow.OnShareMenuSelectListener shareMenuListener = new ShareMenuWindow.OnShareMenuSelectListener() {
        @Override
        public void onShareMenuSelect(int menuIndex) {
            BrushRankListFragment curFragment = (BrushRankListFragment) getCurrentFragment();
            if (curFragment != null) {
                curFragment.onShareSelected(menuIndex);
            }
        }
    };

    // Opens the screen through the router path "/newBrushRank", so the LoginInterceptor declared
    // on the class runs first; NEW_TASK lets a non-Activity context start it.
    public static void openFromRouter(Context context) {
        new DefaultUriRequest(context, "/newBrushRank")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarText("刷题挑战");

        // The ImageView must be set as the title bar's right view before bindShareButton wires it,
        // and rootView is the inherited view the share menu is shown against.
        ShareDelegate shareDelegate = new ShareDelegate(this);
        ImageView shareView = new ImageView(this);
        mTitleBar.setRightCustomView(shareView);
        shareDelegate.bindShareButton(shareView, rootView, shareMenuListener);

        // Called last in onCreate so the title bar and tabs already exist when the delayed guide
        // runs.
        showBrushGuide();
    }

    @Override
    protected boolean isIndicatorMarginLarge() {
        return true;
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, NewBrushRankActivity.class);
        return intent;
    }

    // Starts by explicit Intent rather than through the router path.
    public static void start(Context context) {
        Intent intent = createIntent(context);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_base_tab_new;
    }

    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox questionBox) {
        // Both ids are unboxed, so a QuestionBox with a null id or category_id throws here.
        return BrushRankListFragment.newInstance(questionBox.getId().longValue(), questionBox.getCategory_id().intValue());
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    // Shows the guide only while the PrefStore flag is unset, and sets the flag as soon as the
    // guide is shown, so closing it early still stops it from showing again.
    private void showBrushGuide() {
        if (!PrefStore.getInstance().isBrushQuestionTipGuideShown()) {
            if (isFinishing()) {
                return;
            }
            // root_view must exist in act_base_tab_new; it serves both as the anchor for
            // GuideWindow and as the view that runs the delayed task.
            final View anchor = findViewById(R.id.root_view);
            // The 200 ms delay lets the view tree finish a layout pass first, so that step 1 can
            // read a real enterLayout.getTop() value.
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Sets the status bar color before the first guide view is inflated; onDismiss
                    // sets it back to 0.
                    if (isTransparentStatusBar()) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            getWindow().setStatusBarColor(Color.parseColor("#99000000"));
                        }
                    }
                    GuideWindow.show(NewBrushRankActivity.this, anchor, new GuideWindow.GuideViewFactory() {
                        @Override
                        public View onCreateView(final GuidePedometer pedometer, int step) {
                            View guideView = null;
                            // Only steps 0, 1 and 2 build a view; any other step returns null.
                            // Steps 0 and 1 call pedometer.onNext() on tap, and step 2 calls
                            // onComplete().
                            switch (step) {
                                case 0:
                                    guideView = getLayoutInflater().inflate(R.layout.layout_guide_brush_question_1, null);
                                    View topView = guideView.findViewById(R.id.top_view);
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topView.getLayoutParams();
                                    // With a transparent bar on Lollipop and later, the top view
                                    // stays at its layout margin and the status bar is recolored
                                    // instead; in every other case the view is moved down by the
                                    // status bar height so it is not hidden under the bar.
                                    if (isTransparentStatusBar()) {
                                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            getWindow().setStatusBarColor(Color.parseColor("#99000000"));
                                        } else {
                                            lp.topMargin = DpUtils.getStatusBarHeight(NewBrushRankActivity.this);
                                        }
                                    } else {
                                        lp.topMargin = DpUtils.getStatusBarHeight(NewBrushRankActivity.this);
                                    }
                                    topView.setLayoutParams(lp);
                                    guideView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            pedometer.onNext();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                    break;
                                case 1:
                                    guideView = getLayoutInflater().inflate(R.layout.layout_guide_brush_question_2, null);
                                    // Step 1 lines its image up with the fragment's enterLayout;
                                    // if there is no current fragment, the image keeps the margin
                                    // from its layout.
                                    BrushRankListFragment fragment = (BrushRankListFragment) getCurrentFragment();
                                    if (fragment != null) {
                                        ImageView image = (ImageView) guideView.findViewById(R.id.image);
                                        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) image.getLayoutParams();
                                        if (isTransparentStatusBar()) {
                                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                // Transparent bar on Lollipop and later: the margin
                                                // is enterLayout's top plus 12dp. For example, with
                                                // top 300px at density 3, that gives 300 + 36 =
                                                // 336px.
                                                lp2.topMargin = fragment.enterLayout.getTop() + DisplayUtils.dip2px(NewBrushRankActivity.this, 12f);
                                            } else {
                                                // In the other cases an offset of 28dp plus the
                                                // status bar height is added. With the same top of
                                                // 300px at density 3 and a 72px bar, that gives 300
                                                // + 84 + 72 = 456px.
                                                lp2.topMargin = fragment.enterLayout.getTop() + DisplayUtils.dip2px(NewBrushRankActivity.this, 28f) + DpUtils.getStatusBarHeight(NewBrushRankActivity.this);
                                            }
                                        } else {
                                            lp2.topMargin = fragment.enterLayout.getTop() + DisplayUtils.dip2px(NewBrushRankActivity.this, 28f) + DpUtils.getStatusBarHeight(NewBrushRankActivity.this);
                                        }
                                        image.setLayoutParams(lp2);
                                    }
                                    guideView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            pedometer.onNext();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                    break;
                                case 2:
                                    guideView = getLayoutInflater().inflate(R.layout.layout_guide_brush_question_3, null);
                                    ImageView image = (ImageView) guideView.findViewById(R.id.image);
                                    RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) image.getLayoutParams();
                                    if (isTransparentStatusBar()) {
                                        // Step 2 adds the status bar height as margin except in
                                        // the transparent-bar case on Lollipop and later, where
                                        // the margin from the layout is kept.
                                        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                            lp3.topMargin = DpUtils.getStatusBarHeight(NewBrushRankActivity.this);
                                        }
                                    } else {
                                        lp3.topMargin = DpUtils.getStatusBarHeight(NewBrushRankActivity.this);
                                    }
                                    image.setLayoutParams(lp3);
                                    guideView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            // Taps on the last step finish the guide instead of
                                            // moving it forward.
                                            pedometer.onComplete();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                            return guideView;
                        }
                    }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Sets the status bar color back to 0 only in the case where the guide
                            // changed it.
                            if (isTransparentStatusBar()) {
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    getWindow().setStatusBarColor(0);
                                }
                            }
                        }
                    });
                    // Runs right after show returns, not when the guide is dismissed.
                    PrefStore.getInstance().markBrushQuestionTipGuideShown();
                }
            }, 200);
        }
    }
}
