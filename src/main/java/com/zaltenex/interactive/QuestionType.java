/*
 * Maps the integer question-type codes from native callbacks to constants; no constant has the
 * code 1.
 */
package com.zaltenex.interactive;

public enum QuestionType {
    NONE(-1),
    SUBJECTIVE_QUESTION(0),
    SELECT_IN_TWO(2),
    SELECT_IN_THREE(3),
    SELECT_IN_FOUR(4),
    SELECT_IN_FIVE(5),
    SELECT_IN_SIX(6);

    private final int value;

    QuestionType(int value) {
        this.value = value;
    }

    /**
     * Linear search by code: NONE matches -1, and unmatched codes such as 1 or 7 throw
     * IllegalArgumentException.
     */
    public static QuestionType of(int value) {
        for (QuestionType type : QuestionType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        throw new IllegalArgumentException(QuestionType.class.getName() + " invalid value: " + value);
    }

    /**
     * Prints the numeric code, so SELECT_IN_FOUR prints as 4.
     */
    @Override
    public String toString() {
        return value + "";
    }

    public int value() {
        return value;
    }
}
