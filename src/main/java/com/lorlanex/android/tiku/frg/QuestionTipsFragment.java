/*
 * Shows a tips page for a question group: the group's name as the index title, its description as
 * the tip text, and a hand image, all themed. newInstance stores the wrapper through setQuestion,
 * and bindTips reads it when onCreateView builds the views, so it must be set before the view is
 * created.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.ui.question.QuestionIndex;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

public class QuestionTipsFragment extends AppBaseFragment {

    private QuestionIndex questionIndex;
    private TextView tipsText;
    private ImageView handImage;
    private LinearLayout tipContainer;

    private QuestionWrapper question;
    private int position;


    public static QuestionTipsFragment newInstance(QuestionWrapper questionWrapper) {
        QuestionTipsFragment frg = new QuestionTipsFragment();

        frg.setQuestion(questionWrapper);

        return frg;
    }

    /**
     * Expects question.group to be non-null whenever a question is set; with no question, the
     * index and text keep their layout defaults. The index is always set to 0, 0.
     */
    private void bindTips() {
        if (question != null) {
            String title = question.group.group_name;
            questionIndex.setIndex(0, 0);
            questionIndex.setTitle(title);

            tipsText.setText(question.group.group_desc);
        }
    }

    public void setQuestion(QuestionWrapper question) {
        this.question = question;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyBackgroundColor(tipContainer, R.color.question_answer_card_bg_color);
        getThemePlugin().applyTextColor(tipsText, R.color.text_content);
        getThemePlugin().applyImageResource(handImage, R.mipmap.slide_tips);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_question_tips, container, false);
        questionIndex = (QuestionIndex) root.findViewById(R.id.index_question_tips);
        tipsText = (TextView) root.findViewById(R.id.tv_question_tips_txt);
        handImage = (ImageView) root.findViewById(R.id.iv_hand_tip);
        tipContainer = (LinearLayout) root.findViewById(R.id.ll_tip_container);
        // Binding happens only here, so a later setQuestion does not change a view that already
        // exists.
        bindTips();

        // The theme is applied after binding, once all four views have been found.
        applyTheme();
        return root;
    }
}
