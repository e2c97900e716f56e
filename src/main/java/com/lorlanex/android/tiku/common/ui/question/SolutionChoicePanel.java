/*
 * Builds the vertical list of option rows for a choice question's solution, either plain or marked
 * right and wrong against the user's answer. setModel stores the topic and answer, discards the
 * rows when their count differs from the topic's options, then calls showOptions or
 * analysisAnswerAndShow. Both build one OptionView per option on first use and otherwise rebind
 * the existing rows in order. Each row gets an OptionWrapper whose isRight holds one of the
 * SolutionOptionView ISRIGHT_* states.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 解析选择部分的选项视图
 */
public class SolutionChoicePanel extends LinearLayout implements IThemable {
    /**
     * Option views created on the first setModel and reused while the option count stays the same;
     * they are indexed like option_list.
     */
    private List<OptionView> children;

    /**
     * Kept from setModel and read by the wrapper builders; once it is set, option_list and
     * answer_option must be non-null because both are dereferenced.
     */
    private Question.Topic topic;
    private TopicAnswer topicAnswer;
    private LayoutInflater mInflater;
    /**
     * Forwarded unchanged to each OptionView.setModel call.
     */
    private boolean showAnswer;

    public SolutionChoicePanel(Context context) {
        super(context);
        init(context);
    }

    public SolutionChoicePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionChoicePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        children = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public void setModel(Question.Topic topic, TopicAnswer topicAnswer, boolean showAnswer) {
        this.topic = topic;
        this.topicAnswer = topicAnswer;
        // Returns before touching the rows, so they keep showing the previous topic.
        if (this.topic == null) {
            return;
        }
        // A topic with another option count gets new views, so none are missing or left over.
        if (children.size() != topic.option_list.size()) {
            removeAllViews();
            children.clear();
        }
        this.showAnswer = showAnswer;
        if (showAnswer) {
            //显示答案和对错
            analysisAnswerAndShow();
        } else {
            showOptions();
        }

    }


    /**
     * 仅显示选项
     */
    private void showOptions() {
        List<Question.Option> optionList = topic.option_list;
        // Views are built only when there are none; setModel drops them when the option count
        // changes, so children matches option_list here.
        if (children.size() == 0) {
            for (int i = 0; i < optionList.size(); i++) {
                // Inflated without a parent and attached afterwards by addView, in option order.
                OptionView view = (OptionView) mInflater.inflate(R.layout.view_option_view, null);
                OptionWrapper wrapper = getOptionWrapper(i);
                view.setModel(wrapper, showAnswer);
                children.add(view);
                addView(view);
            }
        } else {
            for (int i = 0; i < optionList.size(); i++) {
                children.get(i).setModel(getOptionWrapper(i), showAnswer);
            }
        }
    }

    private OptionWrapper getOptionWrapper(int pos) {
        OptionWrapper wrapper = new OptionWrapper();
        wrapper.qtype = topic.qtype;
        wrapper.index = pos;
        // Plain mode marks every option unchecked, whatever the answer.
        wrapper.isRight = SolutionOptionView.ISRIGHT_UNCHECK;
        wrapper.option = topic.option_list.get(pos);
        return wrapper;
    }

    /**
     * 分析用户作答和对错
     */
    private void analysisAnswerAndShow() {
        List<Question.Option> optionList = topic.option_list;
        // The correct letters, e.g. "A,C" gives [A, C]; the contains checks below compare whole
        // letters.
        List<String> rightAnswer = Arrays.asList(topic.answer_option.split(","));
        // Stays null when topicAnswer is null, which getAnalysisOptionWrapper treats like an empty
        // list.
        List<String> userAnswer = null;
        if (topicAnswer != null) {
            userAnswer = topicAnswer.answer;
        }
        if (children.size() == 0) {
            for (int i = 0; i < optionList.size(); i++) {
                OptionView view = (OptionView) mInflater.inflate(R.layout.view_option_view, null);
                OptionWrapper wrapper = getAnalysisOptionWrapper(i, userAnswer, rightAnswer);
                view.setModel(wrapper, showAnswer);
                children.add(view);
                addView(view);
            }
        } else {
            for (int i = 0; i < optionList.size(); i++) {
                children.get(i).setModel(getAnalysisOptionWrapper(i, userAnswer, rightAnswer), showAnswer);
            }
        }

    }

    /**
     * Maps the option position to a letter and picks its state. Example with right [A, C], user
     * [A, B] and is_right 0: A is right and chosen, so it gets ISRIGHT_HALF_TRUE; B is chosen but
     * wrong, ISRIGHT_FALSE; C is right but missed, ISRIGHT_TRUE; D is ISRIGHT_UNCHECK. With
     * is_right 2, the chosen right option A stays ISRIGHT_TRUE.
     */
    private OptionWrapper getAnalysisOptionWrapper(int pos, List<String> userAnswer, List<String> rightAnswer) {
        OptionWrapper wrapper = new OptionWrapper();
        wrapper.qtype = topic.qtype;
        wrapper.index = pos;
        // Position 0 is 'A', 1 is 'B' and so on, so options are taken as lettered in list order.
        String optionCurrent = String.valueOf((char) ('A' + pos));
        if (userAnswer == null || userAnswer.size() == 0) {
            //未作答
            if (rightAnswer.contains(optionCurrent)) {
                wrapper.isRight = SolutionOptionView.ISRIGHT_TRUE;
            } else {
                wrapper.isRight = SolutionOptionView.ISRIGHT_UNCHECK;
            }
        } else {
            //有作答
            if (rightAnswer.contains(optionCurrent)) {
                //正确选项
                wrapper.isRight = SolutionOptionView.ISRIGHT_TRUE;
                // Applies only for is_right 0 or 1; topicAnswer is non-null here because
                // userAnswer came from it.
                if (topicAnswer.is_right == 0 || topicAnswer.is_right == 1) {
                    //作答未全对时，标注用户选中的正确选项
                    if (userAnswer.contains(optionCurrent)) {
                        wrapper.isRight = SolutionOptionView.ISRIGHT_HALF_TRUE;
                    }
                }
            } else {
                //错误选项
                if (userAnswer.contains(optionCurrent)) {
                    //用户选中答案显示错误答案
                    wrapper.isRight = SolutionOptionView.ISRIGHT_FALSE;
                } else {
                    //用户未选中，显示未选中错误答案
                    wrapper.isRight = SolutionOptionView.ISRIGHT_UNCHECK;
                }
            }
        }
        wrapper.option = topic.option_list.get(pos);
        return wrapper;
    }


    @Override
    public boolean isThemeEnable() {
        return true;
    }

    /**
     * Has no body, so this panel changes nothing itself when the theme is applied.
     */
    @Override
    public void applyTheme() {

    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
