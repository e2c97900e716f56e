/*
 * Renders one topic of a solved question inside the comment panel it extends. setModel stores the
 * SolutionWrapper, topic index, mode, expand flag and box id, and then, if the wrapper has topics,
 * calls initQuestion and fetchBanner. initQuestion either shows only the shared lead-in text, or
 * hands the topic to showQuestion (statement and options only) or to showAnswerAndSolution (header
 * status, statement, answers, statistics and analysis). Text goes through ContentProxy objects
 * cached on the wrapper, topic or answer, so each proxy is built once and reused on later binds.
 * fetchBanner loads banners asynchronously and shows one chosen at random.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.UserQuestionAnswerStatistics;
import com.lorlanex.android.tiku.model.wrapper.SolutionWrapper;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Passes itself to the banner loader as the request environment; its tag joins the class name and
 * the question id.
 */
public class SolutionPanel extends QuestionCommentPanel implements IThemable, IEnvironment {

    /**
     * Display modes for setModel: MODE_TOP may collapse to the lead-in only, while MODE_BOTTOM
     * always shows the topic and caches its statement proxy on the topic rather than on the
     * wrapper.
     */
    public static final int MODE_TOP = 0;
    public static final int MODE_BOTTOM = 1;

    @BindView(R.id.index_solution)
    QuestionIndex indexSolution;
    @BindView(R.id.itv_statement)
    ImageTextView itvStatement;
    @BindView(R.id.llyt_Analysis)
    SolutionAnalysisLayout llytAnalysis;
    @BindView(R.id.llyt_short_right_answer)
    SolutionShortAnswerTextView llytShortRightAnswer;
    @BindView(R.id.llyt_short_user_answer)
    SolutionShortAnswerTextView llytShortUserAnswer;
    @BindView(R.id.llyt_solution_blank_panel)
    SolutionBlankPanel llytSolutionBlankPanel;
    @BindView(R.id.llyt_solution_choice_answer)
    SolutionChoiceAnswerView llytSolutionChoiceAnswer;
    @BindView(R.id.llyt_solution_choice_panel)
    SolutionChoicePanel llytSolutionChoicePanel;
    @BindView(R.id.llyt_statistic)
    SolutionParagraphTextView llytStatistic;
    @BindView(R.id.rlyt_answer_analysis_layout)
    LinearLayout rlytAnswerAnalysisLayout;
    @BindView(R.id.iv_ad)
    ImageView mAdImageView;

    private int mMode;
    /**
     * Overwritten from mModel.showSolution in initQuestion on every bind, so this initializer only
     * matters before the first bind.
     */
    private boolean showSolution = true; //题目展示状态, true:展示答案和解析; false:题
    private SolutionWrapper mModel;
    /**
     * Together with showSolution, decides the view: true here with showSolution false gives
     * question-only, and every other pair shows answers and analysis.
     */
    private boolean mShowExpand;
    private IQuestionEventListener mQuestionEventListener;
    /**
     * Position of the shown topic in mModel.topics; it also gives the sub-number in the header of
     * multi-topic questions.
     */
    private int mIndex;
    /**
     * Proxy last attached to itvStatement; it is stored on the wrapper or on the topic, and this
     * panel only keeps a reference.
     */
    private ContentProxy mContentProxy;
    private String mBoxId;

    @Override
    protected long getQuestionId() {
        // Returns 0 before any model is set.
        return mModel != null ? mModel.qId : 0;
    }

    public SolutionPanel(Context context) {
        super(context);
        init(context);
    }

