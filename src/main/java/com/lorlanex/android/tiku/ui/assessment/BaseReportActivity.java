package com.lorlanex.android.tiku.ui.assessment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo;
import com.lorlanex.android.tiku.databinding.ActivityBaseReportBinding;
import com.lorlanex.android.tiku.presenter.report.ExerciseAdviceContract;
import com.lorlanex.android.tiku.presenter.report.ExerciseAdvicePresenterImpl;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.ShareImageContentView;
import com.lorlanex.android.tiku.widgets.TikuSharePopWindow;

/**
 * 报告页基类: a title bar over the report content that the subclass supplies, a loading / load
 * failed view, the share button, and the study advice request. The report is loaded in loadData;
 * the subclass calls showReportView when it is on screen or onLoadError when loading failed.
 */
public abstract class BaseReportActivity<P extends MvpPresenter> extends BaseActivity
        implements ExerciseAdviceContract.View {

    protected ActivityBaseReportBinding baseBinding;
    protected TitleBar mTitleBar;
    protected P mPresenter;
    protected SharePopWindowV2 mSharePopWindow;
    /** The share icon at the right of the title bar. */
    protected ImageView shareIconView;
    /** Category (second category) of the report. */
    protected int mCid;
    /** Kind of paper report, passed to the report request. */
    protected int paperReportType;

    private ExerciseAdvicePresenterImpl<BaseReportActivity<P>> advicePresenter;
    private boolean statusBarStyleApplied;
    private boolean reportShown;
    private String titleText;
    private String qbankReporterEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseBinding = ActivityBaseReportBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());
        mTitleBar = baseBinding.titleBar;
        readIntentExtras();
        baseBinding.flContainer.addView(createContentView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                onShareClick();
            }
        });
        shareIconView = new ImageView(this);
        shareIconView.setImageResource(R.mipmap.platform_share_ic_white);
        shareIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick();
            }
        });
        mTitleBar.setRightCustomView(shareIconView);
        baseBinding.loadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });
        CustomScrollView scrollView = getScrollView();
        if (scrollView != null) {
            scrollView.setOnScrollChangedListener(new CustomScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(CustomScrollView view, int l, int t, int oldl, int oldt) {
                    setMiddleTitleVisible(t > getHeaderView().getHeight());
                }
            });
        }
        setMiddleTitleVisible(false);
        mPresenter = createPresenter();
        initView();
        initData();
        applyStatusBarStyle();
        reloadReport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reportShown) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        if (advicePresenter != null) {
            advicePresenter.onDetach();
        }
    }

    /** The report content, placed under the title bar. */
    protected abstract View createContentView();

    protected abstract P createPresenter();

    /** The scroll view of the content; scrolling past the header shows the middle title. */
    protected CustomScrollView getScrollView() {
        return null;
    }

    /** Reads the launching intent; called before the content view is made. */
    protected void readIntentExtras() {
        mCid = getIntent().getIntExtra("extra_category_id", 0);
        paperReportType = getIntent().getIntExtra("extra_paper_report_type", 0);
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** Requests the report; by default the paper report. */
    protected void loadData() {
        loadPaperReport();
    }

    protected void loadPaperReport() {
    }

    /** Shows the loading state and requests the report again. */
    protected void reloadReport() {
        baseBinding.loadingStatusView.setVisibility(View.VISIBLE);
        baseBinding.loadingStatusView.showLoading();
        loadData();
    }

    /** The load-failed view was tapped. */
    protected void retryLoad() {
        reloadReport();
    }

    /** Coming back to a shown report requests it again, so it reflects new answers. */
    protected void onRefreshData() {
        loadData();
    }

    /** The report is on screen: the loading view goes away and sharing becomes possible. */
    protected void showReportView() {
        reportShown = true;
        hideFailTips();
        mTitleBar.setRightVisibility(View.VISIBLE);
        boolean shareEnabled = isShareEnabled();
        shareIconView.setEnabled(shareEnabled);
        shareIconView.setImageResource(shareEnabled ? R.mipmap.platform_share_ic_white : getShareDisabledIconRes());
    }

    /** Whether the report may be shared; a report that can't be shared overrides this. */
    protected boolean isShareEnabled() {
        return true;
    }

    /** The share icon shown when sharing is off. */
    protected int getShareDisabledIconRes() {
        return R.mipmap.dn_ic_share;
    }

    /** There is no report to show. */
    protected void showEmptyView() {
        baseBinding.loadingStatusView.setVisibility(View.VISIBLE);
        baseBinding.loadingStatusView.showEmptyView();
    }

    protected void hideFailTips() {
        baseBinding.loadingStatusView.setVisibility(View.GONE);
    }

    protected void onLoadError(Throwable throwable) {
        baseBinding.loadingStatusView.setVisibility(View.VISIBLE);
        baseBinding.loadingStatusView.showLoadError();
    }

    /** Enables the all / wrong analysis buttons of the bottom bar, when the content has them. */
    protected void setAnalysisEnabled(boolean enabled) {
        View all = findViewById(R.id.tv_all_analysis);
        View wrong = findViewById(R.id.tv_wrong_analysis);
        if (all != null) {
            all.setEnabled(enabled);
        }
        if (wrong != null) {
            wrong.setEnabled(enabled);
        }
    }

    protected void setTitleText(String title) {
        titleText = title;
        mTitleBar.setTitle(title);
    }

    /** The header turns opaque and shows the title once the report has scrolled under it. */
    protected void setMiddleTitleVisible(boolean visible) {
        getHeaderView().setBackgroundColor(visible ? Color.WHITE : Color.TRANSPARENT);
        mTitleBar.setTitle(visible && !TextUtils.isEmpty(titleText) ? titleText : "");
    }

    protected View getHeaderView() {
        return baseBinding.titleBarLayout;
    }

    protected void applyStatusBarStyle() {
        if (!statusBarStyleApplied) {
            statusBarStyleApplied = true;
            setupStatusBar(true);
        }
    }

    protected boolean isStatusBarStyleApplied() {
        return statusBarStyleApplied;
    }

    protected void setStatusBarStyleApplied(boolean applied) {
        statusBarStyleApplied = applied;
    }

    /** Category the report belongs to, sent with the advice and forecast-score requests. */
    protected int getReportType() {
        return mCid;
    }

    /** Names the kind of report ("试卷报告", "练习报告") in the module events of this page. */
    protected void setQbankReporterEvent(String event) {
        qbankReporterEvent = event;
    }

    /** Id of the report module of this page: its kind and category. */
    protected String getModuleIdString() {
        return qbankReporterEvent + "_" + mCid;
    }

    /** Counts the report module as shown, or as clicked when isClick is set. */
    protected void sendModuleExpose(String moduleId, boolean isClick) {
        StatAgent.onEvent(this, isClick ? "qbank_module_click" : "qbank_module_expose", "module_id", moduleId);
    }

    public int getCategoryId() {
        return mCid;
    }

    public void setCategoryId(int categoryId) {
        mCid = categoryId;
    }

    public int getSecondCategoryId() {
        String second = EduPrefStore.getInstance().getSecondCategory(this);
        try {
            return TextUtils.isEmpty(second) ? 0 : Integer.parseInt(second);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The view that is drawn into the shared picture. */
    protected ShareImageContentView createShareContentView(boolean isMe) {
        return new ShareImageContentView(this);
    }

    /** Shares the report as a picture. */
    protected void onShareClick() {
        if (!isShareEnabled()) {
            return;
        }
        final ShareImageContentView contentView = createShareContentView(true);
        final TikuSharePopWindow popWindow = new TikuSharePopWindow(this) {
            @Override
            public java.util.ArrayList<com.lorlanex.android.platform.model.ShareTypeModel> getDefaultDatas() {
                return getTikuPictureTypeDatas();
            }
        };
        mSharePopWindow = popWindow;
        popWindow.addShareContentView(contentView, true);
        popWindow.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
            @Override
            public void onShareTypeClick(com.lorlanex.android.platform.model.ShareTypeModel model) {
                popWindow.shareWeChatImg(BaseReportActivity.this, contentView.getShareBitmap(), model.getShareMedia());
            }

            @Override
            public void onShareResult(com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onImageSaved(String path) {
            }
        });
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /** A picture of the report page, used as the (blurred) background of the share window. */
    protected Bitmap getBackgroundBitmap() {
        View content = baseBinding.getRoot();
        if (content.getWidth() <= 0 || content.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The presenter of the study advice shown under the report. */
    protected ExerciseAdviceContract.Presenter<BaseReportActivity<P>> getAdvicePresenter() {
        if (advicePresenter == null) {
            advicePresenter = new ExerciseAdvicePresenterImpl<>(ApiFactory.getInstance().getJApi());
            advicePresenter.onAttach(this);
        }
        return advicePresenter;
    }

    @Override
    public void showAdviceInfo(PaperAdviceInfo data) {
        onGetPaperAdviceSuccess(data);
    }

    @Override
    public void showAdviceError(Throwable exception) {
        onGetPaperAdviceFailure(exception);
    }

    protected void onGetPaperAdviceSuccess(PaperAdviceInfo paperAdviceInfo) {
    }

    protected void onGetPaperAdviceFailure(Throwable throwable) {
    }
}
