/*
 * Overrides two checks of QuestionWrapper by reading the is_right code of each entry in the shared
 * topicAnswers map: isFinish asks whether every topic has been graded, and isRight whether every
 * topic is right.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.model.TopicAnswer;

import java.util.Iterator;
import java.util.Map;

public class QuestionSolutionWrapper extends QuestionWrapper {

    /**
     * True only if every entry has is_right above -1; it stops at the first entry that fails. An
     * empty map gives true.
     */
    @Override
    public boolean isFinish() {
        boolean isFinish = true;
        Iterator<Map.Entry<Long, TopicAnswer>> it = topicAnswers.entrySet().iterator();
        Map.Entry<Long, TopicAnswer> entry;
        while (it.hasNext()) {
            entry = it.next();
            TopicAnswer item = entry.getValue();
            if (item.is_right > -1) {
                isFinish = true;
            } else {
                isFinish = false;
            }
            if (!isFinish)
                break;
        }

        return isFinish;
    }

    /**
     * True only if every entry has is_right equal to 2, so codes {0, 2} count as finished but not
     * right. An empty map gives true.
     */
    @Override
    public boolean isRight() {
        boolean isRight = true;
        Iterator<Map.Entry<Long, TopicAnswer>> it = topicAnswers.entrySet().iterator();
        Map.Entry<Long, TopicAnswer> entry;
        while (it.hasNext()) {
            entry = it.next();
            TopicAnswer item = entry.getValue();
            // is_right 为 2 表示答对
            if (item.is_right == 2) {
                isRight = true;
            } else {
                isRight = false;
            }
            if (!isRight)
                break;
        }
        return isRight;
    }
}
