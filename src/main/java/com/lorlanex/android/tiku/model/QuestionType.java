/*
 * Holds a question type's display name, type code and selection state, all set together by the
 * constructor.
 */
package com.lorlanex.android.tiku.model;

public class QuestionType {
    public String name;
    public boolean isSelected;
    public int type;

    public QuestionType(String name, boolean isSelected, int type) {
        this.name = name;
        this.isSelected = isSelected;
        this.type = type;
    }
}
