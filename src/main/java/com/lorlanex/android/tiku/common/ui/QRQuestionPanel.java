package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorlanex.android.tiku.common.ui.question.ImageTextView;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

import java.util.List;

/**
 * 扫码看到的题目：题干（第一道小题）和各选项
 */
public class QRQuestionPanel extends LinearLayout {

    /**
     * Both constructors force vertical so the stem and every option row stack top to bottom,
     * whatever the XML says.
     */
    public QRQuestionPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public QRQuestionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Clears the old rows first, so calling it again replaces the content. With no topics the
     * panel stays empty, and only the first topic is shown.
     */
    public void setModel(QuestionWrapper wrapper) {
        removeAllViews();
        List<Question.Topic> topics = wrapper.question.topic_list;
        if (topics == null || topics.isEmpty()) {
            return;
        }
        Question.Topic topic = topics.get(0);
        addHtml(topic.content);
        // Options are listed only when qtype is 3 or less. An option with seq "A" and content "x"
        // becomes the row "A. x".
        if (topic.option_list != null && topic.qtype <= 3) {
            for (Question.Option option : topic.option_list) {
                addHtml(option.seq + ". " + option.content);
            }
        }
    }

    private void addHtml(String html) {
        ImageTextView textView = new ImageTextView(getContext());
        // A null stem or option is shown as an empty row rather than passed on.
        textView.setHtml(html == null ? "" : html);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
