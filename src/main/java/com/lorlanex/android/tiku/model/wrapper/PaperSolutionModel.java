/*
 * Carries a paper's content together with the user's answers to it, alongside whatever
 * BaseResponseModel provides, through two private fields with getters and setters and no other
 * logic.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.velrono.data.models.BaseResponseModel;
import com.lorlanex.android.tiku.model.PaperUserAnswer;

public class PaperSolutionModel extends BaseResponseModel {
    /***
     * 试卷内容对象
     */
    private PaperContent paperContent;

    /**
     * 试卷答案对象
     */
    private PaperUserAnswer paperUserAnswer;

    public PaperContent getPaperContent() {
        return paperContent;
    }

    public PaperUserAnswer getPaperUserAnswer() {
        return paperUserAnswer;
    }

    public void setPaperContent(PaperContent paperContent) {
        this.paperContent = paperContent;
    }

    public void setPaperUserAnswer(PaperUserAnswer paperUserAnswer) {
        this.paperUserAnswer = paperUserAnswer;
    }
}
