/*
 * Grades one topic's saved answer against its key, and decides whether any answer has been
 * entered, by overriding two hooks of QuestionWrapper. initAnswer fetches or creates the
 * TopicAnswer for a topic in the shared topicAnswers map and records the question id. It then sets
 * is_right from the type of answers.get(size): choice and judging types compare sorted selections
 * with the sorted answer_option, completion compares blanks in order with option contents, and a
 * short answer counts as right once anything is entered. isFinish later reads the same map.
 */
package com.lorlanex.android.tiku.model.wrapper;

import android.text.TextUtils;

import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectionQuestionSolutionWrapper extends QuestionWrapper {

    /**
     * The size argument is used as an index into answers, and the qtype of the Answer found there,
     * not anything on the topic, decides which grading branch runs.
     */
    @Override
    protected void initAnswer(Question.Topic topic, int size) {
        // Creates the shared map on first use so that later topics add to it.
        if (topicAnswers == null)
            topicAnswers = new HashMap<>();

        TopicAnswer topicAnswer;
        // Reuses an existing entry so the user's stored answer list survives; grading only
        // rewrites id, question_id and is_right.
        if (topicAnswers.containsKey(topic.id))
            topicAnswer = topicAnswers.get(topic.id);
        else
            topicAnswer = new TopicAnswer();

        topicAnswer.id = topic.id;
        topicAnswer.question_id = questionId;

        Answer answer = answers.get(size);

        // The entry is stored before grading, so an unanswered topic still gets an entry, marked
        // -1 below.
        topicAnswers.put(topic.id, topicAnswer);

        // is_right：2 为正确，0 为错误，-1 为未作答
        if (topicAnswer.answer == null || topicAnswer.answer.size() == 0) {
            topicAnswer.is_right = -1;
            return;
        } else {
            // Sorts the user's choices so a comparison ignores the order of selection. Empty
            // entries compare as equal and stay where they are. Blanks keep their positions.
            if (answer.qtype != QType.TYPE_COMPLETION && answer.qtype != QType.TYPE_SHORT_ANSWER) {
                Collections.sort(topicAnswer.answer, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        if (TextUtils.isEmpty(lhs) || TextUtils.isEmpty(rhs)) {
                            return 0;
                        } else {
                            return lhs.compareTo(rhs);
                        }
                    }
                });
            }
            // For choice types the sort above rearranges the stored list itself; the array is
            // taken after it.
            String[] userAnswers = new String[topicAnswer.answer.size()];
            topicAnswer.answer.toArray(userAnswers);
            String[] rightAnswers;

            switch (answer.qtype) {
                case QType.TYPE_SINGLE_CHOICE:
                case QType.TYPE_MULTI_CHOICE:
                case QType.TYPE_INDEFINITE_TERM_CHOICE:
                case QType.TYPE_JUDGING:
                    // The key is split on commas and sorted the same way, so choices "B","A"
                    // against answer_option "A,B" both become [A, B] and grade as 2. An empty key
                    // returns early and leaves is_right as it was.
                    if (!TextUtils.isEmpty(topic.answer_option)) {
                        rightAnswers = topic.answer_option.split("[,]");
                        Arrays.sort(rightAnswers);
                    } else {
                        return;
                    }

                    if (Arrays.equals(userAnswers, rightAnswers)) {
                        topicAnswer.is_right = 2;
                    } else {
                        topicAnswer.is_right = 0;
                    }
                    break;
                // Blanks are compared position by position with each option's content, without
                // sorting, so ["x","y"] against options x, y is right but ["y","x"] is not. With
                // no options it returns early and leaves is_right unchanged.
                case QType.TYPE_COMPLETION:
                    if (topic.option_list != null && topic.option_list.size() > 0) {
                        rightAnswers = new String[topic.option_list.size()];
                        for (int i = 0; i < topic.option_list.size(); ++i) {
                            rightAnswers[i] = topic.option_list.get(i).content;
                        }
                    } else {
                        return;
                    }

                    if (Arrays.equals(userAnswers, rightAnswers)) {
                        topicAnswer.is_right = 2;
                    } else {
                        topicAnswer.is_right = 0;
                    }
                    break;
                // A non-empty short answer is marked right here, with no key to compare against.
                case QType.TYPE_SHORT_ANSWER:
                    topicAnswer.is_right = 2;
                    break;
                // Other types leave is_right as it was.
                default:
                    break;
            }
        }
    }

    /**
     * Returns on the first entry, in map iteration order, whose answer list is non-empty: true if
     * that list holds at least one non-empty string, otherwise false. Null entries and entries
     * with no answers are skipped, later entries are not examined once a list is found, and an
     * empty map gives false.
     */
    @Override
    public boolean isFinish() {
        Iterator<Map.Entry<Long, TopicAnswer>> it = topicAnswers.entrySet().iterator();
        boolean isRight = false;
        Map.Entry<Long, TopicAnswer> entry;
        TopicAnswer topicAnswer;
        while (it.hasNext()) {
            entry = it.next();
            topicAnswer = entry.getValue();
            if (topicAnswer == null) {
                continue;
            }

            if (topicAnswer.answer != null && topicAnswer.answer.size() > 0) {

                for (String answer : topicAnswer.answer) {
                    if (!TextUtils.isEmpty(answer)) {
                        isRight = true;
                    }
                }
                return isRight;
            }
        }
        return isRight;
    }

}
