/*
 * Shows one question page in brush-question mode and can switch the same page from answering to
 * showing results. setModel hands the wrapper to the base class, builds the statement proxy, then
 * sets up the option, blank and answer-analysis views from qtype, is_multi and the wrapper's
 * isShowAnswer flag. In answer mode, initAnswer grades the first answer against
 * topic.answer_option and stores a TopicAnswer in mModel.topicAnswers under the topic id.
 * showAnswerAndSolution and the option panel then read that entry. Only the first topic of
 * topic_list is used, and ContentProxy objects are cached on the question, topic or TopicAnswer so
 * later calls reuse them.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.UserQuestionAnswerStatistics;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 刷题
 * 问答题容器 ( 单选 多选 )
 */

public class BrushQuestionPanel extends BrushBasePanel {

    public static final String TAG = "QuestionPanel";

    /**
     * Statement proxy taken from mQuestion.contentProxy in initHeaderQuestionIndex and bound to
     * itvStatement by render; if topic_list is empty it is never assigned, and render then does
     * nothing.
     */
    private ContentProxy mContentProxy;


    public BrushQuestionPanel(Context context) {
        super(context);
    }

    public BrushQuestionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public BrushQuestionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }


    /**
     * Order matters: the base setModel runs first because later steps read mModel and mQuestion,
     * the listener must be stored before initOptions passes it on, and initHeaderQuestionIndex
     * must set mContentProxy before render uses it.
     */
    public void setModel(QuestionWrapper questionWrapper, ViewPager viewPager, BrushOptionPanel.OnBrushQuestionAnswerSelectedListener onBrushQuestionAnswerSelectedListener) {
        super.setModel(questionWrapper, viewPager);
        // 初始化 监听选中结果
        this.mOnBrushQuestionAnswerSelectedListener = onBrushQuestionAnswerSelectedListener;
        // 头部题型显示
        initHeaderQuestionIndex();
        // 初始化选项
        initOptions();
        render();
    }

    /**
     * Read when text_ok is tapped; null is allowed, and the tap then only hides the button.
     */
    public BrushOptionPanel.OnBrushQuestionAnswerSelectedListener mOnBrushQuestionAnswerSelectedListener;


    /**
     * Runs from setModel, onBottomShowAnswer and showAnswerAndSolutionByOut, and recomputes
     * grading and visibility from the current mModel state each time.
     */
    private void initOptions() {
        llytOptionPanel.setOnBrushQuestionAnswerSelectedListener(mOnBrushQuestionAnswerSelectedListener);
        List<Question.Topic> topicList = mQuestion.topic_list;
        // With no topics, or a multi-topic question (is_multi == 1), the blank, case and option
        // views and the divider are all hidden and nothing is graded.
        if (topicList == null || topicList.size() == 0 || mQuestion.is_multi == 1) {
            // 大题不显示选项
            llytBlankPanel.setVisibility(GONE);
            llytCaseView.setVisibility(GONE);
            llytOptionPanel.setVisibility(GONE);
            indexDivider.setVisibility(GONE);
        } else {
            Question.Topic topic = topicList.get(0);
            llytCaseView.setVisibility(GONE);
            initAnswer(topic);
            switch (mQuestion.qtype) {
                case QType.TYPE_SINGLE_CHOICE:
                case QType.TYPE_MULTI_CHOICE:
                case QType.TYPE_INDEFINITE_TERM_CHOICE:
                case QType.TYPE_JUDGING:
                    llytBlankPanel.setVisibility(GONE);
                    // isShowAnswer 0 means answering: the panel gets the first editable answer.
                    // Any other value shows the graded TopicAnswer in result mode.
                    if (mModel.isShowAnswer == 0) {
                        llytOptionPanel.setData(topic, mModel.answers.get(0));
                    } else {
                        llytOptionPanel.setModel(topic, mModel.topicAnswers.get(topic.id), true);
                    }
                    break;
                // Completion questions fill the blank panel from option_list and leave the option
                // panel's visibility unchanged.
                case QType.TYPE_COMPLETION:
                    llytBlankPanel.setData(topic.option_list, mModel);
                    break;
            }
            // The confirm button appears only for multi-choice and indefinite-term questions while
            // answering; single choice, judging and completion, or any question in answer mode,
            // get it hidden.
            if ((mQuestion.qtype == QType.TYPE_MULTI_CHOICE || mQuestion.qtype == QType.TYPE_INDEFINITE_TERM_CHOICE) && mModel.isShowAnswer != 1) {
                text_ok.setVisibility(VISIBLE);
                text_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The button hides itself before notifying, so it cannot be tapped again.
                        // The listener gets true only when the option panel reports answer type 2.
                        text_ok.setVisibility(GONE);
                        if (mOnBrushQuestionAnswerSelectedListener != null) {
                            mOnBrushQuestionAnswerSelectedListener.OnBrushQuestionOptionStatus(llytOptionPanel.getCurrentAnswerType() == 2);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                text_ok.setVisibility(GONE);
            }
            // In answer mode the comment and answer rows are shown; if isShowUserAnswerResult is
            // false, the choice solution view then hides the user's pick.
            if (mModel.isShowAnswer == 1) {
                showQuestionComment();
                showAnswerAndSolution(topic);
                //控制是否展示用户答案
                if (!mModel.isShowUserAnswerResult) {
                    llytSolutionChoiceAnswer.hideUserAnswer();
                }
            }
        }
    }

    /**
     * Chooses the answer rows by qtype. Choice types use the choice solution view. Completion
     * shows the joined correct blanks and the user answer. Short answer shows only the user
     * answer, and case shows both. Any missing topicAnswers map hides the user row. Statistics and
     * analysis follow for every type.
     */
    private void showAnswerAndSolution(Question.Topic topic) {
        rlytAnswerAnalysisLayout.setVisibility(VISIBLE);
        switch (mModel.question.qtype) {
            case QType.TYPE_SINGLE_CHOICE:
            case QType.TYPE_MULTI_CHOICE:
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
            case QType.TYPE_JUDGING:
                if (mModel.topicAnswers != null) {
                    llytSolutionChoiceAnswer.setModel(topic, mModel.topicAnswers.get(topic.id));
                } else {
                    llytSolutionChoiceAnswer.setModel(topic, null);
                }
                llytShortRightAnswer.setVisibility(GONE);
                llytShortUserAnswer.setVisibility(GONE);
                break;
            case QType.TYPE_COMPLETION:
                llytSolutionChoiceAnswer.setVisibility(GONE);
                showBlankRightAnswer(topic);
                if (mModel.topicAnswers != null) {
                    showBlankUserAnswer(mModel.topicAnswers.get(topic.id));
                } else {
                    llytShortUserAnswer.setVisibility(GONE);
                }
                break;
            case QType.TYPE_SHORT_ANSWER:
                llytShortRightAnswer.setVisibility(GONE);
                llytSolutionChoiceAnswer.setVisibility(GONE);
                if (mModel.topicAnswers != null) {
                    showCaseUserAnswer(mModel.topicAnswers.get(topic.id));
                } else {
                    llytShortUserAnswer.setVisibility(GONE);
                }
                break;
            case QType.TYPE_CASE:
                llytSolutionChoiceAnswer.setVisibility(GONE);
                showCaseRightAnswer(topic);
                if (mModel.topicAnswers != null) {
                    showCaseUserAnswer(mModel.topicAnswers.get(topic.id));
                } else {
                    llytShortUserAnswer.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        showStatistic(topic);

        showAnalysis(topic);
    }

    /**
     * 初始化题目答案
     */
    private void initAnswer(Question.Topic topic) {
        // Grades only when answers are shown and the question has a single topic; otherwise the
        // analysis layout is hidden and topicAnswers is untouched.
        if (mModel.isShowAnswer != 0 && mModel.question.is_multi != 1) {
            rlytAnswerAnalysisLayout.setVisibility(VISIBLE);
            if (mModel.topicAnswers == null) {
                mModel.topicAnswers = new HashMap<>();
            }
            TopicAnswer topicAnswer = null;
            // An existing entry is reused, so fields such as answer_str or a cached mContentProxy
            // survive; id and question_id are overwritten on every call.
            if (mModel.topicAnswers.containsKey(topic.id)) {
                topicAnswer = mModel.topicAnswers.get(topic.id);
            } else {
                topicAnswer = new TopicAnswer();
            }

            topicAnswer.id = topic.id;
            topicAnswer.question_id = mModel.questionId;
            // Only the first element of mModel.answers is graded, so the list must not be empty.
            QuestionWrapper.Answer answer = mModel.answers.get(0);
            // Choice types copy the picked option list, and completion and short answer wrap
            // blankAnswers in a list. Case and other types leave answer as it was on the reused
            // entry.
            switch (answer.qtype) {
                case QType.TYPE_SINGLE_CHOICE:
                case QType.TYPE_MULTI_CHOICE:
                case QType.TYPE_INDEFINITE_TERM_CHOICE:
                case QType.TYPE_JUDGING:
                    topicAnswer.answer = answer.optionAnswers;
                    break;
                case QType.TYPE_COMPLETION:
                    topicAnswer.answer = Arrays.asList(answer.blankAnswers);
                    break;
                case QType.TYPE_SHORT_ANSWER:
                    topicAnswer.answer = Arrays.asList(answer.blankAnswers);
                    break;
            }
            mModel.topicAnswers.put(topic.id, topicAnswer);
            // -1 marks an unanswered topic; returning here skips the comparison, so is_right is
            // never 0 or 2 for it.
            if (topicAnswer.answer == null || topicAnswer.answer.size() == 0) {
                topicAnswer.is_right = -1;
                return;
            }
            // Except for blanks, whose positions count, both sides are sorted so the order of choosing
            // does not matter: picks "C","A" against answer_option "A,C" become [A, C] on both sides and grade 2.
            boolean keepOrder = answer.qtype == QType.TYPE_COMPLETION;
            if (!keepOrder) {
                Collections.sort(topicAnswer.answer);
            }
            String[] result = new String[topicAnswer.answer.size()];
            topicAnswer.answer.toArray(result);

            // When answer_option is empty, is_right is left as it was and no grade is set.
            if (!TextUtils.isEmpty(topic.answer_option)) {
                // The correct answer is split on commas with no trimming, e.g. "A,B" becomes [A,
                // B]. Strings must then match exactly, element by element and in count.
                String[] answerOption = topic.answer_option.split("[,]");
                if (!keepOrder) {
                    Arrays.sort(answerOption);
                }
                boolean isEquals = Arrays.equals(result, answerOption);
                if (isEquals) {
                    // 2 marks a correct answer and 0 a wrong one.
                    topicAnswer.is_right = 2;
                } else {
                    topicAnswer.is_right = 0;
                }
            }
        } else {
            rlytAnswerAnalysisLayout.setVisibility(GONE);
        }
    }

    /**
     * 初始化头部 问题下标
     */
    private void initHeaderQuestionIndex() {
        // Without topics the header is left alone and mContentProxy is not assigned.
        if (mQuestion.topic_list == null || mQuestion.topic_list.size() <= 0) {
            return;
        }
        if (mQuestion.is_multi == 0) {
            String content = null;
            // Short answer and case questions prefer the question-level content and fall back to
            // the first topic's content when it is empty; other single-topic types always use the
            // topic content.
            if (mQuestion.qtype == QType.TYPE_SHORT_ANSWER || mQuestion.qtype == QType.TYPE_CASE) {
                content = mQuestion.content;
                if (StringUtils.isEmpty(content)) {
                    content = mQuestion.topic_list.get(0).content;
                }
            } else {
                content = mQuestion.topic_list.get(0).content;
            }
            headerQuestionIndex.setTitle(ExerciseDataConverter.formatQuestionType(mModel.question.qtype));
            headerQuestionIndex.setIndex(mModel.startTopicIndex, mModel.topicTotalCount);
            // The proxy is created once and stored on the question, so rebuilding the panel for
            // the same question reuses it.
            if (mQuestion.contentProxy == null) {
                mQuestion.contentProxy = new ContentProxy(content);
            }
            mContentProxy = mQuestion.contentProxy;
        } else {
            // Multi-topic questions only take the question-level content; the header title and
            // index are not set.
            String content = mQuestion.content;
            if (mQuestion.contentProxy == null) {
                mQuestion.contentProxy = new ContentProxy(content);
            }
            mContentProxy = mQuestion.contentProxy;
        }
    }


    @Override
    public void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyBackgroundColor(indexDivider, R.color.question_divider);
        getThemePlugin().applyBackgroundColor(this, R.color.bg_question_panel);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    public void render() {
        if (mContentProxy != null) {
            mContentProxy.setView(itvStatement);
        }
    }

    /**
     * Ignores events for other question ids and calls that arrive before setModel. It reruns
     * initOptions, which picks up whatever isShowAnswer the model now holds.
     */
    @Override
    public void onBottomShowAnswer(long questionId) {
        if (mModel != null && questionId == mModel.questionId) {
            initOptions();
        }
    }

    /**
     * 获取选项面板
     */
    public BrushOptionPanel getBrushOptionPanel() {
        return llytOptionPanel;
    }

    /**
     * 显示 题目解析
     */
    private void showAnalysis(Question.Topic topic) {
        // Passes the current question box id from preferences, the question level and a constant 1
        // to the analysis view.
        llytAnalysis.setModel(topic, mModel, EduPrefStore.getInstance().getCurrentQuestionBoxId(getContext()), mQuestion.qlevel, 1);
    }

    /**
     * 显示 统计情况
     */
    private void showStatistic(Question.Topic topic) {
        HashMap<Long, UserQuestionAnswerStatistics> statisticsMap = mModel.statistics;
        // The statistics row is hidden when there is no map or no entry for this topic id.
        if (statisticsMap == null) {
            llytStatistic.setVisibility(GONE);
            return;
        }
        UserQuestionAnswerStatistics statistics = statisticsMap.get(topic.id);
        if (statistics == null) {
            llytStatistic.setVisibility(GONE);
            return;
        }
        llytStatistic.setTitle("统        计:");
        int answerNum = 0;
        answerNum = statistics.answer_amount;
        String percent = statistics.right_answer_percent;
        // The percent string is appended as given, e.g. answer_amount 120 and "85%" give
        // "共被作答120次，正确率为85%".
        llytStatistic.setText("共被作答" + answerNum + "次，正确率为" + percent);
    }

    /**
     * 案例分析题正确答案
     */
    private void showCaseRightAnswer(Question.Topic topic) {
        llytShortRightAnswer.setTitle(getResources().getString(R.string.right_answer));
        // The correct answer for case questions is the raw answer_option text, built into a proxy
        // once and cached on the topic.
        if (topic.answerProxy == null) {
            topic.answerProxy = new ContentProxy(topic.answer_option);
        }
        llytShortRightAnswer.setText(topic.answerProxy);
    }

    /**
     * 案例分析题用户答案
     */
    private void showCaseUserAnswer(TopicAnswer topicAnswer) {
        if (topicAnswer == null) {
            llytShortUserAnswer.setVisibility(GONE);
            return;
        }
        llytShortUserAnswer.setTitle(getResources().getString(R.string.user_answer));
        StringBuilder userAnswerBuilder = new StringBuilder();
        // A non-empty list is joined with ";", e.g. [x, y] gives "x;y". An empty or null list
        // falls back to answer_str. An empty result shows the "not done" string.
        boolean isAnswerEmpty = topicAnswer.answer == null || topicAnswer.answer.size() == 0;
        if (isAnswerEmpty) {
            userAnswerBuilder.append(topicAnswer.answer_str);
        } else {
            for (int index = 0; index < topicAnswer.answer.size(); index++) {
                userAnswerBuilder.append(topicAnswer.answer.get(index));
                if (index < topicAnswer.answer.size() - 1) {
                    userAnswerBuilder.append(";");
                }
            }
        }
        if (StringUtils.isEmpty(userAnswerBuilder.toString())) {
            userAnswerBuilder.append(getResources().getString(R.string.u_undo_this_question));
        }
        // A new proxy is built on each call, unlike showBlankUserAnswer, which caches its proxy.
        llytShortUserAnswer.setText(new ContentProxy(userAnswerBuilder.toString()));
    }

    /**
     * 填空题正确答案
     */
    private void showBlankRightAnswer(Question.Topic topic) {
        llytShortRightAnswer.setTitle(getResources().getString(R.string.right_answer));
        StringBuilder answerOptionBuilder = new StringBuilder();
        // The correct answer is each option's content joined with ";", e.g. blanks "3" and "5"
        // give "3;5". option_list must not be null.
        for (int index = 0; index < topic.option_list.size(); index++) {
            answerOptionBuilder.append(topic.option_list.get(index).content);
            if (index < topic.option_list.size() - 1) {
                answerOptionBuilder.append(";");
            }
        }
        if (topic.answerProxy == null) {
            topic.answerProxy = new ContentProxy(answerOptionBuilder.toString());
        }
        llytShortRightAnswer.setText(topic.answerProxy);
    }


    /**
     * 填空题用户答案
     */
    private void showBlankUserAnswer(TopicAnswer topicAnswer) {
        if (topicAnswer == null) {
            llytShortUserAnswer.setVisibility(GONE);
            return;
        }
        llytShortUserAnswer.setTitle(getResources().getString(R.string.user_answer));
        StringBuilder userAnswerBuilder = new StringBuilder();
        // A null answer list counts as no answer.
        for (int index = 0; topicAnswer.answer != null && index < topicAnswer.answer.size(); index++) {
            userAnswerBuilder.append(topicAnswer.answer.get(index));
            if (index < topicAnswer.answer.size() - 1) {
                userAnswerBuilder.append(";");
            }
        }
        if (StringUtils.isEmpty(userAnswerBuilder.toString())){
            userAnswerBuilder.append(getResources().getString(R.string.u_undo_this_question));
        }
        // The proxy is built once and stored on the TopicAnswer, so later calls show the text
        // built the first time.
        if (topicAnswer.mContentProxy == null) {
            topicAnswer.mContentProxy = new ContentProxy(userAnswerBuilder.toString());
        }
        llytShortUserAnswer.setText(topicAnswer.mContentProxy);
    }

    //展示答案和解析
    public void showAnswerAndSolutionByOut(){
        // Switches the model to answer mode and then rebuilds options, grading and analysis
        // through initOptions.
        mModel.setIsShowAnswer(1);
        initOptions();
    }

}
