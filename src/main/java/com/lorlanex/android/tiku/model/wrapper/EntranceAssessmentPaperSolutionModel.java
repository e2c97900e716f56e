/*
 * Pairs a paper's user answers with the list of its questions, held in two private fields with
 * getters and setters and no other logic.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.Question;

import java.util.List;

public class EntranceAssessmentPaperSolutionModel {

    private PaperUserAnswer paperUserAnswer;
    /**
     * Holds the model Question type, not the nested PaperContent.Question.
     */
    private List<Question> questionList;

    public PaperUserAnswer getPaperUserAnswer() {
        return paperUserAnswer;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public void setPaperUserAnswer(PaperUserAnswer paperUserAnswer) {
        this.paperUserAnswer = paperUserAnswer;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }
}
