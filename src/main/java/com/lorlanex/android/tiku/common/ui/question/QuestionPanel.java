/*
 * Displays one sub-question (topic) of a question wrapper and, once its answer is revealed, grades
 * it and shows the solution. setModel stores the topic index and pager, then fills in the header,
 * the stem text, the answer widgets and finally the rendered stem. initOptions picks one input
 * widget for the topic's type. When the answer is shown, initAnswer stores a graded TopicAnswer in
 * mModel.topicAnswers, and showAnswerAndSolution shows the solution views, the statistics (fetched
 * and cached in mModel.statistics when missing), the analysis and a random banner. Every lookup
 * reads topic_list and answers at mIndex, so the index must be set before the model is bound.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorsato.utils.CollectionUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.response.QuestionAllStatisticRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.UserQuestionAnswerStatistics;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yy.android.educommon.log.YLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc 试题面板
 */
public class QuestionPanel extends BasePanel implements IEnvironment {

    public final static String TAG = "QuestionPanel";

    /**
     * Stem content shared through mQuestion.contentProxy; render attaches it to itvStatement.
     */
    protected ContentProxy mContentProxy;

    /**
     * Pager passed to the option panels; onBottomShowAnswer refreshes only once it is set.
     */
    private ViewPager mVp;
    /**
     * Position of this panel's topic in question.topic_list and of its user answer in
     * mModel.answers; it stays 0 when the two-argument setModel is called directly.
     */
    private int mIndex = 0;

