/*
 * Enumerates answer choices, each carrying a string code and a display letter, and maps an integer
 * code back to its constant.
 */
package com.zaltenex.interactive;

public enum AnswerType {
    SUBJECTIVE("0", "NA"),
    A("1", "A"),
    B("2", "B"),
    C("3", "C"),
    D("4", "D"),
    E("5", "E"),
    F("6", "F");

    private final String value;
    private final String text;

    AnswerType(String value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * Compares the decimal text of value with each code, so of(3) yields C, while unmatched values
     * such as 7 or -1 throw IllegalArgumentException.
     */
    public static AnswerType of(int value) {
        for (AnswerType type : AnswerType.values()) {
            if (type.value().equals(String.valueOf(value))) {
                return type;
            }
        }

        throw new IllegalArgumentException(AnswerType.class.getName() + " invalid value: " + value);
    }

    public String text() {
        return text;
    }

    /**
     * Returns the code rather than the name, so A prints as 1.
     */
    @Override
    public String toString() {
        return value + "";
    }

    public String value() {
        return value;
    }
}
