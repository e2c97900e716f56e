/*
 * Per-row model passed from OptionPanel to OptionView: the option, its type, its zero-based index,
 * an ISRIGHT_* state and whether the user picked it.
 */
package com.lorlanex.android.tiku.common.ui.question;

import com.lorlanex.android.tiku.model.Question;

public class OptionWrapper {
    public Question.Option option;
    public int qtype;
    public int isRight;
    public int index;
    private boolean isUserAnswer;

    public boolean isUserAnswer() {
        return isUserAnswer;
    }

    public void setUserAnswer(boolean isUserAnswer) {
        this.isUserAnswer = isUserAnswer;
    }


}
