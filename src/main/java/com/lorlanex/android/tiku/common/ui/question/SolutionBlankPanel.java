/*
 * Lays out one disabled BlankView per blank of a fill-in question, either with the user's answers
 * filled in or with the options only. setModel swaps in a placeholder answer when none is given,
 * drops the cached views when the blank count changes, and then either fills or hides the answers.
 * The children list mirrors the added views, so a later call with the same count reuses them
 * instead of inflating again.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * 专门针对填空题的答案view
 */
public class SolutionBlankPanel extends LinearLayout {


    private Question.Topic topic;
    private TopicAnswer topicAnswer;
    private LayoutInflater mLayoutInflater;
    /**
     * The panel's blank views in blank order; index i is blank i.
     */
    private List<BlankView> children;

    public SolutionBlankPanel(Context context) {
        super(context);
        init(context);
    }

    public SolutionBlankPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionBlankPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mLayoutInflater = LayoutInflater.from(context);
        children = new ArrayList<>();
    }

    public void setModel(Question.Topic topic, TopicAnswer topicAnswer, boolean needAnalysis) {
        this.topic = topic;
        this.topicAnswer = topicAnswer;
        if (topic == null) {
            return;
        }
        if (topicAnswer == null) {
            // Placeholder answer tied to the topic id, with is_right -1 and no entries, so the
            // analysis path sees a null list and sets no answers.
            topicAnswer = new TopicAnswer();
            this.topicAnswer = topicAnswer;
            topicAnswer.id = topic.id;
            topicAnswer.is_right = -1;
            topicAnswer.answer = null;
        }
        // A topic with another blank count gets new views, so none are missing or left over.
        if (children.size() != topic.option_list.size()) {
            removeAllViews();
            children.clear();
        }
        if (needAnalysis) {
            analysisAnswerAndShow();
        } else {
            hideAnswer();
        }
    }

    /**
     * 计算填空题用户答案
     */
    private void analysisAnswerAndShow() {
        List<Question.Option> options = topic.option_list;
        List<String> answers = topicAnswer.answer;
        // An empty cache means first use or a count change; otherwise the cached views are updated
        // in place. Two calls with 3 blanks inflate 3 views only once.
        if (children.size() == 0) {
            for (int i = 0; i < options.size(); i++) {
                // Inflated without a parent, so the root layout attributes of view_blank_view are
                // not applied and addView uses the panel's defaults.
                BlankView blankView = (BlankView) mLayoutInflater.inflate(R.layout.view_blank_view, null);

                // Answers are applied only when there is exactly one per blank; for example, 2
                // answers for 3 blanks sets none at all.
                if (answers != null && answers.size() == options.size()) {
                    blankView.setAnswer(answers.get(i));
                }
                blankView.setOption(options.get(i), i);
                // Disabled so the blanks stay read-only in the solution view.
                blankView.setEnabled(false);
                children.add(blankView);
                addView(blankView);
            }
        } else {
            for (int i = 0; i < options.size(); i++) {
                BlankView blankView = children.get(i);
                if (answers != null && answers.size() == options.size()) {
                    blankView.setAnswer(answers.get(i));
                }
                blankView.setOption(options.get(i), i);
                blankView.setEnabled(false);
            }
        }
    }

    /**
     * Same inflate-or-reuse split as analysisAnswerAndShow, but it only sets the options, so no
     * user answer is written.
     */
    private void hideAnswer() {
        List<Question.Option> options = topic.option_list;
        if (children.size() == 0) {
            for (int i = 0; i < options.size(); i++) {
                BlankView blankView = (BlankView) mLayoutInflater.inflate(R.layout.view_blank_view, null);
                blankView.setOption(options.get(i), i);
                blankView.setEnabled(false);
                children.add(blankView);
                addView(blankView);
            }
        } else {
            for (int i = 0; i < options.size(); i++) {
                BlankView blankView = children.get(i);
                blankView.setOption(options.get(i), i);
                blankView.setEnabled(false);
            }
        }
    }
}
