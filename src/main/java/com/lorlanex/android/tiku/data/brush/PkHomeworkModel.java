/*
 * Pairs a Homework with an OpPkAnswerInfo in one holder; the setters fill the two fields
 * independently, and isSuccessful checks them together before the pair is used.
 */
package com.lorlanex.android.tiku.data.brush;

import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;
import com.lorlanex.android.tiku.model.wrapper.Homework;

public class PkHomeworkModel {
    private Homework homework;
    private OpPkAnswerInfo opPkAnswerInfo;

    public Homework getHomework() {
        return homework;
    }

    public OpPkAnswerInfo getOpPkAnswerInfo() {
        return opPkAnswerInfo;
    }

    /**
     * True only when homework and opPkAnswerInfo are both set and the answer list is non-null and
     * non-empty; for example, a set homework with an empty answer list yields false.
     */
    public boolean isSuccessful() {
        if (homework != null && opPkAnswerInfo != null && opPkAnswerInfo.getUserPkAnswerList() != null
                && !opPkAnswerInfo.getUserPkAnswerList().isEmpty()) {
            return true;
        }
        return false;
    }

    public void setHomework(Homework homework) {
        this.homework = homework;
    }

    public void setOpPkAnswerInfo(OpPkAnswerInfo opPkAnswerInfo) {
        this.opPkAnswerInfo = opPkAnswerInfo;
    }
}
