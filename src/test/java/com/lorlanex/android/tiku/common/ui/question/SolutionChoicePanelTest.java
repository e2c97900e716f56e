package com.lorlanex.android.tiku.common.ui.question;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SolutionChoicePanelTest {

    private static Question.Topic topic(int qtype, String answer, String... options) {
        Question.Topic topic = new Question.Topic();
        topic.qtype = qtype;
        topic.answer_option = answer;
        for (String content : options) {
            Question.Option option = new Question.Option();
            option.content = content;
            topic.option_list.add(option);
        }
        return topic;
    }

    /** The panel shown for a judging question and then for a four-option one shows four options. */
    @Test
    public void aLaterTopicWithMoreOptionsShowsAllItsOptions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SolutionChoicePanel panel = new SolutionChoicePanel(activity);
        panel.setModel(topic(QType.TYPE_JUDGING, "A", "对", "错"), null, true);
        panel.setModel(topic(QType.TYPE_SINGLE_CHOICE, "B", "预测", "核算与监督", "决策", "控制"), null, true);
        assertEquals(4, panel.getChildCount());
    }
}
