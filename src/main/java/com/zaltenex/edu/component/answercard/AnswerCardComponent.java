/*
 * Tracks the one live answer-card question and relays interactive-service callbacks as EventBus
 * events. Create, close and right-answer callbacks overwrite the cached question id, type,
 * submitted answer and right answer before posting, so the getters reflect the latest callback.
 * When the class reaches the After state, the open question is closed. A CommitAnswerEvent is sent
 * to the service only when its id matches the cached question. The ClassStateComponent setup and
 * teardown are called first through super.
 */
package com.zaltenex.edu.component.answercard;

import android.text.TextUtils;

import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.module.answercard.message.CommitAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnPublishAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnQuestionCloseEvent;
import com.zaltenex.edu.module.answercard.message.OnQuestionCreateEvent;
import com.zaltenex.edu.module.answercard.message.OnRightAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnSelectAnswerCountEvent;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.interactive.AnswerType;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.interactive.QuestionType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AnswerCardComponent extends ClassStateComponent {
    private InteractiveService interactiveService;
    private InteractiveListener interactiveListener;

    /**
     * A value of 0 means no open question; onQuestionClose resets to it.
     */
    private long questionId;
    private QuestionType questionType;
    private String answerResult = "";
    private String rightAnswer = "";

    @Override
    public ComponentType getType() {
        return ComponentType.AnswerCard;
    }

    @Override
    protected void onInit() {
        super.onInit();
        interactiveService = getService(ServiceType.Interactive);
        interactiveListener = new InteractiveListenerImpl() {
            @Override
            public void questionCreated(long qid, QuestionType type, int period) {
                // The period argument is not used here.
                onQuestionCreate(qid, type);
            }

            @Override
            public void questionClosed(long qid) {
                onQuestionClose(qid);
            }

            @Override
            public void rightAnswerShown(long qid, QuestionType type, String stuans) {
                onRightAnswer(qid, type, stuans);
            }

            @Override
            public void answerPublished(long qid, int type, long myTotal, String truth, String stuAns) {
                // The numeric type is dropped, and published results pass through without touching
                // the cached state.
                onPublishAnswer(qid, myTotal, truth, stuAns);
            }

            @Override
            public void selectQuestionAnswerStatNoticed(String statResult) {
                if (false == StringUtils.isEmpty(statResult)) {
                    // TypeToken keeps the generic HashMap<String, String> type that Gson needs; a
                    // null parse result posts nothing.
                    Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    Map map = new Gson().fromJson(statResult, type);
                    if (map != null) {
                        EventBus.getDefault().post(new OnSelectAnswerCountEvent(map));
                    }
                }
            }
        };
        interactiveService.addListener(interactiveListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        interactiveService.removeListener(interactiveListener);
    }

    public String getAnswerResult() {
        return answerResult;
    }

    public long getQuestionId() {
        return questionId;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void onEvent(CommitAnswerEvent event) {
        submitAnswer(event.getQuestionId(), event.getQuestionType(), event.getAnswer());
    }

    @Override
    protected void onClassStateChanged(ClassState state) {
        // Only After matters: it clears any open question and posts a close event with id 0, since
        // no specific question is known.
        if (state == ClassState.After) {
            onQuestionClose(0);
        }
    }

    private void onQuestionCreate(long qid, QuestionType type) {
        questionId = qid;
        questionType = type;
        answerResult = "";
        rightAnswer = "";
        EventBus.getDefault().post(new OnQuestionCreateEvent(qid, type));
    }

    private void onQuestionClose(long qid) {
        questionId = 0;
        questionType = QuestionType.NONE;
        answerResult = "";
        rightAnswer = "";
        EventBus.getDefault().post(new OnQuestionCloseEvent(qid));
    }

    /**
     * This also adopts qid and type as current, so a right answer for a question never seen as
     * created still becomes the cached one. The submitted answer is left as it is.
     */
    private void onRightAnswer(long qid, QuestionType type, String stuans) {
        questionId = qid;
        questionType = type;
        rightAnswer = formatAnswer(type, stuans);
        EventBus.getDefault().post(new OnRightAnswerEvent(qid, type, rightAnswer));
    }

    private void onPublishAnswer(long qid, long myTotal, String truth, String stuAns) {
        EventBus.getDefault().post(new OnPublishAnswerEvent(qid, myTotal, truth, stuAns));
    }

    private void submitAnswer(long qid, QuestionType type, String answer) {
        // Drops answers for any other question, including all answers after a close has reset
        // questionId to 0.
        if (questionId != qid) {
            return;
        }
        interactiveService.commitAnswer(qid, type.value(), answer);
        // The raw answer goes to the service, while the readable form is cached. It is formatted
        // with the cached type, not the type carried by the event.
        answerResult = formatAnswer(questionType, answer);
    }

    /**
     * Subjective answers pass through unchanged. For other types, each AnswerType value is
     * replaced by its text and the | separators are removed, so two option values joined by |
     * become their two texts run together. Null or empty input gives "".
     */
    private String formatAnswer(QuestionType type, String answer) {
        if (!TextUtils.isEmpty(answer)) {
            if (type == QuestionType.SUBJECTIVE_QUESTION) {
                return answer;
            }

            for (AnswerType answerType : AnswerType.values()) {
                answer = answer.replace(answerType.value(), answerType.text());
            }
            answer = answer.replace("|", "");
        } else {
            answer = "";
        }

        return answer;
    }
}