    public QuestionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setiEnvironment(this); // the panel is the environment of its comment requests
    }

    public QuestionPanel(Context context) {
        super(context);
        setiEnvironment(this); // the panel is the environment of its comment requests
    }

    public QuestionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setiEnvironment(this); // the panel is the environment of its comment requests
    }

    public void setModel(QuestionWrapper model, int index, ViewPager vp) {
        Log.i(TAG, "setModel: " + index);
        // Set before delegating, because the init steps in the other overload index topic_list and
        // answers with mIndex.
        mIndex = index;
        setModel(model, vp);
    }

    @Override
    protected void onShowAnswer() {
        // Sets this topic's own flag, so isShowAnswer turns true and the rebuild grades the answer
        // and opens the solution area.
        mModel.question.topic_list.get(mIndex).setShowAnswer(true);
        initOptions();
    }

    @Override
    public void onBottomShowAnswer(long questionId) {
        // Reacts only to events for this panel's question. No flag is set here, so initOptions
        // re-reads the show state from the model and the topic.
        if (mModel != null && questionId == mModel.questionId) {
            if (mVp != null) {
                initOptions();
            }
        }
    }

    @Override
    public void setModel(QuestionWrapper model, ViewPager vp) {
        // The steps below run in order: the stem must be built by initQuestionStem before render
        // attaches it to the statement view.
        super.setModel(model, vp);
        mVp = vp;
        initHeaderQuestionIndex();
        initQuestionStem();
        initOptions();
        render();
    }

    protected void initHeaderQuestionIndex() {
        // Without topics the header keeps its previous title and index.
        if (mQuestion.topic_list == null || mQuestion.topic_list.size() <= 0) {
            return;
        }

        int questionType = mModel.question.qtype;
        headerQuestionIndex.setTitle(ExerciseDataConverter.formatQuestionType(questionType));
        // The header counts by the wrapper's startTopicIndex and topicTotalCount, not by mIndex.
        headerQuestionIndex.setIndex(mModel.startTopicIndex, mModel.topicTotalCount);
    }

    protected void initQuestionStem() {
        Log.i(TAG, "initQuestionStem: " + getIndex());
        // Stem text is chosen once and cached on the question. A later panel for another index of
        // the same question reuses the text chosen first. Multi questions use the question
        // content. Short-answer and case questions fall back to the topic content when the
        // question content is empty. Other types prefer the topic content.
        if (mQuestion.contentProxy == null) {
            String text;

            if (mQuestion.is_multi != 0) {
                text = mQuestion.content;
            } else if (mQuestion.qtype == QType.TYPE_SHORT_ANSWER || mQuestion.qtype == QType.TYPE_CASE) {
                text = mQuestion.content;
                if (StringUtils.isEmpty(text) && !mQuestion.topic_list.isEmpty()) {
                    text = mQuestion.topic_list.get(mIndex).content;
                }
            } else if (!mQuestion.topic_list.isEmpty()) {
                text = mQuestion.topic_list.get(mIndex).content;
            } else {
                text = mQuestion.content;
            }

            mQuestion.contentProxy = new ContentProxy(text);
        }
        mContentProxy = mQuestion.contentProxy;
    }

    private void initOptions() {
        if (mModel == null || mModel.question == null) {
            YLog.warn(this, "initOptions: question panel model is null");
            return;
        }

        Log.i(TAG, "initOptions: " + getIndex());
        List<Question.Topic> topics = mQuestion.topic_list;
        // Multi questions, and questions without topics, get no answer widgets, no grading and no
        // solution area.
        if (topics == null || topics.size() == 0 || isMulti()) {
            mBlankPanel.setVisibility(GONE);
            mCaseView.setVisibility(GONE);
            mOptionPanel.setVisibility(GONE);
            mShowAnswerTv.setVisibility(GONE);
            return;
        }
        Question.Topic topic = topics.get(mIndex);

        // 初始化答案，TopicAnswer 保存答案
        initAnswer(topic);

        switch (topic.qtype) {
            case QType.TYPE_SINGLE_CHOICE:
            case QType.TYPE_MULTI_CHOICE:
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
            case QType.TYPE_JUDGING:
                mCaseView.setVisibility(GONE);
                mBlankPanel.setVisibility(GONE);
                // While the answer is hidden, the option panel gets the user's raw answer at
                // mIndex. Once it is shown, it gets the graded TopicAnswer that initAnswer just
                // stored under topic.id.
                if (!isShowAnswer()) {
                    mOptionPanel.setAutoSwitch(mModel.isAutoSwitch());
                    mOptionPanel.setData(topic, mModel.answers.get(mIndex), mVp, mModel.isAutoShowAnswer());
                } else {
                    mOptionPanel.setModel(topic, mModel.topicAnswers.get(topic.id), true, mVp);
                }
                break;
            case QType.TYPE_SHORT_ANSWER:
                mOptionPanel.setVisibility(GONE);
                mBlankPanel.setVisibility(GONE);
                // Both the raw answer and the stored TopicAnswer are passed. Input is disabled
                // when the answer is shown or the wrapper is in solution mode.
                mCaseView.setData(CollectionUtils.safeGet(mModel.answers, mIndex),
                        mModel.topicAnswers != null ? mModel.topicAnswers.get(topic.id) : null,
                        isShowAnswer() || mModel.isShowSolutionMode());
                if (isShowAnswer() || mModel.isShowSolutionMode()) {
                    mCaseView.setEnable(false);
                }
                break;
            case QType.TYPE_COMPLETION:
                mCaseView.setVisibility(GONE);
                mOptionPanel.setVisibility(GONE);
                mBlankPanel.setData(topic.option_list, mModel, mIndex);
                break;
            case QType.TYPE_B:
                mOptionPanel.setVisibility(GONE);
                mBlankPanel.setVisibility(GONE);
                // For this type mCaseView is made visible, while the choices themselves go to
                // mBOptionPanel.
                mCaseView.setVisibility(VISIBLE);
                if (isShowAnswer()) {
                    mBOptionPanel.setModel(topic, mModel.topicAnswers.get(topic.id), true, mVp);
                } else {
                    mBOptionPanel.setData(topic, mModel.answers.get(mIndex), mVp);
                }
                break;
            default:
                break;
        }
        onHandleShowAnswerButton(mShowAnswerTv, topic.qtype, isShowAnswer(), mModel.isAutoShowAnswer());
        // The solution area needs a shown answer and a non-challenge wrapper. Its background also
        // switches to the show-answer colour.
        if (isShowAnswer() && (mModel.getWrapperType() != QuestionWrapper.WRAPPER_TYPE_CHALLENGE) && !isMulti()) {
            rlytAnswerAnalysisLayout.setVisibility(View.VISIBLE);
            showQuestionComment();
            showAnswerAndSolution(topic);
            // Keeps the solution view from marking the user's own choice when the wrapper turns
            // that display off.
            if (!mModel.isShowUserAnswerResult) {
                mSolutionChoiceAnswerView.hideUserAnswer();
            }
            //点开解析页面时设置背景颜色
            getThemePlugin().applyBackgroundColor(this, R.color.bg_question_panel_show_answer);
        } else {
            rlytAnswerAnalysisLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds or updates the TopicAnswer for the topic at mIndex and grades it. It returns early in
     * solution mode when answers already exist, leaving them untouched, and also when the answer
     * is hidden or the question is multi.
     */
    private void initAnswer(Question.Topic topic) {
        Log.i(TAG, "initAnswer: " + getIndex());
        if (mModel.isShowSolutionMode() && mModel.topicAnswers != null && mModel.topicAnswers.size() > 0) {
            return;
        }
        if (!isShowAnswer() || isMulti()) {
            return;
        }
        if (mModel.topicAnswers == null) {
            mModel.topicAnswers = new HashMap<>();
        }
        TopicAnswer topicAnswer;
        //当没有答题记录时，生成一个空topicAnswer；有答题记录时，根据题目id和topicAnswer id匹配出答题记录TopicAnswer
        if (mModel.topicAnswers.containsKey(topic.id)) {
            topicAnswer = mModel.topicAnswers.get(topic.id);
        } else {
            topicAnswer = new TopicAnswer();
        }
        // Overwritten even on a reused record, so the map entry always matches this topic and
        // question.
        topicAnswer.id = topic.id;
        topicAnswer.question_id = mModel.questionId;

        //以answerBean作为判断的准绳，如果answerBean为空，说明还没有答题
        QuestionWrapper.Answer answerBean = CollectionUtils.safeGet(mModel.answers, mIndex);

        if (answerBean != null) {
            //向topicAnswer中填充答案
            //选择题、单选题、判断题、主观题
            if ((answerBean.qtype == QType.TYPE_SINGLE_CHOICE
                    || answerBean.qtype == QType.TYPE_MULTI_CHOICE
                    || answerBean.qtype == QType.TYPE_INDEFINITE_TERM_CHOICE
                    || answerBean.qtype == QType.TYPE_JUDGING
                    || answerBean.qtype == QType.TYPE_B)) {
                // An empty choice list leaves any earlier answer on a reused record in place.
                if (answerBean.optionAnswers != null && answerBean.optionAnswers.size() > 0) {
                    topicAnswer.answer = answerBean.optionAnswers;
                }
            }
            //填空、组合填空
            else if (answerBean.qtype == QType.TYPE_COMPLETION ||
                    answerBean.qtype == QType.TYPE_SHORT_ANSWER) {
                // The list is backed by blankAnswers, so sorting it for short answers below
                // reorders that array too.
                topicAnswer.answer = Arrays.asList(answerBean.blankAnswers);
            }
        }

        // Stored before grading; is_right is set on the same object, so the map entry sees the
        // result.
        mModel.topicAnswers.put(topic.id, topicAnswer);
        //判断正确与否
        if (topicAnswer.answer != null && topicAnswer.answer.size() != 0) {
            // Empty entries compare as equal to everything, so the sort order is not consistent
            // when blanks are present. Because the list is sorted in place, the stored answer ends
            // up sorted too. Blanks, whose positions count, are not sorted.
            boolean keepOrder = topic.qtype == QType.TYPE_COMPLETION;
            if (!keepOrder) {
                Collections.sort(topicAnswer.answer, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        if (!TextUtils.isEmpty(lhs) && !TextUtils.isEmpty(rhs)) {
                            return lhs.compareTo(rhs);
                        }
                        return 0;
                    }
                });
            }
            // Copied to an array so it can be compared element by element with the split correct
            // answer.
            String[] answerStrings = new String[topicAnswer.answer.size()];
            topicAnswer.answer.toArray(answerStrings);
            if (!TextUtils.isEmpty(topic.answer_option)) {
                // The correct answer is a comma-separated string, and except for blanks both sides
                // are sorted before comparing, so order does not matter. For example, "C,A" matches
                // a chosen ["A","C"]. The comparison is exact, with no trimming, so "A, C" does not
                // match.
                String[] rightAnswers = topic.answer_option.split("[,]");
                if (!keepOrder) {
                    Arrays.sort(rightAnswers);
                }
                // Length counts too: a chosen ["A"] against "A,C" gives 0. When answer_option is
                // empty, is_right is not touched.
                if (Arrays.equals(answerStrings, rightAnswers)) {
                    topicAnswer.is_right = 2;
                } else {
                    topicAnswer.is_right = 0;
                }
            }
        } else {
            // -1 marks a topic with no answer.
            topicAnswer.is_right = -1;
        }
    }

    @Override
    public String getEnvironmentTag() {
        // Includes the question id, so the comment requests made for this panel are tied to its
        // question.
        return "QuestionPanel#" + mModel.questionId;
    }

    /**
     * 处理“显示答案”按钮的样式和点击事件
     */
    protected void onHandleShowAnswerButton(final View showAnswerTv, int questionType, boolean isShowAnswer, boolean autoShowAnswer) {
        // The button is hidden while the answer shows and always in challenge wrappers.
        if (isShowAnswer || mModel.getWrapperType() == QuestionWrapper.WRAPPER_TYPE_CHALLENGE) {
            showAnswerTv.setVisibility(View.GONE);
            return;
        }

        // Only multi and indefinite choice with auto show answer get a click handler. It marks the
        // topic as shown and rebuilds, like onShowAnswer. The button is still set to GONE in every
        // branch.
        if ((questionType == QType.TYPE_MULTI_CHOICE || questionType == QType.TYPE_INDEFINITE_TERM_CHOICE)
                && autoShowAnswer) {
            mShowAnswerTv.setVisibility(GONE);
            mShowAnswerTv.setOnClickListener(v -> {
                mModel.question.topic_list.get(mIndex).setShowAnswer(true);
                initOptions();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            mShowAnswerTv.setVisibility(View.GONE);
        }
    }

    /**
     * Either the wrapper-wide flag (value 1) or this topic's own flag reveals the answer. It needs
     * a topic at mIndex.
     */
    private boolean isShowAnswer() {
        return mModel.isShowAnswer == 1 || mModel.question.topic_list.get(mIndex).isShowAnswer();
    }

    /**
     * Only the value 1 counts here, while initQuestionStem treats any non-zero is_multi as multi.
     */
    protected boolean isMulti() {
        return mQuestion.is_multi == 1;
    }

    public int getIndex() {
        return mIndex;
    }

    public void render() {
        // Does nothing until initQuestionStem has cached a proxy.
        if (mContentProxy != null) {
            mContentProxy.setView(itvStatement);
        }
    }

    private void showAnalysis(Question.Topic topic) {
        // The analysis view gets the question box id saved in preferences, the question level and
        // the wrapper's paper analysis config.
        mAnalysisView.setModel(topic, mModel, EduPrefStore.getInstance().getCurrentQuestionBoxId(getContext()),
                mQuestion.qlevel, mModel.getPaperTextAnalyseConfig());
    }

    private UserQuestionAnswerStatistics getStatistics(long topicId) {
        // A null result makes showAnswerAndSolution fetch the statistics from the network.
        if (mModel.statistics == null) {
            return null;
        }
        return mModel.statistics.get(topicId);
    }

    private void getQuestionAllStatistic() {
        String auth = UserHelper.getAuthorization();
        // The request runs on the io scheduler and results arrive on the main thread. Errors and
        // completion are ignored, so the statistic view simply stays hidden.
        ApiFactory.getInstance().getJApi().getQuestionAllStatisticById(auth, mModel.questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionAllStatisticRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(QuestionAllStatisticRes res) {
                        if (res.isSuccessful() && res.getDataBean().isValid()) {
                            UserQuestionAnswerStatistics statistics = new UserQuestionAnswerStatistics();
                            statistics.answer_amount = res.getDataBean().getAnswerNum();
                            statistics.setErrorProneChoose(res.getDataBean().getErrorProneChoose());
                            // The rate becomes a whole percent, for example 0.756 gives
                            // round(75.6) = 76, which gives "76%".
                            statistics.right_answer_percent = Math.round(res.getDataBean().getRightRate() * 100.0) + "%";
                            // The topic is read when the response arrives, and the statistics are
                            // cached under its id so later reveals skip the request.
                            Question.Topic topic = mModel.question.topic_list.get(mIndex);
                            if (mModel.statistics == null) {
                                mModel.statistics = new HashMap<>();
                            }
                            mModel.statistics.put(topic.id, statistics);
                            showStatistic(statistics);
                        }
                    }
                });
    }

    private void fetchBanner() {
        // The category id is stored as a string and parsed here.
        int secondCategoryId = Integer.parseInt(EduPrefStore.getInstance()
                .getCurrentSecondCategory(TikuApp.getInstance2()));

        ApiFactory.getInstance().getJApi().getTikuBanner(secondCategoryId, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TikuBannerRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TikuBannerRes res) {
                        if (res.isSuccessful()) {
                            if (res.getData() != null && res.getData().size() > 0) {
                                Random random = new Random();
                                // One banner is picked at random from a non-empty list. Failures
                                // and empty lists show nothing, and a new request is made each
                                // time the solution area is built.
                                Banner banner = res.getData().get(random.nextInt(res.getData().size()));
                                showAd(banner);
                            }
                        }
                    }
                });
    }

    private void showAnswerAndSolution(Question.Topic topic) {
        rlytAnswerAnalysisLayout.setVisibility(View.VISIBLE);
        // Each type picks which answer views, error recovery link and suggested answer text are
        // visible.
        switch (topic.qtype) {
            case QType.TYPE_SINGLE_CHOICE:
            case QType.TYPE_MULTI_CHOICE:
            case QType.TYPE_B:
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
            case QType.TYPE_JUDGING:
                showSolutionChoiceAnswer();
                if (mModel.topicAnswers != null) {
                    mSolutionChoiceAnswerView.setModel(topic, mModel.topicAnswers.get(topic.id));
                } else {
                    mSolutionChoiceAnswerView.setModel(topic, null);
                }
                hideSolutionBlankAnswer();
                tvErrorRecovery.setVisibility(View.GONE);
                getSuggestedAnswerTextView().setVisibility(View.GONE);
                break;
            case QType.TYPE_COMPLETION:
                hideSolutionChoiceAnswer();
                // Without any stored answers the blank answer view is hidden and the error
                // recovery link is shown instead.
                if (mModel.topicAnswers != null) {
                    mSolutionBlankAnswerView.setModel(topic, mModel.topicAnswers.get(topic.id));
                    tvErrorRecovery.setVisibility(View.GONE);
                } else {
                    hideSolutionBlankAnswer();
                    tvErrorRecovery.setVisibility(View.VISIBLE);
                }
                getSuggestedAnswerTextView().setVisibility(View.GONE);
                break;
            case QType.TYPE_SHORT_ANSWER:
                hideSolutionChoiceAnswer();
                hideSolutionBlankAnswer();
                tvErrorRecovery.setVisibility(View.VISIBLE);
                getSuggestedAnswerTextView().setVisibility(View.VISIBLE);
                break;
            case QType.TYPE_CASE:
                hideSolutionChoiceAnswer();
                tvErrorRecovery.setVisibility(View.VISIBLE);
                getSuggestedAnswerTextView().setVisibility(View.GONE);
                break;
        }
        // Cached statistics are shown at once; otherwise the view stays hidden until the fetch
        // fills it in.
        UserQuestionAnswerStatistics statistics = getStatistics(topic.id);
        if (statistics == null) {
            mStatisticView.setVisibility(View.GONE);
            getQuestionAllStatistic();
        } else {
            showStatistic(statistics);
        }
        showAnalysis(topic);
        fetchBanner();
    }

    private void showStatistic(UserQuestionAnswerStatistics statistics) {
        mStatisticView.setTitle("全站统计：");
        // Reads as "answered N times, correct rate R". The error-prone option is added only when
        // present.
        String result = "本题共被作答" + statistics.getAnswerNum()
                + "次，正确率为" + statistics.getRightRate();
        if (!TextUtils.isEmpty(statistics.getErrorProneChoose())) {
            result += "，易错选项为" + statistics.getErrorProneChoose();
        }
        mStatisticView.setText(result);
        mStatisticView.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Only the wrapper-wide flag is checked here. A topic revealed by its own flag gets the
        // show-answer colour from initOptions, but gets the plain colour when the theme is applied
        // again.
        if (mModel != null && mModel.isShowAnswer == 1) {
            getThemePlugin().applyBackgroundColor(this, R.color.bg_question_panel_show_answer);
        } else {
            getThemePlugin().applyBackgroundColor(this, R.color.bg_question_panel);
        }
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        // Theming is always on for the panel, unlike ShadowBar, which asks ThemeUtils.
        return true;
    }

}
