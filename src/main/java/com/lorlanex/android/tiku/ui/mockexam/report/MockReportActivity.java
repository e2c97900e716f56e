/*
 * Screen for a mock exam report. initView reads ids from the launch intent, and loadData asks
 * MockReportPresenter for the report either by answer id or by category, mock and apply id. The
 * presenter calls back showReport or showError. showReport stores the bean, fills the bound layout
 * and, when a question box is selected, posts the score to the server as a forecast score. The
 * stored bean then drives the two analysis buttons, the share view and refresh. loadData depends
 * on initView having read the ids, and every view access depends on createContentView having built
 * the binding.
 */
package com.lorlanex.android.tiku.ui.mockexam.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.response.BooleanRes;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.mockexam.bean.MockReportBean;
import com.lorlanex.android.tiku.databinding.ActivityMockReportBinding;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.assessment.BaseReportActivity;
import com.lorlanex.android.tiku.ui.mockexam.widget.MockReportPaperCaseItemView;
import com.lorlanex.android.tiku.ui.mockexam.widget.MockReportPaperItemView;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.MockShareReportView;
import com.lorlanex.android.tiku.widgets.ShareImageContentView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 万人模拟报告
 */
public class MockReportActivity extends BaseReportActivity<MockReportPresenter<MockReportContract.View>> implements MockReportContract.View, View.OnClickListener {

    /**
     * Put in the intent by startByAnswerId; a value above zero selects the answer-id request in
     * loadData.
     */
    private long userAnswerId;
    /**
     * mockId and mockApplyId come from startWithExam or startByMock, and loadData uses them only
     * when userAnswerId is 0.
     */
    private long mockId;
    private long mockApplyId;
    /**
     * Stays null until showReport receives a report; the click handler, refresh and share view all
     * read it.
     */
    private MockReportBean reportBean;
    /**
     * Built in createContentView; initView, getScrollView and showReport all go through it.
     */
    private ActivityMockReportBinding binding;

    /**
     * Sets only the answer id, so loadData takes the answer-id branch.
     */
    public static void startByAnswerId(Context context, long userAnswerId) {
        Intent intent = new Intent(context, MockReportActivity.class);
        intent.putExtra("extra_user_answer_id", userAnswerId);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActivityMockReportBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // With no presenter attached, nothing is requested and the screen waits.
        MockReportPresenter<MockReportContract.View> presenter = mPresenter;
        if (presenter != null) {
            // A positive answer id takes precedence; otherwise the report is requested by
            // category, mock and apply id, with 0 for any id the intent did not carry.
            if (userAnswerId > 0) {
                presenter.requestReportByAnswerId(UserHelper.getAuthorization(), userAnswerId);
            } else {
                presenter.requestReportByMock(UserHelper.getAuthorization(), getCategoryId(), mockId, mockApplyId);
            }
        }
    }

    @Override
    protected CustomScrollView getScrollView() {
        return binding.scrollView;
    }

    @Override
    protected void initView() {
        super.initView();
        // Each id defaults to 0 when its extra is missing; loadData treats 0 as no answer id.
        userAnswerId = getIntent().getLongExtra("extra_user_answer_id", 0);
        mockId = getIntent().getLongExtra("extra_mock_id", 0);
        mockApplyId = getIntent().getLongExtra("extra_mock_apply_id", 0);
        binding.layoutBottom.tvAllAnalysis.setOnClickListener(this);
        binding.layoutBottom.tvWrongAnalysis.setOnClickListener(this);

        setTitleText("模考报告");

    }

