package com.lorlanex.android.tiku.common.ui.question;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.QuestionMessage;
import com.lorlanex.android.tiku.databinding.ViewQuestionPanelBinding;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.RichText;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 1.顶部的考试标识
 * 2.题文(文字和图片信息)
 * 3.中部主题,主题内容(选项,填空,案列等)
 * 4.答案(正确答案,答案解析,主分析栏包含在内)
 */
public abstract class BasePanel extends QuestionCommentPanel {
    /**
     * Question type codes; the values must match the qtype values handled in BOptionView and
     * OptionWrapper.
     */
    public static final int TYPE_SINGLE_CHOICE = 0;// 单项选择题
    public static final int TYPE_MULT_CHOICE = 1;// 多项选择题
    public static final int TYPE_INDEFINITE_TERM_CHOICE = 2;// 不定项选择
    public static final int TYPE_JUDGING = 3;// 判断题
    public static final int TYPE_COMPLETION = 4;//填空题
    public static final int TYPE_SHORT_ANSWER = 5; //简答
    public static final int TYPE_CASE = 6; // 案例题
    QuestionIndex headerQuestionIndex;
    ImageTextView itvStatement;
    OptionPanel mOptionPanel;
    BOptionPanel mBOptionPanel;
    SolutionParagraphTextView mStatisticView;
    SolutionAnalysisLayout mAnalysisView;
    BlankPanel mBlankPanel;
    CaseView mCaseView;
    SolutionBlankAnswerView mSolutionBlankAnswerView;
    protected TextView mShowAnswerTv;
    TextView tvErrorRecovery;
    SolutionAnalysisVoiceView mVoiceView;
    ImageView mAdImageView;
    SolutionChoiceAnswerView mSolutionChoiceAnswerView;
    View statisticAnalysisContainer;
    View rlytAnswerAnalysisLayout;
    View topicPanel;
    protected Question mQuestion;
    private ViewQuestionPanelBinding mBinding;
    private IQuestionEventListener mQuestionEventListener;
    protected QuestionWrapper mModel;
    public BasePanel(Context context) {
        this(context, null);
    }
    public BasePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BasePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public static String getQuestionTypeString(int type) {
        return QType.getQuestionTypeString(type);
    }