    public SolutionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Fields are bound against getQuestionPanelView() rather than against this view itself.
        ButterKnife.bind(this, getQuestionPanelView());
        applyTheme();
    }

    @Override
    protected int getHeadViewLayoutId() {
        return R.layout.view_solution_panel;
    }

    /**
     * 初始化头部，显示标题相关参数
     */
    private void initHeaderIndex() {
        Question.Topic topic = mModel.topics.get(mIndex);

        TopicAnswer topicAnswer = null;
        /* 作答状态 */
        if (mModel.topicAnswers != null && mModel.topicAnswers.size() != 0
                && mModel.topicAnswers.get(topic.id) != null) {
            topicAnswer = mModel.topicAnswers.get(topic.id);
        } else {
            // No answer map, an empty map or no entry for this topic: a fresh TopicAnswer with
            // is_right -1 goes to the header instead.
            topicAnswer = new TopicAnswer();
            topicAnswer.is_right = -1;
        }

        if (topicAnswer != null) {
            // A completion answer counts as given only if its strings hold at least one character
            // in total; for example ["", ""] sums to 0 and forces is_right to -1. This writes into
            // the stored TopicAnswer, so the change stays in mModel.topicAnswers.
            if (topic.qtype == QType.TYPE_COMPLETION) {
                if (topicAnswer.answer != null && topicAnswer.answer.size() != 0) {
                    int count = 0;
                    for (String str : topicAnswer.answer) {
                        count += str.length();
                    }
                    if (count == 0) {
                        topicAnswer.is_right = -1;
                    }
                } else {
                    topicAnswer.is_right = -1;
                }
            }
            indexSolution.setStatus(topicAnswer.is_right);
        }

        indexSolution.setIsExercise(false);

        // 标题
        indexSolution.setTitle(ExerciseDataConverter.formatQuestionType(mModel.qtype));

        // 序列号
        if (mModel.is_multi == 1) {
            // Multi-topic questions show the question index plus the 1-based topic number; for
            // example index 3 with mIndex 1 gives "3-2".
            indexSolution.setIndex(mModel.index + "-" + (mIndex + 1), mModel.total);
        } else {
            indexSolution.setIndex(mModel.index, mModel.total);
        }
    }

    private void initQuestion() {
        Question.Topic topic = mModel.topics.get(mIndex);
        // Copied on each bind, so showQuestionContent sees the wrapper's current flag.
        showSolution = mModel.showSolution;
        // In top mode && binds tighter than ||, so any multi-topic question takes the lead-in path
        // even with empty content, while case and short-answer questions take it only with
        // non-empty content.
        if (mMode == MODE_TOP) {
            // top
            if (mModel.is_multi == 1
                    || (mModel.qtype == QType.TYPE_CASE ||
                    mModel.qtype == QType.TYPE_SHORT_ANSWER)
                    && !StringUtils.isEmpty(mModel.content)) {
                // 多题或含有导语时, 只显示导语
                indexSolution.setVisibility(GONE);
                // Header, options, blanks and the answer area are hidden, so only the statement
                // view shows the lead-in.
                llytSolutionChoicePanel.setVisibility(GONE);
                llytSolutionBlankPanel.setVisibility(GONE);
                rlytAnswerAnalysisLayout.setVisibility(GONE);
                // In top mode showStatement caches this proxy on the wrapper, so every topic of
                // the question shares it.
                showStatement(mModel.content);
                return;
            }
            showQuestionContent(topic);
        } else if (mMode == MODE_BOTTOM) {
            // Bottom mode always shows the current topic; any other mode value renders nothing.
            showQuestionContent(topic);
        }
    }

    private void showQuestionContent(Question.Topic topic) {
        showQuestionComment();
        // The question-only view needs both the expand flag and a hidden solution.
        if (mShowExpand && !showSolution) {
            // 只显示题目
            showQuestion(topic, topic.qtype);
        } else {
            // 显示题目、统计和答案解析区域
            showAnswerAndSolution(topic, topic.qtype);
        }
    }


    /**
     * 显示题目和答案解析
     * @param topic
     * @param qType
     */
    private void showAnswerAndSolution(Question.Topic topic, int qType) {
        // 显示用户的作答结果
        initHeaderIndex();

        // Turned back on because showQuestion or the top-mode lead-in path may have hidden it.
        rlytAnswerAnalysisLayout.setVisibility(VISIBLE);
        // Branches on raw type codes; a code outside 0 to 6 fills no answer views but still gets
        // statistics and analysis.
        switch (qType) {
            case 0:
            case 1:
            case 2:
            // Codes 0 to 3 show the options with the user's answer marked, plus the answer line.
            // The map may have no entry for the topic, so null can reach both views.
            case 3: {
                // 题目
                showStatement(topic.content);
                llytSolutionBlankPanel.setVisibility(GONE);
                // 选项
                if (mModel.topicAnswers != null) {
                    llytSolutionChoicePanel.setModel(topic, mModel.topicAnswers.get(topic.id), true);
                    llytSolutionChoiceAnswer.setModel(topic, mModel.topicAnswers.get(topic.id));
                } else {
                    llytSolutionChoicePanel.setModel(topic, null, true);
                    llytSolutionChoiceAnswer.setModel(topic, null);
                }
                llytShortRightAnswer.setVisibility(GONE);
                llytShortUserAnswer.setVisibility(GONE);
                break;
            }

            // The right answer is the joined option text, and the user's answer is shown below it
            // when an answer map exists.
            case 4: { // 填空
                // 题目
                showStatement(topic.content);

                llytSolutionChoicePanel.setVisibility(GONE);
                llytSolutionChoiceAnswer.setVisibility(GONE);
                // 正确答案
                showBlankRightAnswer(topic);

                if (mModel.topicAnswers != null) {
                    llytSolutionBlankPanel.setModel(topic, mModel.topicAnswers.get(topic.id), true);
                    // 用户试题结果
                    showBlankUserAnswer(mModel.topicAnswers.get(topic.id));
                } else {
                    // Without answers the blank panel gets false as its last argument, where the
                    // answered path passes true.
                    llytSolutionBlankPanel.setModel(topic, null, false);
                    llytShortUserAnswer.setVisibility(GONE);
                }
                break;
            }

            // Code 5 shows the statement and the user's answer only, with no right-answer line.
            case 5: {
                // 题目
                showStatement(topic.content);

                llytSolutionBlankPanel.setVisibility(GONE);
                llytSolutionChoicePanel.setVisibility(GONE);

                llytShortRightAnswer.setVisibility(GONE);
                llytSolutionChoiceAnswer.setVisibility(GONE);

                if (mModel.topicAnswers != null) {
                    // 用户试题结果
                    showCaseUserAnswer(mModel.topicAnswers.get(topic.id));
                } else {
                    llytShortUserAnswer.setVisibility(GONE);
                }
                break;
            }

            case 6: { // 案例分析题
                // 题目
                showStatement(topic.content);

                llytSolutionBlankPanel.setVisibility(GONE);
                llytSolutionChoicePanel.setVisibility(GONE);

                llytSolutionChoiceAnswer.setVisibility(GONE);

                // 正确答案
                showCaseRightAnswer(topic);

                if (mModel.topicAnswers != null) {
                    // 用户试题结果
                    showCaseUserAnswer(mModel.topicAnswers.get(topic.id));
                } else {
                    llytShortUserAnswer.setVisibility(GONE);
                }
                break;
            }
            default:
                break;
        }

        // 统计
        showStatistic(topic);

        // 解析
        showAnalysis(topic);
    }


    /**
     * 显示 题目
     * @param topic
     * @param qtype
     */
    private void showQuestion(Question.Topic topic, int qtype) {
        // 显示用户的作答结果
        initHeaderIndex();
        // Hides the answer area that showAnswerAndSolution turns on.
        rlytAnswerAnalysisLayout.setVisibility(GONE);

        switch (qtype) {
            case QType.TYPE_SINGLE_CHOICE:
            case QType.TYPE_MULTI_CHOICE:
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
            // Options are shown with no user answer and false as the last flag, so nothing is
            // marked.
            case QType.TYPE_JUDGING: {
                // 题目
                showStatement(topic.content);

                llytSolutionBlankPanel.setVisibility(GONE);

                // 选项
                llytSolutionChoicePanel.setModel(topic, null, false);
                break;
            }
            case QType.TYPE_COMPLETION: {
                // 题目
                showStatement(topic.content);

                llytSolutionChoicePanel.setVisibility(GONE);

                //填空不显示正确答案
                llytSolutionBlankPanel.setModel(topic, null, false);
                break;
            }
            // Short-answer and case topics show only their statement in this view.
            case QType.TYPE_SHORT_ANSWER: {
                // 题目
                showStatement(topic.content);
                break;
            }
            case QType.TYPE_CASE: {
                // 题目
                showStatement(topic.content);
                break;
            }
            default:
                break;
        }
    }


    /**
     * 题目
     * @param statement
     */
    private void showStatement(String statement) {
        // Bottom mode caches one proxy per topic and top mode one per wrapper. Once a proxy
        // exists, a different statement argument is ignored, so the first text passed wins.
        if (mMode == MODE_BOTTOM) {
            if (mModel.topics.get(mIndex).contentProxy == null) {
                mModel.topics.get(mIndex).contentProxy = new ContentProxy(statement);
            }
            mContentProxy = mModel.topics.get(mIndex).contentProxy;
        } else {
            if (mModel.mContentProxy == null) {
                mModel.mContentProxy = new ContentProxy(statement);
            }
            mContentProxy = mModel.mContentProxy;
        }
        // Attaching the cached proxy renders it into itvStatement.
        mContentProxy.setView(itvStatement);
    }

    /**
     * 显示统计信息
     *
     * @param topic
     */
    private void showStatistic(Question.Topic topic) {
        // The line is hidden when there is no statistics map, or no entry with a percent for this
        // topic.
        if (mModel.statistics == null) {
            llytStatistic.setVisibility(GONE);
            return;
        }
        UserQuestionAnswerStatistics statistics = mModel.statistics.get(topic.id);
        if (statistics != null && statistics.right_answer_percent != null) {
            llytStatistic.setIcon(R.mipmap.icon_question_stat);
            llytStatistic.setTitle("统计:");
            // Builds "共被作答{amount}次，正确率为{percent}". For example, amount 120 and percent "85%" give
            // firstColor 4 and secondColor 4+3+6 = 13.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append("共被作答");
            int firstColor = sb.length();
            sb
                    .append(String.valueOf(statistics.answer_amount))
                    .append("次，正确率为");
            int secondColor = sb.length();
            sb
                    .append(statistics.right_answer_percent);

            // Each span runs from its start offset for the length of the value string, so only the
            // two appended values take the highlight color.
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#15d7a3")), firstColor, firstColor + String.valueOf(statistics.answer_amount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#15d7a3")), secondColor, secondColor + statistics.right_answer_percent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            llytStatistic.setText(sb);
        } else {
            llytStatistic.setVisibility(GONE);
        }
    }

    /**
     * 显示解析信息
     * @param topic
     */
    private void showAnalysis(Question.Topic topic) {
        // Hands the topic, the whole wrapper and the box id to the analysis layout.
        llytAnalysis.setModel(topic, mModel, this.mBoxId);
    }

    /**
     * 填空题 - 显示正确答案
     * @param topic
     */
    private void showBlankRightAnswer(Question.Topic topic) {
        llytShortRightAnswer.setTitle(getResources().getString(R.string.right_answer));
        //填空题答案从选项中获取
        StringBuilder sb = new StringBuilder();
        // Joins option contents with ';' and no trailing separator; for example options "a", "b",
        // "c" give "a;b;c".
        for (int i = 0; i < topic.option_list.size(); i++) {
            sb.append(topic.option_list.get(i).content);
            if (i < topic.option_list.size() - 1) {
                sb.append(";");
            }
        }
        // The text is joined on every call, but only the first result becomes the topic's cached
        // proxy. showCaseRightAnswer shares the same answerProxy field.
        if (topic.answerProxy == null) {
            topic.answerProxy = new ContentProxy(sb.toString());
        }
        llytShortRightAnswer.setText(topic.answerProxy);
    }

    /**
     * 填空题 - 显示用户作答结果
     * @param topicAnswer
     */
    private void showBlankUserAnswer(TopicAnswer topicAnswer) {
        if (topicAnswer == null) {
            llytShortUserAnswer.setVisibility(GONE);
            return;
        }

        llytShortUserAnswer.setTitle(getResources().getString(R.string.user_answer));
        StringBuilder sb = new StringBuilder();
        // A null answer list counts as no answer. initHeaderIndex runs earlier, but it does not
        // replace a null list.
        for (int i = 0; topicAnswer.answer != null && i < topicAnswer.answer.size(); i++) {
            sb.append(topicAnswer.answer.get(i));
            if (i < topicAnswer.answer.size() - 1) {
                sb.append(";");
            }
        }
        // When isNullString accepts the joined text, the not-answered message is appended; for an
        // empty join that message is the whole text.
        if (StringUtils.isNullString(sb.toString())) {
            sb.append(getResources().getString(R.string.u_undo_this_question));
        }

        // The text is rebuilt on every call but is cached only on first use, so later answers to
        // the same TopicAnswer keep the first text.
        if (topicAnswer.mContentProxy == null) {
            topicAnswer.mContentProxy = new ContentProxy(sb.toString());
        }

        llytShortUserAnswer.setText(topicAnswer.mContentProxy);

    }

    /**
     * 案例分析题 - 显示参考答案
     * @param topic
     */
    private void showCaseRightAnswer(Question.Topic topic) {
        llytShortRightAnswer.setTitle(getResources().getString(R.string.right_answer));
        if (topic.answerProxy == null) {
            topic.answerProxy = new ContentProxy(topic.answer_option);
        }
        llytShortRightAnswer.setText(topic.answerProxy);
    }


    /**
     * 案例分析题 - 显示用户的作答结果
     * @param topicAnswer
     */
    private void showCaseUserAnswer(TopicAnswer topicAnswer) {
        if (topicAnswer == null) {
            llytShortUserAnswer.setVisibility(GONE);
            return;
        }

        llytShortUserAnswer.setTitle(getResources().getString(R.string.user_answer));

        // Unlike the blank variant, the text is built only when no proxy is cached yet.
        if (topicAnswer.mContentProxy == null) {
            StringBuilder sb = new StringBuilder();
            if (topicAnswer.answer == null
                    || topicAnswer.answer.size() == 0) {
                // 没有逐项答案时使用 answer_str
                sb.append(topicAnswer.answer_str);
            } else {
                // Joins the answers with ';', for example ["x", "y"] gives "x;y".
                for (int i = 0; i < topicAnswer.answer.size(); i++) {
                    sb.append(topicAnswer.answer.get(i));
                    if (i < topicAnswer.answer.size() - 1) {
                        sb.append(";");
                    }
                }
            }

            // Covers both an empty answer list with an empty answer_str and a join of empty
            // strings.
            if (StringUtils.isNullString(sb.toString())) {
                sb.append(getResources().getString(R.string.u_undo_this_question));
            }

            topicAnswer.mContentProxy = new ContentProxy(sb.toString());
        }

        llytShortUserAnswer.setText(topicAnswer.mContentProxy);
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // The parent's theming is applied first, then the panel background color.
        getThemePlugin().applyColor(this, R.color.bg_question_panel);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public String getEnvironmentTag() {
        // For example question id 42 gives "SolutionPanel#42"; it reads mModel, so a model must
        // already be set.
        return SolutionPanel.class.getSimpleName() + "#" + mModel.qId;
    }


    /**
     * 设置解析
     *
     * @param model       包含topics的解析数据
     * @param index       对model的指向
     * @param mode        模式 MODE_TOP | MODE_BOTTOM
     * @param showExpand  是否展开
     * @param boxId
     */
    public void setModel(SolutionWrapper model, int index,
                         int mode, boolean showExpand, String boxId) {
        // Fields are stored before the guard, so a null or topic-less model still replaces them
        // while the views keep their previous content.
        this.mModel = model;
        this.mIndex = index;
        this.mMode = mode;
        this.mShowExpand = showExpand;
        this.mBoxId = boxId;
        // Nothing is rendered and no banner is requested unless the wrapper has at least one
        // topic; mIndex must then be a valid index into topics.
        if (mModel != null && mModel.topics != null && mModel.topics.size() != 0) {
            initQuestion();
            fetchBanner();
        }
    }

    public void setQuestionEventListener(IQuestionEventListener listener) {
        mQuestionEventListener = listener;
    }

    /**
     * Each click switches the view and then flips the checked state: when checked it shows the
     * question only, otherwise the answers and solution.
     */
    private View.OnClickListener onBtnExpandClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            CheckedTextView checkedTextView = (CheckedTextView) v;
            if (checkedTextView.isChecked()) {
                showQuestion(mModel.topics.get(mIndex), mModel.topics.get(mIndex).qtype);
            } else {
                showAnswerAndSolution(mModel.topics.get(mIndex), mModel.topics.get(mIndex).qtype);
            }
            checkedTextView.setChecked(!checkedTextView.isChecked());
            // Reports the click to the analytics click tracker after the view switch.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    /**
     * 获取广告并随机显示其中一个
     */
    private void fetchBanner() {
        // The category comes from the stored second-level category preference.
        String categoryId = EduPrefStore.getInstance().getCurrentSecondCategory(TikuApp.getInstance2());
        // This panel is passed as the environment of the request; the string arguments go to the
        // loader unchanged.
        CommonDataLoader.getInstance().getBanners(TikuApp.getInstance2(), SolutionPanel.this, "1", categoryId, "3", new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object data) {
                if (data != null) {
                    List<Banner> banners = (List<Banner>) data;
                    if (banners.size() > 0) {
                        Random random = new Random();
                        // Picks one banner uniformly at random; for three banners nextInt(3)
                        // returns 0, 1 or 2.
                        int randomIndex = random.nextInt(banners.size());
                        showAd(banners.get(randomIndex));
                    }
                }
            }

            @Override
            public void onDataFail(DataFailType dataFailType) {
                // Failure only logs a warning, and no ad is shown by this request.
                LogUtils.w("No banner with current category=" + EduPrefStore.getInstance().getCurrentQuestionCategoryId(TikuApp.getInstance2()));
            }
        });
    }

    /**
     * 显示广告
     *
     * @param banner
     */
    protected void showAd(final Banner banner) {
        // Loading is skipped once the hosting activity is finishing.
        if ((((Activity) getContext()).isFinishing())) {
            return;
        }

        // Only banners whose isAvailable returns true are shown.
        if (mAdImageView != null && banner.isAvailable()) {
            try {
                // Loads banner.path with 4dp rounded corners and falls back to a default image if
                // loading fails.
                Glide.with(getContext())
                        .load(banner.path)
                        .transform(new RoundedCornersTransformation(getContext(),
                                DisplayUtils.dip2px(getContext(), 4.0f), 0))
                        .error(R.mipmap.report_banner_default)
                        .into(mAdImageView);
                mAdImageView.setVisibility(VISIBLE);
                mAdImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A tap opens the banner target through Banner.jumpByBanner with fixed
                        // source labels.
                        Banner.jumpByBanner((Activity) getContext(), banner, "试题解析", "试题解析", null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } catch (Exception e) {
                // Any exception during load or listener setup is logged, and the ad view is left
                // as it was.
                YLog.error(this, "showAd: ", e);
            }
        }
    }
}