    @Override
    protected void onRefreshData() {
        // Refresh reaches the base class only after a report has arrived; before that, a refresh
        // does nothing.
        if (reportBean != null) {
            super.onRefreshData();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each button opens PaperSolutionActivity with the paper id, the answer id and its own
        // question id list. It does so only when that list is non-empty, so a tap before the
        // report arrives does nothing.
        int id = v.getId();
        if (id == R.id.tv_wrong_analysis) {
            if (reportBean != null && reportBean.getWrongQuestionIdList() != null && reportBean.getWrongQuestionIdList().size() > 0) {
                PaperSolutionActivity.launch(this, reportBean.getPaperId(), reportBean.getUserAnswerId(),
                        false, 3, reportBean.getWrongQuestionIdList(), false);
            }

        } else if (id == R.id.tv_all_analysis) {
            if (reportBean != null && reportBean.getAllQuestionIdList() != null && reportBean.getAllQuestionIdList().size() > 0) {
                PaperSolutionActivity.launch(this, reportBean.getPaperId(), reportBean.getUserAnswerId(),
                        false, 3, reportBean.getAllQuestionIdList(), false);
            }
        }
        // Tracking runs on every click, whether or not a solution screen opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected ShareImageContentView createShareContentView(boolean isMe) {
        // The share image is built from reportBean, which is still null if this runs before
        // showReport; the isMe flag is not read here.
        MockShareReportView shareReportView = new MockShareReportView(this);
        shareReportView.setReportContent(reportBean);

        return shareReportView;
    }

    @Override
    public void showError(Throwable throwable) {
        onLoadError(throwable);
    }

    @Override
    protected MockReportPresenter<MockReportContract.View> createPresenter() {
        // The presenter is attached to this view as it is created, so its showReport and showError
        // callbacks can reach the activity.
        MockReportPresenter<MockReportContract.View> presenter = new MockReportPresenter<>();
        presenter.onAttach(this);
        return presenter;
    }

    /**
     * Matches startByMock but also puts the MockExam model into the intent, which compiles only
     * because that type is Serializable or Parcelable.
     */
    public static void startWithExam(Context context, int categoryId, long mockId, long mockApplyId,
                                     TenThousandExamModel.MockExam mockExam) {
        Intent intent = new Intent(context, MockReportActivity.class);
        intent.putExtra("extra_mock_id", mockId);
        intent.putExtra("extra_mock_apply_id", mockApplyId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_mock_exam", mockExam);

        context.startActivity(intent);
    }

    /**
     * Leaves the answer id unset, so loadData requests by category, mock and apply id.
     */
    public static void startByMock(Context context, int categoryId, long mockId, long mockApplyId) {
        Intent intent = new Intent(context, MockReportActivity.class);
        intent.putExtra("extra_mock_id", mockId);
        intent.putExtra("extra_mock_apply_id", mockApplyId);
        intent.putExtra("extra_category_id", categoryId);
        context.startActivity(intent);
    }

    @Override
    public void showReport(MockReportBean bean) {

        // The bean is stored even when null; the button handlers and refresh then stay inactive.
        this.reportBean = bean;

        if (this.reportBean != null) {
            // The wrong-answer button is enabled only when the wrong question list is non-empty.
            if (bean.getWrongQuestionIdList() != null && bean.getWrongQuestionIdList().size() > 0) {
                binding.layoutBottom.tvWrongAnalysis.setEnabled(true);
            } else {
                binding.layoutBottom.tvWrongAnalysis.setEnabled(false);
            }

            // Analysis is enabled when the report is a resit or when isAllData is true.
            boolean hasAnalysis = bean.isResit() || bean.isAllData();
            setAnalysisEnabled(hasAnalysis);
            showReportView();
            binding.tvCategoryName.setText(bean.getCategoryName());
            // The pattern gives a dot-separated date with a 24-hour time. DateFormat.format
            // accepts a Date or a Number taken as epoch milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            binding.tvSubmitPaperTime.setText("交卷时间: " + sdf.format(bean.getSubmitTime()));
            binding.tvSpendTime.setText("用时:" + bean.getUseTime() + "分钟");
            // An empty ranking shows 未更新 instead of a blank.
            if (TextUtils.isEmpty(bean.getRanking())) {
                binding.tvSubmitPaperRange.setText("交卷名次:" + "未更新");
            } else {
                binding.tvSubmitPaperRange.setText("交卷名次:" + bean.getRanking());
            }
            binding.tvScore.setText(bean.getScore());

            // For a resit, the group is hidden and the score-rank label is renamed to a time
            // ranking. The time ranking is then shown without the 未更新 fallback that the other
            // branch applies.
            if (bean.isResit()) {
                binding.group.setVisibility(View.GONE);
                binding.tvRankForScoreLabel.setText("考试时间排名");
                binding.tvRankForTime.setText(bean.getRankingForTime());

            } else {
                binding.group.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(bean.getDefeated())) {
                    binding.tvDefeated.setText("未更新");
                } else {
                    binding.tvDefeated.setText(bean.getDefeated());
                }

                if (TextUtils.isEmpty(bean.getTopScore())) {
                    binding.tvTopScore.setText("未更新");
                } else {
                    binding.tvTopScore.setText(bean.getTopScore());
                }

                String rankingForScore = bean.getRankingForScore();
                if (TextUtils.isEmpty(rankingForScore)) {
                    binding.tvRankForScore.setText("未更新");
                } else {
                    // The text from the first slash to the end is grayed out: for 12/300 the span
                    // covers /300, and 12 keeps the default color.
                    if (rankingForScore.contains("/")) {
                        //富文本
                        SpannableString ss = new SpannableString(rankingForScore);
                        int start = rankingForScore.indexOf("/");
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")),
                                start, rankingForScore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.tvRankForScore.setText(ss);
                    } else {
                        //默认
                        binding.tvRankForScore.setText(rankingForScore);
                    }

                }

                if (TextUtils.isEmpty(bean.getRankingForTime())) {
                    binding.tvRankForTime.setText("未更新");
                } else {
                    binding.tvRankForTime.setText(bean.getRankingForTime());
                }
            }


            binding.tvAccuracy.setText(bean.getAccuracy());
            // A total score of 100 displays as /100; an empty value leaves the view's earlier text
            // unchanged.
            if (!TextUtils.isEmpty(bean.getTotalScore())) {
                binding.tvTotalScore.setText("/" + bean.getTotalScore());
            }


            // When sharing is disabled, the share icon is swapped for the disabled image and stops
            // taking clicks.
            if (!isShareEnabled()) {
                this.shareIconView.setImageResource(getShareDisabledIconRes());
                this.shareIconView.setEnabled(false);
            }

            List<MockReportBean.MockReportPaperDetail> paperDetailList = bean.getMyMockReportPaperDetailList();
            // A paper without sub-details adds one row to the single-question container. A paper
            // with sub-details instead reveals the case section and adds one case row per
            // sub-detail.
            if (paperDetailList != null && paperDetailList.size() > 0) {
                binding.paperSummaryContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < paperDetailList.size(); i++) {
                    MockReportBean.MockReportPaperDetail paperDetail = paperDetailList.get(i);
                    if (paperDetail.getMyMockReportPaperDetailList() == null
                            || paperDetail.getMyMockReportPaperDetailList().size() <= 0) {
                        MockReportPaperItemView paperReportItemView = new MockReportPaperItemView(this);
                        paperReportItemView.bindPaperDetail(paperDetail);
                        binding.singleQuestionContainer.addView(paperReportItemView);
                    } else {
                        binding.caseQuestionContainer.setVisibility(View.VISIBLE);
                        binding.titleCaseQuestion.setVisibility(View.VISIBLE);
                        List<MockReportBean.MockReportPaperDetail> detailList = paperDetail.getMyMockReportPaperDetailList();
                        for (MockReportBean.MockReportPaperDetail _itemDetail : detailList) {
                            // MockReportPaperCaseItemView is stored in a MockReportPaperItemView
                            // variable, so it is a subtype bound through the same bindPaperDetail
                            // call.
                            MockReportPaperItemView paperReportItemView = new MockReportPaperCaseItemView(this);
                            paperReportItemView.bindPaperDetail(_itemDetail);
                            binding.caseQuestionContainer.addView(paperReportItemView);
                        }
                    }

                }
            } else {
                binding.paperSummaryContainer.setVisibility(View.GONE);
            }

            // The suggestion section hides only when the suggest text is empty and the goods list
            // is null; an empty but non-null list still shows it.
            if (TextUtils.isEmpty(bean.getSuggest()) && bean.getGoodsGroupListBean() == null) {
                binding.studySuggestLayout.setVisibility(View.GONE);
            } else {
                binding.studySuggestLayout.setVisibility(View.VISIBLE);
                List<GoodsGroupListBean> goodsSuggestList = bean.getGoodsGroupListBean();
                // Copying into a new ArrayList turns a null goods list into an empty one before
                // setData.
                ArrayList<GoodsGroupListBean> goodsSuggestListCombine = new ArrayList<>();
                if (goodsSuggestList != null) {
                    goodsSuggestListCombine.addAll(goodsSuggestList);
                }
                binding.studySuggestLayout.setBelongPageAndSeat("万人模考报告页", "万人模考报告页推荐位");
                binding.studySuggestLayout.setData(bean.getSuggest(), goodsSuggestListCombine);
            }


            String questionBoxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(getApplicationContext());
            // The score is posted only when a question box id is selected and the score is
            // non-empty. A non-numeric score or box id throws NumberFormatException, which is
            // logged and skips the post.
            if (!TextUtils.isEmpty(questionBoxId) && !TextUtils.isEmpty(reportBean.getScore())) {
                try {
                    double forecastScore = Double.parseDouble(reportBean.getScore());
                    submitForecastScore(forecastScore, getCategoryId(), Long.parseLong(questionBoxId), reportBean.getUserAnswerId());
                } catch (NumberFormatException e) {
                    YLog.error(this, "saveForecastScore parse error: ", e);
                }
            }
        } else {
            // A null report shows the empty view instead of the report layout.
            showEmptyView();
        }
    }

    /**
     * 提交预测分数
     *
     * @param score         分数
     * @param subCategoryId 分类id
     * @param questionBoxId 题库id
     * @param userAnswerId  答卷id
     */
    private void submitForecastScore(double score, int subCategoryId, long questionBoxId, long userAnswerId) {
        // The request runs on the IO scheduler and its result returns on the main thread. Both the
        // result and any error are only logged, so the screen shows nothing either way.
        ApiFactory.getInstance()
                .getJApi()
                .saveForecastScore(UserHelper.getUserPassport(this), subCategoryId, questionBoxId, score, userAnswerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "saveForecastScore onError: ", e);
                    }

                    @Override
                    public void onNext(BooleanRes booleanRes) {
                        YLog.info(this, "saveForecastScore onNext: " + booleanRes.data);
                    }
                });
    }

    @Override
    public String getPageName() {
        return "模考报告页";
    }
}