    private void init(Context context) {
        // Registration here is balanced by the unregister in onDetachedFromWindow; the panel
        // receives bus events from construction onward.
        EventBus.getDefault().register(this);

        // Views must be bound before the listeners, theming and visibility calls below, which all
        // dereference them.
        bindView(getQuestionPanelView());

        mOptionPanel.setOnShowAnswerListener(new OptionPanel.OnShowAnswerListener() {
            @Override
            public void onShowAnswer() {
                BasePanel.this.onShowAnswer();
            }
        });

        tvErrorRecovery.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (mQuestionEventListener != null && mModel != null) {
                    // mModel is only set by setModel, so a tap before a model is bound is
                    // ignored.
                    mQuestionEventListener.onQuestionUpdated(mModel.questionId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Runs after bindView because applyTheme reads mBinding.
        applyTheme();

        showSolutionChoiceAnswer();

        showSolutionBlankAnswer();
    }

    private void bindView(View view) {
        mBinding = ViewQuestionPanelBinding.bind(view);
        headerQuestionIndex =  view.findViewById(R.id.header_question_index);
        itvStatement =  view.findViewById(R.id.itv_statement);
        mOptionPanel =  view.findViewById(R.id.llyt_option_panel);
        mBlankPanel =  view.findViewById(R.id.llyt_blank_panel);
        mCaseView =  view.findViewById(R.id.llyt_case_view);
        mSolutionChoiceAnswerView =  view.findViewById(R.id.llyt_solution_choice_answer);
        mSolutionBlankAnswerView =  view.findViewById(R.id.solution_blank_answer);
        mStatisticView =  view.findViewById(R.id.llyt_statistic);
        mAnalysisView =  view.findViewById(R.id.llyt_Analysis);
        rlytAnswerAnalysisLayout = view.findViewById(R.id.answer_analysis_layout);
        statisticAnalysisContainer = view.findViewById(R.id.statistic_analysis_container);

        mAdImageView =  view.findViewById(R.id.iv_ad); // 报告的广告样式

        tvErrorRecovery = (TextView) view.findViewById(R.id.tv_error_recovery_analysis);

        topicPanel = view.findViewById(R.id.ll_topic_panel);

        mVoiceView =  view.findViewById(R.id.sa_voice_view);

        mBOptionPanel = view.findViewById(R.id.b_option_panel);

        mShowAnswerTv = (TextView) view.findViewById(R.id.tv_show_answer);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        if (headerQuestionIndex != null) {
            headerQuestionIndex.applyTheme();
        }
        if (mCaseView != null) {
            mCaseView.applyTheme();
        }
        if (itvStatement != null) {
            itvStatement.applyTheme();
        }

        getThemePlugin().applyBackgroundColor(topicPanel, R.color.bg_topic_panel);

        // These theme calls use mBinding fields while the ones above use findViewById results;
        // both refer to the same inflated layout.
        getThemePlugin().applyBackgroundColor(mBinding.answerAnalysisLayout, R.color.dn_answer_analysis_layout_bg_color);
        getThemePlugin().applyBackground(mBinding.statisticAnalysisContainer, R.drawable.bg_card);
        getThemePlugin().applyTextColor(mBinding.tvSuggestedAnswer, R.color.dn_title_text_color);
        getThemePlugin().applyTextColor(mBinding.tvAnswerAnalysis, R.color.dn_title_text_color);

    }
    @Override
    protected long getQuestionId() {
        // Returns 0 when no model is bound yet.
        return mModel != null ? mModel.questionId : 0;
    }
    protected TextView getSuggestedAnswerTextView() {
        return mBinding.tvSuggestedAnswer;
    }

    protected void onShowAnswer() {
    }

    public void hideSolutionBlankAnswer() {
        mSolutionBlankAnswerView.setVisibility(GONE);
    }

    public void hideSolutionChoiceAnswer() {
        mSolutionChoiceAnswerView.setVisibility(GONE);
    }

    /**
     * Unregistering before super ensures no bus events are delivered while detaching.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * 更多里面的自动显示答案
     */
    public void onMoreAutoShowAnswer() {
    }

    public void onEventMainThread(CommonMessage message) {
        if (message.type == CommonMessage.Type.TO_LAYOUT_STOP_AUDIO) {
            // Only the stop-audio message is handled; other common messages are ignored.
            mVoiceView.stop();
        }
    }

    public void onEventMainThread(QuestionMessage message) {
        switch (message.type) {
            case more_auto_show_answer:
                // 更多里面的自动显示答案
                onMoreAutoShowAnswer();
                break;
            case show_case_view_answer: // 案例题显示答案
                showCaseViewAnswer();
                break;
            case bottom_show_answer: // 查看答案
                // The extra is unboxed directly, so a missing "qId" extra would throw on unboxing.
                onBottomShowAnswer((Long) message.getExtra("qId"));
                break;
        }
    }

    public void onBottomShowAnswer(long qid) {

    }

    @Override
    protected int getHeadViewLayoutId() {
        return R.layout.view_question_panel;
    }

    /**
     * A null model or question returns early and keeps the previous model, voice view and
     * statement id.
     */
    public void setModel(QuestionWrapper model, ViewPager viewPager) {

        if (model == null || model.question == null) {
            YLog.warn(this, "setModel: question panel model is null");
            return;
        }
        mModel = model;
        mQuestion = mModel.question;


        List<RichText> mp3s = mQuestion.mp3s;
        // Only the first mp3 is played, and only when its url is non-empty; otherwise the voice
        // view is hidden.
        if (mp3s != null && mp3s.size() > 0 && !TextUtils.isEmpty(mQuestion.mp3s.get(0).url)) {
            mVoiceView.setMPlayUrl(mQuestion.mp3s.get(0).url);
            mVoiceView.setVisibility(VISIBLE);
        } else {
            mVoiceView.setVisibility(GONE);
        }

        itvStatement.setQid(mModel.questionId);
    }
    public void setQuestionEventListener(IQuestionEventListener listener) {
        mQuestionEventListener = listener;
        mSolutionChoiceAnswerView.setQuestionEventListener(listener);
        mSolutionBlankAnswerView.setQuestionEventListener(listener);
    }

    /**
     * 显示广告栏目
     */
    protected void showAd(final Banner banner) {
        // Assumes the context is an Activity; a finishing activity skips the image load.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }

        // The image load and click setup are wrapped so a failure only logs and leaves the ad view
        // as it was.
        if (mAdImageView != null && banner.isAvailable()) {
            try {
                Glide.with(getContext())
                        .load(banner.path)
                        .transform(new RoundedCornersTransformation(
                                getContext(), DisplayUtils.dpToPx(getContext(), 4), 0))
                        .error(R.mipmap.report_banner_default)
                        .into(mAdImageView);
                mAdImageView.setVisibility(View.VISIBLE);
                mAdImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Banner.jumpByBanner((Activity) getContext(), banner, "答案解析页", "答案解析页推荐位", null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } catch (Exception e) {
                YLog.error(this, "showAd: ", e);
            }
        }
    }

    /**
     * 案例题显示答案
     */
    private void showCaseViewAnswer() {


    }

    public void showSolutionBlankAnswer() {
        mSolutionBlankAnswerView.setVisibility(VISIBLE);
    }

    public void showSolutionChoiceAnswer() {
        mSolutionChoiceAnswerView.setVisibility(VISIBLE);
    }
}
