package com.lorlanex.android.tiku.model.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuestionWrapperTest {

    /**
     * A fill-in question is graded blank by blank: the right words in the right blanks are right,
     * the same words swapped are wrong, and the user's blanks keep the order they were typed in.
     */
    @Test
    public void blanksAreGradedByPosition() {
        assertTrue(blankQuestion("贷", "借").isRight());
        assertFalse(blankQuestion("借", "贷").isRight());

        QuestionWrapper answered = blankQuestion("贷", "借");
        answered.isRight();
        assertArrayEquals(new String[]{"贷", "借"}, answered.answers.get(0).blankAnswers);
    }

    /** One topic whose blanks are, in order, "贷" then "借", answered with the given blanks. */
    private static QuestionWrapper blankQuestion(String... blanks) {
        Question.Topic topic = new Question.Topic();
        topic.id = 11;
        topic.qtype = 4;
        for (String content : new String[]{"贷", "借"}) {
            Question.Option option = new Question.Option();
            option.content = content;
            topic.option_list.add(option);
        }
        Question question = new Question();
        question.id = 10;
        question.qtype = 4;
        question.topic_list = new ArrayList<>(Collections.singletonList(topic));

        QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
        answer.questionId = 10;
        answer.topicId = 11;
        answer.qtype = 4;
        answer.blankAnswers = blanks;

        QuestionWrapper wrapper = new QuestionWrapper();
        wrapper.questionId = 10;
        wrapper.question = question;
        wrapper.answers = new ArrayList<>(Collections.singletonList(answer));
        return wrapper;
    }
}
